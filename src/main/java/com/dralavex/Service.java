/*
 * Shows the service checklist for one machine: three fixed service rows (engine oil, transmission
 * oil, air filter), plus rows built at runtime from the machine's saved service labels. Each row
 * has a status icon that turns from a green tick to an orange cross once the service falls due.
 * onResume calls dynamicCall, which builds today's date string, has staticView mark the three
 * fixed rows, and then rebuilds the extra rows with their long-press delete mode. Tapping a row
 * writes its name and ID to the "DralaVex" preferences before opening ServiceDetail, which reads
 * what this screen stored. A BillingProcessor gates the Sync button: its callbacks record the
 * purchase state in the "productId" preference, and onClick reads it later.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.IBillingHandler;
import com.database.DatabaseHandler;
import com.dralavex.async.SyncParseDataMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, long-click and billing callback, so every listener set with
 * "this" in onCreate lands in the switch statements below.
 */
public class Service extends Activity implements OnClickListener , OnLongClickListener , IBillingHandler{
	Context ctx;
	RelativeLayout app_bg;
	ImageView imageView_back;
	LinearLayout Service_lay,setting_go;
	Button Add_btn;
	TextView Email, Sync,Service_2;
	/**
	 * w and h hold the display width and height in pixels, read once in onCreate. Rows use h/10 as
	 * their height and w/32 as their side padding; for example, a 720x1280 display gives 128-pixel
	 * rows and 22-pixel padding after integer division.
	 */
	int w,h,IDcount;
	private SharedPreferences sp;
	ImageButton back,sv_setting;
	ImageView Service_Image_Engine_Oil,Service_Image_Air_Filter,Service_Image_Trasmission_Oil;
	/**
	 * Working values shared by staticView and dynamicCall: the last recorded service date, the
	 * machine's creation date (used when no service exists) and the interval in months as a
	 * numeric string. Because they are fields, a value found for one service stays in place for
	 * the next one unless a query overwrites it or the code clears it.
	 */
	String lastservice = "",createmachinedate="",servicemonth="";
	String[] es_Field_Id;	
	/**
	 * Number of extra service labels for the current machine, set in dynamicCall; the Add button
	 * stops opening the add dialog once this reaches 10.
	 */
	int Service_Item = 0;
	String EngineOil,TransfercaseOil,Transmission,AirFilter,CabFilter,FuelFilter,WiperBlades,Coolant,DEFFilter,DifferentialOil,Tires,Grease,Fuel;
	ImageView sv_First_lay_image,sv_Second_lay_image,sv_Third_lay_image;
	/**
	 * Set only by onBillingInitialized; until then, the OK button of the purchase dialog starts
	 * nothing.
	 */
	boolean readyToPurchase = false;
	BillingProcessor bp;
	/**
	 * Product ID passed to purchase and isPurchased; onActivityResult also uses it as the JSON key
	 * it reads from the purchase data.
	 */
	static final String PRODUCT_ID = "tractor";
	static final String SUBSCRIPTION_ID = "com.anjlab.test.iab.subs1";
	static final String LOG_TAG = "iabv3";
	LinearLayout sv_First_lay,sv_Second_lay,sv_Third_lay,sv_Fourth_lay;
	/**
	 * Today's date as "MM-dd-yyyy". dynamicCall builds it before calling staticView, and every
	 * due-date comparison parses it.
	 */
	String Current_Date;
	/**
	 * Reset to 2 at the start of each dynamicCall and incremented once for each extra row built.
	 */
	int Count = 2;
	/**
	 * A single flag shared by the three fixed rows: 1 means a long press has switched a row to its
	 * delete icon. The tap handlers on their arrow images react only while it is 1.
	 */
	int click = 0;
	private SharedPreferences sp1;
	/**
	 * Cursor over the schedule rows for the extra label being built; dynamicCall reassigns and
	 * closes it for each row.
	 */
	Cursor Dyanmic = null;
	/**
	 * Only wires views and the billing processor. The status icons and extra rows are filled in
	 * onResume through dynamicCall, so they are rebuilt every time the screen comes back to the
	 * front.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; the framework throws if content
		// has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.service);		
		// Width and height are captured once here and reused by every row built later, including
		// the rows made in dynamicCall.
		Display display = getWindowManager().getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();
		ctx = this;
		// Private preferences file shared with the other screens; this class reads and writes
		// Machine_Id, Service_Name, Service_ID and productId in it.
		sp =  getSharedPreferences("DralaVex", 0);
		// The processor gets this activity as its handler, so onBillingInitialized,
		// onProductPurchased, onPurchaseHistoryRestored and onBillingError are all delivered here.
		bp = new BillingProcessor(this);
		  bp.setBillingHandler(this);
		// Engine Oil, Transmission Oil, Air Filter Image
		Service_Image_Engine_Oil = (ImageView) findViewById(R.id.Service_Image_Engine_Oil);
		Service_Image_Trasmission_Oil = (ImageView) findViewById(R.id.Service_Image_Trasmission_Oil);
		Service_Image_Air_Filter = (ImageView) findViewById(R.id.Service_Image_Air_Filter);

		// Go Back
		back = (ImageButton) findViewById(R.id.sv_back);
		back.setOnClickListener(this);

		// Add Button
		Add_btn = (Button) findViewById(R.id.sv_Add_btn);
		Add_btn.setOnClickListener(this);


		// Go Setting
		setting_go = (LinearLayout) findViewById(R.id.sv_setting_go);
		setting_go.setOnClickListener(this);

		// Email Button Bottom
		Email = (TextView) findViewById(R.id.sv_Email);
		Email.setOnClickListener(this);
		// Sync Button Bottom
		Sync = (TextView) findViewById(R.id.Sync);
		Sync.setOnClickListener(this);
		Service_2 = (TextView) findViewById(R.id.sv_Service);
		Service_2.setOnClickListener(this);

		// Go Setting Top
		sv_setting = (ImageButton) findViewById(R.id.sv_setting);
		sv_setting.setOnClickListener(this);


		//Label Static Layout
		LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT , h/10);
		// First Layout Start Here(Heading)
		sv_First_lay = (LinearLayout) findViewById(R.id.sv_First_lay);
		sv_First_lay.setPadding(w/32, 0, w/32, 0);	
		sv_First_lay.setLayoutParams(param);
		sv_First_lay.setOnClickListener(this);
		// A long press on a fixed row toggles the shared click flag in onLongClick; a normal tap
		// opens that row's detail screen.
		sv_First_lay.setOnLongClickListener(this);

		// Second Layout Start Here(Heading)
		sv_Second_lay = (LinearLayout) findViewById(R.id.sv_Second_lay);
		sv_Second_lay.setPadding(w/32, 0, w/32, 0);	
		sv_Second_lay.setLayoutParams(param);
		sv_Second_lay.setOnClickListener(this);
		sv_Second_lay.setOnLongClickListener(this);


		// Third Layout Start Here(Heading)
		sv_Third_lay = (LinearLayout) findViewById(R.id.sv_Third_lay);
		sv_Third_lay.setPadding(w/32, 0, w/32, 0);	
		sv_Third_lay.setLayoutParams(param);
		sv_Third_lay.setOnClickListener(this);
		sv_Third_lay.setOnLongClickListener(this);

		// Label Dynamic Layout
		LayoutParams param1 = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
		param1.setMargins(w/32, 0, w/32,0);
		// Container for the runtime-built rows; dynamicCall empties and refills it on every
		// resume.
		sv_Fourth_lay = (LinearLayout) findViewById(R.id.sv_Fourth_lay);

		// The arrow images on the fixed rows double as delete buttons, but their clicks do
		// anything only while click is 1.
		sv_First_lay_image =  (ImageView) findViewById(R.id.sv_First_lay_image);
		sv_First_lay_image.setOnClickListener(this);
		sv_Second_lay_image =  (ImageView) findViewById(R.id.sv_Second_lay_image);
		sv_Second_lay_image.setOnClickListener(this);
		sv_Third_lay_image =  (ImageView) findViewById(R.id.sv_Third_lay_image);
		sv_Third_lay_image.setOnClickListener(this);
	}

	/**
	 * Dispatches taps by view ID. Each target either opens another screen, stores the selected
	 * service in preferences and then opens ServiceDetail, or shows a dialog.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.Sync:
		{
			// updateTextViews writes "false" when the product is purchased, so this branch is the
			// unlocked path. An unset preference reads as "" and falls through to the purchase
			// prompt.
			if(sp.getString("productId", "").equalsIgnoreCase("false"))
			{
				// Login state is kept in a separate "logindetail" preferences file. If its islogin
				// flag is false or missing, the user is sent to LoginScreen instead of syncing.
				SharedPreferences loginpref =  getSharedPreferences("logindetail", MODE_PRIVATE);
				
				boolean isLogin = loginpref.getBoolean("islogin", false);
				if(isLogin)	
				{
					SyncParseDataMethods sync  = new SyncParseDataMethods(ctx);
					sync.syncDataToServer();
				}else{
				Intent loginintent = new Intent(ctx, LoginScreen.class);
				startActivity(loginintent);
				}
			}else
			{
				AlertDialog.Builder builder = new  AlertDialog.Builder(ctx);
				builder.setMessage("This feature requires activation. Do you want to purchase?");

				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						// If billing has not initialised yet, OK just closes the dialog without
						// starting a purchase.
						if (readyToPurchase) {
							
							bp.purchase(PRODUCT_ID);
						}
						}
				}
						);
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});


				builder.show();
			}
		
		}
		break;

		case R.id.sv_back:
			// When the screen was opened with a Machine_Id extra, back starts Home before
			// finishing; otherwise it only finishes. Any exception also ends in finish, so this
			// button leaves the screen on every path.
			try{

				Intent in = getIntent();
				String machine_ID =in.getStringExtra("Machine_Id");
				if(machine_ID!=null)
				{
					Intent sv_back = new Intent(this, Home.class);
					startActivity(sv_back);
					finish();
				}
				else{
					finish();
				}
			}catch(Exception e) {
				finish();

			}
			break;

		case R.id.sv_setting_go:
		{
			Intent Settingintent = new Intent(this , SettingScreen.class);
			startActivity(Settingintent);	
		}
		break;

		case R.id.sv_setting:
			Intent sv_setting = new Intent(this, SettingScreen.class);
			startActivity(sv_setting);
			break;

			// Default Selected Service Layout

		case R.id.sv_First_lay:
		{
			// Service_Name and Service_ID are committed synchronously before ServiceDetail starts,
			// so that screen sees the new selection. The fixed rows use IDs "0", "1" and "2", the
			// same IDs staticView queries.
			Editor editer = sp.edit();
			editer.putString("Service_Name", "Engine Oil/Filter");
			editer.putString("Service_ID", "0");
			editer.commit();
			Intent intent = new Intent(this,ServiceDetail.class);
			startActivity(intent);
		}
		break;

		case R.id.sv_First_lay_image:
			// The arrow reacts only in delete display (click is 1), and then it refuses. OK
			// restores the arrow icon, but click stays 1 until a fixed row is long-pressed again.
			if(click==1)
			{
				AlertDialog.Builder builder = new  AlertDialog.Builder(this);
				builder.setMessage("You cannot delete default values.");

				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						sv_First_lay_image.setBackgroundResource(R.drawable.next_arrow);
					}
				}
						);

				builder.show();
			}
			break;


		case R.id.sv_Second_lay:
		{
			Editor editer = sp.edit();	
			editer.putString("Service_Name", "Transmission Oil/Filter");
			editer.putString("Service_ID", "1");
			editer.commit();
			Intent intent = new Intent(this,ServiceDetail.class);
			startActivity(intent);
		}
		break;

		case R.id.sv_Second_lay_image:
			if(click==1)
			{
				AlertDialog.Builder builder = new  AlertDialog.Builder(this);
				builder.setMessage("You cannot delete default values.");

				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						sv_Second_lay_image.setBackgroundResource(R.drawable.next_arrow);
					}
				}
						);

				builder.show();
			}
			break;


		case R.id.sv_Third_lay:
		{
			Editor editer = sp.edit();	
			editer.putString("Service_Name", "Air Filter");
			editer.putString("Service_ID", "2");
			editer.commit();
			Intent intent = new Intent(this,ServiceDetail.class);
			startActivity(intent);
		}
		break;

		case R.id.sv_Third_lay_image:
			if(click==1)
			{
				AlertDialog.Builder builder = new  AlertDialog.Builder(this);
				builder.setMessage("You cannot delete default values.");

				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						sv_Third_lay_image.setBackgroundResource(R.drawable.next_arrow);
					}
				}
						);

				builder.show();
			}
			break;


		case R.id.sv_Add_btn:
		{
			// Service_Item counts the extra labels loaded by the last dynamicCall. At 10 or more,
			// a dialog replaces the add screen; for example, 9 labels still allow one more.
			if(Service_Item < 10)
			{
				Intent inten1 = new Intent(this,Add_Service_Dialog.class);
				startActivity(inten1);
			}
			else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("You have already added all service.");

				builder.setNeutralButton("Ok", null);
				builder.show();

			}
		}
		break;

		case R.id.sv_Email:
		{
			Intent Email_Dialog1 = new Intent(this,Email_Dialog.class);
			startActivity(Email_Dialog1);
		}
		break;

		case R.id.sv_Service:
		{
			Intent intent = new Intent(this,All_Machine_Dialog.class);
			startActivity(intent);
		}
		break;

		}

	}

	/**
	 * Sets the status icon of each fixed service by running the same steps for IDs "0", "1" and
	 * "2". It loads the schedule, reads the interval in months and the last service date, adds the
	 * interval to that date (or to the machine's creation date if no service exists) and compares
	 * the result with Current_Date. Current_Date has to be set before this runs, which dynamicCall
	 * does.
	 */
	@SuppressLint("SimpleDateFormat") public void staticView(){

		// Engine Oil and filter start
		DatabaseHandler db = new DatabaseHandler(this);
		// The Intent's Machine_Id extra chooses the schedule rows; if the extra is missing or
		// reading it throws, the stored Machine_Id is used instead.
		Intent in = getIntent();		
		Cursor getvalue;
		try 
		{
			String machine_ID = in.getStringExtra("Machine_Id");
			if(machine_ID!=null)
			{
				getvalue=db.getEditService(machine_ID, "0");
			}else
			{
				getvalue=db.getEditService(sp.getString("Machine_Id", ""), "0");
			};
		} catch (Exception e) {
			getvalue=db.getEditService(sp.getString("Machine_Id", ""), "0");
		}

		// The outer loop runs once for each schedule row found. With no rows, the icon is left as
		// it was.
		if(getvalue.getCount()>0)
		{
			if(getvalue.moveToFirst()){
				do{
					// The inner lookups always use the stored Machine_Id, not the Intent extra.
					// The interval is column 3, and when several rows come back the last one read
					// wins.
					Cursor getservicemonthengine=db.getEditService(sp.getString("Machine_Id", ""), "0");
					if(getservicemonthengine.getCount()>0)
					{
						if(getservicemonthengine.moveToFirst()){
							do{
								{
									Log.v("edit month",getservicemonthengine.getString(3));
									servicemonth = getservicemonthengine.getString(3);
								}
							}
							while(getservicemonthengine.moveToNext());
						}
					}
					getservicemonthengine.close();

					// Column 5 of the last matching service record becomes the last service date.
					// With no record, lastservice keeps its value, which dynamicCall resets to ""
					// before this method runs.
					Cursor servicelastdate=db.getServiceValue("Engine Oil/Filter", sp.getString("Machine_Id", ""));
					if(servicelastdate.getCount()>0)
					{
						if(servicelastdate.moveToFirst()){
							do{
								{
									lastservice = servicelastdate.getString(5);
								}
							}
							while(servicelastdate.moveToNext());
						}
					}
					servicelastdate.close();

					Log.v("edit month1",lastservice);
					// If no service was ever recorded, the due date counts from the machine's
					// creation date, taken from column 12 of its vehicle row.
					if(lastservice.equalsIgnoreCase(""))
					{
						Cursor createmachine=db.getVehicleTable(sp.getString("Machine_Id", ""));	
						if(createmachine.getCount()>0)
						{
							if(createmachine.moveToFirst()){
								do{
									{
										createmachinedate = createmachine.getString(12);
									}
								}
								while(createmachine.moveToNext());
							}
						}
						createmachine.close();

						Log.v("edit month2",createmachinedate);
						// The due date is the base date plus servicemonth months via Calendar.add.
						// For example, day 10 of month 3 with servicemonth "6" gives day 10 of
						// month 9; Calendar.add clamps the day, so day 31 of month 1 plus one
						// month lands on the last day of month 2.
						try{
							SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
							Date myDate = dateFormat.parse(createmachinedate);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(myDate);
							// Integer.parseInt throws on an empty or non-numeric interval, and so
							// does parse on an unreadable date. The surrounding catch takes any
							// such exception and leaves the icon unchanged.
							calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
							Date newDate = calendar.getTime();
							String lastservicecheck = dateFormat.format(newDate);

							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
							Date date1 = null;
							Date date2 = null;
							try {
								date1 = sdf.parse(Current_Date);
								date2 = sdf.parse(lastservicecheck);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Log.v("edit month3",""+date1);
							Log.v("edit month4",""+date2);
							Log.v("edit month5",""+date1.compareTo(date2));

							// Today on or after the due date gives the orange cross; only a due
							// date still in the future gives the green tick. Both dates are parsed
							// with the same pattern, so they compare at the start of their days.
							if (date1 != null && date2 != null) {
								if (date1.compareTo(date2) > 0) {
									Service_Image_Engine_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else if (date1.compareTo(date2) == 0) {
									Service_Image_Engine_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else {
									Service_Image_Engine_Oil.setBackgroundResource(R.drawable.green_tick);
								}
							}
						}catch(Exception ex)
						{

						}
					}else
					{
						// Same calculation as the branch above, but counting from the last
						// recorded service date.
						try{
							SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
							Date myDate = dateFormat.parse(lastservice);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(myDate);

							calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
							Date newDate = calendar.getTime();
							String lastservicecheck = dateFormat.format(newDate);

							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
							Date date1 = null;
							Date date2 = null;
							try {
								date1 = sdf.parse(Current_Date);
								date2 = sdf.parse(lastservicecheck);
							} catch (ParseException e) {
								e.printStackTrace();
							}

							Log.v("edit month3",""+date1);
							Log.v("edit month4",""+date2);
							Log.v("edit month5",""+date1.compareTo(date2));

							if (date1 != null && date2 != null) {
								if (date1.compareTo(date2) > 0) {
									Service_Image_Engine_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else if (date1.compareTo(date2) == 0) {
									Service_Image_Engine_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else {
									Service_Image_Engine_Oil.setBackgroundResource(R.drawable.green_tick);
								}
							}

						}catch(Exception ex)
						{

						}
					}
				}
				while(getvalue.moveToNext());
			}
		}					
		getvalue.close();
		// Engine Oil and Filter End

		// Transmission Oil and Filter Start
		Intent in2 = getIntent();		
		Cursor getvalue2;
		// lastservice is cleared so that a date found for engine oil is not reused when
		// transmission oil has no record of its own.
		lastservice = "";
		try 
		{
			String machine_ID = in2.getStringExtra("Machine_Id");
			if(machine_ID!=null)
			{
				getvalue2=db.getEditService(machine_ID, "1");
			}else
			{
				getvalue2=db.getEditService(sp.getString("Machine_Id", ""), "1");
			};
		} catch (Exception e) {
			getvalue2=db.getEditService(sp.getString("Machine_Id", ""), "1");
		}

		if(getvalue2.getCount()>0)
		{
			if(getvalue2.moveToFirst()){
				do{
					// servicemonth and createmachinedate are not cleared between the three
					// services, so a service whose query returns no row keeps the previous
					// service's value.
					Cursor getservicemonthengine=db.getEditService(sp.getString("Machine_Id", ""), "1");
					if(getservicemonthengine.getCount()>0)
					{
						if(getservicemonthengine.moveToFirst()){
							do{
								{
									Log.v("edit month",getservicemonthengine.getString(3));
									servicemonth = getservicemonthengine.getString(3);
								}
							}
							while(getservicemonthengine.moveToNext());
						}
					}
					getservicemonthengine.close();

					// The service record is looked up by display name, so this string has to match
					// the Service_Name that onClick writes for the second fixed row.
					Cursor servicelastdate=db.getServiceValue("Transmission Oil/Filter", sp.getString("Machine_Id", ""));
					Log.d("count..",servicelastdate.getCount()+"/"+ sp.getString("Machine_Id", ""));

					if(servicelastdate.getCount()>0)
					{
						if(servicelastdate.moveToFirst()){
							do{
								{
									lastservice = servicelastdate.getString(5);
								}
							}
							while(servicelastdate.moveToNext());
						}
					}
					servicelastdate.close();

					Log.v("edit month1","jkjk"+lastservice);
					if(lastservice.equalsIgnoreCase(""))
					{
						Cursor createmachine=db.getVehicleTable(sp.getString("Machine_Id", ""));	
						if(createmachine.getCount()>0)
						{
							if(createmachine.moveToFirst()){
								do{
									{
										createmachinedate = createmachine.getString(12);
									}
								}
								while(createmachine.moveToNext());
							}
						}
						createmachine.close();

						Log.v("edit month2",createmachinedate);
						try{
							SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
							Date myDate = dateFormat.parse(createmachinedate);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(myDate);
							calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
							Date newDate = calendar.getTime();
							String lastservicecheck = dateFormat.format(newDate);

							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
							Date date1 = null;
							Date date2 = null;
							try {
								date1 = sdf.parse(Current_Date);
								date2 = sdf.parse(lastservicecheck);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Log.v("edit month3",""+date1);
							Log.v("edit month4",""+date2);
							Log.v("edit month5",""+date1.compareTo(date2));

							if (date1 != null && date2 != null) {
								if (date1.compareTo(date2) > 0) {
									Service_Image_Trasmission_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else if (date1.compareTo(date2) == 0) {
									Service_Image_Trasmission_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else {
									Service_Image_Trasmission_Oil.setBackgroundResource(R.drawable.green_tick);
								}
							}
						}catch(Exception ex)
						{

						}
					}else
					{
						try{
							SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
							Date myDate = dateFormat.parse(lastservice);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(myDate);

							calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
							Date newDate = calendar.getTime();
							String lastservicecheck = dateFormat.format(newDate);

							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
							Date date1 = null;
							Date date2 = null;
							try {
								date1 = sdf.parse(Current_Date);
								date2 = sdf.parse(lastservicecheck);
							} catch (ParseException e) {
								e.printStackTrace();
							}

							if (date1 != null && date2 != null) {
								if (date1.compareTo(date2) > 0) {
									Service_Image_Trasmission_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else if (date1.compareTo(date2) == 0) {
									Service_Image_Trasmission_Oil.setBackgroundResource(R.drawable.orange_cross);
								}
								else {
									Service_Image_Trasmission_Oil.setBackgroundResource(R.drawable.green_tick);
								}
							}
						}catch(Exception ex)
						{

						}
					}
				}
				while(getvalue2.moveToNext());
			}
		}					
		getvalue2.close();
		// Transmission Oil and filter End

		// Air Filter Start
		Intent in3 = getIntent();		
		Cursor getvalue3;
		// Cleared for the same reason as before the transmission block.
		lastservice = "";
		try 
		{

			String machine_ID = in3.getStringExtra("Machine_Id");
			if(machine_ID!=null)
			{
				getvalue3=db.getEditService(machine_ID, "2");
			}else
			{
				getvalue3=db.getEditService(sp.getString("Machine_Id", ""), "2");
			};
		} catch (Exception e) {
			getvalue3=db.getEditService(sp.getString("Machine_Id", ""), "2");
		}

		if(getvalue3.getCount()>0)
		{
			if(getvalue3.moveToFirst()){
				do{
					Cursor getservicemonthengine=db.getEditService(sp.getString("Machine_Id", ""), "2");
					if(getservicemonthengine.getCount()>0)
					{
						if(getservicemonthengine.moveToFirst()){
							do{
								{
									Log.v("edit month",getservicemonthengine.getString(3));
									servicemonth = getservicemonthengine.getString(3);
								}
							}
							while(getservicemonthengine.moveToNext());
						}
					}
					getservicemonthengine.close();

					// Looked up by the name "Air Filter", the same string the third fixed row
					// stores as Service_Name.
					Cursor servicelastdate=db.getServiceValue("Air Filter", sp.getString("Machine_Id", ""));
					if(servicelastdate.getCount()>0)
					{
						if(servicelastdate.moveToFirst()){
							do{
								{
									lastservice = servicelastdate.getString(5);
								}
							}
							while(servicelastdate.moveToNext());
						}
					}
					servicelastdate.close();

					Log.v("edit month1",lastservice);
					if(lastservice.equalsIgnoreCase(""))
					{
						Cursor createmachine=db.getVehicleTable(sp.getString("Machine_Id", ""));	
						if(createmachine.getCount()>0)
						{
							if(createmachine.moveToFirst()){
								do{
									{
										createmachinedate = createmachine.getString(12);
									}
								}
								while(createmachine.moveToNext());
							}
						}
						createmachine.close();

						Log.v("edit month2",createmachinedate);
						try{
							SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
							Date myDate = dateFormat.parse(createmachinedate);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(myDate);
							calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
							Date newDate = calendar.getTime();
							String lastservicecheck = dateFormat.format(newDate);

							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
							Date date1 = null;
							Date date2 = null;
							try {
								date1 = sdf.parse(Current_Date);
								date2 = sdf.parse(lastservicecheck);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Log.v("edit month3",""+date1);
							Log.v("edit month4",""+date2);
							Log.v("edit month5",""+date1.compareTo(date2));

							if (date1 != null && date2 != null) {
								if (date1.compareTo(date2) > 0) {
									Service_Image_Air_Filter.setBackgroundResource(R.drawable.orange_cross);
								}
								else if (date1.compareTo(date2) == 0) {
									Service_Image_Air_Filter.setBackgroundResource(R.drawable.orange_cross);
								}
								else {
									Service_Image_Air_Filter.setBackgroundResource(R.drawable.green_tick);
								}
							}
						}catch(Exception ex)
						{

						}
					}else
					{
						try{
							SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
							Date myDate = dateFormat.parse(lastservice);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(myDate);

							calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
							Date newDate = calendar.getTime();
							String lastservicecheck = dateFormat.format(newDate);

							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
							Date date1 = null;
							Date date2 = null;
							try {
								date1 = sdf.parse(Current_Date);
								date2 = sdf.parse(lastservicecheck);
							} catch (ParseException e) {
								e.printStackTrace();
							}

							System.out.println(sdf.format(date1));
							System.out.println(sdf.format(date2));

							if (date1 != null && date2 != null) {
								if (date1.compareTo(date2) > 0) {
									Service_Image_Air_Filter.setBackgroundResource(R.drawable.orange_cross);
								}
								else if (date1.compareTo(date2) == 0) {
									Service_Image_Air_Filter.setBackgroundResource(R.drawable.orange_cross);
								}
								else {
									Service_Image_Air_Filter.setBackgroundResource(R.drawable.green_tick);
								}
							}

						}catch(Exception ex)
						{

						}
					}
				}
				while(getvalue3.moveToNext());
			}
		}	
		getvalue3.close();
	}


	/**
	 * Refreshes the whole screen and runs on every onResume. It computes Current_Date, updates the
	 * fixed icons, clears notifications and applies the background theme, then rebuilds one row
	 * for each saved service label, each with its own status icon and delete handling.
	 */
	@SuppressLint("NewApi") public void dynamicCall(){

		// reset dates
		lastservice="";
		createmachinedate="";
		servicemonth="";

		// current date
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR); 
		int mMonth = c.get(Calendar.MONTH);
		int mDay = c.get(Calendar.DAY_OF_MONTH);


		mMonth= mMonth + 1;
		String dyan = ""+mDay;
		System.out.println("++++++"+mYear+"/"+mMonth+"/"+mDay);

		if(mDay<10)
		{
			dyan = "0"+mDay;
		}

		String monthhh = ""+mMonth;
		System.out.println("++++++"+mYear+"/"+mMonth+"/"+mDay);
		if(mMonth<10)
		{
			monthhh = "0"+mMonth;
		}

		Current_Date = monthhh+"-"+dyan+"-"+mYear;
		staticView();

		// Every notification this app has posted is cancelled whenever the screen resumes; NotifID
		// is only read and logged.
		try{
			Intent in = getIntent();
			int notifValue = in.getIntExtra("NotifID", 0);
			Log.d("++++ID", notifValue+"");
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager nMgr = (NotificationManager) getSystemService(ns);
			nMgr.cancelAll();			
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}

		// make dynamic ID clear
		Count = 2;
		app_bg = (RelativeLayout) findViewById(R.id.app_bg_service);
		imageView_back = (ImageView) findViewById(R.id.imageView_back_service);			

		// The theme comes from the default preferences, not the "DralaVex" file. "default" uses
		// the built-in background; any other value tries a Base64 image stored under ValueImage
		// and falls back to the built-in background when that string is empty or decoding throws.
		sp1 =PreferenceManager.getDefaultSharedPreferences(this);			
		if(sp1.getString("Theme", "").equalsIgnoreCase("default"))
		{
			imageView_back.setVisibility(View.GONE);
			app_bg.setBackgroundResource(R.drawable.app_bg);

		}else
		{
			String strBase64 =  sp1.getString("ValueImage", "");
			if(strBase64.length() > 0)
			{
				try
				{
					byte[] decodedString = Base64.decode(strBase64, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					imageView_back.setVisibility(View.VISIBLE);
					imageView_back.setImageBitmap(decodedByte);
					app_bg.setBackgroundColor(Color.parseColor("#ffffff"));
				}catch(Exception ex)
				{
					imageView_back.setVisibility(View.GONE);
					app_bg.setBackgroundResource(R.drawable.app_bg);
				}
			}else{
				imageView_back.setVisibility(View.GONE);
				app_bg.setBackgroundResource(R.drawable.app_bg);
			}		

		}
		//Label Dynamic Layout			
		sv_Fourth_lay.removeAllViews();

		// for service label getting
		DatabaseHandler db = new DatabaseHandler(this);
		// The rows from the last resume were removed just above, so the list is rebuilt from
		// scratch. Labels come from the Intent's Machine_Id when it is given, otherwise from the
		// stored one.
		Intent in = getIntent();	
		String machine_Id = null;
		try 
		{
			machine_Id = in.getStringExtra("Machine_Id");

		}catch(Exception ex)
		{

		}

		Cursor cate = null;
		try {
			if(machine_Id!=null)
			{
				cate = db.getServiceInfoTable(machine_Id);
			}
			else{
				cate = db.getServiceInfoTable(sp.getString("Machine_Id", ""));	
			}
		} catch (Exception e) {
			cate = db.getServiceInfoTable(sp.getString("Machine_Id", ""));	
		}

		// Service_Item is set from this count for the Add button's limit of 10. Each cursor row
		// becomes one screen row, with column 4 as the label name and column 2 as its service ID.
		Service_Item=cate.getCount();
		es_Field_Id = new String[cate.getCount()];
		IDcount = 0;
		if(cate.getCount()>0)
		{
			if(cate.moveToFirst()){
				do{
					// Main_delet wraps each row so that a delete can empty the wrapper without
					// touching the parent list; Main is the visible row.
					final LinearLayout Main_delet = new LinearLayout(this);
					final LinearLayout Main = new LinearLayout(this);
					LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT , h/10);
					Main.setGravity(Gravity.CENTER_VERTICAL);
					Main.setOrientation(LinearLayout.HORIZONTAL);
					Main.setBackgroundResource(R.drawable.service_heading_bg);					
					Main.setPadding(w/32, 0, w/32, 0);	
					Main.setLayoutParams(param);

					LinearLayout Item1 = new LinearLayout(this);
					LayoutParams param1 = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT,1.2f);
					Item1.setLayoutParams(param1);

					final TextView Item_Name = new TextView(this);
					LayoutParams param2 = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
					Item_Name.setText(cate.getString(4));
					Item_Name.setTypeface(null, Typeface.BOLD);
					Item_Name.setTextSize(14);
					Item_Name.setTextColor(Color.BLACK);
					Item_Name.setLayoutParams(param2);

					// flag_id and flag_Name are never added to a layout. They only hold this row's
					// service ID and name so the listeners created below can read them.
					final TextView flag_id = new TextView(this);
					flag_id.setText(""+cate.getString(2));

					final TextView flag_Name = new TextView(this);
					flag_Name.setText(""+cate.getString(4));
					Item1.addView(Item_Name);

					// status image for label
					LinearLayout Item2 = new LinearLayout(this);
					LayoutParams param3 = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT,3.2f);
					Item2.setLayoutParams(param3);

					final ImageView Item_Image = new ImageView(this);
					LayoutParams param4 = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
					// The status starts as a green tick and changes only if a schedule row and a
					// valid due date are found.
					Item_Image.setBackgroundResource(R.drawable.green_tick);
					Item_Image.setLayoutParams(param4);
					Count++;

					// For Date Calculation
					db = new DatabaseHandler(this);
					// Same machine-ID choice as in staticView: the Intent extra if present,
					// otherwise the stored ID, which is also used if the lookup throws.
					String machine_ID = null;
					try 
					{
						in = getIntent();
						machine_ID =in.getStringExtra("Machine_Id");		
					}catch(Exception ex)
					{

					}
					try {
						Log.d("Machine ID+++", machine_ID);
						if(machine_ID!=null)
						{
							Log.v("date1+++++", "testing");
							Dyanmic=db.getEditService(machine_ID,flag_id.getText().toString().trim()+"");
						}else
						{
							Log.v("date2+++++", "testing");
							Dyanmic=db.getEditService(sp.getString("Machine_Id", ""), flag_id.getText().toString().trim()+"");
						};
						Log.v("date3+++++", "testing");
					} 
					catch (Exception e) {
						Log.d("Machine ID+Exception++",sp.getString("Machine_Id", "")+"///"+flag_id.getText().toString().trim()+"");
						Dyanmic=db.getEditService(sp.getString("Machine_Id", ""), flag_id.getText().toString().trim()+"");
						Log.v("date4+++++", "testing");
					}


					// One pass for each schedule row of this label; with none, the green tick
					// stays.
					if(Dyanmic.getCount()>0)
					{
						if(Dyanmic.moveToFirst()){
							do{

								// The inner lookups use the stored Machine_Id. The interval is
								// found by service ID, while the last service date below is found
								// by label name.
								Cursor getservicemonthengine=db.getEditService(sp.getString("Machine_Id", ""), flag_id.getText().toString().trim());

								if(getservicemonthengine.getCount()>0)
								{
									if(getservicemonthengine.moveToFirst()){
										do{
											{
												Log.v("edit month",getservicemonthengine.getString(3));
												servicemonth = getservicemonthengine.getString(3);
											}
										}
										while(getservicemonthengine.moveToNext());
									}
								}
								getservicemonthengine.close();

								// Cleared for each row so one label's service date is not carried
								// over to the next; servicemonth and createmachinedate are not
								// cleared here.
								lastservice = "";
								Cursor servicelastdate=db.getServiceValue(flag_Name.getText().toString().trim(), sp.getString("Machine_Id", ""));
								if(servicelastdate.getCount()>0)
								{
									if(servicelastdate.moveToFirst()){
										do{
											{
												lastservice = servicelastdate.getString(5);
											}
										}
										while(servicelastdate.moveToNext());
									}
								}
								servicelastdate.close();

								Log.v("edit month1",lastservice);
								// Same due-date rule as in staticView: base date plus servicemonth
								// months, an orange cross once today reaches it, and any parse
								// failure leaves the green tick.
								if(lastservice.equalsIgnoreCase(""))
								{
									Cursor createmachine=db.getVehicleTable(sp.getString("Machine_Id", ""));	
									if(createmachine.getCount()>0)
									{
										if(createmachine.moveToFirst()){
											do{
												{
													createmachinedate = createmachine.getString(12);
												}
											}
											while(createmachine.moveToNext());
										}
									}
									createmachine.close();

									Log.v("edit month2",createmachinedate);
									try{
										SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
										Date myDate = dateFormat.parse(createmachinedate);
										Calendar calendar = Calendar.getInstance();
										calendar.setTime(myDate);
										calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
										Date newDate = calendar.getTime();
										String lastservicecheck = dateFormat.format(newDate);

										SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
										Date date1 = null;
										Date date2 = null;
										try {
											date1 = sdf.parse(Current_Date);
											date2 = sdf.parse(lastservicecheck);
										} catch (ParseException e) {
											e.printStackTrace();
										}
										Log.v("edit month3",""+date1);
										Log.v("edit month4",""+date2);
										Log.v("edit month5",""+date1.compareTo(date2));

										if (date1 != null && date2 != null) {
											if (date1.compareTo(date2) > 0) {
												Item_Image.setBackgroundResource(R.drawable.orange_cross);
											}
											else if (date1.compareTo(date2) == 0) {
												Item_Image.setBackgroundResource(R.drawable.orange_cross);
											}
											else {
												Item_Image.setBackgroundResource(R.drawable.green_tick);
											}
										}
									}catch(Exception ex)
									{

									}
								}else
								{
									try{
										SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
										Date myDate = dateFormat.parse(lastservice);
										Calendar calendar = Calendar.getInstance();
										calendar.setTime(myDate);

										calendar.add(Calendar.MONTH, Integer.parseInt(servicemonth));
										Date newDate = calendar.getTime();
										String lastservicecheck = dateFormat.format(newDate);

										SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
										Date date1 = null;
										Date date2 = null;
										try {
											date1 = sdf.parse(Current_Date);
											date2 = sdf.parse(lastservicecheck);
										} catch (ParseException e) {
											e.printStackTrace();
										}

										System.out.println(sdf.format(date1));
										System.out.println(sdf.format(date2));

										if (date1 != null && date2 != null) {
											if (date1.compareTo(date2) > 0) {
												Item_Image.setBackgroundResource(R.drawable.orange_cross);
											}
											else if (date1.compareTo(date2) == 0) {
												Item_Image.setBackgroundResource(R.drawable.orange_cross);
											}
											else {
												Item_Image.setBackgroundResource(R.drawable.green_tick);
											}
										}

									}catch(Exception ex)
									{

									}
								}
							}
							while(Dyanmic.moveToNext());
						}
					}					
					Dyanmic.close();						

					Item2.addView(Item_Image);

					// Delete and next button label
					LinearLayout Item3 = new LinearLayout(this);
					LayoutParams param5 = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT,3.5f);
					Item3.setLayoutParams(param5);

					final ImageView Item_Image1 = new ImageView(this);
					LayoutParams param6 = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
					Item_Image1.setBackgroundResource(R.drawable.next_arrow);
					Item_Image1.setLayoutParams(param6);

					// deleteMode is a TextView never attached to a layout, used as this row's
					// delete flag: "1" while the delete icon shows. The tap, long-press and arrow
					// handlers share it through the closure.
					final TextView deleteMode =new TextView(this);
					deleteMode.setText("0");
					Item3.addView(Item_Image1);

					// A tap always leaves delete mode, then stores the row's name and ID and opens
					// ServiceDetail, just as the fixed rows do.
					Main.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							deleteMode.setText("0");
							Item_Image1.setBackgroundResource(R.drawable.next_arrow);
							Editor editer = sp.edit();
							editer.putString("Service_Name", Item_Name.getText().toString().trim());
							editer.putString("Service_ID", flag_id.getText().toString().trim());
							editer.commit();
							Intent intent = new Intent(Service.this,ServiceDetail.class);
							startActivity(intent);

						}
					});

					// The tag tracks the long-press state of each row: "long" means the next long
					// press enters delete mode, "againlong" means it leaves it. A tap resets
					// deleteMode but not the tag, so the first long press after a tap only shows
					// the arrow again.
					Main.setTag("long");
					Main.setOnLongClickListener(new OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {
							if(((String) Main.getTag()).equalsIgnoreCase("long"))
							{
								Main.setTag("againlong");	
								deleteMode.setText("1");
								Item_Image1.setBackgroundResource(R.drawable.delete_button);

							}else{

								Main.setTag("long");
								deleteMode.setText("0");
								Item_Image1.setBackgroundResource(R.drawable.next_arrow);
							}
							// Returning true consumes the long press, so the row's normal click
							// does not fire as well.
							return true;
						}
					});

					Item_Image1.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The arrow acts as a delete button only while deleteMode is "1";
							// otherwise tapping it does nothing.
							if(deleteMode.getText().toString().equalsIgnoreCase("1"))
							{
								AlertDialog.Builder builder = new  AlertDialog.Builder(Service.this);
								builder.setMessage("Do you really want to delete this Service label?");

								builder.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {

										// Deletes the label, its service records and its schedule
										// rows for the stored Machine_Id; the first two are
										// matched by name and the schedule by ID. Emptying
										// Main_delet hides the row at once, while Service_Item and
										// the list catch up on the next dynamicCall.
										Editor editer = sp.edit();
										editer.putString("Service_Name", Item_Name.getText().toString().trim());
										editer.putString("Service_ID", flag_id.getText().toString().trim());
										editer.commit();
										DatabaseHandler db = new DatabaseHandler(Service.this);
										db.deleteServiceInfoTable(sp.getString("Machine_Id", ""), Item_Name.getText().toString().trim());
										db.deleteServiceValue(sp.getString("Machine_Id", ""), Item_Name.getText().toString().trim());
										db.deleteEditServiceTable(sp.getString("Machine_Id", ""), flag_id.getText().toString().trim());
										Main_delet.removeAllViews();
									}
								}
										);

								builder.setNegativeButton("No",
										new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										// Choosing No restores the normal state completely, tag
										// included.
										Main.setTag("long");
										deleteMode.setText("0");
										Item_Image1.setBackgroundResource(R.drawable.next_arrow);
									}
								});
								builder.show();						
							}

						}
					});


					Main.addView(Item1);
					Main.addView(Item2);
					Main.addView(Item3);
					Main_delet.addView(Main);
					sv_Fourth_lay.addView(Main_delet);
				}
				while(cate.moveToNext());
			}
		}
		cate.close();
	}



	@Override
	protected void onRestart() {
		super.onRestart();
	}


	/**
	 * Every return to the foreground rebuilds the screen, so changes made in ServiceDetail or the
	 * add dialog appear here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		dynamicCall();

	}


	/**
	 * super.onBackPressed already finishes the activity; the code after it also starts Home when a
	 * Machine_Id extra was passed.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		try{
			Intent in = getIntent();
			String machine_ID =in.getStringExtra("Machine_Id");
			if(machine_ID!=null)
			{
				Intent sv_back = new Intent(this, Home.class);
				startActivity(sv_back);
				finish();
			}
			else{
				finish();
			}
		}catch(Exception e) {
			finish();

		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Each long press on a fixed row flips the shared click flag and swaps that row's icon
		// between delete and arrow. Because the flag is shared, the second long press on a
		// different row turns the flag off and shows that row's arrow.
		switch(v.getId()){
		case R.id.sv_First_lay:
			if(click ==0){
				click=1;
				sv_First_lay_image.setBackgroundResource(R.drawable.delete_button);
			}else
			{
				click=0;
				sv_First_lay_image.setBackgroundResource(R.drawable.next_arrow);
			}
			break;

		case R.id.sv_Second_lay:
			if(click ==0){
				click=1;
				sv_Second_lay_image.setBackgroundResource(R.drawable.delete_button);
			}else
			{
				click=0;

				sv_Second_lay_image.setBackgroundResource(R.drawable.next_arrow);
			}
			break;

		case R.id.sv_Third_lay:
			if(click ==0){
				click=1;	
				sv_Third_lay_image.setBackgroundResource(R.drawable.delete_button);
			}else
			{
				click=0;	
				sv_Third_lay_image.setBackgroundResource(R.drawable.next_arrow);
			}
			break;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The billing library sees the result first; only results it does not handle reach the
		// superclass.
		if (!bp.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);

		// For request code 1001, the purchase JSON in INAPP_PURCHASE_DATA is read with PRODUCT_ID
		// as the key. A JSON failure is printed, and any result other than RESULT_OK shows the
		// not-bought toast.
		if (requestCode == 1001) {
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

			if (resultCode == RESULT_OK) {
				try {
					JSONObject jsonObject = new JSONObject(purchaseData);
					String sku = jsonObject.getString(PRODUCT_ID);
					Toast.makeText(ctx, "You have bought the " + sku + ". Excellent choice,adventurer!", Toast.LENGTH_LONG).show();
					updateTextViews();
				}
				catch (JSONException e) {
					System.out.println("Failed to parse purchase data.");
					e.printStackTrace();
				}
			} else {
				Toast.makeText(ctx, "You have not bought.", Toast.LENGTH_LONG).show();
			}
		}

	}
	/**
	 * Every billing event that can change ownership refreshes the stored productId flag.
	 */
	@Override
	public void onProductPurchased(String productId) {
		
		updateTextViews();
	}
	@Override
	public void onPurchaseHistoryRestored() {
		// Logs each owned product and subscription before the flag is refreshed.
		for(String sku : bp.listOwnedProducts())
			Log.d(LOG_TAG, "Owned Managed Product: " + sku);
		for(String sku : bp.listOwnedSubscriptions())
			Log.d(LOG_TAG, "Owned Subscription: " + sku);
		updateTextViews();
	}
	@Override
	public void onBillingError(int errorCode, Throwable error) { }
	/**
	 * A purchase requested from the dialog before this callback is dropped; after it, purchases go
	 * through.
	 */
	@Override
	public void onBillingInitialized() {
		readyToPurchase = true;
		updateTextViews();
	}
	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Records the purchase state in preferences: "false" when the product is owned and "true"
	 * otherwise, so the Sync case in onClick unlocks only on "false". commit writes the value
	 * before the method returns.
	 */
	private void updateTextViews() {
		

		if (bp.isPurchased(PRODUCT_ID)) {
			Editor editer2 = sp.edit();	
			editer2.putString("productId", "false");
			editer2.commit();
		} else {
			Editor editer2 = sp.edit();	
			editer2.putString("productId", "true");
			editer2.commit();
		}
	}
}
