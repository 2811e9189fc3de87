package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class PleadCrippled3Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout i_ is the screen's entire content; the activity keeps no fields.
		setContentView(R.layout.i_);
	}
}
