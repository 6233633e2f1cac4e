/*
 * Robolectric tests of the service screen for a chosen machine, and of the machine chooser that
 * leads to it. Each test seeds the database through the shared fixtures, usually with tractor,
 * then starts an activity. It drives views by id or by their position in the layout, and checks
 * drawables, dialog messages, stored rows and preferences. The add and delete tests depend on how
 * rows added under sv_Fourth_lay are nested, and addedRow reaches those rows by position.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	/** Machine 11, added a year ago, with the three default services. */
	private static void tractor(String engineMonths, String transmissionMonths, String airMonths) {
		// The machine's date is twelve months before today, and the status test weighs that
		// against each service interval.
		vehicle("11", "Tractor", "", "", "", "", monthsFromToday(-12));
		db().insertEditServiceTable("11", "0", "500", engineMonths, "");
		db().insertEditServiceTable("11", "1", "500", transmissionMonths, "");
		db().insertEditServiceTable("11", "2", "500", airMonths, "");
		choose("11", "Tractor", "", "");
	}

	/**
	 * The casts throw ClassCastException if the row or its first child is not a ViewGroup. The
	 * delete test expects Coolant, the label stored first, at index 0.
	 */
	private static ViewGroup addedRow(Service service, int index) {
		LinearLayout added = service.findViewById(R.id.sv_Fourth_lay);
		return (ViewGroup) ((ViewGroup) added.getChildAt(index)).getChildAt(0);
	}

	@Test
	public void statusIconsFollowTheDueDates() {
		// Worked case: twelve months have passed with no engine service, beyond the 6-month
		// interval, so an orange cross is expected. The 24-month transmission interval is not yet
		// reached, so a green tick is expected. The air filter was serviced a month ago, inside
		// its 6 months, so it is green too.
		tractor("6", "24", "6");
		db().insertServiceValueTable("11", "Tractor", "Air Filter", "", "1", monthsFromToday(-1), "2", "", "", "", "", "");
		Service service = start(Service.class);
		assertEquals(R.drawable.orange_cross, backgroundOf(service.findViewById(R.id.Service_Image_Engine_Oil)));
		assertEquals(R.drawable.green_tick, backgroundOf(service.findViewById(R.id.Service_Image_Trasmission_Oil)));
		assertEquals(R.drawable.green_tick, backgroundOf(service.findViewById(R.id.Service_Image_Air_Filter)));
	}

	@Test
	public void anAddedLabelShowsWithItsStatusAndIsOfferedOnlyOnce() {
		tractor("6", "6", "6");
		ActivityController<Service> controller = Robolectric.buildActivity(Service.class).setup();
		Service service = controller.get();
		service.findViewById(R.id.sv_Add_btn).performClick();
		Add_Service_Dialog add = follow(service, Add_Service_Dialog.class).get();
		add.findViewById(R.id.svd_Second_lay).performClick();
		assertTrue(add.isFinishing());
		// Pause and resume run before the rows are read, so the check sees the list as it stands
		// after Service resumes.
		controller.pause().resume();

		ViewGroup row = addedRow(service, 0);
		assertEquals("Wiper Blades", ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getText().toString());
		// In an added row, the first child group holds the label text and the second holds the
		// status icon.
		assertEquals(R.drawable.orange_cross, backgroundOf(((ViewGroup) row.getChildAt(1)).getChildAt(0)));

		service.findViewById(R.id.sv_Add_btn).performClick();
		Add_Service_Dialog again = follow(service, Add_Service_Dialog.class).get();
		// Once Wiper Blades is stored, the dialog hides its row and keeps the first row, so no
		// label is offered twice.
		assertEquals(View.GONE, again.findViewById(R.id.svd_Second_lay).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.svd_First_lay).getVisibility());
	}

	@Test
	public void aStoredCodeThatNoRowOffersStillOpensTheAddScreen() {
		tractor("6", "6", "6");
		// Code 8 matches no row of the dialog, and the dialog must still open.
		db().insertServiceTable("11", "Tractor", "8", "true", "Other");
		Add_Service_Dialog add = start(Add_Service_Dialog.class);
		assertEquals(View.VISIBLE, add.findViewById(R.id.svd_First_lay).getVisibility());
	}

	@Test
	public void deletingAnAddedLabelRemovesItsOwnServiceRows() {
		tractor("6", "6", "6");
		db().insertEditServiceTable("11", "3", "500", "6", "");
		db().insertServiceTable("11", "Tractor", "3", "true", "Coolant");
		db().insertEditServiceTable("11", "4", "500", "6", "");
		db().insertServiceTable("11", "Tractor", "4", "true", "Wiper Blades");
		Service service = start(Service.class);
		ViewGroup coolant = addedRow(service, 0);
		// A long click and then the first child of the row's third group reach the delete control
		// and its confirmation.
		coolant.performLongClick();
		((ViewGroup) coolant.getChildAt(2)).getChildAt(0).performClick();
		assertEquals("Do you really want to delete this Service label?", dialogMessage());
		press(AlertDialog.BUTTON_POSITIVE);

		// Column 4 is the label. Code 3 loses its interval row while code 4 keeps its own, and
		// Service_ID keeps the deleted code.
		assertEquals(Arrays.asList("Wiper Blades"), column(db().getServiceInfoTable("11"), 4));
		assertEquals(0, db().getEditService("11", "3").getCount());
		assertEquals(1, db().getEditService("11", "4").getCount());
		assertEquals("3", prefs().getString("Service_ID", ""));
	}

	@Test
	public void aDefaultLabelCannotBeDeleted() {
		tractor("6", "6", "6");
		Service service = start(Service.class);
		service.findViewById(R.id.sv_First_lay).performLongClick();
		service.findViewById(R.id.sv_First_lay_image).performClick();
		assertEquals("You cannot delete default values.", dialogMessage());
		assertEquals(1, db().getEditService("11", "0").getCount());
	}

	@Test
	public void aTappedMachineOpensItsServices() {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		vehicle("12", "Baler", "", "", "", "", "01-01-2026");
		All_Machine_Dialog chooser = start(All_Machine_Dialog.class);
		// Idling for 300 ms runs main-looper work posted with up to that delay, before the rows
		// are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		LinearLayout rows = chooser.findViewById(R.id.all_mac_Scroll_lay);
		assertEquals(2, rows.getChildCount());
		// Row 1 is Baler, id 12, so its id and name are expected in the preferences.
		rows.getChildAt(1).performClick();
		chooser.findViewById(R.id.all_mac_service).performClick();
		Intent next = shadowOf(chooser).getNextStartedActivity();
		assertEquals(Service.class.getName(), next.getComponent().getClassName());
		assertEquals("12", prefs().getString("Machine_Id", ""));
		assertEquals("Baler", prefs().getString("MachineName", ""));
	}

	@Test
	public void noTappedMachineAsksForOne() {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		All_Machine_Dialog chooser = start(All_Machine_Dialog.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		chooser.findViewById(R.id.all_mac_service).performClick();
		assertEquals("Please select any vehicles.", dialogMessage());
		// Without a tapped row, the button only shows the message.
		assertEquals(null, shadowOf(chooser).getNextStartedActivity());
	}
}
