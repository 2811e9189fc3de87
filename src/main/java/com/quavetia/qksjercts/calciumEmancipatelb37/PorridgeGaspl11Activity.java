package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class PorridgeGaspl11Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base onCreate must run first, or Android throws SuperNotCalledException here.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ia);
	}
}
