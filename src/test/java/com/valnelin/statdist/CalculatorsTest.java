/*
 * Robolectric tests of the two calculator screens, driven only through their widgets. add types
 * into the input fields and presses the add button, and shownAll joins several result fields so
 * one assertion checks them in order. The tests cover summary figures for fixed data, parse
 * rejections, the too-few and 50-item limits, list editing, and layout of long lists. type, shown
 * and click come from TablesTest, and start comes from ScreensTest.
 */
package com.valnelin.statdist;

import static com.valnelin.statdist.TablesTest.click;
import static com.valnelin.statdist.TablesTest.shown;
import static com.valnelin.statdist.TablesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
	/**
	 * Whether the value is taken is up to the screen, so callers check data_store rather than
	 * assume it was added.
	 */
	static void add(Statistics_cal statistics, String value) {
		type(statistics, R.id.data_input, value);
		click(statistics, R.id.input_button);
	}

	/**
	 * Both fields are set before the click, so a pair is taken or refused as a whole, as branches
	 * shows for pairs with one bad side.
	 */
	static void add(Regression_cal regression, String x, String y) {
		type(regression, R.id.data_input_x, x);
		type(regression, R.id.data_input_y, y);
		click(regression, R.id.input_button2);
	}

	/**
	 * trim drops only the trailing space after the last field.
	 */
	static String shownAll(Activity screen, int... fields) {
		StringBuilder all = new StringBuilder();
		for (int field : fields)
			all.append(shown(screen, field)).append(' ');
		return all.toString().trim();
	}

	@Test
	public void summaryStatistics() {
		Statistics_cal statistics = ScreensTest.start(Statistics_cal.class);
		for (String value : new String[] {"4", "1", "3", "2"})
			add(statistics, value);
		// The list keeps values in the order they were added, not sorted, each shown as a double.
		assertEquals("4.0, 1.0, 3.0, 2.0", shown(statistics, R.id.data_store));
		// Sorted 1, 2, 3, 4: the mean is 10/4 = 2.5 and the squared deviations sum to 5, so the
		// variances are 5/4 = 1.25 and 5/3 = 1.6667. The quartiles 1.25 and 3.75 match
		// interpolating at rank (n + 1)p, and the sum of squares is 1 + 4 + 9 + 16 = 30.
		click(statistics, R.id.summary_button);
		// mean, median, q1, q3, population and sample variance and deviation, min, max, count,
		// sum, sum of squares
		assertEquals("2.5 2.5 1.25 3.75 1.25 1.118 1.6667 1.291 1.0 4.0 4.0 10.0 30.0",
				shownAll(statistics, R.id.mean_value, R.id.medium_value, R.id.q1_value, R.id.q3_value,
						R.id.pvar_value, R.id.psd_value, R.id.svar_value, R.id.ssd_value, R.id.min_value,
						R.id.max_value, R.id.ndata_value, R.id.sum_value, R.id.sumsq_value));
	}

	@Test
	public void linearRegression() {
		Regression_cal regression = ScreensTest.start(Regression_cal.class);
		add(regression, "1", "2");
		add(regression, "2", "4");
		add(regression, "3", "5");
		add(regression, "4", "4");
		assertEquals("(1.0, 2.0); (2.0, 4.0); (3.0, 5.0); (4.0, 4.0)", shown(regression, R.id.data_store2));
		// The means are 2.5 and 3.75, the covariance is 3.5/4 = 0.875 and the x variance is 5/4 =
		// 1.25, so the slope is 0.7 and the intercept 3.75 − 1.75 = 2.0. The residuals −0.7, 0.6,
		// 0.9 and −0.8 sum in squares to 2.3, and √(2.3/2) = 1.0724.
		click(regression, R.id.summary_button2);
		// intercept, slope, standard error, r squared, means, variances, covariance, correlation
		assertEquals("2.0 0.7 1.0724 0.5158 2.5 3.75 1.25 1.1875 0.875 0.7182",
				shownAll(regression, R.id.y_int_value, R.id.slope_value, R.id.se_value, R.id.r2_value,
						R.id.meanx_value, R.id.meany_value, R.id.varx_value, R.id.vary_value, R.id.cov_value,
						R.id.corr_value));
	}

	@Test
	public void branches() {
		Statistics_cal statistics = ScreensTest.start(Statistics_cal.class);
		Regression_cal regression = ScreensTest.start(Regression_cal.class);
		// An empty field, a lone "-" or a point without digits adds nothing.
		add(statistics, "1");
		add(statistics, "");
		add(statistics, "-");
		add(statistics, ".");
		add(statistics, "-.");
		// Adding 2.5 after the rejected inputs shows they leave no gap and do not block later
		// input.
		add(statistics, "2.5");
		add(regression, "1", "2");
		add(regression, "-", "3");
		add(regression, "4", "");
		add(regression, ".", "3");
		add(regression, "4", "-.");
		add(regression, "5", "6");
		assertEquals("1.0, 2.5", shown(statistics, R.id.data_store));
		assertEquals("(1.0, 2.0); (5.0, 6.0)", shown(regression, R.id.data_store2));

		// Fewer than four values or pairs shows "Too few data!" and leaves the results.
		type(statistics, R.id.mean_value, "old");
		click(statistics, R.id.summary_button);
		assertEquals("Too few data!", ShadowToast.getTextOfLatestToast());
		// The reset means the next toast read can only come from the regression screen.
		ShadowToast.reset();
		type(regression, R.id.slope_value, "old");
		click(regression, R.id.summary_button2);
		assertEquals("Too few data!", ShadowToast.getTextOfLatestToast());
		assertEquals("old old", shown(statistics, R.id.mean_value) + " " + shown(regression, R.id.slope_value));

		// Remove last and Clear change the list shown.
		click(statistics, R.id.removelast_button);
		click(regression, R.id.removelast_button2);
		assertEquals("1.0 (1.0, 2.0)", shown(statistics, R.id.data_store) + " " + shown(regression, R.id.data_store2));
		click(statistics, R.id.clear_button);
		click(regression, R.id.clear_button2);
		// After Clear, one add shows only the new item, so the earlier items are gone from the
		// list itself.
		add(statistics, "7");
		add(regression, "8", "9");
		assertEquals("7.0 (8.0, 9.0)", shown(statistics, R.id.data_store) + " " + shown(regression, R.id.data_store2));

		// The 50th value shows the limit message, and no 51st is taken.
		ShadowToast.reset();
		// Each list already holds one item, so i = 2..50 fills it to 50 and i = 51 is the refused
		// one.
		for (int i = 2; i <= 51; i++) {
			add(statistics, Integer.toString(i));
			add(regression, Integer.toString(i), "0");
		}
		assertEquals("The number of data has reached the maximum limit.", ShadowToast.getTextOfLatestToast());
		// Once each at the 50th value and at the refused 51st, on both calculators.
		assertEquals(4, ShadowToast.shownToastCount());
		// Splitting on the separator counts the items; 50 pieces means the 51st was not appended.
		assertEquals(50, shown(statistics, R.id.data_store).split(", ").length);
		assertEquals(50, shown(regression, R.id.data_store2).split("; ").length);
		// The refused value is still in the input field after the click.
		assertEquals("51 51", shown(statistics, R.id.data_input) + " " + shown(regression, R.id.data_input_x));
		// The long lists wrap: after a layout pass each Compute button lies wholly within the screen.
		statistics.findViewById(R.id.data_store).requestLayout();
		regression.findViewById(R.id.data_store2).requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		int width = statistics.getResources().getDisplayMetrics().widthPixels;
		int[] at = new int[2];
		for (View compute : new View[] {statistics.findViewById(R.id.summary_button),
				regression.findViewById(R.id.summary_button2)}) {
			compute.getLocationOnScreen(at);
			// On failure the message gives the left edge and width of the button that overflows.
			assertTrue(at[0] + " + " + compute.getWidth(), at[0] >= 0 && at[0] + compute.getWidth() <= width);
		}
	}
}
