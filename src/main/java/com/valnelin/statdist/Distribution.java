/*
 * One activity switches between the list layout and a sheet layout by calling setContentView, with
 * sheet recording which one is showing. showList inflates the list, clears the flag and attaches a
 * listener for each SHEETS row. onBackPressed reads the flag to return to the list or leave the
 * screen.
 */
package com.valnelin.statdist;

import android.os.Bundle;
import android.view.View;

/**
 * Lists the distributions. A button shows that distribution's sheet in place of the list, and
 * Back returns to the list.
 */
public class Distribution extends Menu_activity {
	// Each button id with the sheet layout that it opens.
	static final int[][] SHEETS = {
		{R.id.bernoulli_dist, R.layout.bernoulli_dist},
		{R.id.beta_dist, R.layout.beta_dist},
		{R.id.binomial_dist, R.layout.binomial_dist},
		{R.id.cauchy_dist, R.layout.cauchy_dist},
		{R.id.chi_square_dist, R.layout.chi_square_dist},
		{R.id.exponential_dist, R.layout.exponential_dist},
		{R.id.f_dist, R.layout.f_dist},
		{R.id.gamma_dist, R.layout.gamma_dist},
		{R.id.geometric_dist, R.layout.geometric_dist},
		{R.id.hypergeometric_dist, R.layout.hypergeometric_dist},
		{R.id.laplace_dist, R.layout.laplace_dist},
		{R.id.log_normal_dist, R.layout.lognormal_dist},
		{R.id.negative_binomial_dist, R.layout.negative_binomial_dist},
		{R.id.normal_dist, R.layout.normal_dist},
		{R.id.pareto_dist, R.layout.pareto_dist},
		{R.id.poisson_dist, R.layout.poisson_dist},
		{R.id.t_dist, R.layout.t_dist},
		{R.id.uniformc_dist, R.layout.uniformc_dist},
		{R.id.uniformd_dist, R.layout.uniformd_dist},
		{R.id.weibull_dist, R.layout.weibull_dist}
	};
	/**
	 * True only while a sheet is on screen; the click listener sets it and showList clears it.
	 */
	boolean sheet = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList();
	}

	void showList() {
		setContentView(R.layout.dist_tab);
		sheet = false;
		// Listeners are attached again on every showList because setContentView inflates fresh
		// button views, and the old views held the listeners.
		for (final int[] s : SHEETS) {
			findViewById(s[0]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setContentView(s[1]);
					sheet = true;
				}
			});
		}
	}

	public void onBackPressed() {
		// With the normal sheet shown, Back rebuilds the list instead of finishing, and a second
		// Back takes the default path.
		if (sheet) {
			showList();
		} else {
			super.onBackPressed();
		}
	}
}
