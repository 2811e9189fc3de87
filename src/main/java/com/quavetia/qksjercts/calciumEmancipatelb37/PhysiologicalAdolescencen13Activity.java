/*
 * A minimal activity that inflates one layout in onCreate and otherwise relies on Activity
 * defaults.
 */
package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class PhysiologicalAdolescencen13Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called first so the base Activity finishes its own setup before the content view is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.i9);
	}
}
