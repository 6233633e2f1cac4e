/*
 * Robolectric test of the Zoom image viewer against a small HTTP server on the loopback interface.
 * The server answers each path with one of two PNGs of different widths, and Zoom is opened over
 * two URLs. The test polls the main looper until both pages of the dialog's ViewPager show their
 * loaded bitmaps. It then checks the position caption as the page changes.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

	/** A PNG of the given width, drawn here so that each served image can be told apart. */
	private static byte[] png(int width) {
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, 4, android.graphics.Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the decoded width equals the drawn width.
		bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void showsEachServedImageWithItsPosition() throws Exception {
		final byte[][] images = { png(7), png(9) };
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Paths ending in b.png get the 9-pixel image, and every other path gets the 7-pixel
			// one.
			byte[] body = images[exchange.getRequestURI().getPath().endsWith("b.png") ? 1 : 0];
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			new Zoom(activity, new String[] { base + "a.png", base + "b.png" }, 0);
			// Zoom's dialog is found afterwards through ShadowDialog.
			View zoom = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			assertEquals("1 of 2", ((TextView) zoom.findViewById(R.id.textView1)).getText().toString());
			ViewPager pager = zoom.findViewById(R.id.image23);

			Set<Integer> widths = new HashSet<Integer>();
			// The loop polls up to 100 times at 50 ms, about five seconds in all. Each poll idles
			// the main looper so loaded bitmaps reach the views, and rebuilds the set, so both
			// pages must show their images at the same time.
			for (int tries = 0; tries < 100 && widths.size() < 2; tries++) {
				Thread.sleep(50);
				idle();
				widths.clear();
				for (int i = 0; i < pager.getChildCount(); i++) {
					Drawable shown = ((ImageView) pager.getChildAt(i).findViewById(R.id.flipimage)).getDrawable();
					if (shown instanceof BitmapDrawable) {
						widths.add(((BitmapDrawable) shown).getBitmap().getWidth());
					}
				}
				// Only the two served widths are kept, so a drawable of any other width does not
				// count.
				widths.retainAll(Set.of(7, 9));
			}
			assertEquals(Set.of(7, 9), widths);
			pager.setCurrentItem(1);
			idle();
			// Moving to page 1 changes the caption to 2 of 2.
			assertEquals("2 of 2", ((TextView) zoom.findViewById(R.id.textView1)).getText().toString());
			assertTrue(pager.getAdapter().getCount() == 2);
		} finally {
			server.stop(0);
		}
	}
}
