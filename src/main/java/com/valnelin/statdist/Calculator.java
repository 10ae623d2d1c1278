/*
 * Inflates cal_tab, then wires its two buttons to the statistics and regression calculators; the
 * wiring needs the layout already set.
 */
package com.valnelin.statdist;

import android.os.Bundle;

/**
 * Opens the two calculator screens.
 */
public class Calculator extends Menu_activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal_tab);
		open(R.id.Statistics_cal, Statistics_cal.class);
		open(R.id.Regression_cal, Regression_cal.class);
	}
}
