/*
 * Robolectric tests of navigation: the launcher activity, the hub buttons, Distribution's list and
 * sheet switching with Back, and the options menu on every screen. start brings an activity fully
 * up. started reads the class of the next intent the activity started, taking it off Robolectric's
 * queue so each call sees a new one.
 */
package com.valnelin.statdist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	static <T extends Activity> T start(Class<T> screen) {
		// setup runs create, start, resume and visible, so layouts are inflated and listeners set
		// before a test touches views.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static String started(Activity activity) {
		// Each call consumes one started intent, so a call after every click pairs that button
		// with its own screen.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherIsDistribution() {
		// Resolving the launcher intent goes through the manifest, so this fails if another
		// activity takes the launcher category.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.valnelin.statdist");
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0).activityInfo.name;
		assertEquals(Distribution.class.getName(), launcher);
		assertNotNull(start(Distribution.class).findViewById(R.id.normal_dist));
	}

	@Test
	public void tableAndCalculatorButtonsStartTheirScreens() {
		Table table = start(Table.class);
		int[] buttons = {R.id.chi_square_table, R.id.f_table, R.id.standard_normal_table, R.id.student_t_table};
		Class<?>[] screens = {Chi_Square_table.class, F_table.class, Standard_normal_table.class, T_table.class};
		// buttons and screens are parallel, and index i pairs a button with the class it must
		// start.
		for (int i = 0; i < buttons.length; i++) {
			table.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(table));
		}
		Calculator calculator = start(Calculator.class);
		calculator.findViewById(R.id.Statistics_cal).performClick();
		assertEquals(Statistics_cal.class.getName(), started(calculator));
		calculator.findViewById(R.id.Regression_cal).performClick();
		assertEquals(Regression_cal.class.getName(), started(calculator));
	}

	@Test
	public void distributionButtonOpensItsSheetAndBackReturns() {
		Distribution distribution = start(Distribution.class);
		distribution.findViewById(R.id.normal_dist).performClick();
		// A null lookup shows the list layout was replaced, since findViewById searches only the
		// current content.
		assertNull(distribution.findViewById(R.id.normal_dist));
		// Walks from the content view to the sheet's root and then its first child, the container
		// that must hold the formula images. Counting only ImageViews with a drawable skips empty
		// image slots.
		ViewGroup sheet = (ViewGroup) ((ViewGroup) distribution.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup list = (ViewGroup) sheet.getChildAt(0);
		int images = 0;
		for (int i = 0; i < list.getChildCount(); i++)
			if (list.getChildAt(i) instanceof ImageView && ((ImageView) list.getChildAt(i)).getDrawable() != null)
				images++;
		// normal, pdfgraph, pdf, cdf, mean, var, median, mode, mgf, cf, fi
		assertEquals(11, images);

		// A full press, down then up, is what Activity needs to treat Back as pressed.
		distribution.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		distribution.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(distribution.findViewById(R.id.normal_dist));
		// Not finishing proves Back returned to the list instead of reaching super.onBackPressed.
		assertEquals(false, distribution.isFinishing());
	}

	/** Items 1 to 4 of every screen's options menu start the screen that each is titled. */
	@Test
	public void menuItemsStartTheirScreens() {
		Class<?>[] screens = {Distribution.class, Table.class, Calculator.class, About.class,
				Chi_Square_table.class, F_table.class, Standard_normal_table.class, T_table.class,
				Statistics_cal.class, Regression_cal.class};
		for (Class<?> screen : screens) {
			// asSubclass narrows Class<?> to satisfy start's bound and throws ClassCastException
			// for a non-activity.
			Activity activity = start(screen.asSubclass(Activity.class));
			// A fresh menu per screen keeps items from the previous screen out of the size check.
			RoboMenu menu = new RoboMenu();
			activity.onCreateOptionsMenu(menu);
			assertEquals(4, menu.size());
			for (int i = 0; i < 4; i++) {
				assertEquals(i + 1, menu.getItem(i).getItemId());
				activity.onOptionsItemSelected(menu.getItem(i));
				// Title and started class must agree, which ties the menu titles to the names
				// built in onOptionsItemSelected.
				assertEquals("com.valnelin.statdist." + menu.getItem(i).getTitle(), started(activity));
			}
		}
	}
}
