package com.dralavex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: launches Home, the launcher screen, in Robolectric from the real manifest
 * and resources, and writes its first screen to target/home.png. Not a test: surefire runs it
 * only when named with -Dtest=LaunchHome.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchHome {

	@Test
	public void launch() throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// Posted work runs before drawing.
		ShadowLooper.idleMainLooper();
		View screen = home.getWindow().getDecorView();
		// The decor view only has a size after setup. NATIVE graphics mode makes the drawing
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Home's first screen: " + png.getAbsolutePath());
	}
}
