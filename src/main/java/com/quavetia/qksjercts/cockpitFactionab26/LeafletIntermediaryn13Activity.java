/*
 * Sets a fixed layout as content when the activity starts, with no handling in Java.
 */
package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class LeafletIntermediaryn13Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The bundle is forwarded unchanged, and this class reads nothing from it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.il);
	}
}
