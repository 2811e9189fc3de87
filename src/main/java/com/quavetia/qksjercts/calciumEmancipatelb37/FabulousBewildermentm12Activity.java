/*
 * Presents a single layout resource on creation and adds no code of its own to that screen.
 */
package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class FabulousBewildermentm12Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No views are looked up after inflation, so nothing in this class reacts to the inflated
		// views.
		setContentView(R.layout.i6);
	}
}
