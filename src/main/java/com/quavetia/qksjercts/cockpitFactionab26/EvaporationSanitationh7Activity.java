/*
 * One-screen activity that sets its content from a layout resource and does nothing more.
 */
package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class EvaporationSanitationh7Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on each creation, so the layout is inflated again whenever the activity is
		// destroyed and recreated.
		setContentView(R.layout.ii);
	}
}
