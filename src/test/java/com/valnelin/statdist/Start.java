/*
 * Runnable entry point written as a test. It resolves the launcher activity from the manifest,
 * brings it up under Robolectric, draws its decor view into a bitmap and saves that as a PNG.
 * NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.valnelin.statdist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the manifest's launcher activity under Robolectric, the app's host
 * here, and writes a picture of its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
		// The class is looked up by name from the manifest, and asSubclass fails at once if that
		// name is not an activity.
		Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// Passing main gives the activity the same intent a launcher would send.
		Activity activity = Robolectric.buildActivity(screen, main).setup().get();
		View decor = activity.getWindow().getDecorView();
		// setup has already laid out the decor view, so the bitmap takes its real size.
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		// FileOutputStream does not create folders, so target must already exist.
		try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
			// PNG is lossless, so the quality argument has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + screen.getName() + "; its screen is in target/screen.png");
	}
}
