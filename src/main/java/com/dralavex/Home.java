/*
 * Shows the home list of stored machines, lets the user add new machines inline, re-sorts the list
 * on request and locks some features behind an in-app purchase. onCreate reads every machine row
 * into MachineModel objects for HomeAdapter, wires the buttons and schedules a daily broadcast
 * alarm. Tapping Add builds an editable row in code: CreateMachines puts it in the list footer and
 * CreateMachines1 puts it in item_lay2. That row's Done action inserts the vehicle and three
 * service rows through DatabaseHandler and appends a model to HomeAdapter.machines. onResume
 * applies the chosen background theme and, when the Sortting preference holds 1 to 5, reloads rows
 * in that cursor's order and resets the preference to 0. The BillingProcessor callbacks keep the
 * productId preference in step with ownership, and adding a machine once three exist, or syncing,
 * goes ahead only while it reads 'false'.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.IBillingHandler;
import com.database.DatabaseHandler;
import com.database.NotificationBroadcastReceiver;
import com.model.MachineModel;
import com.dralavex.async.SyncParseDataMethods;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click handler for its own buttons and the target of the billing callbacks.
 * Those paths share the sp preference file (DralaVex) and the fields Add_Machine, addonetime and
 * Machine_ID.
 */
@SuppressLint("InflateParams")
public class Home extends Activity implements View.OnClickListener, IBillingHandler {
	/************** Bitmap *******************/
	Bitmap UserImage,bitmap;
	
	/************** Linear Layout *******************/
	LinearLayout item_lay,item_lay2,setting_go;
	/************** RelativeLayout *******************/
	RelativeLayout app_bg;
	/************** Button *******************/
	Button Add_btn,Sort_btn;
	/************** Int *******************/
	
	int Add_Machine=0;
	
	/************** ImageView *******************/
	ImageView imageView_back,Home_setting;
	/************** TextView *******************/
	TextView Email,Service,SyncData,txtUser;
	 /************** Listview *******************/
	ListView tractor_lv;
	/************** Adapter *******************/
	HomeAdapter adapter;
	/************** Database *******************/
	DatabaseHandler db;
	/************** Cursor *******************/
	Cursor cate_check;
	/************** Context *******************/
	Context ctx;
	/************** Arraylist *******************/
	ArrayList<MachineModel> sort_arrayListMachine;
	/**
	 * Preference file logindetail; read for the islogin flag before syncing and for the username
	 * shown in onResume.
	 */
	SharedPreferences loginpref;
	/********** Billing ***********/
	BillingProcessor bp;
	/**
	 * Tag for the owned-product log lines written in onPurchaseHistoryRestored.
	 */
	static final String LOG_TAG = "iabv3";
	/********** SharedPreferences ***********/
	private SharedPreferences sp,sp1;
	/*********** Screen Size **************/
	private int w, h;
	
	TelephonyManager telephonyManager;
	/**
	 * Used to hide the soft keyboard once a name is committed; onClick fetches its own instance to
	 * force the keyboard open.
	 */
	InputMethodManager imm;
	
	/**
	 * Set to 1 once any machine has been loaded, sorted or added. The Service entry opens the
	 * all-machines screen only then and otherwise prompts the user to add one. No shown code sets
	 * it back to 0.
	 */
	private int addonetime = 0;
	boolean longclick=false;
	/**
	 * Counts kept rows while loading and takes the parsed IDs while sorting. On Done it receives a
	 * fresh clock-derived ID from 1 to 10000, which becomes the new row's key.
	 */
	long Machine_ID ;
	
	String regId = "YOUR_SENDER_ID";
	String API_KEY = "YOUR_API_KEY";

	/**
	 * Rows read in onCreate and handed to the first HomeAdapter; showVehicleList appends to this
	 * same list.
	 */
	ArrayList<MachineModel> arrayListMachine=new ArrayList<MachineModel>();
	public final int Vehicle_tbl_id = 1;
	public final int Edit_service_tbl_id = 2;
	public final int Machine_info_tbl_id = 3;
	public final int Service_value_tbl_id = 4;
	public final int Service_tbl_info = 5;
	/**
	 * Set in onBillingInitialized. Until then the OK button of a purchase dialog closes it without
	 * starting a purchase.
	 */
	boolean readyToPurchase = false;
	/**
	 * Builds the screen in this order: views and system services, the two preference files, the
	 * default purchase flag, the billing processor, preference resets, the machine list, its
	 * footer and adapter, the daily alarm, then the list's click handlers. The cursor is read and
	 * closed before the adapter is built, so arrayListMachine is complete when first shown.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after content is
		// added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);

		ctx=this;
		
		/*********Calculate Screen Size***************/
		Display display = getWindowManager().getDefaultDisplay();
		// Screen width and height in pixels, kept for HomeAdapter and for the w/32 and w/6 sizes
		// used by the add rows.
		w = display.getWidth();
		h = display.getHeight();
		/*********** Telephony Manager ****************/
		telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		/********* InputMethodManager ****************/
		imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// One DatabaseHandler serves the loaders, the sort queries and the add rows' inserts.
		db=new DatabaseHandler(this);
		sp=getSharedPreferences("DralaVex",Context.MODE_PRIVATE);
		loginpref=getSharedPreferences("logindetail",Context.MODE_PRIVATE);
		
		/************Default purchase flag when none is stored *************/
		
		if(sp.getString("productId", "")==null || sp.getString("productId", "").equalsIgnoreCase(""))
		{
			
			// An absent or empty value becomes 'true', the same value updateTextViews writes for
			// an unowned product. Gated features therefore stay locked until billing reports a
			// purchase.
			final SharedPreferences.Editor editer4 = sp.edit();
			editer4.putString("productId", "true" );
			editer4.commit();
			
		}
		
		/*****************ListView ***********************/
		tractor_lv=(ListView)findViewById(R.id.tractor_lv);
		
		/*********************Billing Processor *************************/
		bp = new BillingProcessor(this);
			
		// The activity receives onBillingInitialized, onProductPurchased and the other callbacks;
		// readyToPurchase stays false until the first of these arrives.
		bp.setBillingHandler(this);
		
		// Each creation clears any pending sort request and the PDF flag, so the first onResume
		// shows rows in table order.
		final SharedPreferences.Editor editer4 = sp.edit();
		editer4.putString("Sortting", "0" );
		editer4.putString("PDF_View_Email_Go", "0" );
		editer4.commit();
		
		setting_go=(LinearLayout)findViewById(R.id.setting_go);
		setting_go.setOnClickListener(this);
		
		Home_setting=(ImageView)findViewById(R.id.Home_setting);
		Home_setting.setOnClickListener(this);
		
		
		item_lay2=(LinearLayout)findViewById(R.id.item_lay2);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		item_lay2.setLayoutParams(params);
		
		
		Sort_btn=(Button)findViewById(R.id.Sort_btn);
		Sort_btn.setOnClickListener(this);
		
