package com.dralavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void emptyDatabaseAsksToAddMachines() {
		Robolectric.buildActivity(Home.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please tap Add Button to add Machines/Vehicles.", Shadows_text(dialog));
	}

	@Test
	public void listsEveryVehicle() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.insertVehicleTable("11", "Tractor", "", "SN-1", "", "", "", "", "", "", "", "", "01-01-2026", "", "false");
		db.insertVehicleTable("12", "Harvester", "", "", "", "", "", "", "", "", "", "", "01-02-2026", "", "false");
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		ListView list = home.findViewById(R.id.tractor_lv);
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
		list.measure(0, 0);
		list.layout(0, 0, 480, 1600);
		TextView name = list.getChildAt(0).findViewById(R.id.machine_name);
		TextView serial = list.getChildAt(0).findViewById(R.id.serialnumber);
		assertEquals("Tractor", name.getText().toString());
		assertEquals("Serial Number: SN-1", serial.getText().toString());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
	}

	private static String Shadows_text(AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
	}
}
