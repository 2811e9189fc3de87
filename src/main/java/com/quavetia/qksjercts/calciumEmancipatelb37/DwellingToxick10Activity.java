/*
 * Inflates one layout and shows it when the activity is created, and does nothing else.
 */
package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class DwellingToxick10Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// savedInstanceState is null on a first launch and non-null when the system recreates the
		// activity; it is passed straight through.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.i5);
	}
}
