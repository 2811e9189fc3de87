/*
 * Shows a single inflated layout and keeps no state of its own.
 */
package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class SubmergeArbitrationa0Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A malformed layout makes inflation fail here, as a runtime exception during onCreate.
		setContentView(R.layout.ip);
	}
}
