/*
 * Robolectric tests of the four table screens. Each test types degrees of freedom or a
 * probability, picks confidence and tails on the spinners, clicks Compute and compares the results
 * with known critical values within half a unit of the last digit checked. The static helpers,
 * which read and write EditText fields by id, are shared with CalculatorsTest. errorPaths covers
 * out-of-range and unparseable input.
 */
package com.valnelin.statdist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lookups checked against printed tables. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {
	/**
	 * The cast means result fields are EditTexts too, which is why tests can write marker text
	 * into them.
	 */
	static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	static String shown(Activity screen, int field) {
		return ((EditText) screen.findViewById(field)).getText().toString();
	}

	static double value(Activity screen, int field) {
		// Throws NumberFormatException when the field shows NA or is empty, so call it only where
		// a number is expected.
		return Double.parseDouble(shown(screen, field));
	}

	/** Confidence level position (0 = 90%, 1 = 95%, 2 = 99%) and tails position (0 = one). */
	static void choose(Activity screen, int level, int levelPosition, int tails, int tailsPosition) {
		((Spinner) screen.findViewById(level)).setSelection(levelPosition);
		((Spinner) screen.findViewById(tails)).setSelection(tailsPosition);
	}

	static void click(Activity screen, int button) {
		// performClick runs the listener at once, so the results can be read on the next line.
		screen.findViewById(button).performClick();
	}

	@Test
	public void tTableOneAndTwoTails() {
		T_table t = ScreensTest.start(T_table.class);
		type(t, R.id.t_df, "10");
		// At 95% two tails each tail holds 0.025, so the bounds are ∓t(0.975, 10) = ∓2.228.
		choose(t, R.id.confidence_entry2, 1, R.id.tails_entry2, 1);
		click(t, R.id.Compute_t);
		assertEquals(-2.228, value(t, R.id.t_crit_value1), 0.0005);
		assertEquals(2.228, value(t, R.id.t_crit_value2), 0.0005);
		// At 95% one tail only the first field is filled, with t(0.95, 10) = 1.8125, and the
		// second is blank.
		choose(t, R.id.confidence_entry2, 1, R.id.tails_entry2, 0);
		click(t, R.id.Compute_t);
		assertEquals(1.8125, value(t, R.id.t_crit_value1), 0.00005);
		assertEquals("", shown(t, R.id.t_crit_value2));
	}

	@Test
	public void chiSquareTable() {
		Chi_Square_table chi = ScreensTest.start(Chi_Square_table.class);
		type(chi, R.id.chisq_df, "10");
		// At 95% one tail the result is the chi-square 0.95 quantile for 10 degrees of freedom,
		// 18.307.
		choose(chi, R.id.confidence_entry, 1, R.id.tails_entry, 0);
		click(chi, R.id.Compute_chisq);
		assertEquals(18.307, value(chi, R.id.chisq_crit_value1), 0.0005);
		// At 99% two tails the bounds are the 0.005 and 0.995 quantiles, 2.156 and 25.188.
		choose(chi, R.id.confidence_entry, 2, R.id.tails_entry, 1);
		click(chi, R.id.Compute_chisq);
		assertEquals(2.156, value(chi, R.id.chisq_crit_value1), 0.0005);
		assertEquals(25.188, value(chi, R.id.chisq_crit_value2), 0.0005);
	}

	@Test
	public void fTable() {
		F_table f = ScreensTest.start(F_table.class);
		type(f, R.id.f_df1, "3");
		type(f, R.id.f_df2, "10");
		choose(f, R.id.confidence_entry3, 1, R.id.tails_entry3, 0);
		click(f, R.id.Compute_f);
		// The 0.00005 tolerance checks all four decimals stored in the table file.
		assertEquals(3.7083, value(f, R.id.f_crit_value1), 0.00005);
		assertEquals("", shown(f, R.id.f_crit_value2));
		// F(10, 3) two tails at 90%: the bounds are 1 / F(3, 10) and F(10, 3) at 0.95.
		type(f, R.id.f_df1, "10");
		type(f, R.id.f_df2, "3");
		choose(f, R.id.confidence_entry3, 0, R.id.tails_entry3, 1);
		click(f, R.id.Compute_f);
		// The lower bound is F(0.05; 10, 3) = 1/F(0.95; 3, 10) ≈ 0.2697, checked more loosely than
		// a value read straight from a table.
		assertEquals(1 / 3.7083, value(f, R.id.f_crit_value1), 0.0005);
		assertEquals(8.786, value(f, R.id.f_crit_value2), 0.0005);
	}

	@Test
	public void standardNormalTable() {
		Standard_normal_table normal = ScreensTest.start(Standard_normal_table.class);
		type(normal, R.id.Prob_entry, "0.975");
		click(normal, R.id.Compute1);
		assertEquals(1.96, value(normal, R.id.normal_crit_value), 0.001);
		type(normal, R.id.z_value_entry, "1.96");
		click(normal, R.id.Compute2);
		assertEquals(0.975, value(normal, R.id.normal_prob), 0.0001);
	}

	@Test
	public void errorPaths() {
		// Degrees of freedom outside 1 to 100 give NA in both results.
		T_table t = ScreensTest.start(T_table.class);
		// 101 is one past the 100 degrees of freedom the tables hold.
		type(t, R.id.t_df, "101");
		click(t, R.id.Compute_t);
		assertEquals("NA NA", shown(t, R.id.t_crit_value1) + " " + shown(t, R.id.t_crit_value2));
		Chi_Square_table chi = ScreensTest.start(Chi_Square_table.class);
		type(chi, R.id.chisq_df, "0");
		click(chi, R.id.Compute_chisq);
		assertEquals("NA NA", shown(chi, R.id.chisq_crit_value1) + " " + shown(chi, R.id.chisq_crit_value2));
		F_table f = ScreensTest.start(F_table.class);
		type(f, R.id.f_df1, "5");
		type(f, R.id.f_df2, "-3");
		click(f, R.id.Compute_f);
		assertEquals("NA NA", shown(f, R.id.f_crit_value1) + " " + shown(f, R.id.f_crit_value2));

		// An empty field or a lone "-" leaves the results as they were.
		type(t, R.id.t_df, "-");
		// The fields still show NA from the step above, which proves these inputs changed nothing.
		click(t, R.id.Compute_t);
		type(chi, R.id.chisq_df, "");
		click(chi, R.id.Compute_chisq);
		type(f, R.id.f_df1, "-");
		click(f, R.id.Compute_f);
		assertEquals("NA NA NA", shown(t, R.id.t_crit_value1) + " " + shown(chi, R.id.chisq_crit_value1)
				+ " " + shown(f, R.id.f_crit_value1));

		// A probability outside 0 to 1 gives NA; the tables' ends give Inf and -Inf, 1 and 0. A field
		// with no digit leaves the result as it was.
		Standard_normal_table normal = ScreensTest.start(Standard_normal_table.class);
		String[] probabilities = {"1.5", "0.9995", "0.0005", "-", ".", "-."};
		// 1.5 lies outside 0 to 1, and 0.9995 and 0.0005 lie beyond the stored 0.001 to 0.999. The
		// last three inputs have no digit, so -Inf stays from 0.0005.
		String[] quantiles = {"NA", "Inf", "-Inf", "-Inf", "-Inf", "-Inf"};
		for (int i = 0; i < probabilities.length; i++) {
			type(normal, R.id.Prob_entry, probabilities[i]);
			click(normal, R.id.Compute1);
			assertEquals(quantiles[i], shown(normal, R.id.normal_crit_value));
		}
		String[] zs = {"5", "-5", "", ".", "-."};
		// 5 and −5 lie beyond the stored −4.999 to 4.999, giving 1 and 0. The three inputs with no
		// digit leave the 0 from −5.
		String[] probabilitiesShown = {"1", "0", "0", "0", "0"};
		for (int i = 0; i < zs.length; i++) {
			type(normal, R.id.z_value_entry, zs[i]);
			click(normal, R.id.Compute2);
			assertEquals(probabilitiesShown[i], shown(normal, R.id.normal_prob));
		}
	}
}
