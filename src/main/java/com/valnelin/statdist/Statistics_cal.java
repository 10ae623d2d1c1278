/*
 * Collects up to 50 numbers typed by the user and reports descriptive statistics for them. dataset
 * and the count n are shared by four click handlers. Input appends at index n, remove-last and
 * clear only lower n, and summary reads the first n values. Summary sums the values for the mean
 * and variances, and insertion-sorts a copy for min, max and interpolated quartiles. Every result
 * is rounded to four decimals.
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
import android.widget.Toast;

public class Statistics_cal extends Activity{
	/**
	 * Only the first n elements count as data. Lowering n leaves old values in place until later
	 * input overwrites them.
	 */
	final double[] dataset = new double[50];
    int n = 0;
    
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.stat_cal);
	
		 final EditText data_store = (EditText) findViewById(R.id.data_store);
		 final EditText data_input = (EditText) findViewById(R.id.data_input);
		 final EditText  mean_value = (EditText) findViewById(R.id.mean_value);
		 final EditText  medium_value = (EditText) findViewById(R.id.medium_value);
		 final EditText  q1_value = (EditText) findViewById(R.id.q1_value);
		 final EditText  q3_value = (EditText) findViewById(R.id.q3_value);
		 final EditText  pvar_value = (EditText) findViewById(R.id.pvar_value);
		 final EditText  psd_value = (EditText) findViewById(R.id.psd_value);
		 final EditText  svar_value = (EditText) findViewById(R.id.svar_value);
		 final EditText  ssd_value = (EditText) findViewById(R.id.ssd_value);
		 final EditText  min_value = (EditText) findViewById(R.id.min_value);
		 final EditText  max_value = (EditText) findViewById(R.id.max_value);
		 final EditText  ndata_value = (EditText) findViewById(R.id.ndata_value);
		 final EditText  sum_value = (EditText) findViewById(R.id.sum_value);
		 final EditText  sumsq_value = (EditText) findViewById(R.id.sumsq_value);
		 
		 Button input_button = (Button) findViewById(R.id.input_button);
		 Button summary_button = (Button) findViewById(R.id.summary_button);
		 Button removelast_button = (Button) findViewById(R.id.removelast_button);
		 Button clear_button = (Button) findViewById(R.id.clear_button);
		 //event handler : input Button
		 input_button.setOnClickListener(new View.OnClickListener() {
		 	public void onClick(View v) {
		 		 String Str_data_entry = data_input.getText().toString();
		 		 String data_str = "";
		 		 // A value is stored only while fewer than 50 are held. The pre-increment index
		 		 // writes at the old n, and then the whole list is rebuilt as comma-separated
		 		 // text.
		 		 if (Str_data_entry.length() != 0 && !Str_data_entry.equals("-") && !Str_data_entry.equals(".") && !Str_data_entry.equals("-.") && n < 50 ) {
		 			 dataset[++n-1] = Double.parseDouble(Str_data_entry);	
		 			 for (int i=0; i < n ; i++) {
		 				if (i == n-1) {
		 					data_str = data_str + dataset[i];
		 				} else {
		 					data_str = data_str + dataset[i] + ", ";
		 			    }
		 			 }
		 			 data_store.setText(data_str);
		 			 data_input.setText("");
		 		 }
		 		 // This fires after the 50th value is stored and again on every later click, since
		 		 // input is then refused.
		 		 if (n == 50) {
		 			Toast.makeText(Statistics_cal.this, "The number of data has reached the maximum limit.", Toast.LENGTH_SHORT).show();
		 		 }
		 	}
		 });
		 
		 //event handler : removelast_button
		 removelast_button.setOnClickListener(new View.OnClickListener() {
		 	public void onClick(View v) {
		 		 String data_str = "";
		 		 if (n > 0) {
		 			 n = n-1;
		 			 for (int i=0; i <= n-1 ; i++) {
			 				if (i == n-1) {
			 					data_str = data_str + dataset[i];
			 				} else {
			 					data_str = data_str + dataset[i] + ", ";
			 			    }
			 			 }
		 			data_store.setText(data_str);
		 		 }
		 	}
		 });
		 
		 //event handler : clear_button
         clear_button.setOnClickListener(new View.OnClickListener() {
		 	public void onClick(View v) {
		 		 n = 0;
		 		 data_store.setText("");
		 	}
		 });
         
		 //event handler : summary_button
		 summary_button.setOnClickListener(new View.OnClickListener() {
		 	public void onClick(View v) {
		 		 // Four values are needed to keep both neighbour indexes of each quartile inside
		 		 // sortdata. With three, the upper position 3 would read sortdata[3].
		 		 if (n > 3) {
		 			 double sum = 0;
		 			 double sumsq = 0;
		 			 double mean = 0;
		 			 double pvar = 0;
		 			 double svar = 0;
		 			 double[] sortdata = new double[n];
		 			 int m = 0;
		 			 for (int i=0; i < n; i++) {
			 				sum = sum + dataset[i];
			 				sumsq = sumsq + dataset[i]*dataset[i];
			 			 }
		 			 mean = sum / n;
		 			 // Population variance is the mean of the squares minus the squared mean; the
		 			 // sample variance scales it by n/(n-1). For 1, 2, 3, 4: sum 10, sumsq 30,
		 			 // mean 2.5, pvar 7.5-6.25=1.25, svar 4*1.25/3≈1.6667.
		 			 pvar = sumsq/n - mean*mean;
		 			 svar = n*pvar/(n-1);
		 			 
		 			 // Sort the values from min to max
		 			 sortdata[0] = dataset[0];
		 			 // This is an insertion sort in which m is the last filled slot. Each value
		 			 // scans past smaller entries, shifts slots j..m one place right and lands at
		 			 // j, so it goes before any equal value. The j <= m test stops the scan at the
		 			 // first empty slot when the value is the largest so far.
		 			 for(int i=1; i < n; i++) {
		 				 
		 				for(int j=0;;j++) {
		 					//Place the value in order
		 					if (dataset[i] > sortdata[j] && j <= m) {
		 						continue;
		 					} else {
		 						//Move the array backward 
		 					     if (j <= m) {
		 					    	for (int k=m; k >= j; k--) { 
		 					    		sortdata[k+1] = sortdata[k];
		 					    	}
		 					     }
		 					     //Insert the value
		 					    sortdata[j] = dataset[i];
		 					    break;
		 					}
		 				} 
		 				
		 			    m = m + 1 ;
		 			 }
		 			 
		 			 // Get quartile and median
		 			 double q1_pos = (n+1)*0.25;
		 			 double q2_pos = (n+1)*0.5;
		 			 double q3_pos = (n+1)*0.75;
		 			 double q1 = 0;
		 			 double q2 = 0;
		 			 double q3 = 0;
		 
		 			 int x = (int) Math.floor(q1_pos);
		 			 q1 = (q1_pos - x)*(sortdata[x]- sortdata[x-1]) + sortdata[x-1];
		 			 x = (int) Math.floor(q2_pos);
		 			 q2 = (q2_pos - x)*(sortdata[x] - sortdata[x-1]) + sortdata[x-1];
		 			 x = (int) Math.floor(q3_pos);
		 			 q3 = (q3_pos - x)*(sortdata[x] - sortdata[x-1]) + sortdata[x-1];
		 			 
		 			 // Show the parameters to the table
		 			 mean_value.setText(Double.toString((Math.round(mean*10000))/10000.0));
		 			 medium_value.setText(Double.toString((Math.round(q2*10000))/10000.0));
		 			 q1_value.setText(Double.toString((Math.round(q1*10000))/10000.0));
		 			 q3_value.setText(Double.toString((Math.round(q3*10000))/10000.0));
		 			 pvar_value.setText(Double.toString((Math.round(pvar*10000))/10000.0));
		 			 psd_value.setText(Double.toString((Math.round(Math.sqrt(pvar)*10000))/10000.0));
		 			 svar_value.setText(Double.toString((Math.round(svar*10000))/10000.0));
		 			 ssd_value.setText(Double.toString((Math.round(Math.sqrt(svar)*10000))/10000.0));
		 			 min_value.setText(Double.toString((Math.round(sortdata[0]*10000))/10000.0));
		 			 max_value.setText(Double.toString((Math.round(sortdata[n-1]*10000))/10000.0));
		 			 // The count goes through Double.toString, so four values show as 4.0.
		 			 ndata_value.setText(Double.toString(n));
		 			 sum_value.setText(Double.toString((Math.round(sum*10000))/10000.0));
		 			 sumsq_value.setText(Double.toString((Math.round(sumsq*10000))/10000.0));
		 			 
		 		 } else {
		 			Toast.makeText(Statistics_cal.this, "Too few data!", Toast.LENGTH_SHORT).show();
		 		 }
		 	}
		});
		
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
	 * Ids 1 to 3 open Distribution, Table and Calculator. Any other id opens About.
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
