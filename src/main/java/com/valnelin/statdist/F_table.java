/*
 * Looks up F-distribution critical values from text tables bundled as raw resources and shows them
 * for the two degrees of freedom and the spinner choices the user enters. onCreate wires the
 * spinners and the Compute button, then reads nine resources line by line into the nine string
 * arrays. Clicks are handled on the UI thread only after onCreate returns, so by then every array
 * is already filled. Each click validates both degree fields, picks one table (first tail choice)
 * or a pair of tables (other tail choices) by confidence position, and copies the matching entries
 * into the result boxes. The options menu starts the other screens of the same package.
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

public class F_table extends Activity{
   /**
    * Each table holds one text line per (df_1, df_2) pair in a 100 by 100 grid, where slot
    * (df_2-1)*100+df_1-1 belongs to that pair; the largest slot used, for df 100 and 100, is
    * 99*100+99 = 9999, which fits the 10000 slots.
    */
   String[] f1_01 = new String[10000];
   String[] f1_05 = new String[10000];
   String[] f1_10 = new String[10000];
   /**
    * The f21 and f22 tables are read together for the second tail choice and fill the two result
    * boxes; the f1 tables serve the first choice alone.
    */
   String[] f21_01 = new String[10000];
   String[] f21_05 = new String[10000];
   String[] f21_10 = new String[10000];
   String[] f22_01 = new String[10000];
   String[] f22_05 = new String[10000];
   String[] f22_10 = new String[10000];
	
  public void onCreate(Bundle savedInstanceState) {
	  
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.f_table);
	 
	  // The two result boxes: the second one is left empty when only one value applies.
	  final EditText Crit_value1 = ((EditText) findViewById(R.id.f_crit_value1));
	  final EditText Crit_value2 = ((EditText) findViewById(R.id.f_crit_value2));
	  final EditText f_df1 = ((EditText) findViewById(R.id.f_df1));
	  final EditText f_df2 = ((EditText) findViewById(R.id.f_df2));
	  
	  final Spinner spinner1 = (Spinner) findViewById(R.id.confidence_entry3);
	  ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
	            this, R.array.cl_array, android.R.layout.simple_spinner_item);
	  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	  spinner1.setAdapter(adapter);
	  
	  final Spinner spinner2 = (Spinner) findViewById(R.id.tails_entry3);
	  ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
	            this, R.array.tail_array, android.R.layout.simple_spinner_item);
	  adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	  spinner2.setAdapter(adapter3);
	  
	  Button Compute = (Button) findViewById(R.id.Compute_f); 	
		Compute.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Position2 picks between one-value and two-value lookup; Position1 picks the
				// table set, where 0 maps to the 10 tables, 1 to the 05 tables and anything else
				// to the 01 tables.
				int Position1 = spinner1.getSelectedItemPosition();
			    int Position2 = spinner2.getSelectedItemPosition();
				   
			    String entry1 = f_df1.getText().toString();
			    String entry2 = f_df2.getText().toString();
			   			    
			    // Both fields must be non-empty and not a lone minus sign before the parse is
			    // reached.
			    if(entry1.length()!=0 && entry2.length()!=0  && !entry1.equals("-") && !entry2.equals("-"))
			       {
			    	// The cast cuts the fraction toward zero, so "2.7" becomes 2 and "0.5" becomes
			    	// 0, which the range check below turns into NA.
			    	int df_1 = (int) Double.parseDouble(entry1);
			    	int df_2 = (int) Double.parseDouble(entry2);
			    	
			    	// Keeping both degrees in 1..100 keeps the computed index within 0..9999.
			    	if(df_1<1 || df_1>100|| df_2<1 || df_2>100)
			    	{
			    		Crit_value1.setText("NA");
			    		Crit_value2.setText("NA");
			    	}
			    	else {
			    	if(Position2==0)
			    	{
			    	   String[] cv1;
			    	   
			    	   if(Position1==0)
			    		   cv1=f1_10;
			    	   else if(Position1==1)
			    		   cv1=f1_05;
			    	   else
			    		   cv1=f1_01;
			    	   
   
			           // For df_1 = 3 and df_2 = 2 the index is (2-1)*100+3-1 = 102. The second
			           // box is blanked so a value from an earlier two-value lookup does not stay
			           // on screen.
			           Crit_value1.setText(cv1[(df_2-1)*100+df_1-1]);
			           Crit_value2.setText("");

			    		
			    	}
			    	else
			    	{
			    		String[] cv2;
			    		String[] cv3;
			    		
			    		if(Position1==0)
			    		{
			    			cv2=f21_10;
			    			cv3=f22_10;
			    		}
			    		else if(Position1==1)
			    		{
			    		   cv2=f21_05;
			    		   cv3=f22_05;
			    		}
			    		else
			    		{
			    		   cv2=f21_01;
			    		   cv3=f22_01;
			    		}
			    						        

					  // Both tables share the same layout, so one index serves both boxes.
					  Crit_value1.setText(cv2[(df_2-1)*100+df_1-1]);
					  Crit_value2.setText(cv3[(df_2-1)*100+df_1-1]);
			    		
			    	}
			      	}
			     }
			    					
			}
		});
		
		
	  // i is the next slot to fill and is reset to 0 before each file, so line k of a file always
	  // lands in slot k.
	  int i=0;
	  
	  //read f1_01, one critical value per line
	  InputStream in_1_01 = this.getResources().openRawResource(R.raw.f1_01);
	  BufferedReader reader_1_01 = new BufferedReader(new InputStreamReader(in_1_01));
	  String line_1_01;
	  try {
	      // readLine returns null at end of file, which ends the loop; line breaks are stripped,
	      // so each slot holds the bare value text.
	      while ((line_1_01 = reader_1_01.readLine()) != null) {
	    	  f1_01[i++] = line_1_01;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	// Closing the underlying raw stream is enough here; a failure while closing is
	         	// ignored and loading goes on with the next file.
	         	try {
	            	in_1_01.close();
	            	} catch (IOException e) {
	               }
	         } 
	  
	  i=0;
	  
	  //read f1_05, one critical value per line
	  InputStream in_1_05 = this.getResources().openRawResource(R.raw.f1_05);
	  BufferedReader reader_1_05 = new BufferedReader(new InputStreamReader(in_1_05));
	  String line_1_05;
	  try {
	      while ((line_1_05 = reader_1_05.readLine()) != null) {
	    	  f1_05[i++] = line_1_05;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_1_05.close();
	            	} catch (IOException e) {
	               }
	         }
	  
	  i=0;
	  
	  //read f1_10, one critical value per line
	  InputStream in_1_10 = this.getResources().openRawResource(R.raw.f1_10);
	  BufferedReader reader_1_10 = new BufferedReader(new InputStreamReader(in_1_10));
	  String line_1_10;
	  try {
	      while ((line_1_10 = reader_1_10.readLine()) != null) {
	    	  f1_10[i++] = line_1_10;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_1_10.close();
	            	} catch (IOException e) {
	               }
	         }	 
	  
	  i=0;
	  
	  //read f21_01, one critical value per line
	  InputStream in_21_01 = this.getResources().openRawResource(R.raw.f21_01);
	  BufferedReader reader_21_01 = new BufferedReader(new InputStreamReader(in_21_01));
	  String line_21_01;
	  try {
	      while ((line_21_01 = reader_21_01.readLine()) != null) {
	    	  f21_01[i++] = line_21_01;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_21_01.close();
	            	} catch (IOException e) {
	               }
	         }
	  
	  i=0;
	  
	  //read f21_05, one critical value per line
	  InputStream in_21_05 = this.getResources().openRawResource(R.raw.f21_05);
	  BufferedReader reader_21_05 = new BufferedReader(new InputStreamReader(in_21_05));
	  String line_21_05;
	  try {
	      while ((line_21_05 = reader_21_05.readLine()) != null) {
	    	  f21_05[i++] = line_21_05;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_21_05.close();
	            	} catch (IOException e) {
	               }
	         }
	  
	  i=0;
	  
	  //read f21_10, one critical value per line
	  InputStream in_21_10 = this.getResources().openRawResource(R.raw.f21_10);
	  BufferedReader reader_21_10 = new BufferedReader(new InputStreamReader(in_21_10));
	  String line_21_10;
	  try {
	      while ((line_21_10 = reader_21_10.readLine()) != null) {
	    	  f21_10[i++] = line_21_10;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_21_10.close();
	            	} catch (IOException e) {
	               }
	         }
	  
	  i=0;
	  
	  //read f22_01, one critical value per line
	  InputStream in_22_01 = this.getResources().openRawResource(R.raw.f22_01);
	  BufferedReader reader_22_01 = new BufferedReader(new InputStreamReader(in_22_01));
	  String line_22_01;
	  try {
	      while ((line_22_01 = reader_22_01.readLine()) != null) {
	    	  f22_01[i++] = line_22_01;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_22_01.close();
	            	} catch (IOException e) {
	               }
	         }
	  
	  i=0;
	  
	  //read f22_05, one critical value per line
	  InputStream in_22_05 = this.getResources().openRawResource(R.raw.f22_05);
	  BufferedReader reader_22_05 = new BufferedReader(new InputStreamReader(in_22_05));
	  String line_22_05;
	  try {
	      while ((line_22_05 = reader_22_05.readLine()) != null) {
	    	  f22_05[i++] = line_22_05;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_22_05.close();
	            	} catch (IOException e) {
	               }
	         }
	  
	  i=0;
	  
	  //read f22_10, one critical value per line
	  InputStream in_22_10 = this.getResources().openRawResource(R.raw.f22_10);
	  BufferedReader reader_22_10 = new BufferedReader(new InputStreamReader(in_22_10));
	  String line_22_10;
	  try {
	      while ((line_22_10 = reader_22_10.readLine()) != null) {
	    	  f22_10[i++] = line_22_10;
	             }
	         
	         } catch (IOException ex) {
	            
	         } finally {
	         	try {
	            	in_22_10.close();
	            	} catch (IOException e) {
	               }
	         }		  
	 	  
	  }
	
	
	  /**
	   * Adds four items with ids 1 to 4, in that display order; onOptionsItemSelected relies on
	   * these ids.
	   */
	  public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
			
			menu.add(0, 1, 0, "Distribution");	
			menu.add(0,2,1,"Table");
			menu.add(0,3,2,"Calculator");
			menu.add(0, 4,3,"About");
						
			return true;
		}
	  
		/**
		 * Ids 1, 2 and 3 open their screens; the final else catches id 4 and also any other id,
		 * sending it to About.
		 */
		public boolean onOptionsItemSelected(MenuItem item) {
			
			//Distribution Menu Item
			if(item.getItemId()==1)
			{
				Intent intent = new Intent();							
				// An explicit component names the target class directly, so that class must exist
				// in this package and be declared as an activity.
				intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Distribution"));
				startActivity(intent);
				
			}
			//Table Menu Item
			else if(item.getItemId()==2)
			{
				Intent intent = new Intent();							
				intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Table"));
				startActivity(intent);
			}
			
			//Calculator Menu Item
					else if(item.getItemId()==3)
					{
							Intent intent = new Intent();							
							intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Calculator"));
							startActivity(intent);
					}
			//About Menu Item
					else
					{
						Intent intent = new Intent();							
						intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.About"));
						startActivity(intent);
					}
			
			// Returning true marks the selection as handled.
			return true;
		}
  
}
