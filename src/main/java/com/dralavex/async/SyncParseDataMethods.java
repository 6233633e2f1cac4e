/*
 * Gathers the local vehicle database into one JSON object, sends it through UploadTable, and on a
 * successful reply wipes the local tables and refills them from the server's copy.
 * syncDataToServer checks the stored login flag and connectivity, then builds one array per table:
 * vehicles, edit service, machine info, service info, service values and deleted vehicles.
 * UploadTable calls processFinish back on this same object with the reply text. processFinish
 * deletes the machines and the deletion log on a worker thread, runs the parse methods in a fixed
 * order, each inserting rows through DatabaseHandler, and then shows a dialog that restarts the
 * Activity. The context must therefore be an Activity, since processFinish casts it.
 */
package com.dralavex.async;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.database.DatabaseHandler;
import com.dralavex.LoginScreen;
import com.dralavex.R;
import com.dralavex.Utility;
import com.dralavex.interfaces.AsyncResponse;
import com.dralavex.util.ConnectionDetector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves both as the starter of a sync and as the AsyncResponse that UploadTable reports to, so
 * one instance carries the whole round trip.
 */
public class SyncParseDataMethods implements AsyncResponse {
    Context ctx;
    /**
     * Holds the "islogin" flag that gates syncing and the "user_id" sent with every payload.
     */
    SharedPreferences loginpref;
    /**
     * Supplies the device id added to the full payloads.
     */
    TelephonyManager telephonyManager;
    /**
     * Checked before any table is read, so an offline sync does no database work at all.
     */
    ConnectionDetector detector;

    @SuppressLint("NewApi")
    public SyncParseDataMethods(Context ctx) {
        this.ctx = ctx;
        loginpref = ctx.getSharedPreferences("logindetail", Context.MODE_PRIVATE);
        telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        detector = new ConnectionDetector(ctx);

        // The thread policy only logs violations instead of stopping the app.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build();
        // StrictMode thread policies apply only to the thread that sets them, so this covers the
        // constructing thread and not the worker thread started in processFinish.
        StrictMode.setThreadPolicy(policy);
    }

