/*
 * Converts between a standard normal probability and its critical value by linear interpolation in
 * two lookup tables. onCreate wires two Compute buttons, then fills normal_z and normal_p line by
 * line from raw text resources. The click handlers read those arrays later, so the tables must be
 * loaded before either result means anything. Each entry stays as text and is parsed at click
 * time.
 */
package com.valnelin.statdist;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Standard_normal_table extends Activity  {
    //initial text file
	String[] normal_z = new String[999];
	/**
	 * normal_z is indexed by probability in steps of 1/1000; normal_p is indexed by z in steps of
	 * 0.001, offset by 5000.
	 */
	String[] normal_p = new String[10000];
	
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.std_normal_table);
		 
		 // Normal critical value from probability 
		 Button Compute1 = (Button) findViewById(R.id.Compute1);
		 EditText Crit_value = (EditText) findViewById(R.id.normal_crit_value);
		 final EditText Prob_entry = (EditText) findViewById(R.id.Prob_entry);
		 Compute1.setOnClickListener(new View.OnClickListener() {
		 	public void onClick(View v) {
		 		 String Str_prob_entry = Prob_entry.getText().toString();
		 	     double prob, d_z = 0;
		 	     int z_loc = 0; //column for stored critical value from probability
		 	     double prob_m = 0;
		 		 // A lone minus sign, point, or minus and point is skipped because none parses as a number.
		 		 if (Str_prob_entry.length() != 0 && !Str_prob_entry.equals("-") && !Str_prob_entry.equals(".") && !Str_prob_entry.equals("-.")) {
		 			 prob = Double.parseDouble(Str_prob_entry);
		 			 if (prob > 1.00 || prob < 0) {
		 				 Crit_value.setText("NA"); 
		 			 } else {
		 				 // The integer part picks a pair of neighbouring entries, and prob_m, the
		 				 // leftover fraction, weights them. For prob 0.9755, z_loc is 975 and
		 				 // prob_m is about 0.5.
		 				 z_loc = (int) (prob * 1000);
		 				 prob_m = prob * 1000 - z_loc;
		 				 
		 				 // Slot 0 and slots from 999 up have no pair of neighbours in normal_z, so
		 				 // probabilities below 0.001 and from 0.999 up show as the infinite ends.
		 				 if (z_loc >= 999) { 
		 			    	Crit_value.setText("Inf");
		 			   	 } else if (z_loc == 0) { 
		 			    	Crit_value.setText("-Inf");
		 			     } else {
		 			      // This blends entries z_loc-1 and z_loc linearly. In the 0.9755 example
		 			      // it averages normal_z[974] and normal_z[975] about equally.
		 			      d_z = Double.parseDouble(normal_z[z_loc-1])*(1-prob_m) + Double.parseDouble(normal_z[z_loc])*prob_m; 
		 				  Crit_value.setText(Double.toString(d_z));
		 			     }
		 			 }
		 		 }
		 	}
		 });
		 
	     // Normal probability from critical value
		 Button Compute2 = (Button) findViewById(R.id.Compute2);
		 final EditText z_value_entry = (EditText) findViewById(R.id.z_value_entry);
		 final EditText normal_prob = (EditText) findViewById(R.id.normal_prob); 
		 Compute2.setOnClickListener(new View.OnClickListener() {
		 	public void onClick(View v) {
		 		String Str_z_value_entry = z_value_entry.getText().toString();
		 		
		 		if (Str_z_value_entry.length() != 0 && !Str_z_value_entry.equals("-") && !Str_z_value_entry.equals(".") && !Str_z_value_entry.equals("-.")) {
		 			double z_value = Double.parseDouble(Str_z_value_entry);
		 			// The 5000 offset lets negative z index the table. For z 1.9605 this gives
		 			// p_loc 6960 and p_m about 0.5, so normal_p[6959] and normal_p[6960] are
		 			// blended equally below.
		 			int p_loc = (int) (z_value *1000 + 5000);
		 			double p_m = z_value*1000+5000 - p_loc; 
		 			double prob_value = 0;
		 			// Outside slots 1 to 9998 there are no two neighbours to blend, so the result
		 			// is clamped to 1 above and 0 below.
		 			if (p_loc >= 9999) {
		 				normal_prob.setText("1");
		 			} else if (p_loc < 1) {
		 				normal_prob.setText("0");
		 			} else {
		 				prob_value = Double.parseDouble(normal_p[p_loc-1])*(1-p_m) + Double.parseDouble(normal_p[p_loc])*p_m; 
		 				normal_prob.setText(Double.toString(prob_value));
		 			}
		 		}
		 	}
		 });
			 
		 // Create the initial approximation table
		 // read the tables line by line from the raw resources
		 int iSt = 0;
		 // Each line of the raw resource becomes one element in file order. A read error stops the
		 // filling and leaves the later elements null.
		 InputStream normal_z_ip = getResources().openRawResource(R.raw.normal_z);
		 BufferedReader normal_z_br = new BufferedReader(new InputStreamReader(normal_z_ip));
		 
		 try {
			 String line;
			 while ((line = normal_z_br.readLine()) != null) {
				 normal_z[iSt++] = line;
			 } 
		 } catch(IOException e) {
			 
		 } finally {
			 try {
				 normal_z_ip.close();
			 } catch (IOException e) {
				 
			 } 
		 }
		 int iSt1 = 0;
		 InputStream normal_p_ip = getResources().openRawResource(R.raw.normal_p);
		 BufferedReader normal_p_br = new BufferedReader(new InputStreamReader(normal_p_ip));
		 
		 try {
			 String line;
			 while ((line = normal_p_br.readLine()) != null) {
				 normal_p[iSt1++] = line;
			 } 
		 } catch(IOException e) {
			 
		 } finally {
			 try {
				 normal_p_ip.close();
			 } catch (IOException e) {
				 
			 } 
		 } 
	}
	
	
	// menu interface
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		//create main menu item
		// (int groupId, int itemId, int order, CharSequence title)
	    menu.add(0, 1, 0, "Distribution");
	    menu.add(0, 2, 1, "Table");
	    menu.add(0, 3, 2, "Calculator");
	    menu.add(0, 4, 3, "About");
	    return true;
	}
	
	/**
	 * Ids 1 to 3 open Distribution, Table and Calculator in this package. Any other id opens
	 * About, and the selection is always reported as handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
	    if (item.getItemId() == 1) {
	    	Intent i = new Intent();
	        i.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Distribution"));
	        startActivity(i);
	    
	    } else if (item.getItemId() == 2) {
	    	Intent i = new Intent();
	        i.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Table"));
	        startActivity(i);
	    } else if (item.getItemId() == 3) {
	    	Intent i = new Intent();
	        i.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Calculator"));
	        startActivity(i);
	    } else {
	    	Intent i = new Intent();
	        i.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.About"));
	        startActivity(i);
	    }
	    return true;
	}

}
