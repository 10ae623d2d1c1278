/*
 * Generates critical-value tables with commons-math distributions, one formatted value a line.
 * main walks the three significance levels and three quantile kinds, filling a chi-square, a t and
 * an F file for each pair, then writes the two standard normal files. Every file is opened through
 * writer and every value goes through line.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;

/**
 * Writes the raw tables that the table screens read, one value a line to four decimals, into the
 * folder given as the first argument. Suffixes _10, _05 and _01 are significance a = 0.10, 0.05
 * and 0.01: tables 1 hold the quantile at 1 - a, 21 at a/2 and 22 at 1 - a/2.
 */
public class Tables {
	/**
	 * LEVEL and ALPHA are parallel: index l gives both the file suffix and the significance of one
	 * level.
	 */
	static final String[] LEVEL = {"10", "05", "01"};
	static final double[] ALPHA = {0.10, 0.05, 0.01};

	public static void main(String[] args) throws IOException {
		Path dir = Paths.get(args[0]);
		Files.createDirectories(dir);
		for (int l = 0; l < 3; l++) {
			// At l = 1, a = 0.05 gives p = {0.95, 0.025, 0.975}, so p[t] lines up with table[t].
			double[] p = {1 - ALPHA[l], ALPHA[l] / 2, 1 - ALPHA[l] / 2};
			String[] table = {"1_", "21_", "22_"};
			for (int t = 0; t < 3; t++) {
				String name = table[t] + LEVEL[l];
				// try-with-resources flushes and closes all three writers even if a quantile call
				// throws.
				try (PrintWriter chisq = writer(dir, "chisq" + name);
						PrintWriter student = writer(dir, "t" + name);
						PrintWriter f = writer(dir, "f" + name)) {
					for (int df = 1; df <= 100; df++) {
						line(chisq, new ChiSquaredDistribution(df).inverseCumulativeProbability(p[t]));
						line(student, new TDistribution(df).inverseCumulativeProbability(p[t]));
					}
					// Line (df2 - 1) * 100 + df1 holds F(df1, df2): df2 major.
					for (int df2 = 1; df2 <= 100; df2++)
						for (int df1 = 1; df1 <= 100; df1++)
							line(f, new FDistribution(df1, df2).inverseCumulativeProbability(p[t]));
				}
			}
		}
		NormalDistribution normal = new NormalDistribution();
		try (PrintWriter z = writer(dir, "normal_z"); PrintWriter p = writer(dir, "normal_p")) {
			for (int i = 1; i <= 999; i++)
				line(z, normal.inverseCumulativeProbability(i / 1000.0));
			for (int i = 1; i <= 9999; i++)
				line(p, normal.cumulativeProbability((i - 5000) / 1000.0));
		}
	}

	static PrintWriter writer(Path dir, String name) throws IOException {
		// Files.newBufferedWriter writes UTF-8 and replaces any existing file of that name.
		return new PrintWriter(Files.newBufferedWriter(dir.resolve(name + ".txt")));
	}

	static void line(PrintWriter out, double value) {
		// Locale.ROOT keeps a dot as the decimal point, and "\n" keeps line endings the same on
		// every platform.
		out.print(String.format(Locale.ROOT, "%.4f", value) + "\n");
	}
}