    /* start Syncing datato server methods */
    public void syncDataToServer() {
        // A missing flag reads as false, which sends the user to the login screen in the final
        // else instead of syncing.
        boolean flag = loginpref.getBoolean("islogin", false);
        if (flag) {
            if (detector.isConnectingToInternet()) {
                DatabaseHandler db = new DatabaseHandler(ctx);
                JSONArray vehicle_array_upload = new JSONArray();
                Cursor cursor = db.getAllMachineTable();
                // The deletion cursor is fetched up front only to choose between the two fallback
                // payloads when the machine cursor is null.
                Cursor cursordelete = db.getDeletedVehicle();
                // A null machine cursor skips every table below and takes the else branch, which
                // uploads only deletions or only the user id.
                if (cursor != null) {

                    if (cursor.moveToFirst()) {
                        // i counts only rows actually added, so a row that throws before put
                        // leaves no gap: put(i, obj) always writes the next free index.
                        int i = 0;
                        do {
                            try {
                                JSONObject obj = new JSONObject();
                                String vehicle_id = cursor.getString(0);
                                obj.put("v_Id", vehicle_id);
                                obj.put("v_Name", cursor.getString(1));
                                // Column 2 is not sent here, and column 13 never is; v_image below
                                // carries column 2 only when column 15 says so.
                                obj.put("v_Serial_Number", cursor.getString(3));
                                obj.put("v_Last_Service", cursor.getString(4));
                                obj.put("v_Purchased_Date", cursor.getString(5));
                                obj.put("v_Purchase_Price", cursor.getString(6));
                                obj.put("v_Purchase_Place", cursor.getString(7));
                                obj.put("v_Original_MilesHours", cursor.getString(8));
                                obj.put("v_Model_Year", cursor.getString(9));
                                obj.put("v_Other", cursor.getString(10));
                                obj.put("v_Notes", cursor.getString(11));
                                obj.put("v_Date", cursor.getString(12));
                                obj.put("thumb_Profile", "");
                                obj.put("date_created", cursor.getString(14));
                                obj.put("image_changed", cursor.getString(15));
                                // Only the exact text "true" sends the stored image; "TRUE", "1"
                                // or "false" send an empty string, and a null column throws, so
                                // that vehicle is dropped by the catch.
                                if (cursor.getString(15).equals("true")) {
                                    obj.put("v_image", cursor.getString(2));

                                } else {
                                    obj.put("v_image", "");
                                }
                                Log.e("image_changed", cursor.getString(15) + "");
                                vehicle_array_upload.put(i, obj);
                                i++;

                            } catch (Exception e) {
                                e.printStackTrace();
                                DatabaseHandler.appendLog(ctx, "Vehicle " + e.toString());
                            }
                        } while (cursor.moveToNext());

                    }
                    JSONArray editservice_array = new JSONArray();


                    // Each table's counter restarts at 0, since every array is filled from index 0
                    // upward.
                    int i = 0;
                    cursor = db.getALLEditService();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {

                            do {
                                try {
                                    JSONObject objEditService = new JSONObject();
                                    objEditService.put("es_MachineId", cursor.getString(0));
                                    objEditService.put("es_Field_Id", cursor.getString(1));
                                    objEditService.put("es_Edit_KM", cursor.getString(2));
                                    objEditService.put("es_EditMonth", cursor.getString(3));
                                    objEditService.put("es_After_Service_Month", cursor.getString(4));
                                    objEditService.put("date_created", cursor.getString(5));
                                    editservice_array.put(i, objEditService);
                                    i++;

                                } catch (Exception e) {
                                    DatabaseHandler.appendLog(ctx, "Edit info" + e.toString());
                                }
                            } while (cursor.moveToNext());
                        }
                    }
                    JSONArray machineinfo_array = new JSONArray();
                    i = 0;
                    // The machine table is read again so that MachineInfo rows are gathered per
                    // machine id, all into one flat array.
                    cursor = db.getAllMachineTable();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            DatabaseHandler.appendLog(ctx, "Machine info" + cursor.getCount());
                            do {
                                try {
                                    // Column 0 of the machine table is the id that selects that
                                    // machine's MachineInfo rows.
                                    Cursor machine_cur = db.getMachineInfoTable(cursor.getString(0));
                                    // This log call runs before the null check, so a null MachineInfo
                                    // cursor throws here and only that machine's rows are lost.
                                    DatabaseHandler.appendLog(ctx, "Machine info" + machine_cur.getCount());
                                    if (machine_cur != null) {
                                        if (machine_cur.moveToFirst()) {
                                            do {
                                                JSONObject objMachine = new JSONObject();
                                                objMachine.put("MachineId", machine_cur.getString(0));
                                                objMachine.put("MachineName", machine_cur.getString(1));
                                                objMachine.put("Field_Id", machine_cur.getString(2));
                                                objMachine.put("Field_Status", machine_cur.getString(3));
                                                objMachine.put("Field_Name", machine_cur.getString(4));
                                                objMachine.put("date_created", machine_cur.getString(5));
                                                // i is not reset per machine, so rows of successive
                                                // machines follow each other: machines with 3 and 2
                                                // rows fill indexes 0 to 4.
                                                machineinfo_array.put(i, objMachine);
                                                i++;
                                            } while (machine_cur.moveToNext());
                                        }
                                    }
                                } catch (Exception e) {
                                    DatabaseHandler.appendLog(ctx, "Machine info" + e.toString());
                                }
                            } while (cursor.moveToNext());
                        }
                    }
                    JSONArray servicinfo_array = new JSONArray();
                    i = 0;
                    // Service info is gathered per machine in the same way as the MachineInfo rows
                    // above.
                    cursor = db.getAllMachineTable();
                    Cursor serviceinfo_cursor;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                // The service info query takes the machine id from column 0, as
                                // the MachineInfo query above does.
                                serviceinfo_cursor = db.getServiceInfoTable(cursor.getString(0));

                                if (serviceinfo_cursor != null) {
                                    if (serviceinfo_cursor.moveToFirst()) {
                                        do {
                                            try {
                                                JSONObject serviceInfoobj = new JSONObject();
                                                serviceInfoobj.put("sv_MachineId", serviceinfo_cursor.getString(0));
                                                serviceInfoobj.put("sv_MachineName", serviceinfo_cursor.getString(1));
                                                serviceInfoobj.put("sv_Field_Id", serviceinfo_cursor.getString(2));
                                                serviceInfoobj.put("sv_Field_Status", serviceinfo_cursor.getString(3));
                                                serviceInfoobj.put("sv_Field_Name", serviceinfo_cursor.getString(4));
                                                serviceInfoobj.put("date_created", serviceinfo_cursor.getString(5));
                                                // As with MachineInfo, one counter runs across all
                                                // machines, so a row that throws leaves no hole in
                                                // the array.
                                                servicinfo_array.put(i, serviceInfoobj);
                                                i++;
                                            } catch (Exception e) {
                                                DatabaseHandler.appendLog(ctx, "Service info" + e.toString());
                                            }
                                        } while (serviceinfo_cursor.moveToNext());
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                    }

                    JSONArray servicevalue_array = new JSONArray();
                    i = 0;

                    // Service values are read from their own table in one pass, not per machine.
                    cursor = db.getAllServiceValue();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // The try wraps the whole loop, so one bad service value row stops the
                            // rows after it, unlike the per-row handling in the other tables.
                            try {
                                do {
                                    JSONObject servicevalue = new JSONObject();
                                    servicevalue.put("sv_MachineId", cursor.getString(0));
                                    servicevalue.put("sv_MachineName", cursor.getString(1));
                                    servicevalue.put("sv_Name", cursor.getString(2));
                                    servicevalue.put("sv_Last_dat", cursor.getString(3));
                                    servicevalue.put("sv_Last_Odometer", cursor.getString(4));
                                    servicevalue.put("sv_Today_Date", cursor.getString(5));
                                    servicevalue.put("sv_Today_Odometer", cursor.getString(6));
                                    servicevalue.put("sv_Primary", cursor.getString(7));
                                    servicevalue.put("sv_Secondary", cursor.getString(8));
                                    servicevalue.put("sv_Brand", cursor.getString(9));
                                    servicevalue.put("sv_Note", cursor.getString(10));
                                    servicevalue.put("sv_match_Date", cursor.getString(11));
                                    // History_Id is sent with each service value row; the download
                                    // side requires this key in parseServiceValueArray.
                                    servicevalue.put("History_Id", cursor.getString(12));
                                    servicevalue.put("date_created", cursor.getString(13));
                                    servicevalue_array.put(i, servicevalue);
                                    i++;
                                } while (cursor.moveToNext());

                            } catch (Exception e) {
                                DatabaseHandler.appendLog(ctx, "SErvice value" + e.toString());
                            }
                        }

                    }

