/*
 * Shows critical values read from nine bundled raw text tables, looked up by degrees of freedom, a
 * level chosen in one spinner and a tail count chosen in another. onCreate wires up the spinners
 * and the Compute button, then fills nine string arrays from raw resources, one line per entry.
 * The click handler only reads those arrays: it uses one array for one-tailed output and a pair of
 * arrays for two-tailed output. The options menu opens sibling activities by explicit component
 * name.
 */
package com.valnelin.statdist;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class T_table extends Activity {
	String []t1_01=new String[100];
	String []t1_05=new String[100];
	String []t1_10=new String[100];
	String []t21_01=new String[100];
	String []t21_05=new String[100];
	String []t21_10=new String[100];
	String []t22_01=new String[100];
	String []t22_05=new String[100];
	String []t22_10=new String[100];
	
	public void onCreate(Bundle savedInstanceState) {
		final EditText t_df, Crit_value1,	Crit_value2;
		final Spinner spinner1, spinner2;
		InputStream is1_01,is1_05,is1_10,is21_01,is21_05,is21_10,is22_01,is22_05,is22_10;
		BufferedReader reader;
		String s;
		int i1_01=0,i1_05=0,i1_10=0,i21_01=0,i21_05=0,i21_10=0,i22_01=0,i22_05=0,i22_10=0;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t_table);

		Crit_value1 = (EditText) findViewById(R.id.t_crit_value1);
		Crit_value2 = (EditText) findViewById(R.id.t_crit_value2);
		t_df = (EditText) findViewById(R.id.t_df);
		spinner1 = (Spinner) findViewById(R.id.confidence_entry2);
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				this, R.array.cl_array, android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapter1);
		spinner2 = (Spinner) findViewById(R.id.tails_entry2);
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.tail_array, android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);

		Button Compute = (Button) findViewById(R.id.Compute_t);
		Compute.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				int df;
				String []t_ref1,t_ref2;
				// Position1 0 selects the _10 tables, 1 the _05 tables and any other position the
				// _01 tables; Position2 0 means one-tailed and any other position means
				// two-tailed.
				int Position1 = spinner1.getSelectedItemPosition();
				int Position2 = spinner2.getSelectedItemPosition();
				String temp1 = t_df.getText().toString();
				// An empty field or a lone minus sign would make the parse throw, so such input
				// leaves both results unchanged.
				if ((temp1.length() != 0) && (!temp1.equals("-"))) {
					// The text is parsed as a double and truncated toward zero, so 12.7 gives df
					// 12, and 0.5 gives 0, which the range check then turns into NA.
					df = (int) Double.parseDouble(t_df.getText().toString());
					// Only df 1 to 100 map onto the 100 table rows; outside that range both fields
					// read NA.
					if (df<1 || df>100) {
						Crit_value1.setText("NA");
						Crit_value2.setText("NA");
					} else {
						if (Position2 == 0) { 
							//one-tailed
							if (Position1 == 0) {
								t_ref1=t1_10;
							}
							else if (Position1 == 1) {
								t_ref1=t1_05;
							}
							else {
								t_ref1=t1_01;
							}
							// Row df-1 holds the value for df, so df 5 reads index 4; the second
							// field is blanked because a one-tailed lookup yields a single value.
							Crit_value1.setText(t_ref1[df-1]);
							Crit_value2.setText("");

						} else {
							//two-tailed
							if (Position1 == 0) {
								t_ref1=t21_10;
								t_ref2=t22_10;
							}
							else if (Position1 == 1) {
								t_ref1=t21_05;
								t_ref2=t22_05;
							}
							else {
								t_ref1=t21_01;
								t_ref2=t22_01;
							}
							// Both fields come from the same row of the two paired tables for the
							// chosen level.
							Crit_value1.setText(t_ref1[df-1]);
							Crit_value2.setText(t_ref2[df-1]);
						}
					}
				}
			}
		});
		
		// load the critical value tables, one value per line
		is1_01 = getResources().openRawResource(R.raw.t1_01);
		// Loading runs inside onCreate, before any click can be handled, so the handler sees the
		// arrays already loaded.
		reader = new BufferedReader(new InputStreamReader(is1_01));
		// Line n of the file lands at index n-1. A read error ends the loop silently and keeps the
		// rows already read, and the finally block closes the stream either way. The eight blocks
		// below repeat this pattern for the other tables.
		try {
			while ((s=reader.readLine())!=null) 
				t1_01[i1_01++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is1_01.close();
			}
			catch (IOException e) {
			}
		}
		is1_05 = getResources().openRawResource(R.raw.t1_05);
		reader = new BufferedReader(new InputStreamReader(is1_05));
		try {
			while ((s=reader.readLine())!=null) 
				t1_05[i1_05++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is1_05.close();
			}
			catch (IOException e) {
			}
		}
		is1_10 = getResources().openRawResource(R.raw.t1_10);
		reader = new BufferedReader(new InputStreamReader(is1_10));
		try {
			while ((s=reader.readLine())!=null) 
				t1_10[i1_10++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is1_10.close();
			}
			catch (IOException e) {
			}
		}
		is21_01 = getResources().openRawResource(R.raw.t21_01);
		reader = new BufferedReader(new InputStreamReader(is21_01));
		try {
			while ((s=reader.readLine())!=null) 
				t21_01[i21_01++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is21_01.close();
			}
			catch (IOException e) {
			}
		}
		is21_05 = getResources().openRawResource(R.raw.t21_05);
		reader = new BufferedReader(new InputStreamReader(is21_05));
		try {
			while ((s=reader.readLine())!=null) 
				t21_05[i21_05++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is21_05.close();
			}
			catch (IOException e) {
			}
		}
		is21_10 = getResources().openRawResource(R.raw.t21_10);
		reader = new BufferedReader(new InputStreamReader(is21_10));
		try {
			while ((s=reader.readLine())!=null) 
				t21_10[i21_10++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is21_10.close();
			}
			catch (IOException e) {
			}
		}
		is22_01 = getResources().openRawResource(R.raw.t22_01);
		reader = new BufferedReader(new InputStreamReader(is22_01));
		try {
			while ((s=reader.readLine())!=null) 
				t22_01[i22_01++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is22_01.close();
			}
			catch (IOException e) {
			}
		}
		is22_05 = getResources().openRawResource(R.raw.t22_05);
		reader = new BufferedReader(new InputStreamReader(is22_05));
		try {
			while ((s=reader.readLine())!=null) 
				t22_05[i22_05++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is22_05.close();
			}
			catch (IOException e) {
			}
		}
		is22_10 = getResources().openRawResource(R.raw.t22_10);
		reader = new BufferedReader(new InputStreamReader(is22_10));
		try {
			while ((s=reader.readLine())!=null) 
				t22_10[i22_10++]=s;
		} catch (IOException e) {
		} finally {
			try { 
				is22_10.close();
			}
			catch (IOException e) {
			}
		}
	}
	
	/**
	 * Item ids 1 to 4 are what onOptionsItemSelected matches on; the last order argument fixes the
	 * display order.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, 1, 0, "Distribution");
		menu.add(0,2,1,"Table");
		menu.add(0,3,2,"Calculator");
		menu.add(0,4,3,"About");
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem mItem) {
		Intent i = null;
		// Ids 1, 2 and 3 open Distribution, Table and Calculator; any other id, not only 4, falls
		// to the else branch and opens About.
		if (mItem.getItemId()==1) {
			i = new Intent();
			// The package and class name are given explicitly, so the intent targets that exact
			// activity.
			i.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.Distribution"));
			startActivity(i);
		}
		else if (mItem.getItemId()==2) {
			i = new Intent();
			i.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.Table"));
			startActivity(i);
		}
		else if (mItem.getItemId()==3) {
			i = new Intent();
			i.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.Calculator"));
			startActivity(i);
		}
		else {
			i = new Intent();
			i.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.About"));
			startActivity(i);
		}
		// Returning true marks the selection as handled for every item.
		return true;
	}
}
