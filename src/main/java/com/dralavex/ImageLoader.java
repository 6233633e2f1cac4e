package com.dralavex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from their URLs off the UI thread and shows them in their ImageViews. Loaded
 * images are kept in memory by URL.
 */
public class ImageLoader {

	private Activity activity;
	/**
	 * Synchronized because download threads write entries while the UI thread reads them. Entries
	 * are never removed.
	 */
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	public ImageLoader(Activity activity) {
		this.activity = activity;
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// The tag records the latest URL asked of this view, so a late download for an earlier URL
		// is not shown.
		imageView.setTag(url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// One new thread per uncached request. Two requests for the same URL both download.
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				// A failed download is not cached, so the next call for the URL tries again.
				if (bitmap == null) {
					return;
				}
				cache.put(url, bitmap);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The view may have been reused for another URL meanwhile.
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}.start();
	}

	private Bitmap download(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream input = connection.getInputStream();
				return BitmapFactory.decodeStream(input);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
