/*
 * Shows a chi-square critical value looked up from text tables, chosen by degrees of freedom, a
 * confidence spinner and a tails spinner. onCreate wires the views and the Compute handler, then
 * fills nine 100-entry arrays, one line per entry, from raw resources. The handler reads only
 * those arrays, at index dof-1. Clicks are dispatched after onCreate returns, so the arrays are
 * filled by then. The options menu opens one of four activities by explicit component name.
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

public class Chi_Square_table extends Activity {
	/**
	 * Each array holds one table, one line per degrees of freedom from 1 to 100, so df n sits at
	 * index n-1. The 1 prefix serves one tail; the 21 and 22 prefixes form the paired values for
	 * two tails.
	 */
	String[] chisq1_01 = new String[100];
	String[] chisq1_05 = new String[100];
	String[] chisq1_10 = new String[100];
	String[] chisq21_01 = new String[100];
	String[] chisq21_05 = new String[100];
	String[] chisq21_10 = new String[100];
	String[] chisq22_01 = new String[100];
	String[] chisq22_05 = new String[100];
	String[] chisq22_10 = new String[100];
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.chi_square_table);

        // Final so the anonymous click listener below can read these views after onCreate returns.
        final EditText Crit_value1=(EditText)findViewById(R.id.chisq_crit_value1);
		final EditText Crit_value2=(EditText)findViewById(R.id.chisq_crit_value2);
		final EditText chisq_df = (EditText)findViewById(R.id.chisq_df);
		final Spinner spinner1=(Spinner)findViewById(R.id.confidence_entry);
		// Both spinners take their entries from array resources, but the handler uses only the
		// selected position, never the item text.
		ArrayAdapter<CharSequence> adapter1 = 	ArrayAdapter.createFromResource(this, R.array.cl_array, android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapter1);	
		final Spinner spinner2=(Spinner)findViewById(R.id.tails_entry);
		ArrayAdapter<CharSequence> adapter2 = 	ArrayAdapter.createFromResource(this, R.array.tail_array, android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);
		
        final Button Compute=(Button)findViewById(R.id.Compute_chisq);
        Compute.setOnClickListener(new View.OnClickListener() {
         	   public void onClick(View v) { 
         		   
         		   // Read on every click rather than cached, so a change to either spinner applies
         		   // on the next Compute.
         		   int Position1 = spinner1.getSelectedItemPosition();
             	   int Position2 = spinner2.getSelectedItemPosition();
         		   String a_test=chisq_df.getText().toString();
			       	   // An empty field or a lone "-" would make the parse throw, so both are
			       	   // skipped and the output fields keep their old text.
			       	   if((a_test.length()!=0)&&(!a_test.equals("-")))
			       	   {
			       		   // Parsing as double and casting truncates toward zero, so "7.9" looks
			       		   // up df 7 and "0.5" becomes 0, which shows NA. A huge value such as
			       		   // "1e10" saturates at Integer.MAX_VALUE and also shows NA.
			       		   int dof=(int) Double.parseDouble(a_test);
         		   
	             	   // These bounds match the 100 entries per table, keeping dof-1 within 0 to
	             	   // 99.
	             	   if((dof>=1)&&(dof<=100))
	             	   {
	             		   // Only tails position 0 takes the one-tail branch; every other position
	             		   // takes the two-tail branch.
	             		   if(Position2==0) //One tail
	             		   {
	             			   // This starting value is always replaced by one of the three
	             			   // branches below. Position 0 selects the _10 table, 1 the _05
	             			   // table, and any other position the _01 table.
	             			   String[] crit1=chisq1_01;
	             			   if (Position1==0)
	             				   crit1=chisq1_10;
	             			   else if(Position1==1)
	             				   crit1=chisq1_05;
	             			   else
	             				   crit1=chisq1_01;
	             			   // The second field is cleared so a value left from an earlier
	             			   // two-tail lookup does not stay on screen.
	             			   Crit_value1.setText(crit1[dof-1]);
	             			   Crit_value2.setText("");
	             		   }
	             		   else // Two Tail
	             		   {
	             			   
	             			  
	             			   // Both arrays of a pair are read at the same index. For df 5, the
	             			   // fields show entry 4 of the matching 21 array and entry 4 of the
	             			   // matching 22 array.
	             			   String[] crit1=chisq21_01;
	             			   String[] crit2=chisq22_01;
	             			   if (Position1==0)
	             			   {
	             				   crit1=chisq21_10;
	             				   crit2=chisq22_10;
	             			   }
	             			   else if (Position1==1)
	             			   {
	             				   crit1=chisq21_05;
	             				   crit2=chisq22_05;
	             				   
	             			   }
	             			   else
	             			   {
	             				   crit1=chisq21_01;
	             				   crit2=chisq22_01;
	             			   }
	             			   
	            			   Crit_value1.setText(crit1[dof-1]);
	             			   Crit_value2.setText(crit2[dof-1]);
	             		   }
	             	   }
	             	   else
	             	   {
	             		   // Both fields get NA when the whole-number df falls outside 1 to 100,
	             		   // including negative input such as "-3".
	             		   Crit_value1.setText("NA");
	             		   Crit_value2.setText("NA");
	             	   }
			       	   }
         	   }
         	   });
        
				// The counter m restarts at 0 before each table, so every array is filled from
				// index 0. The resource is read line by line until readLine returns null. An
				// IOException stops that table's read early, and its remaining entries stay null.
				int m=0;        
				InputStream is = getResources().openRawResource(R.raw.chisq1_01);
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq1_01[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    // Only the raw stream is closed. That is done in finally, so the stream is
				    // released whether the read ends normally or by an IOException.
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				// The same read pattern repeats for each table. Each raw resource fills only the
				// array of the same name.
				m=0;        
				is = getResources().openRawResource(R.raw.chisq1_05);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq1_05[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				m=0;        
				is = getResources().openRawResource(R.raw.chisq1_10);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq1_10[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				m=0;        
				is = getResources().openRawResource(R.raw.chisq21_01);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq21_01[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				m=0;        
				is = getResources().openRawResource(R.raw.chisq21_05);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq21_05[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				// Two-tail tables come in pairs, one 21 and one 22 array per level. Both arrays of
				// a pair must have the same line count so one index gives matching values.
				m=0;        
				is = getResources().openRawResource(R.raw.chisq21_10);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq21_10[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				m=0;        
				is = getResources().openRawResource(R.raw.chisq22_01);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq22_01[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				m=0;        
				is = getResources().openRawResource(R.raw.chisq22_05);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq22_05[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				}
				// After this last table all nine arrays are filled, and onCreate returns.
				m=0;        
				is = getResources().openRawResource(R.raw.chisq22_10);
				in = new BufferedReader(new InputStreamReader(is));
				try{
					String str="";
					while((str=in.readLine())!=null){
						chisq22_10[m++]=str;
					}
				}  catch (IOException e) {
				    // Do nothing and transact the finally statements
				} finally {
				    try {
				        is.close();
				    } catch (IOException e) {
				        // Nothing we can do, ignore it.
				    }
				} 
    }
    /**
     * Items are added with ids 1 to 4. The handler below keys only on these ids.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    	super.onCreateOptionsMenu(menu);
	        menu.add(Menu.NONE, 1, Menu.NONE, "Distribution");
	        menu.add(Menu.NONE, 2, 1, "Table");
	        menu.add(Menu.NONE, 3, 2, "Calculator");
	        menu.add(Menu.NONE, 4, 3, "About");
	        return true;
	      }
	    @Override    
		public boolean onOptionsItemSelected(MenuItem item) {    
	    	 // Ids 1 to 3 map to Distribution, Table and Calculator. Any other id falls to the
	    	 // else branch and opens About.
	    	 if (item.getItemId() ==1)  {   
		            Intent intent=new Intent();
		            intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Distribution"));
		        	startActivity(intent);
		            
		        }else if (item.getItemId() ==2)  {   
		            Intent intent=new Intent();
		            intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Table"));
		        	startActivity(intent); 
		        }  	
		        else if (item.getItemId() ==3)  {   
		            Intent intent=new Intent();
		            intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.Calculator"));
		        	startActivity(intent);
		            
		        }else{
		        	Intent intent=new Intent();
		        	intent.setComponent(new ComponentName("com.valnelin.statdist","com.valnelin.statdist.About"));
		        	startActivity(intent);
		        	
		        }
		       // Returns true for every item, including the About branch.
		       return true;    }

		
}
