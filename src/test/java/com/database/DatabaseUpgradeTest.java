/*
 * Builds a version-11 Tractor.db by hand with five tables, one Vehicle row and one EditService
 * row, then opens it through DatabaseHandler. It checks that the upgrade keeps both rows, widens
 * Vehicle to 16 columns and EditService to 6, still lets a vehicle be deleted and logged, and
 * leaves the file at version 12. The raw file has to be written and closed before DatabaseHandler
 * is created, so that the handler's first open meets an existing older file.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

	@Test
	public void aVersion11DatabaseKeepsItsRowsAndGainsTheNewColumns() {
		Context app = RuntimeEnvironment.getApplication();
		// A fresh Robolectric sandbox may have no databases folder yet, and openOrCreateDatabase
		// cannot create a file below a missing folder.
		app.getDatabasePath("Tractor.db").getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("Tractor.db"), null);
		old.execSQL("CREATE TABLE Vehicle (v_Id Text, v_Name TEXT, v_image TEXT, v_Serial_Number TEXT, v_Last_Service TEXT, v_Purchased_Date TEXT, v_Purchase_Price TEXT, v_Purchase_Place TEXT, v_Original_MilesHours TEXT, v_Model_Year TEXT, v_Other TEXT, v_Notes TEXT, v_Date TEXT, thumb_Profile TEXT)");
		old.execSQL("CREATE TABLE ServiceValue (sv_MachineId TEXT, sv_MachineName TEXT, sv_Name TEXT, sv_Last_dat TEXT, sv_Last_Odometer TEXT, sv_Today_Date TEXT, sv_Today_Odometer TEXT, sv_Primary TEXT, sv_Secondary TEXT, sv_Brand TEXT, sv_Note TEXT, sv_match_Date TEXT, History_Id INTEGER PRIMARY KEY AUTOINCREMENT)");
		old.execSQL("CREATE TABLE MachineInfo (MachineId TEXT, MachineName TEXT, Field_Id TEXT, Field_Status TEXT, Field_Name TEXT)");
		old.execSQL("CREATE TABLE ServiceInfo (sv_MachineId TEXT, sv_MachineName TEXT, sv_Field_Id TEXT, sv_Field_Status TEXT, sv_Field_Name TEXT)");
		old.execSQL("CREATE TABLE EditService (es_MachineId TEXT, es_Field_Id TEXT, es_Edit_KM TEXT, es_EditMonth TEXT, es_After_Service_Month TEXT)");
		old.execSQL("INSERT INTO Vehicle VALUES ('7', 'Old tractor', '', 'S7', '', '', '', '', '', '', '', '', '01-01-2020', '')");
		old.execSQL("INSERT INTO EditService VALUES ('7', '0', '500', '6', '07-01-2020')");
		// Version 11 is the starting point; the last assertion expects the handler to leave the
		// file at 12.
		old.setVersion(11);
		old.close();

		DatabaseHandler db = new DatabaseHandler(app);
		Cursor vehicle = db.getAllMachineTable();
		// The old Vehicle table had 14 columns (indexes 0 to 13), so 16 means two were added.
		// Index 14, the first added column, must hold a value for the row that existed before.
		assertEquals(16, vehicle.getColumnCount());
		assertTrue(vehicle.moveToFirst());
		assertEquals("Old tractor", vehicle.getString(1));
		assertTrue(vehicle.getString(14).length() > 0);
		vehicle.close();
		Cursor service = db.getALLEditService();
		// EditService started with 5 columns, so 6 means one was added, and its single row must
		// survive.
		assertEquals(6, service.getColumnCount());
		assertEquals(1, service.getCount());
		service.close();
		// Deleting after the upgrade checks that the widened schema still works with the delete
		// path and its log of removed ids.
		db.deleteVehicle("7");
		assertEquals("7", db.getDeletedVehicle().getString(0));
		assertEquals(12, db.getReadableDatabase().getVersion());
	}
}
