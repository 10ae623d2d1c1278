/*
 * Collects up to 50 (x, y) pairs typed by the user and reports a least-squares line fit plus
 * summary statistics for them. The dataset array and the counter n are shared by the four button
 * listeners: input appends a row, remove-last and clear shrink n, and summary reads rows 0 to n-1.
 * After each change the stored list is shown again as text built from those rows. Summary runs
 * only with at least four points and shows each result rounded to four decimals. The options menu
 * starts the other screens of the package.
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

public class Regression_cal extends Activity {
		/**
		 * Only rows 0..n-1 are live; rows past n may keep old values but every loop is bounded by
		 * n, so they are never read.
		 */
		final double [][] dataset=new double[50][2];
	    int n=0;
	    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.reg_cal);
		
		final EditText data_store = ((EditText) findViewById(R.id.data_store2));
		final EditText data_input_x = ((EditText) findViewById(R.id.data_input_x));
		final EditText data_input_y = ((EditText) findViewById(R.id.data_input_y));
		
		final EditText yint_value = ((EditText) findViewById(R.id.y_int_value));
		final EditText slope_value = ((EditText) findViewById(R.id.slope_value));
		final EditText se_value = ((EditText) findViewById(R.id.se_value));
		final EditText r2_value = ((EditText) findViewById(R.id.r2_value));
		
		final EditText meanx_value = ((EditText) findViewById(R.id.meanx_value));
		final EditText meany_value = ((EditText) findViewById(R.id.meany_value));
		final EditText varx_value = ((EditText) findViewById(R.id.varx_value));
		final EditText vary_value = ((EditText) findViewById(R.id.vary_value));
		final EditText cov_value = ((EditText) findViewById(R.id.cov_value));
		final EditText corr_value = ((EditText) findViewById(R.id.corr_value));
				
		
		Button input_button = ((Button) findViewById(R.id.input_button2));
		Button summary_button = ((Button) findViewById(R.id.summary_button2));
		Button removelast_button = ((Button) findViewById(R.id.removelast_button2));
		Button clear_button = ((Button) findViewById(R.id.clear_button2));
		
		input_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				String entryx = data_input_x.getText().toString();
				String entryy = data_input_y.getText().toString();
			
				// Both fields must be non-empty and not just "-", "." or "-." before parsing, and
				// there must be a free row.
				if(entryx.length()!=0  && !entryx.equals("-") && !entryx.equals(".") && !entryx.equals("-.") && entryy.length()!=0  && !entryy.equals("-") && !entryy.equals(".") && !entryy.equals("-.") && n<50)
			       {
				   String data_str="";
				   // ++n-1 first raises n and then writes at the old count, so with n = 2 the pair
				   // goes to row 2 and n becomes 3.
				   dataset[++n-1][0]= Double.parseDouble(entryx);
				   dataset[n-1][1]= Double.parseDouble(entryy);
				   
				   // The whole list is rebuilt from row 0 each time, with "; " between pairs and
				   // none after the last.
				   for(int i=0; i<n;i++)
				   {
					   if(i==n-1)
					   {
						   data_str=data_str+"("+dataset[i][0]+", "+dataset[i][1]+")";
					   }
					   else {
						   data_str=data_str+"("+dataset[i][0]+", "+dataset[i][1]+")"+"; ";
					}
						
			       }	
				   
				   data_store.setText(data_str);
				   data_input_x.setText("");
				   data_input_y.setText("");
			    }
				
				// Checked after the append, so the notice shows on the click that stores the 50th
				// pair and again on every later click.
				if(n==50) 	
                  {
                  	Toast.makeText(Regression_cal.this, "The number of data has reached the maximum limit.", Toast.LENGTH_SHORT).show();                                                                  
                  }
			}	
		}
		);
		
		removelast_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String data_str="";
				 if(n>0){
					   // Dropping the count is enough to remove the last pair; with one pair left
					   // before the click, n becomes 0, the loop does not run and the display is
					   // set to empty.
					   n=n-1;
					   
					   for(int i=0; i<=n-1;i++)
					   {
						   if(i==n-1)
						   {
							   data_str=data_str+"("+dataset[i][0]+", "+dataset[i][1]+")";
						   } else {
							   data_str=data_str+"("+dataset[i][0]+", "+dataset[i][1]+")"+"; ";
						}
					   }				   
					   
					   data_store.setText(data_str);
				}
			}	
		}
		);
		
		clear_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Only the count and the list display are reset; the result boxes keep their last
				// values.
				n=0;
				data_store.setText("");
			}	
		}
		);
			
	 summary_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				double mean_x=0;
				double mean_y=0;
				double mean_x2=0;
				double mean_y2=0;
				double mean_xy=0;
				
				double slope=0;
				double y_int=0;
				double SSE=0;
				double se=0;
				double r2=0;
				
				double SXY=0;
				double SXX=0;
				double SYY=0;
				
				double var_x=0;
				double var_y=0;
				double cov=0;
				double correlation=0;
				
				// At least four points are required; fewer only shows a notice.
				if(n>3)
				{
					for(int i=0; i<n; i++)
				   {
                    mean_x=mean_x+dataset[i][0];
                    mean_y=mean_y+dataset[i][1];
                    mean_x2=mean_x2+dataset[i][0]*dataset[i][0];
                    mean_y2=mean_y2+dataset[i][1]*dataset[i][1];
                    mean_xy=mean_xy+dataset[i][0]*dataset[i][1];
				   }
				   
                   // Sums are divided by n, so the variances and covariance below are population
                   // forms, not n-1 forms.
                   mean_x=mean_x/n;
                   mean_y=mean_y/n;
                   mean_x2=mean_x2/n;
                   mean_y2=mean_y2/n;
                   mean_xy=mean_xy/n;
                   
                   // Variance is the mean of squares minus the squared mean; for x = 1, 2, 3, 4
                   // that is 7.5 - 6.25 = 1.25.
                   var_x=mean_x2-mean_x*mean_x;
                   var_y=mean_y2-mean_y*mean_y;
                   cov=mean_xy-mean_x*mean_y;
                   // When all x or all y are equal the variance product is 0 and the division
                   // gives NaN or Infinity, which is shown as such.
                   correlation=cov/Math.sqrt(var_x*var_y);
                   
				   // A second pass forms centered sums around the means found above.
				   for(int i=0; i<n; i++)
				   {
                    SXY=SXY+(dataset[i][0]-mean_x)*(dataset[i][1]-mean_y);
                    SXX=SXX+(dataset[i][0]-mean_x)*(dataset[i][0]-mean_x);
                    SYY=SYY+(dataset[i][1]-mean_y)*(dataset[i][1]-mean_y);
				   }
				   
				   // For points (1,2), (2,4), (3,6), (4,8): SXX = 5, SXY = 10, so the slope is 2
				   // and the intercept is 5 - 2*2.5 = 0.
				   slope=SXY/SXX;
				   y_int=mean_y-slope*mean_x;
				   // The residual sum of squares comes from SYY minus the part the fitted line
				   // explains; in the example above it is 20 - 4*5 = 0.
				   SSE=SYY-slope*slope*SXX;
				   // Two degrees of freedom are used by the slope and intercept, so the standard
				   // error divides by n-2.
				   se=Math.sqrt(SSE/(n-2));
				   r2=SXY*SXY/(SXX*SYY);				   
				   				   				   				   				   				   				   
   				   // Rounds to four decimals by scaling, rounding to a long and scaling back;
   				   // 1.23456 becomes 12345.6, then 12346, then 1.2346.
   				   yint_value.setText(Double.toString(Math.round(10000*(y_int))/10000.0));
				   slope_value.setText(Double.toString(Math.round(10000*(slope))/10000.0));
				   se_value.setText(Double.toString(Math.round(10000*(se))/10000.0));
				   r2_value.setText(Double.toString(Math.round(10000*(r2))/10000.0));
				   				   					
				   meanx_value.setText(Double.toString(Math.round(10000*(mean_x))/10000.0));				   
				   meany_value.setText(Double.toString(Math.round(10000*(mean_y))/10000.0));
				   varx_value.setText(Double.toString(Math.round(10000*(var_x))/10000.0));								
				   vary_value.setText(Double.toString(Math.round(10000*(var_y))/10000.0));
				   cov_value.setText(Double.toString(Math.round(10000*(cov))/10000.0));								
				   corr_value.setText(Double.toString(Math.round(10000*(correlation))/10000.0));								   
				} else {
					Toast.makeText(Regression_cal.this, "Too few data!", Toast.LENGTH_SHORT).show();
				}
				
				
			}	

		}
		);
		
	}
	
	/**
	 * Same four items and ids as the other screens; onOptionsItemSelected below relies on them.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		menu.add(0, 1, 0, "Distribution");
		menu.add(0, 2, 1, "Table");
		menu.add(0, 3, 2, "Calculator");
		menu.add(0, 4, 3, "About");

		return true;
	}

	/**
	 * Ids 1 to 3 open their screens; the final else handles id 4 and any other id by opening
	 * About.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		// Distribution Menu Item
		if (item.getItemId() == 1) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.Distribution"));
			startActivity(intent);

		}
		// Table Menu Item
		else if (item.getItemId() == 2) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.Table"));
			startActivity(intent);
		}

		// Calculator Menu Item
		else if (item.getItemId() == 3) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.Calculator"));
			startActivity(intent);
		}
		// About Menu Item
		else {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.valnelin.statdist",
					"com.valnelin.statdist.About"));
			startActivity(intent);
		}

		return true;
	}

}
