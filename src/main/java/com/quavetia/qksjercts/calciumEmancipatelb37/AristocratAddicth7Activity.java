/*
 * Shows a single fixed screen by inflating one layout resource when the activity is created.
 */
package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class AristocratAddicth7Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflation happens on every creation, including when the system recreates the activity
		// after a rotation.
		setContentView(R.layout.i0);
	}
}
