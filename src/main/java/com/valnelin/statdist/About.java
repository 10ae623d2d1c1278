/*
 * Screen that only inflates the about layout, with the shared options menu from Menu_activity.
 */
package com.valnelin.statdist;

import android.os.Bundle;

/**
 * Shows the app's label and what it holds.
 */
public class About extends Menu_activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
