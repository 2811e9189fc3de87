package com.quavetia.qksjercts.cockpitFactionab26;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class JollyScornj9Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Skipping this base call makes Android throw SuperNotCalledException at activity start.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ik);
	}
}
