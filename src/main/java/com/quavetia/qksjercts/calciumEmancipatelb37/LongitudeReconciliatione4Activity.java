/*
 * Sets one layout as the screen content when the system creates this activity.
 */
package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class LongitudeReconciliatione4Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// R.layout fields are generated from resources, so a missing or renamed layout would fail
		// the build rather than the run.
		setContentView(R.layout.i8);
	}
}
