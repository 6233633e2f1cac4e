package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatabaseHandler extends SQLiteOpenHelper {
	public static String DataBase_Name = "Tractor.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. Fresh
	 * installs get onCreate only, which already includes every column the upgrade adds.
	 */
	public static final int databaseversion = 12;
	/**
	 * Holds the context of the most recently built handler. onUpgrade uses it for appendLog, so at
	 * least one instance must be constructed before an upgrade can run.
	 */
	static Context ctx;

	/**
	 * Function used to create object of DatabaseHandler.
	 * 
	 * @param context
	 */
	public DatabaseHandler(Context context) {
		super(context, DataBase_Name, null, databaseversion);
		ctx = context;
	}

	/**
	 * Function used to create tables for project.
	 * 
	 * @param db
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Vehicle has no primary key, so nothing in the schema stops two rows from sharing a v_Id.
		// Updates and deletes keyed on v_Id affect all matching rows.
		String Vehicle = "CREATE TABLE IF NOT EXISTS  Vehicle (  v_Id Text,  v_Name TEXT,  v_image TEXT ,  v_Serial_Number TEXT ,  v_Last_Service TEXT,  v_Purchased_Date TEXT,  v_Purchase_Price TEXT,  v_Purchase_Place TEXT,  v_Original_MilesHours TEXT,  v_Model_Year TEXT,  v_Other TEXT,  v_Notes TEXT,  v_Date TEXT,  thumb_Profile TEXT, date_created TEXT ,  image_changed TEXT );";
		// History_Id is the only generated key in the schema. deleteServiceValueHistopryRecord
		// uses it to remove a single history row.
		String ServiceValue = "CREATE TABLE IF NOT EXISTS ServiceValue (  sv_MachineId TEXT,  sv_MachineName TEXT,  sv_Name TEXT,  sv_Last_dat TEXT ,  sv_Last_Odometer TEXT  ,  sv_Today_Date TEXT ,  sv_Today_Odometer TEXT ,  sv_Primary TEXT ,  sv_Secondary TEXT ,  sv_Brand TEXT ,  sv_Note TEXT,  sv_match_Date TEXT, History_Id INTEGER PRIMARY KEY AUTOINCREMENT ,  date_created TEXT);";
		String MachineInfo = "CREATE TABLE IF NOT EXISTS MachineInfo (  MachineId TEXT,  MachineName TEXT,  Field_Id TEXT,  Field_Status TEXT ,  Field_Name TEXT , date_created TEXT );";
		String ServiceInfo = "CREATE TABLE IF NOT EXISTS ServiceInfo (  sv_MachineId TEXT,  sv_MachineName TEXT,  sv_Field_Id TEXT,  sv_Field_Status TEXT ,  sv_Field_Name TEXT , date_created TEXT );";
		String EditService = "CREATE TABLE IF NOT EXISTS EditService (  es_MachineId TEXT,  es_Field_Id TEXT,  es_Edit_KM TEXT ,  es_EditMonth TEXT ,  es_After_Service_Month TEXT , date_created TEXT );";
		String DeleteVehicle = "CREATE TABLE IF NOT EXISTS DeleteVehicle (  VehicleId TEXT, date_deleted TEXT );";
		db.execSQL(Vehicle);
		db.execSQL(ServiceValue);
		db.execSQL(MachineInfo);
		db.execSQL(ServiceInfo);
		db.execSQL(EditService);
		db.execSQL(DeleteVehicle);

	}

	/**
	 * Function used to upgrade version of database.
	 * 
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// This pattern is used for every stored timestamp. Its fixed-width, largest-unit-first
		// layout makes text order match time order, so ORDER BY on these columns works without
		// parsing.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String date_created = dateFormat.format(date);
		// The column default is the time of the upgrade, so every row that existed before it gets
		// the same date_created value. Rows added later get their own value from the insert
		// methods.
		String Alter_vehicle = "ALTER TABLE Vehicle ADD COLUMN date_created TEXT default \""
				+ date_created + "\" ;";
		// Existing rows get the text default false. New rows get whatever the caller passes to
		// insertVehicleTable.
		String Alter_vehicle1 = "ALTER TABLE Vehicle ADD COLUMN image_changed TEXT  default false ;";
		String Alter_ServiceValue = "ALTER TABLE ServiceValue ADD COLUMN date_created TEXT default \""
				+ date_created + "\" ; ";
		String Alter_Machine_info = "ALTER TABLE MachineInfo ADD COLUMN date_created TEXT default \""
				+ date_created + "\" ; ";
		String Alter_EditService = "ALTER TABLE EditService ADD COLUMN date_created TEXT default \""
				+ date_created + "\" ; ";
		String Alter_ServiceInfo = "ALTER TABLE ServiceInfo ADD COLUMN date_created TEXT default \""
				+ date_created + "\" ; ";

		// All statements share one try block. SQLite rejects ADD COLUMN when the column already
		// exists, so the first such failure skips every later statement and only logs it. Keep
		// each ALTER at its place in this order, or wrap it in its own try, when adding more.
		try {
			// DeleteVehicle is created first, so it exists after any upgrade even if a later ALTER
			// fails.
			String DeleteVehicle = "CREATE TABLE IF NOT EXISTS DeleteVehicle (  VehicleId TEXT, date_deleted TEXT );";
			db.execSQL(DeleteVehicle);
			db.execSQL(Alter_vehicle);
			db.execSQL(Alter_vehicle1);
			db.execSQL(Alter_ServiceValue);
			db.execSQL(Alter_Machine_info);
			db.execSQL(Alter_EditService);
			db.execSQL(Alter_ServiceInfo);

			// Copy the database file to external storage as a backup
			try {
				// The backup is attempted only when external storage reports it is writable. Its
				// failures are logged here and do not undo the schema changes above.
				if (Environment.getExternalStorageDirectory().canWrite()) {
					// The database file in the app's own data folder; the step is skipped without
					// logging when it is missing.
					String currentDBPath = ctx.getDatabasePath(DataBase_Name).getPath();
					String backupDBPath = "backupname.db";
					File currentDB = new File(currentDBPath);
					// The backup goes into the DralaVex folder that appendLog creates with
					// mkdirs. Each upgrade overwrites the same backupname.db.
					File backupDB = new File(
							Environment.getExternalStorageDirectory()
									.getAbsolutePath() + "/DralaVex/",
							backupDBPath);
					if (currentDB.exists()) {
						FileChannel src = new FileInputStream(currentDB)
								.getChannel();
						FileChannel dst = new FileOutputStream(backupDB)
								.getChannel();
						dst.transferFrom(src, 0, src.size());
						src.close();
						dst.close();
					}
				}
			} catch (Exception e) {
				appendLog(ctx, e.toString());
			}

			appendLog(ctx, "Upgdate wrking");

		} catch (Exception e) {
			appendLog(ctx, "Upgdate exception" + e.toString());
		}

	}

	/**
	 * Function used to append a line of text to the log.txt file.
	 * 
	 * @param ctx
	 * @param text
	 */
	public static void appendLog(Context ctx, String text) {

		File logFile = null;

		File fl = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/DralaVex/");
		// mkdirs returns false when the folder already exists, which is expected here and ignored.
		fl.mkdirs();

		logFile = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/DralaVex/"
				+ "log.txt");

		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		try {
			BufferedWriter buf = new BufferedWriter(new FileWriter(logFile,
					true));
			buf.append(text);
			buf.newLine();
			buf.flush();
			buf.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Function used to insert data into Vehicle table.
	 * 
	 * @param machine_Id
	 * @param v_Name
	 * @param v_image
	 * @param v_Serial_Number
	 * @param v_Last_Service
	 * @param v_Purchased_Date
	 * @param v_Purchase_Price
	 * @param v_Purchase_Place
	 * @param v_Original_MilesHours
	 * @param v_Model_Year
	 * @param v_Other
	 * @param v_Notes
	 * @param v_Date
	 * @param thumb
	 * @param image_changed
	 */
	public void insertVehicleTable(String machine_Id, String v_Name,
			String v_image, String v_Serial_Number, String v_Last_Service,
			String v_Purchased_Date, String v_Purchase_Price,
			String v_Purchase_Place, String v_Original_MilesHours,
			String v_Model_Year, String v_Other, String v_Notes, String v_Date,
			String thumb, String image_changed) {

		ContentValues values = new ContentValues();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			values.put("v_Id", machine_Id);
			values.put("v_Name", v_Name);
			values.put("v_image", v_image);
			values.put("v_Serial_Number", v_Serial_Number);
			values.put("v_Last_Service", v_Last_Service);
			values.put("v_Purchased_Date", v_Purchased_Date);
			values.put("v_Purchase_Price", v_Purchase_Price);
			values.put("v_Purchase_Place", v_Purchase_Place);
			values.put("v_Original_MilesHours", v_Original_MilesHours);
			values.put("v_Model_Year", v_Model_Year);
			values.put("v_Other", v_Other);
			values.put("v_Notes", v_Notes);
			values.put("v_Date", v_Date);
			values.put("date_created", dateFormat.format(date));
			values.put("thumb_Profile", thumb);
			values.put("image_changed", image_changed);
			// insert returns -1 on failure, and the log shows that id. Exceptions are swallowed,
			// so callers get no signal when a row is not written.
			long i = this.getWritableDatabase()
					.insert("Vehicle", null, values);
			Log.e("vehicle inserted ", "" + i);

		} catch (Exception e) {
		}

	}

	/**
	 * Function used to insert data into EditService table.
	 * 
	 * @param es_MachineId
	 * @param es_Field_Id
	 * @param es_Edit_KM
	 * @param es_EditMonth
	 * @param es_After_Service_Month
	 */
	public void insertEditServiceTable(String es_MachineId, String es_Field_Id,
			String es_Edit_KM, String es_EditMonth, String es_After_Service_Month) {
		ContentValues values = new ContentValues();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = new Date();

			values.put("es_MachineId", es_MachineId);
			values.put("es_Field_Id", es_Field_Id);
			values.put("es_Edit_KM", es_Edit_KM);
			values.put("es_EditMonth", es_EditMonth);
			values.put("es_After_Service_Month", es_After_Service_Month);
			values.put("date_created", dateFormat.format(date));
			this.getWritableDatabase().insert("EditService", null, values);

		} catch (Exception e) {
		}

	}

	/**
	 * Function used to retrieve data from Vehicle table.
	 * 
	 * @param v_id
	 * @return
	 */
	public Cursor getVehicleTable(String v_id) {
		Cursor curid = null;

		try {
			// String.valueOf on a null id yields the text "null", so a null argument matches only
			// rows whose id is that literal text. The same holds for every String.valueOf
			// parameter below.
			String query = "Select * from  Vehicle where v_id=?";
			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(v_id) });

		} catch (Exception e) {
		}

		// The return value is null if the query threw. Callers must check for null and close the
		// cursor they receive.
		return curid;
	}

	/**
	 * Function used to retrieve data from ServiceValue table.
	 * 
	 * @return
	 */
	public Cursor getAllServiceValue() {
		Cursor curid = null;

		try {
			String query = "Select * from  ServiceValue ";
			curid = this.getReadableDatabase().rawQuery(query, null);

		} catch (Exception e) {

		}

		return curid;
	}

	/**
	 * Function used to insert data into MachineInfo table.
	 * 
	 * @param MachineId
	 * @param MachineName
	 * @param Field_Id
	 * @param Field_Status
	 * @param Field_Name
	 */
	public void insertMachineInfoTable(String MachineId, String MachineName,
			String Field_Id, String Field_Status, String Field_Name) {
		ContentValues values = new ContentValues();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			values.put("MachineId", MachineId);
			values.put("MachineName", MachineName);
			values.put("Field_Id", Field_Id);
			values.put("Field_Status", Field_Status);
			values.put("Field_Name", Field_Name);
			values.put("date_created", dateFormat.format(date));
			this.getWritableDatabase().insert("MachineInfo", null, values);

		} catch (Exception e) {
		}

	}

	/**
	 * Function used to insert data into ServiceInfo table.
	 * 
	 * @param sv_MachineId
	 * @param sv_MachineName
	 * @param sv_Field_Id
	 * @param sv_Field_Status
	 * @param sv_Field_Name
	 */
	public void insertServiceTable(String sv_MachineId, String sv_MachineName,
			String sv_Field_Id, String sv_Field_Status, String sv_Field_Name) {
		ContentValues values = new ContentValues();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			values.put("sv_MachineId", sv_MachineId);
			values.put("sv_MachineName", sv_MachineName);
			values.put("sv_Field_Id", sv_Field_Id);
			values.put("sv_Field_Status", sv_Field_Status);
			values.put("sv_Field_Name", sv_Field_Name);
			values.put("date_created", dateFormat.format(date));
			this.getWritableDatabase().insert("ServiceInfo", null, values);

		} catch (Exception e) {
		}

	}

	/**
	 * Function used to retrieve data from MachineInfo table.
	 * 
	 * @param MachineId
	 * @return
	 */
	public Cursor getMachineInfoTable(String MachineId) {
		Cursor curid = null;

		try {
			String query = "Select * from  MachineInfo where MachineId =?";
			curid = this.getWritableDatabase().rawQuery(query,
					new String[] { String.valueOf(MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve data from ServiceInfo table.
	 * 
	 * @param sv_MachineId
	 * @return
	 */
	public Cursor getServiceInfoTable(String sv_MachineId) {
		Cursor curid = null;

		try {
			String query = "Select * from  ServiceInfo where sv_MachineId =?";
			curid = this.getWritableDatabase().rawQuery(query,
					new String[] { String.valueOf(sv_MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve the two most recent entries from ServiceValue
	 * table.
	 * 
	 * @param sv_MachineId
	 * @param sv_Name
	 * @return
	 */
	public Cursor getServiceValuewithlimit(String sv_MachineId, String sv_Name) {
		// This closes the helper's open database before querying, so any cursor still open from an
		// earlier call on this helper becomes unusable. Read earlier results before calling this
		// method.
		close();
		Cursor curid = null;

		try {
			Log.d("database", sv_Name + "/" + sv_MachineId);
			// sv_Last_dat is TEXT, so DESC ordering is lexical. The two rows returned are the most
			// recent only if callers store that date in a sortable layout.
			String query = "Select * from  ServiceValue where sv_Name =?"
					+ " AND sv_MachineId=?"
					+ " ORDER BY sv_Last_dat DESC LIMIT 2";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(sv_Name),
							String.valueOf(sv_MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to update data of Vehicle table.
	 * 
	 * @param v_Id
	 * @param v_Name
	 * @param v_image
	 * @param v_Serial_Number
	 * @param v_Last_Service
	 * @param v_Purchased_Date
	 * @param v_Purchase_Price
	 * @param v_Purchase_Place
	 * @param v_Original_MilesHours
	 * @param v_Model_Year
	 * @param v_Other
	 * @param v_Notes
	 * @param v_Date
	 * @param thumb_Profile
	 * @param image_changed
	 */
	public void UpdateVehicleTable(String v_Id, String v_Name, String v_image,
			String v_Serial_Number, String v_Last_Service,
			String v_Purchased_Date, String v_Purchase_Price,
			String v_Purchase_Place, String v_Original_MilesHours,
			String v_Model_Year, String v_Other, String v_Notes, String v_Date,
			String thumb_Profile, String image_changed) {

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		ContentValues values = new ContentValues();
		// An empty string means "leave this column unchanged": only non-empty arguments are
		// written. A null argument throws NullPointerException here, so callers must pass an empty
		// string, not null.
		if (!v_Id.equalsIgnoreCase("")) {
			values.put("v_Id", v_Id);
		}
		if (!v_Name.equalsIgnoreCase("")) {
			values.put("v_Name", v_Name);
		}
		if (!v_image.equalsIgnoreCase("")) {
			values.put("v_image", v_image);
		}

		if (!v_Serial_Number.equalsIgnoreCase("")) {
			values.put("v_Serial_Number", v_Serial_Number);
		}
		if (!v_Last_Service.equalsIgnoreCase("")) {
			values.put("v_Last_Service", v_Last_Service);
		}
		if (!v_Purchased_Date.equalsIgnoreCase("")) {
			values.put("v_Purchased_Date", v_Purchased_Date);
		}
		if (!v_Purchase_Price.equalsIgnoreCase("")) {
			values.put("v_Purchase_Price", v_Purchase_Price);
		}
		if (!v_Purchase_Place.equalsIgnoreCase("")) {
			values.put("v_Purchase_Place", v_Purchase_Place);
		}
		if (!v_Original_MilesHours.equalsIgnoreCase("")) {
			values.put("v_Original_MilesHours", v_Original_MilesHours);
		}
		if (!v_Model_Year.equalsIgnoreCase("")) {
			values.put("v_Model_Year", v_Model_Year);
		}
		if (!v_Other.equalsIgnoreCase("")) {
			values.put("v_Other", v_Other);
		}
		if (!v_Notes.equalsIgnoreCase("")) {
			values.put("v_Notes", v_Notes);
		}
		if (!v_Date.equalsIgnoreCase("")) {
			values.put("v_Date", v_Date);
		}
		if (!thumb_Profile.equalsIgnoreCase("")) {
			values.put("thumb_Profile", thumb_Profile);
		}
		// date_created is overwritten on every update, so after an edit it holds the time of the
		// last change, not the time the row was created.
		values.put("date_created", dateFormat.format(date));
		// image_changed is written unconditionally, even when empty, unlike the other fields.
		values.put("image_changed", image_changed);
		SQLiteDatabase db;
		db = this.getWritableDatabase();
		Log.d("Data2", v_Id + "/" + v_Last_Service);
		// The row is matched by v_Id. If v_Id is empty, it is not put into the values, and the
		// update matches only rows whose v_Id is empty.
		db.update("Vehicle", values, "v_Id=?", new String[] { v_Id });

	}

	/**
	 * Function used to retrieve all data from Vehicle table.
	 * 
	 * @return
	 */
	public Cursor getAllMachineTable() {

		Cursor curid = null;

		try {

			String query = "Select * from  Vehicle";
			curid = this.getReadableDatabase().rawQuery(query, null);

		} catch (Exception e) {
			e.printStackTrace();

		}
		if (curid != null) {
			Log.e("Size ", "" + curid.getCount());
		}

		return curid;
	}

	/**
	 * Function used to update data of EditService table.
	 * 
	 * @param es_MachineId
	 * @param es_Field_Id
	 * @param es_Edit_KM
	 * @param es_EditMonth
	 * @param es_After_Service_Month
	 */
	public void UpdateEditServiceTable(String es_MachineId, String es_Field_Id,
			String es_Edit_KM, String es_EditMonth,
			String es_After_Service_Month) {
		Log.d("Datbse", es_MachineId + "/" + es_Field_Id + "/" + es_Edit_KM
				+ "/" + es_EditMonth + "/" + es_After_Service_Month);
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		ContentValues values = new ContentValues();
		// The same empty-means-unchanged rule applies here. The row is matched on both ids, so
		// putting them back only rewrites them with the same values.
		if (!es_MachineId.equalsIgnoreCase("")) {
			values.put("es_MachineId", es_MachineId);
		}

		if (!es_Field_Id.equalsIgnoreCase("")) {
			values.put("es_Field_Id", es_Field_Id);
		}
		if (!es_Edit_KM.equalsIgnoreCase("")) {
			values.put("es_Edit_KM", es_Edit_KM);
		}
		if (!es_EditMonth.equalsIgnoreCase("")) {
			values.put("es_EditMonth", es_EditMonth);
		}
		if (!es_After_Service_Month.equalsIgnoreCase("")) {
			values.put("es_After_Service_Month", es_After_Service_Month);
		}
		values.put("date_created", dateFormat.format(date));
		SQLiteDatabase db;
		db = this.getWritableDatabase();

		db.update("EditService", values,
				"es_Field_Id = ? AND es_MachineId = ?", new String[] {
						es_Field_Id, es_MachineId });
	}

	/**
	 * Function used to delete data from ServiceInfo table.
	 * 
	 * @param sv_MachineId
	 * @param sv_Field_Name
	 */
	public void deleteServiceInfoTable(String sv_MachineId, String sv_Field_Name) {
		SQLiteDatabase db;
		db = this.getWritableDatabase();
		// This removes every ServiceInfo row with this machine and field name. Zero matches is not
		// an error.
		db.delete("ServiceInfo", "sv_MachineId = ? AND sv_Field_Name = ?",
				new String[] { String.valueOf(sv_MachineId),
						String.valueOf(sv_Field_Name) });

	}

	/**
	 * Function used to delete data from EditService table.
	 * 
	 * @param es_MachineId
	 * @param es_Field_Id
	 */
	public void deleteEditServiceTable(String es_MachineId, String es_Field_Id) {
		ContentValues args = new ContentValues();
		SQLiteDatabase db;
		db = this.getWritableDatabase();
		db.delete("EditService", "es_MachineId = ? AND es_Field_Id = ?",
				new String[] { String.valueOf(es_MachineId),
						String.valueOf(es_Field_Id) });
	}

	/**
	 * Function used to insert data into ServiceValue table.
	 * 
	 * @param sv_MachineId
	 * @param sv_MachineName
	 * @param sv_Name
	 * @param sv_Last_dat
	 * @param sv_Last_Odometer
	 * @param sv_Today_Date
	 * @param sv_Today_Odometer
	 * @param sv_Primary
	 * @param sv_Secondary
	 * @param sv_Brand
	 * @param sv_Note
	 * @param sv_match_Date
	 */
	public void insertServiceValueTable(String sv_MachineId,
			String sv_MachineName, String sv_Name, String sv_Last_dat,
			String sv_Last_Odometer, String sv_Today_Date,
			String sv_Today_Odometer, String sv_Primary, String sv_Secondary,
			String sv_Brand, String sv_Note, String sv_match_Date) {
		ContentValues values = new ContentValues();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		try {
			values.put("sv_MachineId", sv_MachineId);
			values.put("sv_MachineName", sv_MachineName);
			values.put("sv_Name", sv_Name);
			values.put("sv_Last_dat", sv_Last_dat);
			values.put("sv_Last_Odometer", sv_Last_Odometer);
			values.put("sv_Today_Date", sv_Today_Date);
			values.put("sv_Today_Odometer", sv_Today_Odometer);
			values.put("sv_Primary", sv_Primary);
			values.put("sv_Secondary", sv_Secondary);
			values.put("sv_Brand", sv_Brand);
			values.put("sv_Note", sv_Note);
			values.put("sv_match_Date", sv_match_Date);
			values.put("date_created", dateFormat.format(date));

			this.getWritableDatabase().insert("ServiceValue", null, values);

		} catch (Exception e) {
		}

	}

	/**
	 * Function used to retrieve data from ServiceValue table.
	 * 
	 * @param sv_Name
	 * @param sv_MachineId
	 * @return
	 */
	public Cursor getServiceValue(String sv_Name, String sv_MachineId) {
		Cursor curid = null;

		try {
			Log.d("database1", sv_Name + "/" + sv_MachineId);
			String query = "Select * from  ServiceValue where sv_Name =?"
					+ " AND sv_MachineId=?";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(sv_Name),
							String.valueOf(sv_MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve data from ServiceValue table.
	 * 
	 * @param sv_Name
	 * @param sv_MachineId
	 * @return
	 */
	public Cursor getServiceValueLastest(String sv_Name, String sv_MachineId) {
		Cursor curid = null;

		try {
			Log.d("database1", sv_Name + "/" + sv_MachineId);
			// This returns at most one row: the one with the greatest sv_match_Date by text order.
			// The cursor is empty when the machine has no entry of this name.
			String query = "Select * from  ServiceValue where sv_Name =?"
					+ " AND sv_MachineId=?"
					+ " ORDER BY sv_match_Date desc LIMIT 1";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(sv_Name),
							String.valueOf(sv_MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve data from ServiceValue table.
	 * 
	 * @param sv_Name
	 * @param sv_MachineId
	 * @return
	 */
	public Cursor getServiceValueHistory(String sv_Name, String sv_MachineId) {
		Cursor curid = null;

		try {
			Log.d("database1", sv_Name + "/" + sv_MachineId);
			String query = "Select * from  ServiceValue where sv_Name =?"
					+ " AND sv_MachineId=?"
					+ " ORDER BY sv_match_Date desc";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(sv_Name),
							String.valueOf(sv_MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve data from ServiceValue table.
	 * 
	 * @param sv_MachineId
	 * @param sv_Name
	 * @return
	 */
	public Cursor getServiceValue2(String sv_MachineId, String sv_Name) {
		Cursor curid = null;

		try {
			Log.d("database", sv_Name + "/" + sv_MachineId);
			String query = "Select * from  ServiceValue where sv_Name =?"
					+ " AND sv_MachineId=?";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(sv_Name),
							String.valueOf(sv_MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve data from ServiceValue table.
	 * 
	 * @param sv_Name
	 * @param sv_MachineId
	 * @return
	 */
	public Cursor getServiceValue1(String sv_Name, String sv_MachineId) {
		Cursor curid = null;

		try {
			Log.d("database", sv_Name + "/" + sv_MachineId);
			// Unlike getServiceValue, this filters on sv_MachineName, and the sv_Name argument is
			// bound to that column.
			String query = "Select * from  ServiceValue where sv_MachineName =?"
					+ " AND sv_MachineId=?";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(sv_Name),
							String.valueOf(sv_MachineId) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve data from EditService table.
	 * 
	 * @param es_MachineId
	 * @param es_Field_Id
	 * @return
	 */
	public Cursor getEditService(String es_MachineId, String es_Field_Id) {
		Cursor curid = null;

		try {
			String query = "Select * from  EditService where es_MachineId =?"
					+ " AND es_Field_Id=?";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(es_MachineId),
							String.valueOf(es_Field_Id) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to retrieve data from EditService table.
	 * 
	 * @param es_MachineId
	 * @param es_Field_Id
	 * @return
	 */
	public Cursor getEditServiceLast(String es_MachineId, String es_Field_Id) {
		Cursor curid = null;

		try {
			// This returns only the es_EditMonth column, in no defined order. With several
			// matching rows, which one comes first is up to SQLite.
			String query = "Select es_EditMonth from  EditService where es_MachineId =?"
					+ " AND es_Field_Id=?";

			curid = this.getReadableDatabase().rawQuery(query,
					new String[] { String.valueOf(es_MachineId),
							String.valueOf(es_Field_Id) });

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to view EditService table.
	 * 
	 * @return
	 */
	public Cursor getALLEditService() {
		Cursor curid = null;

		try {
			String query = "Select * from  EditService ";

			curid = this.getReadableDatabase().rawQuery(query, null);

		} catch (Exception e) {
		}

		return curid;
	}

	/**
	 * Function used to sort data by date.
	 * 
	 * @return
	 */
	public Cursor getSortDate() {

		Cursor curid = null;

		try {

			// The sort is on TEXT values, so v_Date orders lexically. Empty values sort before
			// non-empty ones. The same holds for the sort methods below.
			curid = getReadableDatabase().query("Vehicle", null, null, null,
					null, null, "v_Date ASC");

		} catch (Exception e) {
			e.printStackTrace();

		}
		return curid;
	}

	/**
	 * Function used to sort data by purchase date.
	 * 
	 * @return
	 */
	public Cursor getPurcheDate() {

		Cursor curid = null;

		try {

			curid = getReadableDatabase().query("Vehicle", null, null, null,
					null, null, "v_Purchased_Date ASC");

		} catch (Exception e) {

		}
		return curid;
	}

	/**
	 * Function used to sort data by service date.
	 * 
	 * @return
	 */
	public Cursor getServiceDate() {

		Cursor curid = null;

		try {

			curid = getReadableDatabase().query("Vehicle", null, null, null,
					null, null, "v_Last_Service ASC");

		} catch (Exception e) {

		}
		return curid;
	}

	/**
	 * Function used to sort data by model year.
	 * 
	 * @return
	 */
	public Cursor getModaleYear() {

		Cursor curid = null;

		try {

			curid = getReadableDatabase().query("Vehicle", null, null, null,
					null, null, "v_Model_Year ASC");

		} catch (Exception e) {

		}
		return curid;
	}

	/**
	 * Function used to sort data by name.
	 * 
	 * @return
	 */
	public Cursor getSortName() {

		Cursor curid = null;

		try {

			curid = getReadableDatabase().query("Vehicle", null, null, null,
					null, null, "v_Name ASC");

		} catch (Exception e) {

		}
		return curid;
	}

	/**
	 * Function used to view deleted vehicle data from table, or null if there
	 * is none.
	 * 
	 * @return
	 */
	public Cursor getDeletedVehicle() {
		Cursor curid = null;

		try {
			curid = getReadableDatabase().query("DeleteVehicle", null, null,
					null, null, null, null);

		} catch (Exception e) {
		}
		// An empty table is reported as null rather than as an empty cursor. A non-null result is
		// already positioned on its first row, so callers should read before calling moveToNext.
		if (curid != null && !curid.moveToFirst()) {
			curid.close();
			curid = null;
		}

		return curid;
	}

	/**
	 * Function used to delete all data of DeleteVehicle table.
	 */
	public void deleteDeleteVehicle() {
		// Deleting through the readable database still works here, since SQLiteOpenHelper normally
		// hands back the same writable connection.
		SQLiteDatabase db = this.getReadableDatabase();
		db.delete("DeleteVehicle", null, null);
	}

	/**
	 * Function used to delete data from ServiceValue table.
	 * 
	 * @param ID
	 * @param name
	 * @return
	 */
	public boolean deleteServiceValue(String ID, String name) {
		SQLiteDatabase db = this.getReadableDatabase();

		// delete returns the number of rows removed. True means at least one entry for this
		// machine and name was deleted.
		return db.delete("ServiceValue", "sv_MachineId =? AND sv_Name =?",
				new String[] { String.valueOf(ID), String.valueOf(name) }) > 0;
	}

	/**
	 * Function used to delete a history record from ServiceValue table.
	 * 
	 * @param history_idUniwue
	 * @return
	 */
	public boolean deleteServiceValueHistopryRecord(String history_idUniwue) {
		SQLiteDatabase db = this.getReadableDatabase();

		return db.delete("ServiceValue", "History_Id =?",
				new String[] { String.valueOf(history_idUniwue) }) > 0;
	}

	/**
	 * Function used to delete a vehicle and its data from all tables.
	 * 
	 * @param v_Id
	 */
	public void deleteVehicle(String v_Id) {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] args = new String[] { String.valueOf(v_Id) };
		// Dependent rows are removed before the vehicle itself, and the id is then recorded in
		// DeleteVehicle with the deletion time. No transaction wraps these steps, so a failure
		// partway leaves the earlier deletes in place.
		db.delete("ServiceValue", "sv_MachineId=?", args);
		db.delete("MachineInfo", "MachineId=?", args);
		db.delete("ServiceInfo", "sv_MachineId=?", args);
		db.delete("EditService", "es_MachineId=?", args);
		db.delete("Vehicle", "v_Id=?", args);
		// The id is recorded even when no rows matched, so DeleteVehicle can hold ids of vehicles
		// that never existed locally, and repeated calls add duplicate entries.
		insertDeleteVehicle(v_Id);
	}

	/**
	 * Function used to insert data into DeleteVehicle table.
	 * 
	 * @param vehicle_id
	 */
	public void insertDeleteVehicle(String vehicle_id) {

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		ContentValues value = new ContentValues();
		value.put("VehicleId", vehicle_id);
		value.put("date_deleted", dateFormat.format(date));
		SQLiteDatabase db = this.getWritableDatabase();
		Log.e("Delete Vehicle insert",
				"" + db.insert("DeleteVehicle", null, value));

	}

}
