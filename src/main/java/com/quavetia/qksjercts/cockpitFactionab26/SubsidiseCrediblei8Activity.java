/*
 * On creation, inflates one layout and makes it the whole screen of this activity.
 */
package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class SubsidiseCrediblei8Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Superclass setup must complete first, and leaving this call out throws
		// SuperNotCalledException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iq);
	}
}
