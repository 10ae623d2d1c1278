/*
 * Base activity for the app's screens. open wires a button in the current layout to start another
 * activity. The options-menu pair builds four fixed items and maps the selected id to a screen by
 * building a class name in the app's package.
 */
package com.valnelin.statdist;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The options menu of the Distribution, Table, Calculator and About screens, the same as the
 * table and calculator screens carry.
 */
public abstract class Menu_activity extends Activity {

	/**
	 * Makes the button with this id start the given screen.
	 */
	void open(int button, final Class<? extends Activity> screen) {
		// findViewById searches only the layout already set, so subclasses call open after
		// setContentView.
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Menu_activity.this, screen));
			}
		});
	}

	// menu interface
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Ids 1 to 4 are what onOptionsItemSelected switches on, and each title matches the simple
		// name of the class it starts.
		menu.add(0, 1, 0, "Distribution");
		menu.add(0, 2, 1, "Table");
		menu.add(0, 3, 2, "Calculator");
		menu.add(0, 4, 3, "About");
		return true;
	}

	/**
	 * Item 4 and any other id both open About.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		String screen = "About";
		if (item.getItemId() == 1) {
			screen = "Distribution";
		} else if (item.getItemId() == 2) {
			screen = "Table";
		} else if (item.getItemId() == 3) {
			screen = "Calculator";
		}
		Intent i = new Intent();
		// The component is named by string, so each of the four names must stay an activity class
		// in this package.
		i.setComponent(new ComponentName("com.valnelin.statdist", "com.valnelin.statdist." + screen));
		startActivity(i);
		return true;
	}
}