                    JSONArray deleteVehicle_array = new JSONArray();
                    i = 0;
                    // The deletion log pairs each deleted vehicle id with its deletion date.
                    cursor = db.getDeletedVehicle();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {

                            do {
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("VehicleId", cursor.getString(0));
                                    obj.put("date_deleted", cursor.getString(1));
                                    deleteVehicle_array.put(i, obj);
                                    i++;
                                } catch (Exception e) {
                                    DatabaseHandler.appendLog(ctx, "Deleet vehicle" + e.toString());
                                }
                            } while (cursor.moveToNext());
                        }
                    }

                    // All six keys are always present in this branch, even for empty tables, since
                    // every array is created before its cursor is checked.
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("Vehicle", vehicle_array_upload);
                        obj.put("EditService", editservice_array);
                        obj.put("Machineinfo", machineinfo_array);
                        obj.put("ServiceInfo", servicinfo_array);
                        obj.put("ServiceValue", servicevalue_array);
                        obj.put("DeleteVehicle", deleteVehicle_array);
                        // An absent stored id is sent as the empty string rather than leaving the
                        // key out.
                        obj.put("userid", loginpref.getString("user_id", ""));
                        obj.put("deviceId", telephonyManager.getDeviceId());

                        Log.e("Sending", obj.toString());
                        DatabaseHandler.appendLog(ctx, "" + "/n" + vehicle_array_upload.toString());
                        // execute runs the POST off the UI thread; the reply comes back later
                        // through processFinish, so nothing after this line sees the result.
                        new UploadTable(ctx, SyncParseDataMethods.this, obj).execute();

                    } catch (Exception e) {
                        e.printStackTrace();
                        DatabaseHandler.appendLog(ctx, e.toString());
                    }

                } else {
                    try {
                        // With neither cursor, the payload is only the user id, without any table
                        // keys or device id.
                        if (cursordelete == null) {
                            JSONObject obj = new JSONObject();
                            obj.put("userid", loginpref.getString("user_id", ""));

                            new UploadTable(ctx, SyncParseDataMethods.this, obj).execute();
                        } else {
                            int i;
                            JSONArray deleteVehicle_array = new JSONArray();
                            i = 0;
                            // The deletion log is queried again here instead of reading from
                            // cursordelete.
                            cursor = db.getDeletedVehicle();
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {

                                    do {
                                        try {
                                            JSONObject obj = new JSONObject();
                                            obj.put("VehicleId", cursor
                                                    .getString(0));
                                            obj.put("date_deleted", cursor.getString(1));
                                            deleteVehicle_array.put(i, obj);
                                            i++;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } while (cursor.moveToNext());
                                }
                            }
                            // vehicle_array_upload is still empty because the machine cursor was
                            // null, so only DeleteVehicle can carry rows; the other four tables go
                            // as empty arrays.
                            JSONObject obj = new JSONObject();
                            obj.put("Vehicle", vehicle_array_upload);
                            obj.put("EditService", new JSONArray());
                            obj.put("Machineinfo", new JSONArray());
                            obj.put("ServiceInfo", new JSONArray());
                            obj.put("ServiceValue", new JSONArray());
                            obj.put("DeleteVehicle", deleteVehicle_array);
                            obj.put("userid", loginpref.getString("user_id", ""));
                            obj.put("deviceId", telephonyManager.getDeviceId());
                            new UploadTable(ctx, SyncParseDataMethods.this, obj)
                                    .execute();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DatabaseHandler.appendLog(ctx, e.toString());
                    }
                }
            } else {
                // Offline, nothing is built or sent; the user only sees the connection message.
                String str = ctx.getResources().getString(R.string.Internet_problem);
                Utility.showDialog(ctx, str);

            }
        } else {

            // No stored login: the login screen opens and no sync is attempted.
            Intent loginintent = new Intent(ctx, LoginScreen.class);
            ctx.startActivity(loginintent);


        }

    }

    /**
     * table_type is not read. An empty reply, which UploadTable returns on any exception, shows a
     * retry message; text that is not JSON or has no "result" is only printed by the outer catch,
     * and a "result" other than "true" leaves local data untouched.
     */
    @Override
    public void processFinish(int table_type, String result) {
        if (!result.equals("")) {
            try {
                JSONObject jsonObjectUp = new JSONObject(result);
                // The string is compared, so a JSON boolean true also matches, because getString
                // turns it into "true".
                if (jsonObjectUp.getString("result").equals("true")) {
                    // The success dialog shows once the local tables are wiped and refilled below.
                    // Pressing Ok recreates the Activity from its own intent so it shows the new
                    // data.
                    final AlertDialog.Builder db_All_Clear = new AlertDialog.Builder(ctx);
                    db_All_Clear.setMessage("Data Successfully Synced");
                    db_All_Clear.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A context that is not an Activity throws ClassCastException here and
                            // again at runOnUiThread below.
                            Activity tempActivity = (Activity) ctx;
                            // The intent is taken before finish so the same screen can be started
                            // again with its original extras.
                            Intent in = tempActivity.getIntent();
                            tempActivity.finish();
                            tempActivity.startActivity(in);
                        }
                    });
                    // Every machine row is deleted by id, along with the deletion log, before the
                    // server's rows are inserted. If a parse below fails, that table stays empty
                    // until the next sync. This runs on its own thread, since the photos are
                    // downloaded, and the success dialog shows when it ends.
                    new Thread() {
                        @Override
                        public void run() {
                            DatabaseHandler db_OBJ = new DatabaseHandler(ctx);
                            // Column 0 of each machine row is the id given to deleteVehicle, one
                            // machine at a time.
                            Cursor db_cursor = db_OBJ.getAllMachineTable();
                            if (db_cursor != null) {

                                if (db_cursor.moveToFirst()) {
                                    do {

                                        db_OBJ.deleteVehicle(db_cursor.getString(0));
                                    } while (db_cursor.moveToNext());
                                }

                                // This cursor and handler are closed only inside the non-null
                                // branch; each parse method below opens its own handlers.
                                db_cursor.close();
                                db_OBJ.deleteDeleteVehicle();
                                db_OBJ.close();
                            }

                            // One try covers all five tables, so a missing key ends the refill at
                            // that table. For example, with no "ServiceValue" key, machine info
                            // and edit service are refilled while service values, service info and
                            // vehicles stay empty.
                            try {
                                // Fetching "user_id" happens first, so a reply without it stops
                                // the refill before any table is parsed.
                                String user_id = jsonObjectUp.getString("user_id");
                                JSONArray machineArray = jsonObjectUp.getJSONArray("MachineInfo");
                                parseMachine(machineArray);
                                JSONArray editserviceArray = jsonObjectUp.getJSONArray("EditService");
                                parseEditService(editserviceArray);
                                JSONArray servicevaluearray = jsonObjectUp.getJSONArray("ServiceValue");
                                parseServiceValueArray(servicevaluearray);


                                JSONArray servceinfoarray = jsonObjectUp.getJSONArray("ServiceInfo");
                                parseServiceInfoArray(servceinfoarray);


                                JSONArray vehiclearray = jsonObjectUp.getJSONArray("Vehicle");
                                parseVehicleArray(vehiclearray);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((Activity) ctx).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    db_All_Clear.show();
                                }
                            });
                        }
                    }.start();

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Utility.showDialog(ctx, "Data is not sync .Please try again");
        }

    }

	
	/*end Syncing vehicle data to server  methods */
	
	/*start download data from server methods */

    public void parseMachine(JSONArray machinearray) {
        // Each element becomes one MachineInfo row. An element missing any of the six keys,
        // date_created included, is skipped through the catch, and the loop goes on.
        for (int i = 0; i < machinearray.length(); i++) {
            try {
                JSONObject object = machinearray.getJSONObject(i);
                String machineid = object.getString("MachineId");
                String machine_name = object.getString("MachineName");
                String field_id = object.getString("Field_Id");
                String field_status = object.getString("Field_Status");
                String field_name = object.getString("Field_Name");
                String date_created = object.getString("date_created");
                DatabaseHandler db_obj = new DatabaseHandler(ctx);
                db_obj.insertMachineInfoTable(machineid, machine_name, field_id, field_status,
                        field_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts one edit-service row per element. It needs five keys, and because date_created is
     * not read here, an element without it is still stored.
     */
    public void parseEditService(JSONArray editServiceArray) {
        for (int i = 0; i < editServiceArray.length(); i++) {
            try {
                JSONObject object = editServiceArray.getJSONObject(i);
                String es_MachineId = object.getString("es_MachineId");
                String es_After_Service_Month = object.getString("es_After_Service_Month");
                String es_EditMonth = object.getString("es_EditMonth");
                String es_Edit_KM = object.getString("es_Edit_KM");
                String es_Field_Id = object.getString("es_Field_Id");
                DatabaseHandler db_obj = new DatabaseHandler(ctx);
                db_obj.insertEditServiceTable(es_MachineId, es_Field_Id, es_Edit_KM, es_EditMonth, es_After_Service_Month);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts one service value row per element. An element that lacks any of its thirteen keys,
     * History_Id included, is skipped, and the others still go in.
     */
    public void parseServiceValueArray(JSONArray serviceValueArray) {
        for (int i = 0; i < serviceValueArray.length(); i++) {
            try {
                JSONObject servicevalueobj = serviceValueArray.getJSONObject(i);
                String sv_Today_Odometer = servicevalueobj.getString("sv_Today_Odometer");
                String sv_Today_Date = servicevalueobj.getString("sv_Today_Date");
                String sv_MachineId = servicevalueobj.getString("sv_MachineId");
                String sv_Last_dat = servicevalueobj.getString("sv_Last_dat");
                String sv_Name = servicevalueobj.getString("sv_Name");
                String sv_Note = servicevalueobj.getString("sv_Note");
                String History_Id = servicevalueobj.getString("History_Id");
                String sv_match_Date = servicevalueobj.getString("sv_match_Date");
                String sv_Secondary = servicevalueobj.getString("sv_Secondary");
                String sv_Last_Odometer = servicevalueobj.getString("sv_Last_Odometer");
                String sv_Brand = servicevalueobj.getString("sv_Brand");
                String sv_MachineName = servicevalueobj.getString("sv_MachineName");
                String sv_Primary = servicevalueobj.getString("sv_Primary");
                DatabaseHandler db_obj = new DatabaseHandler(ctx);
                db_obj.insertServiceValueTable(sv_MachineId, sv_MachineName, sv_Name, sv_Last_dat, sv_Last_Odometer, sv_Today_Date, sv_Today_Odometer, sv_Primary, sv_Secondary, sv_Brand, sv_Note, sv_match_Date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs five keys. date_created, which the upload sends, is not read, so an element without it
     * is still inserted.
     */
    public void parseServiceInfoArray(JSONArray serviceInfoArray) {
        for (int i = 0; i < serviceInfoArray.length(); i++) {
            try {
                JSONObject object = serviceInfoArray.getJSONObject(i);
                String sv_MachineId = object.getString("sv_MachineId");
                String sv_MachineName = object.getString("sv_MachineName");
                String sv_Field_Status = object.getString("sv_Field_Status");
                String sv_Field_Name = object.getString("sv_Field_Name");
                String sv_Field_Id = object.getString("sv_Field_Id");
                DatabaseHandler db_obj = new DatabaseHandler(ctx);
                db_obj.insertServiceTable(sv_MachineId, sv_MachineName, sv_Field_Id, sv_Field_Status, sv_Field_Name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads run on the calling thread, the background refill of processFinish.
     */
    @SuppressLint("NewApi")
    public void parseVehicleArray(JSONArray vehicleArray) {
        // For each element the fields are read, the images are fetched over the network, and the
        // vehicle row is inserted. Any exception, such as a key missing after a slow download,
        // skips only that vehicle.
        for (int i = 0; i < vehicleArray.length(); i++) {
            try {
                JSONObject object = vehicleArray.getJSONObject(i);
                String v_Id = object.getString("v_Id");
                String v_Notes = object.getString("v_Notes");
                String v_Model_Year = object.getString("v_Model_Year");
                String v_Last_Service = object.getString("v_Last_Service");
                String v_Other = object.getString("v_Other");


                String thumb_Profile_url = object.getString("thumb_Profile");
                // The thumbnail is downloaded and encoded, but the result is thrown away. A
                // download that fails or is no picture is skipped.
                if (thumb_Profile_url.contains("http")) {

                    thumb_Profile_url = thumb_Profile_url.replaceAll("[\\//\\/]", "/");
                    System.out.println("thumb" + thumb_Profile_url);
                    // A download that fails leaves this null, and the thumbnail step is skipped
                    // without affecting the row.
                    Bitmap tump_bitmap = getBitmapFromURL(thumb_Profile_url);
                    if (tump_bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        tump_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] b = baos.toByteArray();
                        Base64.encodeToString(b, Base64.DEFAULT);
                    }
                }
                String v_Serial_Number = object.getString("v_Serial_Number");
                String v_image_url = object.getString("v_image");

                // Stays empty when the URL has no "http", or its download fails or is no picture,
                // so the vehicle is stored without an image.
                String v_image = "";
                if (v_image_url.contains("http")) {

                    v_image_url = v_image_url.replaceAll("[\\//\\/]", "/");
                    System.out.println("image " + v_image_url);
                    Bitmap image_bitmap = getBitmapFromURL(v_image_url);
                    if (image_bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] image_b = baos.toByteArray();
                        // Base64.DEFAULT breaks lines every 76 characters, so the stored string
                        // spans several lines.
                        v_image = Base64.encodeToString(image_b, Base64.DEFAULT);
                    }
                }
                String v_Name = object.getString("v_Name");
                String v_Purchase_Price = object.getString("v_Purchase_Price");
                String v_Date = object.getString("v_Date");
                String v_Purchase_Place = object.getString("v_Purchase_Place");
                String v_Purchased_Date = object.getString("v_Purchased_Date");
                String v_Original_MilesHours = object.getString("v_Original_MilesHours");
                // Stored as sent; on the next upload only the text "true" makes syncDataToServer
                // send this stored image back.
                String V_img_changed_flag = object.getString("image_changed");
                DatabaseHandler db_obj = new DatabaseHandler(ctx);
                // The same encoded image fills both the third and the fourteenth arguments.
                db_obj.insertVehicleTable(v_Id, v_Name, v_image, v_Serial_Number, v_Last_Service, v_Purchased_Date, v_Purchase_Price, v_Purchase_Place, v_Original_MilesHours, v_Model_Year, v_Other, v_Notes, v_Date, v_image, V_img_changed_flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the connection fails or the stream cannot be decoded. Only IOException is
     * caught.
     */
    public Bitmap getBitmapFromURL(String imageUrl) {
        Bitmap myBitmap = null;
        try {
            Log.e("image url", "" + imageUrl);
            URL url = new URL(imageUrl);
            // The cast relies on an http or https URL; both callers pass only strings containing
            // "http".
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data that is no image, which callers treat the same as
            // a failed download.
            myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();

        }
        return myBitmap;
    }

}
