/*
 * Shows one static layout as the entire screen of this activity.
 */
package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class BenevolenceImmersionb1Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces any previous content of the window with the inflated view hierarchy.
		setContentView(R.layout.ie);
	}
}
