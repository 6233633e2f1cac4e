package com.dralavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.database.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the screen tests: the database, the preferences and what a screen showed. */
final class Fixtures {

	private Fixtures() {
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * A new handler on each call. All of them open the application's one database file, so rows
	 * written by one are read by the next.
	 */
	static DatabaseHandler db() {
		return new DatabaseHandler(app());
	}

	static SharedPreferences prefs() {
		// Screens read their state from this preferences file.
		return app().getSharedPreferences("DralaVex", Context.MODE_PRIVATE);
	}

	/** A Vehicle row with its name, serial number, last service, purchase date, model year and date added. */
	static void vehicle(String id, String name, String serial, String lastService, String purchased, String modelYear, String dateAdded) {
		db().insertVehicleTable(id, name, "", serial, lastService, purchased, "", "", "", modelYear, "", "", dateAdded, "", "false");
	}

	/** Chooses the machine and the service as Service does before opening ServiceDetail. */
	static void choose(String machineId, String machineName, String serviceName, String serviceId) {
		// commit writes synchronously, so the values are stored before the screen under test reads
		// them.
		prefs().edit().putString("Machine_Id", machineId).putString("MachineName", machineName)
				.putString("Service_Name", serviceName).putString("Service_ID", serviceId).commit();
	}

	/** Today moved by the given months, as MM-dd-yyyy. */
	static String monthsFromToday(int months) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, months);
		return new SimpleDateFormat("MM-dd-yyyy").format(c.getTime());
	}

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Starts the screen that the given one asked for, as the system would. */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		// Each call takes the next started intent, so a screen can be followed once.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
		}
		// The intent itself is passed on so its extras reach the started screen.
		return Robolectric.buildActivity(screen, next).setup();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String dialogMessage() {
		AlertDialog dialog = dialog();
		// Null when no dialog has been shown.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	static void press(int button) {
		// Idling runs whatever work the click posted.
		dialog().getButton(button).performClick();
		idle();
	}

	/** The drawable resource that a view's background was made from. */
	static int backgroundOf(android.view.View view) {
		Drawable d = view.getBackground();
		// 0 when the view has no background.
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	/** Column values of every row a query answers. */
	static List<String> column(Cursor cursor, int index) {
		List<String> values = new ArrayList<String>();
		// The cursor must be unread. It is closed here, so it cannot be reused.
		while (cursor.moveToNext()) {
			values.add(cursor.getString(index));
		}
		cursor.close();
		return values;
	}

	/** Idles the main looper until the condition holds, for work that a background thread ends. */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 50 ms, about 10 seconds.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
