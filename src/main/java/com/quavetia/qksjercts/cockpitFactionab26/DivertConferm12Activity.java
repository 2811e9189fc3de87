package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class DivertConferm12Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base onCreate must run before content is set, or Android throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ih);
	}
}
