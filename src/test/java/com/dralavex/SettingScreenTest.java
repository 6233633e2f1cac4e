/*
 * Robolectric tests of the settings screen and of state it shares with other screens: units and
 * currency, background image, logout, and activation prompts driven by BillingProcessor ownership.
 * A test sets ownership through BillingProcessor.ownForTest before starting a screen, and
 * ownNothing clears it after every test. The gallery tests send the picked Uri through
 * MediaStoreFile, registered under the media authority. They then either join the decoding thread
 * that SettingScreen keeps in t, or check that no thread was started. Results are read from the
 * default shared preferences, the logindetail preferences, prefs(), and the drawables and
 * visibility of views.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

	/**
	 * This prompt is what a gated action shows when no product is owned.
	 */
	private static final String ACTIVATION = "This feature requires activation. Do you want to purchase?";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Stands for the phone's media store: answers the DATA column of any Uri with one file, or no such column without a path. */
	public static class MediaStoreFile extends ContentProvider {
		/**
		 * The field is static so that pickFromGallery can set it before the provider is created.
		 * It keeps its value between tests until the next call overwrites it.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Without a path, the cursor offers only _display_name and no row, so a lookup of the
			// DATA column finds nothing.
			if (path == null) {
				return new MatrixCursor(new String[] { "_display_name" });
			}
			// The row has a single value, so MatrixCursor.addRow throws IllegalArgumentException
			// unless the caller projects exactly one column.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@After
	public void ownNothing() {
		// It is called with no ids, which settingsTakeTheBillingStateFromTheStore shows leaves
		// nothing owned, so ownership set in one test does not reach the next.
		BillingProcessor.ownForTest();
	}

	@Test
	public void unitsAndCurrencyAreKept() {
		SettingScreen settings = start(SettingScreen.class);
		settings.findViewById(R.id.Kilometers_TextView).performClick();
		settings.findViewById(R.id.Other_Image).performClick();
		// Kilometers is stored as Km/Hours and the Other currency as 0. A fresh SettingScreen and
		// EditService then read the choice back.
		assertEquals("Km/Hours", prefs().getString("Kilometers", ""));
		assertEquals("0", prefs().getString("USD", ""));
		assertEquals(R.drawable.radio_button_active, backgroundOf(settings.findViewById(R.id.Kilometers_ImageView)));
		assertEquals(R.drawable.radio_button, backgroundOf(settings.findViewById(R.id.Mileage_ImageView)));

		SettingScreen again = start(SettingScreen.class);
		assertEquals(R.drawable.radio_button_active, backgroundOf(again.findViewById(R.id.Other_Image)));
		assertEquals(R.drawable.radio_button, backgroundOf(again.findViewById(R.id.USD_ImageView)));
		EditService edit = start(EditService.class);
		assertEquals("Km/Hours", ((android.widget.TextView) edit.findViewById(R.id.Miles)).getText().toString());
	}

	@Test
	public void defaultBackgroundReplacesAChosenImage() {
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("Theme", "have").putString("ValueImage", "abc").commit();
		SettingScreen settings = start(SettingScreen.class);
		settings.findViewById(R.id.use_default).performClick();
		// The default choice overwrites Theme with default, hides the chosen image and restores
		// the app_bg drawable.
		assertEquals("default", PreferenceManager.getDefaultSharedPreferences(app()).getString("Theme", ""));
		assertEquals(View.GONE, settings.findViewById(R.id.imageView_back).getVisibility());
		assertEquals(R.drawable.app_bg, backgroundOf(settings.findViewById(R.id.app_bg)));
	}

	/** Owned, Set Background, then Gallery; the chooser answers with a media Uri whose file is at the given path. */
	private static SettingScreen pickFromGallery(String path) {
		MediaStoreFile.path = path;
		Robolectric.setupContentProvider(MediaStoreFile.class, "media");
		// Owning a product first keeps the background action from stopping at the activation
		// prompt.
		BillingProcessor.ownForTest("tractor");
		SettingScreen settings = start(SettingScreen.class);
		settings.findViewById(R.id.setting_choose_image_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn).performClick();
		// The lookup is repeated because the first click may change which dialog is the latest.
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// receiveResult hands RESULT_OK and the media Uri to the screen's result handling during
		// this call.
		shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		return settings;
	}

	/** Real bitmap decoding, as on the phone: BitmapFactory.decodeFile reads the picture's file descriptor. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aGalleryPictureBecomesTheBackground() throws Exception {
		File picture = folder.newFile("picture.jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		SettingScreen settings = pickFromGallery(picture.getAbsolutePath());
		// Joining t and then calling idle() lets the stored theme and image be read only after the
		// thread and any main-looper work it posted are done.
		assertTrue("decodeFile started no background thread", settings.t != null);
		settings.t.join();
		idle();

		assertEquals("have", PreferenceManager.getDefaultSharedPreferences(app()).getString("Theme", ""));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getString("ValueImage", "").length() > 0);
		assertEquals(View.VISIBLE, start(Home.class).findViewById(R.id.imageView_back_home).getVisibility());
	}

	@Test
	public void aPictureWithoutAFilePathLeavesTheBackground() {
		SettingScreen settings = pickFromGallery(null);
		// With no DATA column, no thread starts and Theme keeps its unset value.
		assertEquals(null, settings.t);
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(app()).getString("Theme", ""));
	}

	@Test
	public void logoutForgetsTheUserAndGoesHome() {
		app().getSharedPreferences("logindetail", 0).edit().putBoolean("islogin", true).putString("username", "ann").commit();
		SettingScreen settings = start(SettingScreen.class);
		View logout = settings.findViewById(R.id.logout);
		assertEquals(View.VISIBLE, logout.getVisibility());
		logout.performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		// Confirming clears islogin, hides the button at once and starts Home. A new SettingScreen
		// then starts with the button hidden.
		assertFalse(app().getSharedPreferences("logindetail", 0).getBoolean("islogin", false));
		assertEquals(View.GONE, logout.getVisibility());
		assertEquals(Home.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, start(SettingScreen.class).findViewById(R.id.logout).getVisibility());
	}

	@Test
	public void gatedActionsAskForActivationWhileUnpaid() {
		Home home = start(Home.class);
		home.findViewById(R.id.Sync).performClick();
		assertEquals(ACTIVATION, dialogMessage());
		press(AlertDialog.BUTTON_POSITIVE);
		// productId holds true while nothing is owned, both before and after the prompt is
		// accepted. anOwnedProductOpensTheGatedActions expects false once a product is owned.
		assertEquals("true", prefs().getString("productId", ""));

		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		choose("11", "Tractor", "", "");
		Service service = start(Service.class);
		service.findViewById(R.id.Sync).performClick();
		assertEquals(ACTIVATION, dialogMessage());

		SettingScreen settings = start(SettingScreen.class);
		settings.findViewById(R.id.setting_choose_image_button).performClick();
		assertEquals(ACTIVATION, dialogMessage());

		settings.findViewById(R.id.menu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.restore_purchage).performClick();
		// A restore without initialized billing reports this and leaves productId at true.
		assertEquals("Billing was not initialized yet.", dialogMessage());
		assertEquals("true", prefs().getString("productId", ""));
	}

	@Test
	public void anOwnedProductOpensTheGatedActions() {
		BillingProcessor.ownForTest("tractor");
		Home home = start(Home.class);
		assertEquals("false", prefs().getString("productId", ""));
		home.findViewById(R.id.Sync).performClick();
		// When a product is owned, Sync goes straight to LoginScreen instead of showing the
		// prompt.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());

		SettingScreen settings = start(SettingScreen.class);
		settings.findViewById(R.id.menu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.restore_purchage).performClick();
		assertEquals("You have already access for all features.", dialogMessage());
	}

	@Test
	public void settingsTakeTheBillingStateFromTheStore() {
		BillingProcessor.ownForTest("tractor");
		start(Home.class);
		// Home stored false while the product was owned. After ownership is cleared, SettingScreen
		// sets productId back to true and prompts again, so it checks ownership itself instead of
		// keeping Home's value.
		BillingProcessor.ownForTest();
		SettingScreen settings = start(SettingScreen.class);
		assertEquals("true", prefs().getString("productId", ""));
		settings.findViewById(R.id.setting_choose_image_button).performClick();
		assertEquals(ACTIVATION, dialogMessage());
	}
}
