/*
 * Checks the daily service reminder from end to end. Home schedules one repeating alarm, and
 * firing it posts a notification for each past-due EditService row. Tapping that notification
 * opens Service, which clears it. A second test calls NotificationBroadcastReceiver directly and
 * checks that duplicate Vehicle rows for one due machine still give a single notification. Due
 * dates are written relative to today, so the outcome does not depend on the run date.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dralavex.Home;
import com.dralavex.Service;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	/**
	 * Returns today moved by the given number of days, in the MM-dd-yyyy form that EditService
	 * rows use. For example, -1 gives yesterday, which is past due, and 30 gives a date a month
	 * ahead, which is not.
	 */
	private static String daysFromToday(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		return new SimpleDateFormat("MM-dd-yyyy").format(c.getTime());
	}

	@Test
	public void theDailyAlarmPostsEachDueServiceAndItsNotificationOpensService() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		DatabaseHandler db = new DatabaseHandler(app);
		db.insertVehicleTable("11", "Tractor", "", "", "", "", "", "", "", "", "", "", "01-01-2026", "", "false");
		db.insertEditServiceTable("11", "0", "500", "6", daysFromToday(-1));
		// Field 1 is due in 30 days, so it must not produce a notification.
		db.insertEditServiceTable("11", "1", "500", "6", daysFromToday(30));

		// Home is set up twice, so the single-alarm assertion also shows that a second launch does
		// not schedule another alarm.
		Robolectric.buildActivity(Home.class).setup();
		Robolectric.buildActivity(Home.class).setup();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
		assertEquals(1, scheduled.size());
		ScheduledAlarm alarm = scheduled.get(0);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Calendar first = Calendar.getInstance();
		first.setTimeInMillis(alarm.getTriggerAtMs());
		// The first trigger is expected at 14:01 local time on its next occurrence, which is why
		// it must fall after now and within one day.
		assertEquals(14, first.get(Calendar.HOUR_OF_DAY));
		assertEquals(1, first.get(Calendar.MINUTE));
		assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
		assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);

		// Sending the alarm's PendingIntent delivers the broadcast, and idling the main looper
		// lets the receiver run and post before notifications are read.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		assertEquals(1, posted.size());
		// Only field 0 is past due, so exactly one notification is expected, and its text names
		// that field as Engine Oil/Filter.
		assertEquals(" It's time to replace Engine Oil/Filter of Tractor", shadowOf(posted.get(0)).getContentText().toString());

		PendingIntent tap = posted.get(0).contentIntent;
		Intent opens = shadowOf(tap).getSavedIntent();
		assertEquals(Service.class.getName(), opens.getComponent().getClassName());
		assertEquals("11", opens.getStringExtra("Machine_Id"));
		// The intent carries the machine id and NotifID 1, and starting Service with it must leave
		// no notification posted.
		assertEquals(1, opens.getIntExtra("NotifID", 0));
		Robolectric.buildActivity(Service.class, opens).setup();
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void aDueMachineWithMoreRowsThanServicesIsPostedOnce() {
		Context app = RuntimeEnvironment.getApplication();
		DatabaseHandler db = new DatabaseHandler(app);
		db.insertVehicleTable("11", "Tractor", "", "", "", "", "", "", "", "", "", "", "01-01-2026", "", "false");
		// Storing the same Vehicle row twice would match the one due service twice; the receiver
		// is expected to post it only once.
		db.insertVehicleTable("11", "Tractor", "", "", "", "", "", "", "", "", "", "", "01-01-2026", "", "false");
		db.insertEditServiceTable("11", "0", "500", "6", daysFromToday(-1));
		// onReceive is called directly with an empty intent, skipping the alarm, so the receiver
		// must get everything it needs from the database.
		new NotificationBroadcastReceiver().onReceive(app, new Intent());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
	}
}
