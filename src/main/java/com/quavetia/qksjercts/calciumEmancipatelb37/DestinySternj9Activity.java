package com.quavetia.qksjercts.calciumEmancipatelb37;

import android.app.Activity;
import android.os.Bundle;

import com.quavetia.qksjercts.R;

public class DestinySternj9Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Skipping this base call makes Android throw SuperNotCalledException when the activity
		// starts.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.i4);
	}
}
