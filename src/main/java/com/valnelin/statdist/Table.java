/*
 * Inflates table_tab, then wires its four buttons to the chi-square, F, standard normal and t
 * table screens; the Student t button opens T_table.
 */
package com.valnelin.statdist;

import android.os.Bundle;

/**
 * Opens the four table screens.
 */
public class Table extends Menu_activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table_tab);
		open(R.id.chi_square_table, Chi_Square_table.class);
		open(R.id.f_table, F_table.class);
		open(R.id.standard_normal_table, Standard_normal_table.class);
		open(R.id.student_t_table, T_table.class);
	}
}
