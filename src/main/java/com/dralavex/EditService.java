/*
 * Lets the user change one service's distance interval and month interval for the machine and
 * service whose ids are stored in the "DralaVex" preferences. onCreate sets the unit label and
 * background, works out LastDate from the service or vehicle tables, and fills both fields from
 * the stored interval row. Saving checks that both fields hold positive whole numbers, adds the
 * month count to the last service date or, failing that, the machine's creation date, and writes
 * the intervals and due date to preferences and the database before closing.
 */
package com.dralavex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditService extends Activity implements OnClickListener  {
	TextView sv_edit_Service,sv_edit_Email,Miles;
	Button sv_edit_save_btn,sv_edit_cancel_btn;
	LinearLayout sv_edit_setting_go;
	String es_After_Service_Month;
	String LastDate,lastservice="",createmachinedate="";
	/**
	 * sp is the "DralaVex" file holding the machine, service and unit choices; sp1 below is the
	 * default preference file holding the theme and background picture.
	 */
	private SharedPreferences sp;
	EditText Edit_KM,Edit_Month;
	
	RelativeLayout app_bg;
	ImageView imageView_back;
	ImageButton back;
	SharedPreferences sp1;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.serviceedit);  
		
		
		 back=(ImageButton)findViewById(R.id.sv_edit_back);
		 back.setOnClickListener(this);
		
				
		sp=getSharedPreferences("DralaVex", Context.MODE_PRIVATE);
		
		sv_edit_setting_go=(LinearLayout)findViewById(R.id.sv_edit_setting_go);
		sv_edit_setting_go.setOnClickListener(this);
		
		sv_edit_Service=(TextView)findViewById(R.id.sv_edit_Service);
		sv_edit_Service.setOnClickListener(this);
		
		sv_edit_Email=(TextView)findViewById(R.id.sv_edit_Email);
		sv_edit_Email.setOnClickListener(this);
		
		sv_edit_cancel_btn=(Button)findViewById(R.id.sv_edit_cancel_btn_cancel);
		sv_edit_cancel_btn.setOnClickListener(this);
		
		sv_edit_save_btn=(Button)findViewById(R.id.sv_edit_save_btn);
		sv_edit_save_btn.setOnClickListener(this);
		
		Edit_KM=(EditText)findViewById(R.id.Edit_KM);
		Edit_Month=(EditText)findViewById(R.id.Edit_Month);
		
		Miles=(TextView)findViewById(R.id.Miles);
		
		// Only the two exact values change the label here; onResume runs next and also covers any
		// other value by falling back to Miles/Hours.
		if(sp.getString("Kilometers", "").equalsIgnoreCase("Miles/Hours"))
		{
			Miles.setText("Miles/Hours");
		}
		else if(sp.getString("Kilometers", "").equalsIgnoreCase("Km/Hours"))
		{
			Miles.setText("Km/Hours");
		}
		
		// **********************************  SET BACKGROUND IMAGE *****************************************
				app_bg=(RelativeLayout)findViewById(R.id.app_bg_EditService);
				imageView_back=(ImageView)findViewById(R.id.imageView_back_EditService);
				
				  sp1 = PreferenceManager.getDefaultSharedPreferences(EditService.this);
				  
				  // Any theme other than "default", including an unset one, tries the base64
				  // picture in ValueImage; an empty string or a decode error falls back to the
				  // stock background drawable.
				  if(sp1.getString("Theme", "").equalsIgnoreCase("default"))
				  {
					  imageView_back.setVisibility(View.GONE);
					  app_bg.setBackgroundResource(R.drawable.app_bg);
				  }
				  else
				  {
					 String strBase64 = sp1.getString("ValueImage", "");
					 
					 if(strBase64.length()>0)
					 {
						 byte[] decodedString;
						 
						 try
						 {
							 decodedString = Base64.decode(strBase64, Base64.DEFAULT);
							
							 Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
							 imageView_back.setVisibility(View.VISIBLE);
							 imageView_back.setImageBitmap(decodedByte);
							 app_bg.setBackgroundColor(Color.parseColor("#ffffff"));
						 }catch(Exception e)
						 {
							 imageView_back.setVisibility(View.GONE);
							 app_bg.setBackgroundResource(R.drawable.app_bg);
						 }
					 }
					 else
					 {
						 imageView_back.setVisibility(View.GONE);
						 app_bg.setBackgroundResource(R.drawable.app_bg);
					 }
					    
				  }
			 // **********************************  SET BACKGROUND IMAGE *****************************************		

				
		DatabaseHandler db=new DatabaseHandler(EditService.this);
		// Both cursors are queried up front, but the vehicle cursor is read only when the service
		// cursor has no rows.
		Cursor cate=db.getServiceValue(sp.getString("Service_Name", ""),sp.getString("Machine_Id", ""));
		Cursor cate1=db.getVehicleTable(sp.getString("Machine_Id", ""));
		System.out.println("+++++"+cate.getCount());
		if(cate.getCount()>0)
		{
			if (cate.moveToFirst()) 
			{
				do 
				{
					// The loop overwrites LastDate on each row, so the last row's column 5 is
					// kept.
					LastDate=cate.getString(5);	
				}while (cate.moveToNext());
			}
		}
		else if(cate1.getCount()>0)
		{
			if (cate1.moveToFirst()) 
			{
				do 
				{
					// A blank column 4 falls back to today's date as day-month-year with no zero
					// padding, so day 5 of month 3 gives 5-3- followed by the year.
					if(!cate1.getString(4).equalsIgnoreCase(""))
					{
						LastDate=cate1.getString(4);
					}
					else
					{
						final Calendar c = Calendar.getInstance();   
						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH) + 1; 
						int day = c.get(Calendar.DAY_OF_MONTH);
						LastDate=(day+"-"+month+"-"+year);
					}
				}while (cate1.moveToNext());
			}
		}
		else
		{
			final Calendar c = Calendar.getInstance();   
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH) + 1;
			int day = c.get(Calendar.DAY_OF_MONTH);
			LastDate=(day+"-"+month+"-"+year);
		}
		cate.close();
		cate1.close();
		
		// Fills the fields from columns 2 and 3 of the stored interval row; with several rows the
		// last one's values remain, and with none the fields keep their layout text.
		Cursor servicelastdate_month=db.getEditService(sp.getString("Machine_Id", ""),sp.getString("Service_ID", ""));
		
		if(servicelastdate_month.getCount()>0)
		{
				if (servicelastdate_month.moveToFirst()) 
				{
					do 
					{					
						Edit_KM.setText(servicelastdate_month.getString(2));
						Edit_Month.setText(servicelastdate_month.getString(3));
					}
					while (servicelastdate_month.moveToNext());
				}
		}
		servicelastdate_month.close();
		
	}
	@Override 
	public void onClick(View v) 
	{
		// Back and cancel close the screen, settings and email open on top of it, the service
		// label swaps it for the machine picker, and save validates and stores.
		switch(v.getId())
		{
		
		case R.id.sv_edit_back:
			finish();
			break;
				
		case R.id.sv_edit_setting_go:
			Intent sv_detail_setting_go=new Intent(EditService.this,SettingScreen.class);
			startActivity(sv_detail_setting_go);
			break;
			
		case R.id.sv_edit_save_btn:
			DatabaseHandler db=new DatabaseHandler(EditService.this);
			// Both fields must hold non-blank text before the numeric checks run; blank input gets
			// one combined message.
			if(Edit_KM.getText().toString().trim().length()!=0 && Edit_Month.getText().toString().trim().length()!=0)
			{
				// Text that is no whole number in int range counts as 0, so it gets the same message.
				if (wholeNumber(Edit_KM)<=0) 
				{
					 AlertDialog.Builder builder = new AlertDialog.Builder(EditService.this);         
					 builder.setMessage("Please enter valid value for KM/HOUR")         
					 .setNeutralButton("Ok",null);        
					 builder.show();  
				}
				else if(wholeNumber(Edit_Month)<=0)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(EditService.this);         
					builder.setMessage("Please enter valid value for Month.")         
					.setNeutralButton("Ok",null);        
					builder.show();  
				}
				else
				{
					try 
					{
						final Calendar c = Calendar.getInstance();   
						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH) + 1;
						int day = c.get(Calendar.DAY_OF_MONTH);
						
						// Day and month are padded to two digits, so day 7 becomes 07 and month 12
						// stays 12, giving an MM-dd-yyyy string.
						String dayy = ""+day;
						System.out.println("++++++"+year+"/"+month+"/"+day);
								if(day<10)
								{
										 dayy = "0"+day;  
								}
								
								String monthhh = ""+month;
								System.out.println("++++++"+year+"/"+month+"/"+day);
								if(month<10)
								{
										monthhh = "0"+month;
										
								}
							
							 String updateS=monthhh+"-"+dayy+"-"+year;
							 // Cleared before the query so a value from an earlier save in this
							 // activity cannot be used when the service now has no rows.
							 lastservice="";
							 Cursor servicelastdate_month=db.getServiceValue(sp.getString("Service_Name", ""),sp.getString("Machine_Id", ""));
							 if(servicelastdate_month.getCount()>0)
							 {
							 		if (servicelastdate_month.moveToFirst()) 
							 		{
							     	do 
							     	{	
							     		lastservice=servicelastdate_month.getString(5);
							     		
							     	} 
							     	while (servicelastdate_month.moveToNext());
							     	}
							 }
							 servicelastdate_month.close();
							 
							 Log.v("edit month1", lastservice);
							
							 // With no last service date, the count starts from the machine's
							 // creation date in column 12 of the vehicle row, again keeping the
							 // last row's value.
							 if(lastservice.equalsIgnoreCase(""))
							 {
								 Cursor createmachinedate_month=db.getVehicleTable(sp.getString("Machine_Id", ""));
								 if(createmachinedate_month.getCount()>0)
								 {
								 	if (createmachinedate_month.moveToFirst()) 
								 	{
								     	do 
								     	{		
								     		createmachinedate=createmachinedate_month.getString(12);
								     	} 
								     	while (createmachinedate_month.moveToNext());
								     	}
								 }
								 createmachinedate_month.close();
								 Log.v("edit month2", createmachinedate);
								 // Parsing needs MM-dd-yyyy; a blank or differently shaped string
								 // throws ParseException and lands in the catch below.
								 SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
								 Date myDate = dateFormat.parse(createmachinedate);
								 Calendar calendar = Calendar.getInstance();
								 calendar.setTime(myDate);
								 // Edit_Month has already passed wholeNumber as a positive int, so
								 // this parse succeeds; Calendar.add carries into the next year,
								 // so month 11 plus 3 gives month 02, and it clamps the day to the
								 // new month's length.
								 calendar.add(Calendar.MONTH , Integer.parseInt(Edit_Month.getText().toString().trim()));
								 Date newDate = calendar.getTime();
								 es_After_Service_Month = dateFormat.format(newDate);
								 Log.v("edit month3", es_After_Service_Month);
							 }
							 else
							 {
								 SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
								 Date myDate = dateFormat.parse(lastservice);
								 Calendar calendar = Calendar.getInstance();
								 calendar.setTime(myDate);
								 calendar.add(Calendar.MONTH , Integer.parseInt(Edit_Month.getText().toString().trim()));
								 Date newDate = calendar.getTime();
								 es_After_Service_Month = dateFormat.format(newDate);
								 Log.v("edit month4", es_After_Service_Month);
							 }
						
					 
					}catch (Exception e) {
						// No date to count from: the stored due date stays as it is
						es_After_Service_Month="";
					}
					
					// The trimmed intervals are also kept in preferences, written synchronously
					// before the table update.
					Editor editer1=sp.edit(); 
					editer1.putString("Edit_Month", Edit_Month.getText().toString().trim());
					editer1.putString("Edit_KM", Edit_KM.getText().toString().trim());
					editer1.commit();
					
					Log.e("+++Date+++", String.valueOf(es_After_Service_Month));
					
					// Keyed by the same Machine_Id and Service_ID preferences that onCreate used
					// to fill the fields.
					db.UpdateEditServiceTable(sp.getString("Machine_Id", ""),sp.getString("Service_ID", ""),Edit_KM.getText().toString(),Edit_Month.getText().toString(),es_After_Service_Month);
					finish();
				}
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(EditService.this);         
				 builder.setMessage("Please provide all field data.")         
				.setNeutralButton("Ok",null);        
				builder.show();  
			}	
			break;
			
		case R.id.sv_edit_cancel_btn_cancel:
			finish();
			break;
			
		case R.id.sv_edit_Email:
			Intent Email_Dialog1=new Intent(EditService.this,Email_Dialog.class);
			startActivity(Email_Dialog1);
			break;
		case R.id.sv_edit_Service:
			// Opens the machine picker and closes this screen, so a pick made there goes on to
			// Service instead of back here.
			Intent intent=new Intent(EditService.this,All_Machine_Dialog.class);
			startActivity(intent);
			finish();
		
		}
		
		
	
		
	}

	/* The field's whole number, or 0 when it holds none */
	private static int wholeNumber(EditText field) {
		// Negative numbers parse and come back as they are; the callers' <=0 test rejects them
		// together with the 0 returned for text that is not a number.
		try {
			return Integer.parseInt(field.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Runs after onCreate and each time the screen returns to the front, so the unit label follows
	 * a change made on the settings screen; an unset or unknown unit shows Miles/Hours.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		if(sp.getString("Kilometers", "").equalsIgnoreCase("Miles/Hours"))
		{
			Miles.setText("Miles/Hours");
		}
		else if(sp.getString("Kilometers", "").equalsIgnoreCase("Km/Hours"))
		{
			Miles.setText("Km/Hours");
		}
		else
		{
			Miles.setText("Miles/Hours");
		}
	}
}