		Add_btn=(Button)findViewById(R.id.Add_btn);
		Add_btn.setOnClickListener(this);	
		
		Email=(TextView)findViewById(R.id.Email);
		Email.setOnClickListener(this);
		
		Service=(TextView)findViewById(R.id.Service);
		Service.setOnClickListener(this);
		
		SyncData=(TextView)findViewById(R.id.Sync);
		SyncData.setOnClickListener(this);
		
		txtUser=(TextView)findViewById(R.id.username);
	
		// In this cursor, column 0 is the ID, 1 the name, 3 the serial number and 13 a Base64
		// image, as the loop below reads them.
		cate_check=db.getAllMachineTable();
		
		System.out.println(""+cate_check.getCount());
		
		// With no rows, a one-button hint dialog is shown instead; its OK handler does nothing
		// beyond closing it.
		if(cate_check.getCount()>0)
		{
			if(cate_check.moveToFirst())
			{
				do {
					// Rows with an empty ID are skipped. Each kept row sets addonetime and
					// increments Machine_ID, so after three rows Machine_ID is 3.
					if(cate_check.getString(0).length()>0)
					{
						Machine_ID ++ ;
						addonetime=1;
						Log.e("ID++++", cate_check.getString(0));		
						MachineModel objmachine=new MachineModel();
						objmachine.setIcon(0);
						objmachine.setId(cate_check.getString(0));
						objmachine.setName(cate_check.getString(1));
						objmachine.setSerialnumber(cate_check.getString(3));
							// Column 13 is Base64-decoded to image bytes and then to a Bitmap.
							// BitmapFactory returns null for bytes it cannot decode, which leaves
							// the model without an image.
							byte[] b = Base64.decode(cate_check.getString(13), Base64.DEFAULT);
							Log.e("byte lenght",""+b.length);
							Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
						objmachine.setImage(bitmap);
						arrayListMachine.add(objmachine);
						
					}
				} while (cate_check.moveToNext());	
			}
		}
		else
		{
			   AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Please tap Add Button to add Machines/Vehicles.");
				  builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
				  builder.show();
			
		
		}
		// The cursor is closed here, but the field still refers to it, and onClick later asks it
		// for its count to choose which add-row builder to use.
		cate_check.close();
		
		
		// The footer holds item_lay1, the container that CreateMachines fills with the editable
		// new-machine row.
		View footer=getLayoutInflater().inflate(R.layout.footer, null);
		item_lay=(LinearLayout)footer.findViewById(R.id.item_lay1);
		// The footer is added as non-selectable, so taps on the editor row never reach the item
		// click listener below. On older platform versions, footers must be added before
		// setAdapter.
		tractor_lv.addFooterView(footer, null, false);
		tractor_lv.setAdapter(new HomeAdapter(this, arrayListMachine, w, h));
		tractor_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row's ViewHolder carries the text views that show the machine's ID and name.
				HomeAdapter.ViewHolder holder=(HomeAdapter.ViewHolder)view.getTag();
				
									// A row with an empty ID leaves the previous Machine_Id and
									// MachineName preferences in place. MachineInfo is still
									// started, with the list position passed as a string.
									if(!holder.id.getText().toString().equalsIgnoreCase(""))
									 {
										final SharedPreferences.Editor editer = sp.edit();
										editer.putString("Machine_Id",holder.id.getText().toString() );
										editer.putString("MachineName", holder.name.getText().toString());
										editer.commit();
									 } 
									
