/*
 * Checks Home's machine list. The tests cover the prompt on an empty database, the rows shown,
 * adding a machine through the inline name field, the refusal of a fourth unpaid machine, delete
 * through a long press, and the five orders chosen in Sort_Dialog. Each test stores its rows
 * through Fixtures before starting Home, because Home reads the database during setup. Row text
 * comes from the ListView's children, which exist only after a measure and layout pass, so names
 * are always compared through shownNames.
 */
package com.dralavex;

import static com.dralavex.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * A ListView creates no child rows until it is measured and laid out. The 4000-pixel height
	 * leaves room for every row these tests add.
	 */
	private static List<String> shownNames(Home home) {
		ListView list = home.findViewById(R.id.tractor_lv);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = list.getChildAt(i).findViewById(R.id.machine_name);
			// Children without a machine_name view are skipped, so only machine rows contribute
			// names.
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}

	/** The name field that Add puts in the given row holder. */
	private static EditText nameField(LinearLayout holder) {
		// The field is the first child of the second child of the holder's first row. This path
		// follows the layout that Add inflates and breaks if that layout changes.
		ViewGroup row = (ViewGroup) holder.getChildAt(0);
		return (EditText) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void emptyDatabaseAsksToAddMachines() {
		start(Home.class);
		assertEquals("Please tap Add Button to add Machines/Vehicles.", dialogMessage());
	}

	@Test
	public void listsEveryVehicle() {
		vehicle("11", "Tractor", "SN-1", "", "", "", "01-01-2026");
		vehicle("12", "Harvester", "", "", "", "", "01-02-2026");
		Home home = start(Home.class);
		assertEquals(Arrays.asList("Tractor", "Harvester"), shownNames(home));
		TextView serial = ((ListView) home.findViewById(R.id.tractor_lv)).getChildAt(0).findViewById(R.id.serialnumber);
		assertEquals("Serial Number: SN-1", serial.getText().toString());
		assertNull(dialog());
	}

	@Test
	public void addStoresTheMachineWithItsThreeDefaultServices() {
		Home home = start(Home.class);
		home.findViewById(R.id.Add_btn).performClick();
		// With no machines stored, the name row appears in item_lay2; the tests with a stored
		// machine find it in item_lay1.
		EditText name = nameField((LinearLayout) home.findViewById(R.id.item_lay2));
		name.setText("Tractor");
		// IME_ACTION_DONE on the field is what stores the machine; this flow has no save button.
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);

		List<String> ids = column(db().getAllMachineTable(), 0);
		assertEquals(1, ids.size());
		assertEquals(Arrays.asList("Tractor"), column(db().getVehicleTable(ids.get(0)), 1));
		// Column 12 is the date added, and it is expected to be today.
		assertEquals(Arrays.asList(monthsFromToday(0)), column(db().getVehicleTable(ids.get(0)), 12));
		// Fields 0, 1 and 2 are the three default services. Each has 500 in column 2, 6 months in
		// column 3 and a due date six months from today in column 4.
		for (String field : new String[] { "0", "1", "2" }) {
			android.database.Cursor row = db().getEditService(ids.get(0), field);
			row.moveToFirst();
			assertEquals("500", row.getString(2));
			assertEquals("6", row.getString(3));
			assertEquals(monthsFromToday(6), row.getString(4));
			row.close();
		}
		assertEquals(Arrays.asList("Tractor"), shownNames(home));
		assertPlaceholderPhoto(ids.get(0));
	}

	/** The Vehicle row holds the add_photo placeholder as its image and thumbnail. */
	private static void assertPlaceholderPhoto(String id) {
		android.database.Cursor row = db().getVehicleTable(id);
		assertTrue(row.moveToFirst());
		// Image column 2 and thumbnail column 13 must both be non-empty for a newly added machine.
		assertTrue(row.getString(2).length() > 0);
		assertTrue(row.getString(13).length() > 0);
		row.close();
	}

	@Test
	public void aSecondMachineIsStoredWithThePlaceholderPhoto() {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		Home home = start(Home.class);
		home.findViewById(R.id.Add_btn).performClick();
		EditText name = nameField((LinearLayout) home.findViewById(R.id.item_lay1));
		name.setText("Baler");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The new machine's id is read from the Machine_Id preference, which Add is expected to
		// set.
		assertPlaceholderPhoto(prefs().getString("Machine_Id", ""));
	}

	@Test
	public void addWithoutANameAsksForOne() {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		Home home = start(Home.class);
		home.findViewById(R.id.Add_btn).performClick();
		ListView list = home.findViewById(R.id.tractor_lv);
		EditText name = nameField((LinearLayout) home.findViewById(R.id.item_lay1));
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("Please enter Machine Name.", dialogMessage());
		assertEquals(1, column(db().getAllMachineTable(), 0).size());
		// A refused blank name stores nothing, yet the list adapter still counts two entries
		// against one stored machine.
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void aFourthMachineWhileUnpaidAsksForActivation() {
		vehicle("11", "A", "", "", "", "", "01-01-2026");
		vehicle("12", "B", "", "", "", "", "01-01-2026");
		vehicle("13", "C", "", "", "", "", "01-01-2026");
		Home home = start(Home.class);
		home.findViewById(R.id.Add_btn).performClick();
		// With three machines stored, Add shows the purchase prompt instead and puts no name row
		// in item_lay1.
		assertEquals("This feature requires activation. Do you want to purchase?", dialogMessage());
		assertEquals(0, ((LinearLayout) home.findViewById(R.id.item_lay1)).getChildCount());
	}

	private static void showDeleteIcon(Home home) {
		ListView list = home.findViewById(R.id.tractor_lv);
		shownNames(home);
		// The long-click listener is called directly on the first child, which exists only after
		// shownNames has laid the list out. The click on icon_image then opens the delete
		// confirmation.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		list.getChildAt(0).findViewById(R.id.icon_image).performClick();
	}

	@Test
	public void deleteRemovesTheMachineEverywhereAndLogsIt() {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		// Rows are seeded in EditService, ServiceInfo, MachineInfo and ServiceValue for id 11, so
		// the test can check that delete clears each of them.
		db().insertEditServiceTable("11", "0", "500", "6", "01-01-2027");
		db().insertServiceTable("11", "Tractor", "3", "true", "Coolant");
		db().insertMachineInfoTable("11", "Tractor", "3", "true", "Purchased Date");
		db().insertServiceValueTable("11", "Tractor", "Air Filter", "", "1", "01-01-2026", "2", "", "", "", "", "2026-01-01");
		Home home = start(Home.class);
		showDeleteIcon(home);
		assertEquals("Do you want to delete this machine?", dialogMessage());
		press(AlertDialog.BUTTON_POSITIVE);

		assertEquals("Machine deleted successfully.", dialogMessage());
		assertEquals(0, db().getAllMachineTable().getCount());
		assertEquals(0, db().getALLEditService().getCount());
		assertEquals(0, db().getServiceInfoTable("11").getCount());
		assertEquals(0, db().getMachineInfoTable("11").getCount());
		assertEquals(0, db().getAllServiceValue().getCount());
		// The deleted id is logged and read back through getDeletedVehicle.
		assertEquals("11", db().getDeletedVehicle().getString(0));
		assertEquals(0, shownNames(home).size());
	}

	@Test
	public void cancellingTheDeleteKeepsTheMachineAndRestoresTheArrow() {
		vehicle("11", "Tractor", "", "", "", "", "01-01-2026");
		Home home = start(Home.class);
		showDeleteIcon(home);
		View icon = ((ListView) home.findViewById(R.id.tractor_lv)).getChildAt(0).findViewById(R.id.icon_image);
		// The icon's drawable resource shows the row's mode: delete_button while deleting, and
		// next_arrow again after cancelling.
		assertEquals(R.drawable.delete_button, backgroundOf(icon));
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(R.drawable.next_arrow, backgroundOf(icon));
		assertEquals(1, db().getAllMachineTable().getCount());
		// A cancelled delete logs nothing, so getDeletedVehicle returns null.
		assertNull(db().getDeletedVehicle());
	}

	@Test
	public void sortReordersTheListByEachOfTheFiveKeys() {
		// The arguments after the serial number are last service, purchase date, model year and
		// date added. They are chosen so that each key gives a different order.
		vehicle("11", "Baler", "", "01-15-2026", "2019", "2015", "01-03-2026");
		vehicle("12", "Combine", "", "02-15-2026", "2021", "2010", "01-01-2026");
		vehicle("13", "Atv", "", "03-15-2026", "2020", "2020", "01-02-2026");
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		Home home = controller.get();
		int[] choices = { R.id.sort_First_lay, R.id.sort_Second_lay, R.id.sort_Third_lay, R.id.sort_Fourth_lay, R.id.sort_Fiveth_lay };
		// Traced from the data above, the five orders are: ascending date added, ascending
		// purchase date, ascending last service, ascending model year, and name.
		List<List<String>> expected = Arrays.asList(
				Arrays.asList("Combine", "Atv", "Baler"),
				Arrays.asList("Baler", "Atv", "Combine"),
				Arrays.asList("Baler", "Combine", "Atv"),
				Arrays.asList("Combine", "Baler", "Atv"),
				Arrays.asList("Atv", "Baler", "Combine"));
		for (int i = 0; i < choices.length; i++) {
			home.findViewById(R.id.Sort_btn).performClick();
			Sort_Dialog sort = follow(home, Sort_Dialog.class).get();
			sort.findViewById(choices[i]).performClick();
			// Home is expected to apply the chosen order when it resumes, so pause and resume come
			// before the names are read.
			controller.pause().resume();
			assertEquals("sort " + (i + 1), expected.get(i), shownNames(home));
		}
	}
}
