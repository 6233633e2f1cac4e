/*
 * Exercises ServiceDetail's save rules and its odometer and time pickers, EditService's interval
 * form and History's record list. All of them use one machine, Tractor with id 11, and its Engine
 * Oil/Filter service, field 0. Setup stores the machine as added twelve months ago, with an
 * interval of 500 and 6 months that fell due six months ago. It then chooses the machine and
 * service in preferences as Service would, since these screens read them from there. Dates are
 * built from today, so every expected due date follows from the same month arithmetic.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wheel.ArrayWheelAdapter;
import com.wheel.WheelView;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailTest {

	@Before
	public void tractorEngineOil() {
		vehicle("11", "Tractor", "", "", "", "", monthsFromToday(-12));
		db().insertEditServiceTable("11", "0", "500", "6", monthsFromToday(-6));
		choose("11", "Tractor", "Engine Oil/Filter", "0");
	}

	/**
	 * Fills in the two odometers and the service date that save checks, plus a primary part
	 * number, then presses save and leaves the resulting dialog for the caller to read.
	 */
	private static ServiceDetail fill(String lastOdometer, String todayDate, String todayOdometer) {
		ServiceDetail detail = start(ServiceDetail.class);
		((EditText) detail.findViewById(R.id.Last_Odometer_EditText)).setText(lastOdometer);
		((EditText) detail.findViewById(R.id.Today_Date_EditText)).setText(todayDate);
		((EditText) detail.findViewById(R.id.Today_Odometer_EditText)).setText(todayOdometer);
		((EditText) detail.findViewById(R.id.Primary_EditText)).setText("P-1");
		detail.findViewById(R.id.sv_detail_save_btn).performClick();
		return detail;
	}

	@Test
	public void saveRecordsTheServiceAndTheNextDueDate() {
		ServiceDetail detail = fill("100", monthsFromToday(0), "250");
		assertEquals("Saved Successfully.", dialogMessage());
		Cursor record = db().getServiceValue("Engine Oil/Filter", "11");
		assertTrue(record.moveToFirst());
		// Columns 4 to 7 of the record hold last odometer, service date, today's odometer and
		// primary part, in the order insertServiceValueTable takes them.
		assertEquals("100", record.getString(4));
		assertEquals(monthsFromToday(0), record.getString(5));
		assertEquals("250", record.getString(6));
		assertEquals("P-1", record.getString(7));
		record.close();
		// Saving also sets the vehicle's last service (column 4) to the service date, and moves
		// the due date to six months after that date.
		assertEquals(Arrays.asList(monthsFromToday(0)), column(db().getVehicleTable("11"), 4));
		assertEquals(Arrays.asList(monthsFromToday(6)), column(db().getEditService("11", "0"), 4));
		press(AlertDialog.BUTTON_POSITIVE);
		// OK on the success dialog finishes ServiceDetail.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void missingOdometersAreRefused() {
		fill("100", monthsFromToday(0), "");
		assertEquals("Please provide all field data.", dialogMessage());
		// Each blank odometer is refused on its own, and neither attempt stores a record.
		fill("", monthsFromToday(0), "250");
		assertEquals("Please provide all field data.", dialogMessage());
		assertEquals(0, db().getAllServiceValue().getCount());
	}

	@Test
	public void todayOdometerMustExceedTheLastOne() {
		fill("300", monthsFromToday(0), "250");
		// A today odometer of 250 below a last odometer of 300 is refused, and nothing is stored.
		assertEquals("Last Odometer should be lesser than the Today Odometer.", dialogMessage());
		assertEquals(0, db().getAllServiceValue().getCount());
	}

	@Test
	public void aServiceDateLongerAgoThanTheIntervalRemindsBeforeSaving() {
		// A service date seven months back is older than the 6-month interval, so a reminder shows
		// first and nothing is stored until OK is pressed.
		fill("100", monthsFromToday(-7), "250");
		assertEquals("It's time to replace Engine Oil/Filter of Tractor", dialogMessage());
		assertEquals(0, db().getAllServiceValue().getCount());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Saved Successfully.", dialogMessage());
		assertEquals(1, db().getAllServiceValue().getCount());
	}

	@Test
	public void theOdometerWheelsFillTheLastOdometer() {
		ServiceDetail detail = start(ServiceDetail.class);
		detail.findViewById(R.id.Last_Odometer_EditText).performClick();
		LinearLayout footer = detail.findViewById(R.id.footer_datepicker1);
		assertEquals(View.VISIBLE, footer.getVisibility());
		ViewGroup picker = (ViewGroup) footer.getChildAt(0);
		ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
		// Seven wheels hold one digit each, from the left, and the leading zeros drop, so the
		// field must read 12345.
		int[] digits = { 0, 0, 1, 2, 3, 4, 5 };
		for (int i = 0; i < digits.length; i++) {
			((WheelView) wheels.getChildAt(i)).setCurrentItem(digits[i]);
		}
		// The Done button is the first child of the first child of the picker's first child; this
		// path follows the footer layout.
		Button done = (Button) ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(0);
		done.performClick();
		assertEquals("12345", ((EditText) detail.findViewById(R.id.Last_Odometer_EditText)).getText().toString());
		assertEquals(View.GONE, footer.getVisibility());
	}

	@Test
	public void theChosenHourAndHalfOfTheDayMakeTheTime() {
		ServiceDetail detail = start(ServiceDetail.class);
		FooterClass2 picker = new FooterClass2(new EditText(detail), new LinearLayout(detail), detail, Calendar.getInstance(), prefs());
		WheelView[] wheels = new WheelView[6];
		for (int i = 0; i < wheels.length; i++) {
			wheels[i] = new WheelView(detail);
			wheels[i].setViewAdapter(new ArrayWheelAdapter<String>(detail, new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" }));
		}
		// Hour index 2 is expected to give 15 o'clock (2 + 1 + 12), and index 5 gives 18 when the
		// current 12-hour clock reads 3.
		int hour = Calendar.getInstance().get(Calendar.HOUR) == 3 ? 5 : 2;
		wheels[3].setCurrentItem(hour);
		// Index 1 on wheel 5 picks the second half of the day, which adds 12 to the hour.
		wheels[5].setCurrentItem(1);
		// updateDays builds the Calendar from all six wheels; only wheels 3 and 5 are moved here.
		Calendar chosen = picker.updateDays(wheels[0], wheels[1], wheels[2], wheels[3], wheels[4], wheels[5]);
		assertEquals(hour + 1 + 12, chosen.get(Calendar.HOUR_OF_DAY));
	}

	@Test
	public void editValidatesAndStoresTheInterval() {
		EditService edit = start(EditService.class);
		EditText km = edit.findViewById(R.id.Edit_KM);
		EditText months = edit.findViewById(R.id.Edit_Month);
		// EditService opens with the stored interval of 500 for field 0.
		assertEquals("500", km.getText().toString());
		km.setText("0");
		edit.findViewById(R.id.sv_edit_save_btn).performClick();
		assertEquals("Please enter valid value for KM/HOUR", dialogMessage());
		// Zero and an eleven-digit value are both refused for KM/HOUR.
		km.setText("99999999999");
		edit.findViewById(R.id.sv_edit_save_btn).performClick();
		assertEquals("Please enter valid value for KM/HOUR", dialogMessage());
		km.setText("250");
		months.setText("0");
		edit.findViewById(R.id.sv_edit_save_btn).performClick();
		assertEquals("Please enter valid value for Month.", dialogMessage());
		months.setText("");
		edit.findViewById(R.id.sv_edit_save_btn).performClick();
		// A blank month gives the general message rather than the month-specific one.
		assertEquals("Please provide all field data.", dialogMessage());

		// With a record dated 01-31-2026 and a 1-month interval, the due date becomes 02-28-2026,
		// clamped to the last day of February.
		db().insertServiceValueTable("11", "Tractor", "Engine Oil/Filter", "", "1", "01-31-2026", "2", "", "", "", "", "2026-01-31");
		months.setText("1");
		edit.findViewById(R.id.sv_edit_save_btn).performClick();
		Cursor row = db().getEditService("11", "0");
		assertTrue(row.moveToFirst());
		assertEquals("250", row.getString(2));
		assertEquals("1", row.getString(3));
		assertEquals("02-28-2026", row.getString(4));
		row.close();
		// A valid save finishes EditService.
		assertTrue(edit.isFinishing());
	}

	@Test
	public void editCountsFromTheMachinesDateWithoutARecord() {
		EditService edit = start(EditService.class);
		((EditText) edit.findViewById(R.id.Edit_Month)).setText("3");
		edit.findViewById(R.id.sv_edit_save_btn).performClick();
		// Without a service record, the due date counts from the machine's date added, twelve
		// months ago. Adding 3 months gives nine months ago.
		assertEquals(Arrays.asList(monthsFromToday(-9)), column(db().getEditService("11", "0"), 4));
	}

	@Test
	public void historyShowsNewestFirstAndDeletesOneRecord() {
		db().insertServiceValueTable("11", "Tractor", "Engine Oil/Filter", "", "100", "01-10-2026", "200", "", "", "", "", "2026-01-10");
		// The March record must be listed before the January one.
		db().insertServiceValueTable("11", "Tractor", "Engine Oil/Filter", "", "200", "03-05-2026", "300", "P-9", "", "", "Oil", "2026-03-05");
		History history = start(History.class);
		LinearLayout cards = history.findViewById(R.id.history_item_info_lay);
		assertEquals(2, cards.getChildCount());
		ViewGroup newest = (ViewGroup) ((ViewGroup) cards.getChildAt(0)).getChildAt(0);
		ViewGroup text = (ViewGroup) newest.getChildAt(0);
		// The stored 03-05-2026 is shown as 05-Mar-2026, and the odometer shown is today's
		// reading.
		assertEquals("Service Date : 05-Mar-2026", ((android.widget.TextView) text.getChildAt(0)).getText().toString());
		assertEquals("Odometer Reading : 300", ((android.widget.TextView) text.getChildAt(1)).getText().toString());

		// A long press reveals the card's delete view. Clicking it empties the card and removes
		// only that record, leaving the January one.
		newest.performLongClick();
		View delete = newest.getChildAt(1);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		assertEquals(0, ((ViewGroup) cards.getChildAt(0)).getChildCount());
		assertEquals(Arrays.asList("01-10-2026"), column(db().getServiceValueHistory("Engine Oil/Filter", "11"), 5));
	}

	@Test
	public void historyShowsADateInAnotherFormAsStored() {
		// A date not in MM-dd-yyyy form is shown as stored instead of being reformatted.
		db().insertServiceValueTable("11", "Tractor", "Engine Oil/Filter", "", "100", "2026/01/10", "200", "", "", "", "", "2026-01-10");
		History history = start(History.class);
		ViewGroup card = (ViewGroup) ((ViewGroup) ((LinearLayout) history.findViewById(R.id.history_item_info_lay)).getChildAt(0)).getChildAt(0);
		assertEquals("Service Date : 2026/01/10", ((android.widget.TextView) ((ViewGroup) card.getChildAt(0)).getChildAt(0)).getText().toString());
	}

	@Test
	public void historyWithoutRecordsSaysSo() {
		History history = start(History.class);
		// With no record the screen says so, and OK closes it.
		assertEquals("No History Found.", dialogMessage());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(history.isFinishing());
	}
}
