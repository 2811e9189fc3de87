/*
 * Displays one static layout as this activity's whole content, with no further Java logic.
 */
package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class CaptionAppropriationb1Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before anything else, because Android throws SuperNotCalledException if the
		// superclass onCreate is skipped.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.i1);
	}
}