									  Intent intent=new Intent(Home.this,MachineInfo.class);
									  intent.putExtra("pos", ""+position);
									  startActivity(intent);
			}
		});
		// Runs on every creation. The PendingIntent is equal each time, so AlarmManager replaces
		// the earlier alarm instead of adding a second one.
		scheduleServiceCheck();
		tractor_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int pos, long id) {
					HomeAdapter.ViewHolder holder=(HomeAdapter.ViewHolder)v.getTag();
					
					// Icon 0 shows the next arrow and icon 1 the delete button. Each long press
					// flips between them and updates the visible row at once through its holder.
					if(HomeAdapter.machines.get(pos).getIcon()==0)
					{
						  
						HomeAdapter.machines.get(pos).setIcon(1);
						holder.icon_image.setBackgroundResource(R.drawable.delete_button);
					}
					else
					{
						HomeAdapter.machines.get(pos).setIcon(0);
						holder.icon_image.setBackgroundResource(R.drawable.next_arrow);
					}
					
					
				HomeAdapter adapter=new HomeAdapter(Home.this, HomeAdapter.machines, w, h);
				adapter.notifyDataSetChanged();
				// Returning true consumes the long press, so the ordinary item click is not also
				// delivered.
				return true;
			}
		});
	
		
	}
	
	/* A daily alarm, first at the next 14:01, has NotificationBroadcastReceiver post the due services */
	private void scheduleServiceCheck() {
		// Today's 14:01:00.000 in the device's time zone.
		Calendar first = Calendar.getInstance();
		first.set(Calendar.HOUR_OF_DAY, 14);
		first.set(Calendar.MINUTE, 1);
		first.set(Calendar.SECOND, 0);
		first.set(Calendar.MILLISECOND, 0);
		// At or after that instant the first run moves to tomorrow. Opened at 15:00 the alarm is
		// first due at 14:01 the next day; opened at 09:00 it is due the same day.
		if (!first.after(Calendar.getInstance())) {
			first.add(Calendar.DATE, 1);
		}
		// Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent for this receiver
		// and updates its extras rather than creating another.
		PendingIntent check = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at wall-clock time. Repeating alarms may be batched, so
		// delivery is inexact on newer platforms.
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, first.getTimeInMillis(), AlarmManager.INTERVAL_DAY, check);
	}

	/**
	 * Repeats onCreate's loading loop without touching the adapter. Rows are appended to
	 * arrayListMachine, which is not cleared first, so each call adds the table's rows again; an
	 * empty table shows the add hint instead.
	 */
	@SuppressLint("NewApi")
	public void showVehicleList()
	{
		
		cate_check=db.getAllMachineTable();
		
		if(cate_check.getCount()>0)
		{
			if(cate_check.moveToFirst())
			{
				do {
					if(cate_check.getString(0).length()>0)
					{
						Machine_ID ++ ;
						addonetime=1;
						Log.e("ID++++", cate_check.getString(0));		
						MachineModel objmachine=new MachineModel();
						objmachine.setIcon(0);
						objmachine.setId(cate_check.getString(0));
						objmachine.setName(cate_check.getString(1));
						objmachine.setSerialnumber(cate_check.getString(3));
							byte[] b = Base64.decode(cate_check.getString(13), Base64.DEFAULT);
							Log.e("byte lenght",""+b.length);
							Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
						objmachine.setImage(bitmap);
						arrayListMachine.add(objmachine);
						
					}
				} while (cate_check.moveToNext());	
			}
		}
		else
		{
			   AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Please tap Add Button to add Machines/Vehicles.");
				  builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
				  builder.show();
			
		
		}
		cate_check.close();
	}
	
	/**
	 * Called only for configuration changes the activity handles itself. When the hardware
	 * keyboard becomes hidden, the list is laid out again and its visible rows are rebuilt.
	 */
	@Override
	 public void onConfigurationChanged(android.content.res.Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	  Log.d("ff", "fff");
	  if(newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES){
	   
	   HomeAdapter adapter=new HomeAdapter(this,HomeAdapter.machines, w, h);
	   adapter.notifyDataSetChanged();
	   tractor_lv.requestLayout();
	   tractor_lv.invalidateViews();
		   
		
	  }
	}
	
	/**
	 * Dispatches by view ID: settings (from either the row or the icon), sort, add, email, sync
	 * and service. Add and Sync share the same purchase prompt.
	 */
	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			
			case R.id.setting_go:
				
				Intent Settingintent = new Intent(this, SettingScreen.class);
				startActivity(Settingintent);
				
				break;
				
			case R.id.Home_setting:
				
				Intent Home_setting = new Intent(this, SettingScreen.class);
				startActivity(Home_setting);
				
				break;
			
			case R.id.Sort_btn:
				Intent Sort_btn = new Intent(this,Sort_Dialog.class);
				startActivity(Sort_btn);
			break;
			
			// The count is fetched fresh here and its cursor is closed at once. Below three
			// machines adding is free; at three or more, the productId flag must read 'false'.
			case R.id.Add_btn:
				try {
					Cursor cursor = db.getAllMachineTable();
					int machines = cursor.getCount();
					cursor.close();
					if(machines<3)
					  {
					// Add_Machine stops a second editor row being built while one is open. It
					// returns to 0 after a committed name or a discarded row.
					if(Add_Machine==0)
					{
						Add_Machine=1;
						// cate_check is the cursor from onCreate or, after a first add through
						// CreateMachines1, the cursor that method stores. A non-empty result sends
						// the row to the list footer and an empty one to item_lay2.
						if(cate_check.getCount()>0)
						{
							try {
								  // Forces the keyboard open before the row requests focus; any
								  // failure here is ignored.
								  InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
								  }
								  catch(Exception ex){}
							CreateMachines("", "", "", "");
						}
						else
						{
							try {
								  InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
								  }
								  catch(Exception ex){}
							CreateMachines1("", "", "", "");
						}
						
						 
					}
				  }
				  else
					{
				     // Past the free limit, only an owned product (stored as 'false') lets the
				     // same add path run.
				     if(sp.getString("productId", "").equalsIgnoreCase("false"))
					 {
					if(Add_Machine==0)
					{
						Add_Machine=1;
						if(cate_check.getCount()>0)
						{
							try {
								  InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
								  }
								  catch(Exception ex){}
							CreateMachines("", "", "", "");
						}
						else
						{
							try {
								  InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
								  }
								  catch(Exception ex){}
							CreateMachines1("", "", "", "");
						}
						
						 
					}
				   }
				   else
				   {
					// Otherwise the user is offered the purchase. OK starts it only after billing
					// has initialised, and Cancel just closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("This feature requires activation. Do you want to purchase?");
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (readyToPurchase) {
								bp.purchase(PRODUCT_ID);
				    		}
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog, int which) {
						
							dialog.dismiss();
						}
					});
					builder.show();
				   }
				   }
				} catch (Exception e) {
				}
				break;
			case R.id.Email:
				
				Intent Email_Dialog1 = new Intent(this, com.dralavex.Email_Dialog.class);
				startActivity(Email_Dialog1);
				
			break;

			case R.id.Sync:
				
				// islogin from logindetail decides between syncing now and sending the user to
				// LoginScreen first.
				boolean flag=loginpref.getBoolean("islogin", false);
						
				
				 // Sync is gated like extra machines: it runs only while productId reads 'false'.
				 if(sp.getString("productId", "").equalsIgnoreCase("false"))
				 {
				
				if(flag)
				{
					SyncParseDataMethods  sync=new SyncParseDataMethods(ctx);
					sync.syncDataToServer();
				}
				else
				{
				Intent loginintent=new Intent(ctx, LoginScreen.class);
				startActivity(loginintent);
				}
				 }
				 else
				 {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("This feature requires activation. Do you want to purchase?");
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (readyToPurchase) {
								bp.purchase(PRODUCT_ID);
				    		}
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							dialog.dismiss();
						}
					});
					builder.show(); 
				 }
				
				break;

			case R.id.Service:
				
				// addonetime is 1 once any machine has been loaded, sorted or added in this
				// activity.
				if(addonetime==1)
				{
					Intent intent=new Intent(this,com.dralavex.All_Machine_Dialog.class);
					startActivity(intent);
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("Please tap Add Button to add Machines/Vehicles.");
					  builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {					
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						});
					  builder.show();
				}
				
			break;
			
			default:
				break;
			}
	
	}
    /**
     * Builds one editable machine row in code, appends it to item_lay inside the list footer, then
     * scrolls the list so the row is visible. Machine_Id is not read. Image, Set_Name and
     * Serial_No would prefill the row, but onClick always passes empty strings, so the name stays
     * editable and the placeholder picture shows.
     */
    @SuppressLint("NewApi")
	private void CreateMachines(String Machine_Id,String Set_Name,String Image,String Serial_No)
	{
		//=============================First Linear Layout==========================/
		LinearLayout main=new LinearLayout(this);
		// 10 dp in pixels, used as the row's right padding; at a density of 2.0 this is 20.
		final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		LinearLayout.LayoutParams main_mar =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    main.setPadding(0, 0, px, 0);
			main.setLayoutParams(main_mar);	
			main.setOrientation(LinearLayout.HORIZONTAL);
			main.setBackgroundResource(R.drawable.service_heading_bg);
			main.setGravity(Gravity.CENTER_VERTICAL);
			//=============================Profail Linear Layout==========================/
			LinearLayout profail_lay=new LinearLayout(this);
			// The picture column is weighted 0.40 of the row; the name column takes 0.25 and the
			// arrow column 0.35.
			LinearLayout.LayoutParams params3 =new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,(float) 0.40);
			 // Margins of w/32: on a 720-pixel-wide screen, 720/32 truncates to 22 pixels.
			 params3.setMargins(w/32, w/32, 0, w/32);
			profail_lay.setLayoutParams(params3);
			//=============================Set Linear Layout============================/
			LinearLayout set=new LinearLayout(this);
		    // A square picture box of w/6, which is 120 pixels on that 720-pixel screen.
		    LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(w/6, w/6);
	    		set.setGravity(Gravity.CENTER);
				set.setLayoutParams(para);
			
			final ImageView profail_pic=new ImageView(this);
				profail_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));	
				profail_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// A non-empty Image is decoded from Base64 into the shared bitmap field; otherwise
				// the add_photo placeholder shows.
				if(!Image.equalsIgnoreCase("")){
					byte[] b = Base64.decode(Image, Base64.DEFAULT);
					bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					Drawable d=new BitmapDrawable(getResources(), bitmap);
				     profail_pic.setBackgroundDrawable(d);	
				}
				else
				{
					profail_pic.setBackgroundResource(R.drawable.add_photo);
				}
			//=============================MachineName Linear Layout==========================/
			 LinearLayout MachineName_lay=new LinearLayout(this);
			 LinearLayout.LayoutParams params4 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,(float) 0.25);
				MachineName_lay.setOrientation(LinearLayout.VERTICAL);
				MachineName_lay.setLayoutParams(params4);
			//=============================MachineName Text View==============================/	
			final EditText MachineName=new EditText(this);
			MachineName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			MachineName.setCursorVisible(true);
			MachineName.setFocusable(true);
			MachineName.setLongClickable(false);
			MachineName.setSingleLine(true);
		    MachineName.setImeOptions(EditorInfo.IME_ACTION_DONE);
			MachineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			MachineName.setHint("Type screen name now");
			MachineName.setTypeface(null, Typeface.BOLD);
			MachineName.setTextColor(Color.BLACK);
			MachineName.setImeActionLabel("Done",EditorInfo.IME_ACTION_DONE);
		    MachineName.setBackgroundColor(Color.TRANSPARENT);
			// A prefilled name locks the field: no cursor, no focus, no clicks, and the keyboard
			// is hidden.
			if(!Set_Name.equalsIgnoreCase("")){
				MachineName.setText(Set_Name.trim());
				MachineName.setCursorVisible(false);
				 MachineName.setFocusable(false);
				 MachineName.setClickable(false);
				 imm.hideSoftInputFromWindow(MachineName.getWindowToken(), 0);
			}
			
			Log.e("focus",""+MachineName.requestFocus());
				
			//=============================Listener MachineName==========================/
			MachineName.setOnEditorActionListener(new TextView.OnEditorActionListener() {	
			  
			    
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					boolean result = false;
					// Only the Done action is handled; other actions return false, so the editor
					// applies its default behaviour.
					if(actionId==EditorInfo.IME_ACTION_DONE)	
					{
						
						// The trimmed name must be non-empty. A blank or all-space name shows a
						// dialog instead, and the row stays open for editing.
						if(MachineName.getText().toString().trim().length()!=0)
						{
							  
							  MachineName.clearFocus();
							  try {

								  	MachineName.setCursorVisible(false);
									MachineName.setFocusable(false);
									
									
									// The new ID comes from the clock as millis modulo 10000 plus
									// 1, so it lies from 1 to 10000; millis ending in 4237 give
									// 4238. The same value keys the vehicle row, the three service
									// rows and the Machine_Id preference.
									long a = System.currentTimeMillis()%10000;
									Machine_ID= a+1;
									final SharedPreferences.Editor editer = sp.edit();
									editer.putString("Machine_Id", ""+Machine_ID );
									editer.putString("MachineName",MachineName.getText().toString());
									editer.commit();
									
									// Today's date is formatted as MM-dd-yyyy by hand. Calendar
									// months are 0-based, hence the +1, and a day or month below
									// 10 gets a leading zero, so month 3 and day 7 start the
									// string with 03-07-.
									Calendar c = Calendar.getInstance(); 
									int year = c.get(Calendar.YEAR); 
									int month = c.get(Calendar.MONTH)+1; 
									int day = c.get(Calendar.DAY_OF_MONTH); 
									
									String dayy=""+day;
									System.out.println("++++++"+year+"/"+month+"/"+day);
									if(day<10)
									{
										dayy="0"+day;
									}
									  String monthhh=""+month;
										System.out.println("++++++"+year+"/"+month+"/"+day);
										if(month<10)
										{
											monthhh="0"+month;
										}
									  String Date=monthhh+"-"+dayy+"-"+year;
									  
									  
									    // Stays empty if the date arithmetic throws, and that
									    // empty value is then stored in all three service rows.
									    String es_After_Service_Month="";
								    	
								    	try {
								    		 String Date1=monthhh+"-"+dayy+"-"+year;
											
											// Parses the string back and adds six months. Calendar
											// rolls the year over, so month 8 becomes month 2 of
											// the next year, and a day past the new month's end is
											// clamped, so day 31 of month 8 becomes the last day
											// of month 2.
											SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
											java.util.Date myDate = dateFormat.parse(Date1);
									        Calendar calendar = Calendar.getInstance();
									        calendar.setTime(myDate);
									        
									        // manipulate date
									        calendar.add(Calendar.MONTH, 6);
									      
									      
									        Date newDate = calendar.getTime();
									      
									       es_After_Service_Month=dateFormat.format(newDate);
									
										} catch (Exception e) {
										}
								    	
								    	
									    // Inserts the vehicle with its name, today's date as the
									    // thirteenth argument and 'false' last; every other field
									    // starts empty.
									    db.insertVehicleTable(""+Machine_ID,MachineName.getText().toString(), "", "","","",  "","","", "", "", "", Date, "","false" );
									    
									    // Three service rows, with indices 0, 1 and 2, each get
									    // the same values 500 and 6 and the date six months ahead.
									    db.insertEditServiceTable(""+Machine_ID, "0", "500", "6", es_After_Service_Month);
										db.insertEditServiceTable(""+Machine_ID, "1", "500", "6", es_After_Service_Month);
										db.insertEditServiceTable(""+Machine_ID, "2", "500", "6", es_After_Service_Month);
										
										// This local handler shadows the field for the rest of the
										// block, so the image update below goes through a second
										// DatabaseHandler.
										DatabaseHandler db=new DatabaseHandler(ctx);
								    

				    				    
					    				    // The identity Matrix makes createBitmap a plain copy
					    				    // of the placeholder, which is then JPEG-encoded at
					    				    // quality 100 and Base64-encoded as the full image.
					    				    Matrix mat = new Matrix();
										    Bitmap bitmap_full = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.add_photo);
										    bitmap_full = Bitmap.createBitmap(bitmap_full, 0,0,bitmap_full.getWidth(), bitmap_full.getHeight(), mat, true);
											ByteArrayOutputStream baos = new ByteArrayOutputStream();
											bitmap_full.compress(Bitmap.CompressFormat.JPEG, 100, baos);
											byte[] b = baos.toByteArray();
											String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
											
											// The thumbnail is the same placeholder encoded again.
											// UpdateVehicleTable receives the full image as its
											// third argument and the thumbnail as its fourteenth.
											Bitmap tumb_bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.add_photo);
								    		
								    		ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
								    		tumb_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
								    		byte[] b1 = baos1.toByteArray();
								    		String thumb_imagehere= Base64.encodeToString(b1, Base64.DEFAULT);
											db.UpdateVehicleTable(""+Machine_ID, "", encodedImage, "", "","", "", "", "", "", "", "", "", thumb_imagehere, "false");
											
											imm.hideSoftInputFromWindow(MachineName.getWindowToken(), 0);
											
											// Releases the guard so Add can build another row.
											Add_Machine=0;
											
											// The in-memory model has a null image, unlike loaded
											// rows, which decode column 13. It is appended to
											// HomeAdapter.machines, and the editor row is removed
											// from the footer.
											MachineModel objmachine=new MachineModel();
										    objmachine.setId(""+Machine_ID);
										    objmachine.setName(MachineName.getText().toString());
										    objmachine.setIcon(0);
										    objmachine.setSerialnumber("");
										    item_lay.removeAllViews();
										    objmachine.setImage(null);
										    HomeAdapter.machines.add(objmachine);
									     	adapter=new HomeAdapter(Home.this,HomeAdapter.machines, w, h);
									     	adapter.notifyDataSetChanged();
										    tractor_lv.requestLayout();
											tractor_lv.invalidateViews();
									
										addonetime=1;
									
					    	  }
							 catch (Exception e) {
								// A failure anywhere from the inserts onward is logged through
								// DatabaseHandler.appendLog. In that case the row stays on screen
								// and Add_Machine stays 1.
								DatabaseHandler.appendLog(ctx,e.toString());
							}	
						}
						else
						{
							    
							   AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
								builder.setMessage("Please enter Machine Name.");
								  builder.setNeutralButton("Ok", null);
								  builder.show();
						}
						  // Done is reported as consumed whether or not the name was accepted.
						  result= true;
					}
					return result;
				}
			});
			//=============================MachineName Serial_number==========================/		
			TextView Serial_number=new TextView(this);
			Serial_number.setSingleLine(true);
			Serial_number.setPadding(w/32, 0, 0, 0);
			Serial_number.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			Serial_number.setTypeface(null, Typeface.BOLD);
			Serial_number.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			// A given serial number is shown under the name with a label; an empty one leaves that
			// line blank.
			if(!Serial_No.equalsIgnoreCase(""))
			{
				Serial_number.setText("Serial Number : "+Serial_No);
			}
			//=============================End Linear Layout==========================/
			LinearLayout image_lay=new LinearLayout(this);
			image_lay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,(float) 0.35));
			image_lay.setGravity(Gravity.RIGHT);
			//=============================End ImageView==========================/
			final ImageView aerro=new ImageView(this);
		    aerro.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			aerro.setBackgroundResource(R.drawable.next_arrow);
			 // The tag is a two-state toggle: 'long' shows the arrow, and 'againlong' shows the
			 // delete button after a long press.
			 main.setTag("long");
			 
			 main.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						
						if(((String)main.getTag()).equalsIgnoreCase("long"))
						{
							
							main.setTag("againlong");	
							aerro.setBackgroundResource(R.drawable.delete_button);
						}
						else
						{
							main.setTag("long");	
							aerro.setBackgroundResource(R.drawable.next_arrow);
						}
					
						return true;
					}
				});
			 
			 
			 aerro.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
							// A tap on the arrow discards the unsaved row only in the delete
							// state; in the arrow state it does nothing.
							if(((String)main.getTag()).equalsIgnoreCase("againlong"))
							{
							
								
								Add_Machine=0;
								item_lay.removeAllViews();
							
									
							}		
					}
				});
			
			MachineName.requestFocus();
			
			set.addView(profail_pic);
			profail_lay.addView(set);
			MachineName_lay.addView(MachineName);
			MachineName_lay.addView(Serial_number);
			image_lay.addView(aerro);
			
			main.addView(profail_lay);
			main.addView(MachineName_lay);
			main.addView(image_lay);
			// Attaching to item_lay places the row inside the footer added in onCreate.
			item_lay.addView(main); 
		
		
		try {
			// Always-scroll transcript mode and stacking from the bottom keep the footer row in
			// view as the list changes. The selection moves to the last position, which is the
			// footer.
			tractor_lv.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			tractor_lv.setStackFromBottom(true);
			tractor_lv.setSelection(tractor_lv.getCount()-1);
		} catch (Exception e) {
		}
		
		
	}
	/**
	 * Builds the same editable row as CreateMachines but attaches it to item_lay2 and does not
	 * scroll the list; onClick uses it when the table had no rows at load. Its Done handler checks
	 * the name untrimmed and builds the service date without leading zeros. Afterwards it reloads
	 * cate_check, so the next Add picks CreateMachines.
	 */
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	private void CreateMachines1(String Machine_Id,String Set_Name,String Image,String Serial_No)
	{
		//=============================First Linear Layout==========================/
		LinearLayout main=new LinearLayout(this);
		final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
			main.setPadding(0, 0, px, 0);
			main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));	
			main.setOrientation(LinearLayout.HORIZONTAL);
			main.setBackgroundResource(R.drawable.service_heading_bg);
			main.setGravity(Gravity.CENTER_VERTICAL);
			//=============================Profail Linear Layout==========================/
			LinearLayout profail_lay=new LinearLayout(this);
			LinearLayout.LayoutParams params3 =new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,(float) 0.40);
			 params3.setMargins(w/32, w/32, 0, w/32);
			profail_lay.setLayoutParams(params3);
			//=============================Set Linear Layout============================/
			LinearLayout set=new LinearLayout(this);
		    LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(w/6, w/6);
	    		set.setGravity(Gravity.CENTER);
				set.setLayoutParams(para);
			
			final ImageView profail_pic=new ImageView(this);
				profail_pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));	
				profail_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if(!Image.equalsIgnoreCase("")){
					byte[] b = Base64.decode(Image, Base64.DEFAULT);
					bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					Drawable d=new BitmapDrawable(getResources(), bitmap);
				     profail_pic.setBackgroundDrawable(d);	
				}
				else
				{
					profail_pic.setBackgroundResource(R.drawable.add_photo);
				}
			//=============================MachineName Linear Layout==========================/
			 LinearLayout MachineName_lay=new LinearLayout(this);
			 LinearLayout.LayoutParams params4 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,(float) 0.25);
			 	MachineName_lay.setGravity(Gravity.CENTER_VERTICAL);
				MachineName_lay.setOrientation(LinearLayout.VERTICAL);
				MachineName_lay.setLayoutParams(params4);
			//=============================MachineName Text View==============================/	
			final EditText MachineName=new EditText(this);
			MachineName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			MachineName.setCursorVisible(true);
			MachineName.setFocusable(true);
			MachineName.setLongClickable(false);
			MachineName.setSingleLine(true);
			// Places the cursor at the end of the text, which is still empty here, so the
			// selection index is 0.
			MachineName.setSelection(MachineName.getText().toString().length());
		    MachineName.setImeOptions(EditorInfo.IME_ACTION_DONE);
			MachineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);	
			MachineName.setHint("Type screen name now");
			MachineName.setTypeface(null, Typeface.BOLD);
			MachineName.setTextColor(Color.BLACK);
			// setRawInputType changes only the keyboard type and leaves the single-line setting
			// above in force.
			MachineName.setRawInputType(InputType.TYPE_CLASS_TEXT);
			MachineName.setImeActionLabel("Done",EditorInfo.IME_ACTION_DONE);
			MachineName.requestFocus();
		    MachineName.setBackgroundColor(Color.TRANSPARENT);
			if(!Set_Name.equalsIgnoreCase("")){
				MachineName.setText(Set_Name.trim());
				MachineName.setCursorVisible(false);
				 MachineName.setFocusable(false);
				 MachineName.setClickable(false);
				 imm.hideSoftInputFromWindow(MachineName.getWindowToken(), 0);
			}
			//=============================Listener MachineName==========================/
			
			MachineName.setOnEditorActionListener(new TextView.OnEditorActionListener() {	
			
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					boolean result = false;
					if(actionId==EditorInfo.IME_ACTION_DONE)	
					{

							// Only the untrimmed length is checked here, so a name made only of
							// spaces passes.
							if(MachineName.getText().toString().length()!=0)
							{
								
								MachineName.setCursorVisible(false);
								MachineName.setFocusable(false);
								
								// The same clock-derived ID as in CreateMachines, from 1 to 10000.
								long a = System.currentTimeMillis()%10000;
								Machine_ID= a+1;
								final SharedPreferences.Editor editer = sp.edit();
								editer.putString("Machine_Id", ""+Machine_ID );
								editer.putString("MachineName",MachineName.getText().toString());
								editer.commit();
								
								MachineName.clearFocus();
								
								
								Calendar c = Calendar.getInstance(); 
								int year = c.get(Calendar.YEAR); 
								int month = c.get(Calendar.MONTH)+1; 
								int day = c.get(Calendar.DAY_OF_MONTH); 
								
								String dayy=""+day;
								System.out.println("++++++"+year+"/"+month+"/"+day);
								if(day<10)
								{
									dayy="0"+day;
								}
								  String monthhh=""+month;
									System.out.println("++++++"+year+"/"+month+"/"+day);
									if(month<10)
									{
										monthhh="0"+month;
									}
								  String Date=monthhh+"-"+dayy+"-"+year;
								
								    String es_After_Service_Month="";
							    	
							    	try {
							    		// Month and day are unpadded here, for example 3-7
							    		// followed by the year. SimpleDateFormat still parses
							    		// one-digit numeric fields because the hyphens separate
							    		// them, so the result matches the padded form.
							    		String Date1=month+"-"+day+"-"+year;
										
										SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
										java.util.Date myDate = dateFormat.parse(Date1);
								        Calendar calendar = Calendar.getInstance();
								        calendar.setTime(myDate);
								        
								        // manipulate date
								        calendar.add(Calendar.MONTH, 6);
								      
								      
								        Date newDate = calendar.getTime();
								      
								       es_After_Service_Month=dateFormat.format(newDate);
									} catch (Exception e) {
										// A parse failure is logged, and es_After_Service_Month
										// stays empty for the inserts below.
										DatabaseHandler.appendLog(ctx, e.toString());
									}
							    	
							    
							    	try {
							    	
								    // The same vehicle insert, three service rows and placeholder
								    // image update as in CreateMachines.
								    db.insertVehicleTable(""+Machine_ID,MachineName.getText().toString(), "", "","","",  "","","", "", "", "", Date, "","false" );
								    db.insertEditServiceTable(""+Machine_ID, "0", "500", "6", es_After_Service_Month);
									db.insertEditServiceTable(""+Machine_ID, "1", "500", "6", es_After_Service_Month);
									db.insertEditServiceTable(""+Machine_ID, "2", "500", "6", es_After_Service_Month);
									
									DatabaseHandler db=new DatabaseHandler(ctx);
					 
		    				    
  								    Matrix mat = new Matrix();
								    Bitmap bitmap_full = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.add_photo);
								    bitmap_full = Bitmap.createBitmap(bitmap_full, 0,0,bitmap_full.getWidth(), bitmap_full.getHeight(), mat, true);
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									bitmap_full.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		    				    	byte[] b = baos.toByteArray();
		    				    	String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
		    		    		
									Bitmap tumb_bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.add_photo);
						    		
						    		ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
						    		tumb_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
						    		byte[] b1 = baos1.toByteArray();
						    		String thumb_imagehere= Base64.encodeToString(b1, Base64.DEFAULT);
		    		    		
		    				    	db.UpdateVehicleTable(""+Machine_ID, "", encodedImage, "", "","", "", "", "", "", "", "", "", thumb_imagehere, "false");
		    		    		
							 
					   
		    				    	imm.hideSoftInputFromWindow(MachineName.getWindowToken(), 0);
									
		    				    	Add_Machine=0;
		    				    	// Uses the local handler declared above. The refreshed cursor
		    				    	// now counts at least this row, so later Add taps in onClick
		    				    	// build the footer row through CreateMachines.
		    				    	cate_check=db.getAllMachineTable();
								    MachineModel objmachine=new MachineModel();
								    objmachine.setId(""+Machine_ID);
								    objmachine.setName(MachineName.getText().toString());
								    objmachine.setIcon(0);
								    objmachine.setSerialnumber("");
								    // Removes the editor row from item_lay2 once the model is
								    // queued in HomeAdapter.machines.
								    item_lay2.removeAllViews();
								   
									   objmachine.setImage(null);
								    
								   	
								    HomeAdapter.machines.add(objmachine);
							     	HomeAdapter	adapter=new HomeAdapter(Home.this,HomeAdapter.machines, w, h);
							     	adapter.notifyDataSetChanged();
								    tractor_lv.requestLayout();
									tractor_lv.invalidateViews();
								
				    	  
								addonetime=1;
							  	
							 
									
								} catch (Exception e) {
									DatabaseHandler.appendLog(ctx, e.toString());
								}
								
								
							}
							else
							{
								   AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
									builder.setMessage("Please enter Machine Name.");
									  builder.setNeutralButton("Ok", null);
									  builder.show();
							}
							 result=true;
					}
					return result;
				}
			});
			//=============================MachineName Serial_number==========================/		
			TextView Serial_number=new TextView(this);
			Serial_number.setSingleLine(true);
			Serial_number.setPadding(w/32, 0, 0, 0);
			Serial_number.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			Serial_number.setTypeface(null, Typeface.BOLD);
			Serial_number.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			if(!Serial_No.equalsIgnoreCase(""))
			{
				Serial_number.setText("Serial Number : "+Serial_No);
			}
			//=============================End Linear Layout==========================/
			LinearLayout image_lay=new LinearLayout(this);
			image_lay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,(float) 0.35));
			image_lay.setGravity(Gravity.RIGHT);
			//=============================End ImageView==========================/
			final ImageView aerro=new ImageView(this);
		    aerro.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			aerro.setBackgroundResource(R.drawable.next_arrow);
			
			 main.setTag("long");
			 
			 main.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						
						if(((String)main.getTag()).equalsIgnoreCase("long"))
						{
							
							main.setTag("againlong");	
							aerro.setBackgroundResource(R.drawable.delete_button);
						}
						else
						{
							main.setTag("long");	
							aerro.setBackgroundResource(R.drawable.next_arrow);
						}
					
						return true;
					}
				});
			 
			 
			 aerro.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
							if(((String)main.getTag()).equalsIgnoreCase("againlong"))
							{
							
								
								
								Add_Machine=0;
								// Discarding clears item_lay2, the container this builder uses.
								item_lay2.removeAllViews();
							
									
							}		
					}
				});
			
			
			
			set.addView(profail_pic);
			profail_lay.addView(set);
			MachineName_lay.addView(MachineName);
			MachineName_lay.addView(Serial_number);
			image_lay.addView(aerro);
			
			main.addView(profail_lay);
			main.addView(MachineName_lay);
			main.addView(image_lay);
			item_lay2.addView(main); 
		
	}
	
	
	/**
	 * When the activity returns from being stopped, asks the list to lay out again and rebuild its
	 * visible rows.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		HomeAdapter adapter=new HomeAdapter(Home.this,HomeAdapter.machines, w, h);
		adapter.notifyDataSetChanged();
		tractor_lv.requestLayout();
		tractor_lv.invalidateViews();
	}
	
	/**
	 * Runs on every return to the screen. It shows the stored username, applies the background
	 * theme from the default preferences and applies at most one pending sort request.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume", "onResume");
		
		String str=loginpref.getString("username", "");
		txtUser.setText(""+str);
		app_bg=(RelativeLayout)findViewById(R.id.app_bg_home);
		imageView_back=(ImageView)findViewById(R.id.imageView_back_home);
        sp1=PreferenceManager.getDefaultSharedPreferences(this);
        
        // The 'default' theme uses the app_bg drawable and hides the overlay image. Any other
        // value shows the Base64 image stored in ValueImage over white, falling back to app_bg
        // when the string is empty or decoding throws.
        if(sp1.getString("Theme", "").equalsIgnoreCase("default"))
    	{
    		imageView_back.setVisibility(View.GONE);
    		app_bg.setBackgroundResource(R.drawable.app_bg);
    	}
        else
        {
        	String strBase64 = sp1.getString("ValueImage", "");
        	if(strBase64.length()>0){
        		try
        		{
		            byte[] decodedString = Base64.decode(strBase64,Base64.DEFAULT);
		            // decodeByteArray returns null rather than throwing for undecodable bytes;
		            // only a Base64.decode failure on malformed input reaches the fallback.
		            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		            imageView_back.setVisibility(View.VISIBLE);
					imageView_back.setImageBitmap(decodedByte);
					app_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        		}catch(Exception e){e.printStackTrace();imageView_back.setVisibility(View.GONE);app_bg.setBackgroundResource(R.drawable.app_bg);}
        	}else{imageView_back.setVisibility(View.GONE);app_bg.setBackgroundResource(R.drawable.app_bg);}
        }
        
       // Sortting values 1 to 5 select one cursor order: getSortDate, getPurcheDate,
       // getServiceDate, getModaleYear or getSortName. Each branch clears the footer, reads the
       // same columns as onCreate into a new sort_arrayListMachine, and writes 0 back so the sort
       // is applied only once.
       if(sp.getString("Sortting", "").equalsIgnoreCase("1"))
		{
    	   item_lay.removeAllViews();
			Cursor cate=db.getSortDate();
		   
		   System.out.println("+++cate count++"+cate.getCount());
		    if(cate.getCount()>0)
			    {
			    	sort_arrayListMachine=new ArrayList<MachineModel>();
			    		if(cate.moveToFirst())
						 {
							do {
								 try{
									 // A row whose ID is not an integer throws from parseInt after
									 // its model was already added. The catch shows a toast, and
									 // the loop continues with the next row.
									 if(cate.getString(0).length()>0)
									
									{
										addonetime=1;
										MachineModel objmachine=new MachineModel();
										objmachine.setId(cate.getString(0));
									    objmachine.setName(cate.getString(1));
									    objmachine.setIcon(0);
									    objmachine.setSerialnumber(cate.getString(3));
									    byte[] b = Base64.decode(cate.getString(13), Base64.DEFAULT);
										Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
									    objmachine.setImage(bitmap);
									    sort_arrayListMachine.add(objmachine);
									    // After the loop, Machine_ID holds the last row's ID in
									    // cursor order.
									    Machine_ID=Integer.parseInt(cate.getString(0));
									}
								}
								catch(Exception ex){Toast.makeText(this, "Please insert data", 1000).show();}
							} while (cate.moveToNext());
						 }
						 
					}
					// Closed whether or not any rows were read, and the flag is reset even for an
					// empty cursor.
					cate.close();
					
					
					final SharedPreferences.Editor editer4 = sp.edit();
					editer4.putString("Sortting", "0" );
					editer4.commit();
					
		}
       else
		  if(sp.getString("Sortting", "").equalsIgnoreCase("2"))
		{
    	   item_lay.removeAllViews();
			Cursor cate=db.getPurcheDate();
		   
		   System.out.println("+++cate count++"+cate.getCount());
		    if(cate.getCount()>0)
			    {
			    	sort_arrayListMachine=new ArrayList<MachineModel>();
			    		if(cate.moveToFirst())
						 {
							do {
								 try{
									 if(cate.getString(0).length()>0)
									
									{
										addonetime=1;
										MachineModel objmachine=new MachineModel();
										objmachine.setId(cate.getString(0));
									    objmachine.setIcon(0);
									    objmachine.setName(cate.getString(1));
									    objmachine.setSerialnumber(cate.getString(3));
									    byte[] b = Base64.decode(cate.getString(13), Base64.DEFAULT);
										Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
									    objmachine.setImage(bitmap);
									    sort_arrayListMachine.add(objmachine);
									    Machine_ID=Integer.parseInt(cate.getString(0));
									}
								}
								catch(Exception ex){Toast.makeText(this, "Please insert data", 1000).show();}
							} while (cate.moveToNext());
						 }
						 
					}
					cate.close();
					
					
					final SharedPreferences.Editor editer4 = sp.edit();
					editer4.putString("Sortting", "0" );
					editer4.commit();
					
		}
		  
		  else 
			  if(sp.getString("Sortting", "").equalsIgnoreCase("3"))
				{
			    	   item_lay.removeAllViews();
						Cursor cate=db.getServiceDate();
					   
					   System.out.println("+++cate count++"+cate.getCount());
					    if(cate.getCount()>0)
						    {
						    	sort_arrayListMachine=new ArrayList<MachineModel>();
						    		if(cate.moveToFirst())
									 {
										do {
											 try{
												 if(cate.getString(0).length()>0)
												
												{
													addonetime=1;
													MachineModel objmachine=new MachineModel();
													objmachine.setId(cate.getString(0));
												    objmachine.setIcon(0);
												    objmachine.setName(cate.getString(1));
												    objmachine.setSerialnumber(cate.getString(3));
												    byte[] b = Base64.decode(cate.getString(13), Base64.DEFAULT);
													Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
												    objmachine.setImage(bitmap);
												    sort_arrayListMachine.add(objmachine);
												}
											    // In this branch the ID is parsed outside the
											    // empty-ID check, so an empty ID reaches parseInt
											    // and is caught for that row.
											    Machine_ID=Integer.parseInt(cate.getString(0));
											}
											catch(Exception ex){Toast.makeText(this, "Please insert data", 1000).show();}
										} while (cate.moveToNext());
									 }
									 
								}
								cate.close();
								
								
								final SharedPreferences.Editor editer4 = sp.edit();
								editer4.putString("Sortting", "0" );
								editer4.commit();
								
					}
				else
				  if(sp.getString("Sortting", "").equalsIgnoreCase("4"))
					{
				    	   item_lay.removeAllViews();
							Cursor cate=db.getModaleYear();
						   
						   System.out.println("+++cate count++"+cate.getCount());
						    if(cate.getCount()>0)
							    {
							    	sort_arrayListMachine=new ArrayList<MachineModel>();
							    		if(cate.moveToFirst())
										 {
											do {
												 try{
													 if(cate.getString(0).length()>0)
													
													{
														addonetime=1;
														MachineModel objmachine=new MachineModel();
														objmachine.setId(cate.getString(0));
													    objmachine.setIcon(0);
													    objmachine.setName(cate.getString(1));
													    objmachine.setSerialnumber(cate.getString(3));
													    byte[] b = Base64.decode(cate.getString(13), Base64.DEFAULT);
														Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
													    objmachine.setImage(bitmap);
													    sort_arrayListMachine.add(objmachine);
													    Machine_ID=Integer.parseInt(cate.getString(0));
													}
												}
												catch(Exception ex){Toast.makeText(this, "Please insert data", 1000).show();}
											} while (cate.moveToNext());
										 }
										 
									}
									cate.close();
									
									
									final SharedPreferences.Editor editer4 = sp.edit();
									editer4.putString("Sortting", "0" );
									editer4.commit();
									
						}
				else
				  if(sp.getString("Sortting", "").equalsIgnoreCase("5"))
					{
				    	   item_lay.removeAllViews();
							Cursor cate=db.getSortName();
						   
						   System.out.println("+++cate count++"+cate.getCount());
						    if(cate.getCount()>0)
							    {
							    	sort_arrayListMachine=new ArrayList<MachineModel>();
							    		if(cate.moveToFirst())
										 {
											do {
											
												 try{
													 // In this branch addonetime is set before the
													 // empty-ID check, and failures are only printed,
													 // with no toast.
													 addonetime=1;
													 if(cate.getString(0).length()>0)
													
													{
														 Log.e("++++++",cate.getString(0)+"/"+cate.getString(1));
														MachineModel objmachine=new MachineModel();
														objmachine.setId(cate.getString(0));
													    objmachine.setIcon(0);
													    objmachine.setName(cate.getString(1));
													    objmachine.setSerialnumber(cate.getString(3));
													    byte[] b = Base64.decode(cate.getString(13), Base64.DEFAULT);
														Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
													    objmachine.setImage(bitmap);
													    sort_arrayListMachine.add(objmachine);
													    Machine_ID=Integer.parseInt(cate.getString(0));
													}
											
												}
												catch(Exception ex){ex.printStackTrace();}
											} while (cate.moveToNext());
										 }
										 
									}
									cate.close();
									
									
									final SharedPreferences.Editor editer4 = sp.edit();
									editer4.putString("Sortting", "0" );
									editer4.commit();
									
						}
       
       
       // sort_arrayListMachine keeps its contents between resumes, so this check also passes on
       // later resumes when no sort was requested.
       if(sort_arrayListMachine!=null && sort_arrayListMachine.size()>0)
		{
       
       
			HomeAdapter adapter=new HomeAdapter(Home.this,sort_arrayListMachine, w, h);
			adapter.notifyDataSetChanged();
		    tractor_lv.requestLayout();
		    tractor_lv.invalidateViews();
		}
	}

	/**
	 * Ends the billing connection before the activity itself is torn down.
	 */
	@Override
	public void onDestroy() {
	    if (bp != null) {
	    	bp.release();
	    }
		super.onDestroy();
	}

	/**
	 * Offers the result to the billing processor first and passes it to the superclass only when
	 * billing does not claim it. Request code 1001 is then handled separately: on RESULT_OK the
	 * purchase JSON's 'tractor' field is shown in a toast and the flag is refreshed; otherwise a
	 * not-bought toast appears. A JSON error is printed and shows no toast.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!bp.handleActivityResult(requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);	 
		}
		 if (requestCode == 1001) {
	           String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	             if (resultCode == RESULT_OK) {
	                 try {
	                     JSONObject jo = new JSONObject(purchaseData);
	                     String sku = jo.getString("tractor");
	     			Toast.makeText(this, "You have bought the " + sku + ". Excellent choice,adventurer!", 1).show();
	     			updateTextViews();
	     		}
	     	catch (JSONException e) {
	                     System.out.println("Failed to parse purchase data.");
	                     e.printStackTrace();
	                 }
	             }
	             else
	    		 {
	            	 Toast.makeText(this, "You have not bought.", 1).show();	
	    		 }
	        }
	}
	
	/**
	 * The one managed product whose ownership updateTextViews checks and which the purchase
	 * dialogs buy.
	 */
	static final String PRODUCT_ID = "tractor";
	static final String SUBSCRIPTION_ID = "com.anjlab.test.iab.subs1";
	/**
	 * Logs each owned product and subscription, then refreshes the productId flag from ownership.
	 */
	@Override
	 public void onPurchaseHistoryRestored() {
		for(String sku : bp.listOwnedProducts())
			Log.d(LOG_TAG, "Owned Managed Product: " + sku);
		for(String sku : bp.listOwnedSubscriptions())
			Log.d(LOG_TAG, "Owned Subscription: " + sku);
		updateTextViews();
	}

	/**
	 * A completed purchase rewrites the flag, which unlocks extra machines and Sync the next time
	 * they are tapped.
	 */
	@Override
	public void onProductPurchased(String productId) {
		updateTextViews();
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
		
	}

	/**
	 * Marks billing as ready for the purchase dialogs and brings the flag in line with current
	 * ownership.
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
	 * Writes the purchase flag to DralaVex: 'false' when PRODUCT_ID is owned and 'true' when it is
	 * not. The Add and Sync paths in onClick proceed only on 'false', and onCreate seeds 'true'
	 * when nothing is stored.
	 */
	private void updateTextViews() {
		 if(bp.isPurchased(PRODUCT_ID))
		 {
			 final SharedPreferences.Editor editer4 = sp.edit();
			editer4.putString("productId", "false" );
			editer4.commit();
		 }
		 else
		 {
			 final SharedPreferences.Editor editer4 = sp.edit();
				editer4.putString("productId", "true" );
				editer4.commit();
		 }
	}
}
