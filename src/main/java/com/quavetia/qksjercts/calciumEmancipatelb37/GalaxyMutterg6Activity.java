package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class GalaxyMutterg6Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates layout i7 as the whole screen; the activity holds no state.
		setContentView(R.layout.i7);
	}
}
