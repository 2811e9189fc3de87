package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class AlternateCorkc2Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keep this first; Android throws SuperNotCalledException when the base call is missing.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.id);
	}
}
