package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class CeramicGropef5Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base call must come before setContentView so the window is ready.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.i2);
	}
}
