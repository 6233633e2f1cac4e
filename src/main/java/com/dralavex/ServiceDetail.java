/*
 * Runs a form that records one service of a machine. onCreate applies the background theme and
 * wires the fields, then fills the last-service date and odometer from the database and prefills
 * today's date as the new entry date. The save branch of onClick checks the odometers and compares
 * the entered date plus the service interval with today. It then either warns first or saves at
 * once, and both paths insert a record, stamp the vehicle row, store the next due date and close
 * the screen. The two date fields open pickers from onCreateDialog that snap back to today when a
 * later date is chosen. Machine, service name and Service_ID are read from the "DralaVex"
 * preferences at each use, so they must be set before this screen starts.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for logging one service of the selected machine. The machine and service come from the
 * "DralaVex" preferences ("Machine_Id", "Service_Name", "Service_ID"). It shows the last
 * recorded service and saves a new record with today's reading.
 */
public class ServiceDetail extends Activity implements View.OnClickListener{
	TextView sv_detail_Email,Service_Name;
	Button sv_detail_save_btn,sv_detail_edit_btn,sv_detail_history_btn;
	EditText Last_dat_EditText,Last_Odometer_EditText,Today_Date_EditText,Today_Odometer_EditText,Primary_EditText,Secondary_EditText,Brand_EditText,Note_EditText;
	TextView sv_detail_Service;LinearLayout sv_detail_setting_go,footer_datepicker,footer_datepicker1;
	ImageButton sv_detail_setting_go_btn,back;
	private SharedPreferences sp,sp1;
	ImageView imageView_back;
	/**
	 * Holds the entered date reordered from MM-dd-yyyy into year-month-day at save time; it is
	 * passed as the last argument of insertServiceValueTable.
	 */
	String Matchdate_insertdatabase="";
	/**
	 * Set to 1 when the last-service date field is clicked and 2 when today's date field is
	 * clicked.
	 */
	int clickdatepicker=0;
	RelativeLayout app_bg;
	/**
	 * counter and counter1 flip to 1 the first time their odometer panel is opened, so each
	 * FooterClass2 is built once per screen. inster_counter keeps the row count of the
	 * latest-service query.
	 */
	int inster_counter=0,counter=0,counter1=0;
	boolean Click_On_LastService=false;
	/**
	 * A fresh Calendar is stored here and handed to each FooterClass2 at the moment it is built.
	 */
	Calendar dateandtime;
	/**
	 * MachineName comes from column 1 of the vehicle row and is used only in the overdue alert.
	 * LastDate and LastdateForMatch keep the last-service date text from the service query.
	 */
	String MachineName="",LastDate="",LastdateForMatch="";
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.servicedetail);
		// "DralaVex" holds the selected machine and service. The default preferences read below
		// hold the theme.
		sp=getSharedPreferences("DralaVex", MODE_PRIVATE);
		// The field and id names are crossed: footer_datepicker uses layout id footer_datepicker1,
		// and footer_datepicker1 uses footer_datepicker2.
		footer_datepicker=(LinearLayout) findViewById(R.id.footer_datepicker1);
		footer_datepicker1=(LinearLayout) findViewById(R.id.footer_datepicker2);
		app_bg=(RelativeLayout) findViewById(R.id.app_bg_servicedetail);
		imageView_back=(ImageView) findViewById(R.id.imageView_back_servicedetail);
		sp1= PreferenceManager.getDefaultSharedPreferences(ServiceDetail.this); 
		// Only a Theme equal to "default", ignoring case, uses the stock drawable. Every other
		// value, including a missing one, tries the stored image.
		if (sp1.getString("Theme", "").equalsIgnoreCase("default")) {
			imageView_back.setVisibility(View.GONE);
			app_bg.setBackgroundResource(R.drawable.app_bg);
			
		} else {
			
			// The custom background is kept as a Base64 string of encoded image bytes under
			// ValueImage.
			String strBase64 = sp1.getString("ValueImage", "");

			if (strBase64.length() > 0) {
				// A malformed Base64 string throws inside this try, and the catch falls back to
				// the stock background, the same result as an empty string.
				try {
										
					byte[] decodedString = Base64.decode(strBase64, Base64.DEFAULT);

					Bitmap decodedByte = BitmapFactory.decodeByteArray(
							decodedString, 0, decodedString.length);
					imageView_back.setVisibility(View.VISIBLE);
					imageView_back.setImageBitmap(decodedByte);
					app_bg.setBackgroundColor(Color.parseColor("#ffffff"));

				} catch (Exception e) {
										imageView_back.setVisibility(View.GONE);
					app_bg.setBackgroundResource(R.drawable.app_bg);
				}
			} else {
								imageView_back.setVisibility(View.GONE);
				app_bg.setBackgroundResource(R.drawable.app_bg);
			}

		}
		// Today's date seeds three groups of fields: the pickers' opening date, the last-service
		// parts, and the latest date the pickers accept. Calendar.MONTH is zero-based, so month
		// holds 0 to 11.
		Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        belowyear=year;
        belowMonth=month;
        belowDay=day;
        minDay=day;
        minMonth=month;
        minYear=year;
		back=(ImageButton) findViewById(R.id.sv_detail_back);
		back.setOnClickListener(this);
		sv_detail_edit_btn=(Button) findViewById(R.id.sv_detail_edit_btn);
		sv_detail_edit_btn.setOnClickListener(this);
		Service_Name=(TextView) findViewById(R.id.sv_detail_name_Email);
		Service_Name.setText(sp.getString("Service_Name", ""));
		Last_dat_EditText =(EditText) findViewById(R.id.Last_dat_EditText);
		Last_dat_EditText.setOnClickListener(this);
		Last_Odometer_EditText =(EditText) findViewById(R.id.Last_Odometer_EditText);
		Last_Odometer_EditText.setOnClickListener(this);
		Today_Date_EditText =(EditText) findViewById(R.id.Today_Date_EditText);
		Today_Date_EditText.setOnClickListener(this);
		Today_Odometer_EditText=(EditText) findViewById(R.id.Today_Odometer_EditText);
		Today_Odometer_EditText.setOnClickListener(this);
		Primary_EditText=(EditText) findViewById(R.id.Primary_EditText);
		Primary_EditText.setOnClickListener(this);
		Secondary_EditText=(EditText) findViewById(R.id.Secondary_EditText);
		Secondary_EditText.setOnClickListener(this);
		Brand_EditText=(EditText) findViewById(R.id.Brand_EditText);
		Brand_EditText.setOnClickListener(this);
		Note_EditText=(EditText) findViewById(R.id.Note_EditText);
		Note_EditText.setOnClickListener(this);
		
		// Each typed field hides both odometer panels when it gains focus, so an open panel closes
		// as soon as the user moves on to typing.
		Primary_EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					
				
					footer_datepicker.setVisibility(View.GONE);
					footer_datepicker1.setVisibility(View.GONE);
				}
				
			}
		});
		Secondary_EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					
					
					footer_datepicker.setVisibility(View.GONE);
					footer_datepicker1.setVisibility(View.GONE);
				}
				
			}
		});
		Brand_EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					
					footer_datepicker.setVisibility(View.GONE);
					footer_datepicker1.setVisibility(View.GONE);
				}
				
			}
		});
		Note_EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					
					footer_datepicker.setVisibility(View.GONE);
					footer_datepicker1.setVisibility(View.GONE);
				}
				
			}
		});
		
		// The Next key chains focus from Primary to Secondary to Brand to Note. Returning true
		// tells the keyboard that the action was consumed, and any other action is left to default
		// handling.
		Primary_EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
		    public boolean onEditorAction(TextView v, int actionId,  
		        KeyEvent event) {  
		        boolean handled = false;  
		        if (actionId == EditorInfo.IME_ACTION_NEXT) {
		        	try{
		                	Secondary_EditText.requestFocus();
		                }
		                catch(NullPointerException e) {
		                    /* Suppress exception */
		                }
		                handled = true;
		        }  
		        return handled;  
		    }  
		});  
		Secondary_EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
		    public boolean onEditorAction(TextView v, int actionId,  
		        KeyEvent event) {  
		        boolean handled = false;  
		        if (actionId == EditorInfo.IME_ACTION_NEXT) {
		        	try{
	                	Brand_EditText.requestFocus();
	                }
	                catch(NullPointerException e) {
	                    /* Suppress exception */
	                }
	                handled = true;
		        }  
		        return handled;  
		    }  
		});  
		Brand_EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
		    public boolean onEditorAction(TextView v, int actionId,  
		        KeyEvent event) {  
		        boolean handled = false;  
		        if (actionId == EditorInfo.IME_ACTION_NEXT) {
		        	try{
	                	Note_EditText.requestFocus();
	                }
	                catch(NullPointerException e) {
	                    /* Suppress exception */
	                }
	                handled = true;
		        }  
		        return handled;  
		    }  
		});  
		// Done on the note field hides the keyboard. getCurrentFocus returns null when no view has
		// focus, and the NullPointerException that follows is swallowed.
		Note_EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
		    public boolean onEditorAction(TextView v, int actionId,  
		        KeyEvent event) {  
		        boolean handled = false;  
		        if (actionId == EditorInfo.IME_ACTION_DONE) {
		        	try{
		        		InputMethodManager inputManager = (InputMethodManager) 
		        			getSystemService(Context.INPUT_METHOD_SERVICE); 

		        		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
		        		                             InputMethodManager.HIDE_NOT_ALWAYS);
	                }
	                catch(NullPointerException e) {
	                    /* Suppress exception */
	                }
	                handled = true;
		        }  
		        return handled;  
		    }  
		});  
		
		sv_detail_Email=(TextView) findViewById(R.id.sv_detail_Email);
		sv_detail_Email.setOnClickListener(this);
		sv_detail_save_btn=(Button) findViewById(R.id.sv_detail_save_btn);
		sv_detail_save_btn.setOnClickListener(this);
		sv_detail_history_btn=(Button) findViewById(R.id.sv_detail_history_btn);
		sv_detail_history_btn.setOnClickListener(this);
		sv_detail_Service=(TextView) findViewById(R.id.sv_detail_Service);
		sv_detail_Service.setOnClickListener(this);
		sv_detail_setting_go=(LinearLayout) findViewById(R.id.sv_detail_setting_go);
		sv_detail_setting_go.setOnClickListener(this);
		sv_detail_setting_go_btn=(ImageButton) findViewById(R.id.sv_detail_setting_go_btn);
		sv_detail_setting_go_btn.setOnClickListener(this);
		
		
		// One handler serves both startup queries and is closed after the second one.
		DatabaseHandler db = new DatabaseHandler(ServiceDetail.this);

		try {
			
			// Rows come from the vehicle table for the stored Machine_Id. Column 1 is read as the
			// machine name and column 4 as a MM-dd-yyyy date.
			Cursor cate1 = db.getVehicleTable(sp.getString("Machine_Id", ""));
			
				// When several vehicle rows match, the last row's values win. Each pass rewrites
				// today's date and MachineName.
				if (cate1.getCount() > 0) {
					
					if (cate1.moveToFirst()) {
						do {
							Calendar c1 = Calendar.getInstance();
							int year1 = c1.get(Calendar.YEAR);
							int month1 = c1.get(Calendar.MONTH)+1;
							int day1 = c1.get(Calendar.DAY_OF_MONTH);
							// Day and month are padded to two digits. For example, day 7 in month
							// index 2 becomes "03-07-" followed by the year.
							String dayy ="" + day1;
							if (day1 < 10) {
								dayy ="0"+day1;
							}
							String monthhh ="" + month1;
							if (month1 < 10) {
								monthhh ="0"+month1;
							}
							try{
								MachineName=cate1.getString(1);
							}catch (Exception e) {
							}
							Today_Date_EditText.setText(monthhh+"-"+dayy+"-"+year1);
							// An empty stored date shows a fixed placeholder as the last-service
							// date. A SQL NULL comes back as null and throws here; the outer catch
							// logs it, and the remaining rows are skipped.
							if(cate1.getString(4).equalsIgnoreCase(""))
							{
								Last_dat_EditText.setText("01-01-1868");
							}
							else
							{
								// Text longer than two characters that contains a dash is taken as
								// MM-dd-yyyy. Parts 0, 1 and 2 are month, day and year, and the
								// month is lowered by one to match Calendar's zero-based months. A
								// non-numeric part throws and is logged by the catch.
								if(cate1.getString(4).length()>2 && cate1.getString(4).contains("-"))
								{
									String[] partsDate=cate1.getString(4).split("-");
									belowyear=Integer.parseInt(partsDate[2]);
									belowMonth=Integer.parseInt(partsDate[0])-1;
									belowDay=Integer.parseInt(partsDate[1]);
								}
							}
						} while (cate1.moveToNext());

					}
				}
				cate1.close();
		} catch (Exception e) {
			// A failure here is only logged, so the screen still opens with whatever fields were
			// already set.
			Log.d("test3", e.toString());

		}
		
		try {
			// This runs after the vehicle query, so a recorded service replaces the
			// vehicle's last date and the placeholder.
			Cursor cate = db.getServiceValueLastest(sp.getString("Service_Name", ""),sp.getString("Machine_Id", ""));
			inster_counter=cate.getCount();
			if (cate.getCount() > 0) {
				
				if (cate.moveToFirst()) {
					do {
						// Column 5 holds the last service date and column 6 its odometer. When
						// several rows come back, the last one read decides the fields.
						LastdateForMatch=cate.getString(5);
						Last_dat_EditText.setText(cate.getString(5));
						if(cate.getString(5).length()>2 && cate.getString(5).contains("-"))
						{
							String[] partsDate=cate.getString(5).split("-");
							belowyear=Integer.parseInt(partsDate[2]);
							belowMonth=Integer.parseInt(partsDate[0])-1;
							belowDay=Integer.parseInt(partsDate[1]);
						}
						Last_Odometer_EditText.setText(cate.getString(6));
						Calendar c1 = Calendar.getInstance();
						int year1 = c1.get(Calendar.YEAR);
						int month1 = c1.get(Calendar.MONTH)+1;
						int day1 = c1.get(Calendar.DAY_OF_MONTH);
						String dayy ="" + day1;
						if (day1 < 10) {
							dayy ="0"+day1;
						}
						String monthhh ="" + month1;
						if (month1 < 10) {
							monthhh ="0"+month1;
						}
						LastDate=cate.getString(5);
						Today_Date_EditText.setText(monthhh+"-"+dayy+"-"+year1);
						// The new-entry fields are emptied so the form starts blank for the next
						// service, with only today's date prefilled.
						Today_Odometer_EditText.setText("");
						Primary_EditText.setText("");
						Secondary_EditText.setText("");
						Brand_EditText.setText("");
						Note_EditText.setText("");

						
					} while (cate.moveToNext());

				}
			}
			cate.close();
		} catch (Exception e) {
			Log.d("test2", e.toString());

		}
		db.close();
		

	}
	public void onClick(View v) {
		// Dispatches by view id. Several EditTexts are click targets that open a picker or a panel
		// instead of taking typing.
		switch (v.getId()) {
		case R.id.sv_detail_back:
			finish();
			break; 
		case R.id.sv_detail_setting_go:
			Intent sv_detail_setting_go = new Intent(ServiceDetail.this, SettingScreen.class);
			startActivity(sv_detail_setting_go);
			break; 
		case R.id.sv_detail_setting_go_btn:
			Intent sv_detail_setting_go_btn = new Intent(ServiceDetail.this, SettingScreen.class);
			startActivity(sv_detail_setting_go_btn);
			break; 
		case R.id.sv_detail_edit_btn:
			Intent intent=new Intent(ServiceDetail.this,EditService.class);
			startActivity(intent);
			break;
		case R.id.Last_dat_EditText:
			// Focus is cleared from the typed fields and the keyboard hidden before a picker
			// opens. If nothing has focus, getCurrentFocus gives null and the NullPointerException
			// is swallowed.
			try{
				Primary_EditText.clearFocus();
				Secondary_EditText.clearFocus();
				Note_EditText.clearFocus();
				Brand_EditText.clearFocus();
        		InputMethodManager inputManager = (InputMethodManager) 
        			getSystemService(Context.INPUT_METHOD_SERVICE); 

        		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
        		                             InputMethodManager.HIDE_NOT_ALWAYS);
            }
            catch(NullPointerException e) {
                /* Suppress exception */
            }
			footer_datepicker.setVisibility(View.GONE);
			footer_datepicker1.setVisibility(View.GONE);
			clickdatepicker=1;
			Click_On_LastService=true;
			 // showDialog has the Activity build the dialog through onCreateDialog the first time
			 // each id is shown and reuse that dialog on later clicks.
			 showDialog(DATE_DIALOG_ID);
			 break;
		case R.id.Last_Odometer_EditText:
			try{
				Primary_EditText.clearFocus();
				Secondary_EditText.clearFocus();
				Note_EditText.clearFocus();
				Brand_EditText.clearFocus();
        		InputMethodManager inputManager = (InputMethodManager) 
        			getSystemService(Context.INPUT_METHOD_SERVICE); 

        		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
        		                             InputMethodManager.HIDE_NOT_ALWAYS);
            }
            catch(NullPointerException e) {
                /* Suppress exception */
            }
			// Only one odometer panel is visible at a time: the other is hidden before this one is
			// shown.
			footer_datepicker1.setVisibility(View.GONE);
			// FooterClass2 is built on the first click only, from this field, its panel, the
			// activity, a fresh Calendar and the preferences, and the instance is not kept in a
			// field. Later clicks just show the panel again.
			if(counter==0)
			{
				counter=1;
				dateandtime = Calendar.getInstance();
				 new FooterClass2(Last_Odometer_EditText,footer_datepicker,ServiceDetail.this,dateandtime,sp);
			}
			footer_datepicker.setVisibility(View.VISIBLE);
			 break;
		case R.id.Today_Date_EditText:
			try{
				Primary_EditText.clearFocus();
				Secondary_EditText.clearFocus();
				Note_EditText.clearFocus();
				Brand_EditText.clearFocus();
        		InputMethodManager inputManager = (InputMethodManager) 
        			getSystemService(Context.INPUT_METHOD_SERVICE); 

        		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
        		                             InputMethodManager.HIDE_NOT_ALWAYS);
            }
            catch(NullPointerException e) {
                /* Suppress exception */
            }
			footer_datepicker.setVisibility(View.GONE);
			footer_datepicker1.setVisibility(View.GONE);
			clickdatepicker=2;
			 showDialog(TodayDATE_DIALOG_ID);
			 break;
		case R.id.Today_Odometer_EditText:
			try{
				Primary_EditText.clearFocus();
				Secondary_EditText.clearFocus();
				Note_EditText.clearFocus();
				Brand_EditText.clearFocus();
        		InputMethodManager inputManager = (InputMethodManager) 
        			getSystemService(Context.INPUT_METHOD_SERVICE); 

        		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
        		                             InputMethodManager.HIDE_NOT_ALWAYS);
            }
            catch(NullPointerException e) {
                /* Suppress exception */
            }
			footer_datepicker.setVisibility(View.GONE);
			// Same once-only setup as the last odometer, but with counter1, today's odometer field
			// and the second panel.
			if(counter1==0)
			{
				counter1=1;
				dateandtime = Calendar.getInstance();
				 new FooterClass2(Today_Odometer_EditText,footer_datepicker1,ServiceDetail.this,dateandtime,sp);
			}
			footer_datepicker1.setVisibility(View.VISIBLE);
			 break;
		case R.id.sv_detail_history_btn:
			Intent History1=new Intent(ServiceDetail.this,History.class);
			startActivity(History1);
			break;
		case R.id.sv_detail_save_btn:
			// Today's date and both odometers must be non-blank after trimming before any parsing
			// or saving happens.
			if(Today_Date_EditText.getText().toString().trim().length()!=0 && Today_Odometer_EditText.getText().toString().trim().length()!=0 && Last_Odometer_EditText.getText().toString().trim().length()!=0)
			{
				// Both odometers are parsed as ints only to compare them; the saved values are the
				// trimmed text.
				int Lastmeter=Integer.parseInt(Last_Odometer_EditText.getText().toString().trim());
				int Todaymeter=Integer.parseInt(Today_Odometer_EditText.getText().toString().trim());
				// The test is strict, so equal readings get the odometer message. For example,
				// last 1200 with today 1200 is rejected, while today 1250 passes.
				if(Lastmeter<Todaymeter)
				{
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					 Date date1 = null;
			            Date date2 = null;
					try {
						
						
						// Today is formatted to MM-dd-yyyy and parsed back, which gives today at
						// midnight, so it compares evenly with the other parsed date.
						Calendar c = Calendar.getInstance();
						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH)+1;
						int day = c.get(Calendar.DAY_OF_MONTH);
						String dayy ="" + day;
						if (day < 10) {
							dayy ="0"+day;
						}
						String monthhh ="" + month;
						System.out.println("++++++"+year+"/"+month+"/"+day );
						if (month< 10) {
							monthhh ="0"+month;
						}
						String Date1 = monthhh+"-"+dayy+"-"+year;
						
						SimpleDateFormat dateFormat = new SimpleDateFormat(
					            "MM-dd-yyyy");
						Date myDate = dateFormat.parse(Date1);
						//Matched to period
						
						DatabaseHandler db=new DatabaseHandler(ServiceDetail.this);
						// Column 3 of the service setting for this machine and Service_ID is read
						// as the interval in months. With several rows the last one wins, and with
						// no rows plus stays 0.
						Cursor servicelastdate_month=db.getEditService(sp.getString("Machine_Id", ""),sp.getString("Service_ID", ""));
						int plus=0;
						if(servicelastdate_month.getCount()>0)
						{
							if(servicelastdate_month.moveToFirst())
							{
								do {
									System.out.println("value "+servicelastdate_month.getString(3));
									plus=Integer.parseInt(servicelastdate_month.getString(3));
								} while (servicelastdate_month.moveToNext());
							}
						}
						servicelastdate_month.close();
						db.close();
						 SimpleDateFormat dateFormat1 = new SimpleDateFormat(
						            "MM-dd-yyyy");
						 // date1 is the entered new-service date moved forward by plus months. For
						 // example, plus 3 with an entered date four months back puts date1 one
						 // month before today, which triggers the warning. Calendar.add keeps the
						 // day of month where it can and drops to the month's last day otherwise.
						 Date myDate1 = dateFormat1.parse(Today_Date_EditText.getText().toString().trim());
						 Calendar calendar = Calendar.getInstance();
				            calendar.setTime(myDate1);
				            calendar.add(Calendar.MONTH, plus);
				            Date newDate = calendar.getTime();
				            String lastservicecheck=dateFormat.format(newDate);
				            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd-yyyy");
							 date1 = sdf2.parse(lastservicecheck);
								date2 = myDate;
						
						
					 } catch (ParseException e) {
				            e.printStackTrace();
				        }
				        System.out.println(sdf.format(date1));
				        System.out.println(sdf.format(date2));
				        if (date1 != null && date2 != null) {
				        	// When the entered date plus the interval falls before today, the user
				        	// is told the part is due and the save runs only after Ok. Otherwise
				        	// it saves at once, and both branches do the same work.
				        	if (date1.compareTo(date2) < 0) {
				        		AlertDialog.Builder builder = new AlertDialog.Builder(ServiceDetail.this);
								builder.setMessage("It's time to replace "+sp.getString("Service_Name", "")+" of "+MachineName);
									builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										
										
										DatabaseHandler db = new DatabaseHandler(
												ServiceDetail.this);
										String[] splitDateformat=Today_Date_EditText.getText().toString().trim().split("-");
										// The entered text is split on dashes into month, day and
										// year and rejoined as year-month-day, so MM-dd-yyyy
										// becomes yyyy-MM-dd.
										Matchdate_insertdatabase=splitDateformat[2]+"-"+splitDateformat[0]+"-"+splitDateformat[1];
										
										
										// The record takes the machine name from the MachineName
										// preference rather than the field read from the vehicle
										// row, and it stores the trimmed text of every form field.
										db.insertServiceValueTable(
												sp.getString("Machine_Id",
														""),
														sp.getString("MachineName", ""),
												sp.getString("Service_Name",
														""),
														Last_dat_EditText
														.getText()
														.toString()
														.trim(),
														Last_Odometer_EditText
														.getText()
														.toString()
														.trim(),
												Today_Date_EditText
														.getText()
														.toString()
														.trim(),
														Today_Odometer_EditText
														.getText()
														.toString()
														.trim(),
												Primary_EditText
														.getText()
														.toString()
														.trim(),
												Secondary_EditText
														.getText()
														.toString()
														.trim(),
												Brand_EditText
														.getText()
														.toString()
														.trim(),
												Note_EditText
														.getText()
														.toString()
														.trim(),
														Matchdate_insertdatabase
														);
										Log.d("Datta1",
												sp.getString("Machine_Id",
														"")
														+ "/"
														+ Last_dat_EditText
																.getText()
																.toString()
																.trim());
										
										// Only the machine id, the fifth argument (the entered
										// date) and the final "false" carry values here; every
										// other argument is an empty string.
										db.UpdateVehicleTable(
												sp.getString("Machine_Id",
														""),
												"",
												"",
												"",
												Today_Date_EditText
														.getText()
														.toString()
														.trim(),
												"",
												"",
												"",
												"",
												"",
												"",
												"",
												"",
												"",
												"false");
										String es_After_Service_Month = "";
										try {
											// The next due date starts from today, not from the
											// entered date, and is built from the same padded
											// MM-dd-yyyy round trip as above.
											Calendar c = Calendar.getInstance();
											int year = c
													.get(Calendar.YEAR);
											int month = c
													.get(Calendar.MONTH) + 1;
											int day = c
													.get(Calendar.DAY_OF_MONTH);
											String dayy = ""
													+ day;
											System.out
													.println("++++++"
															+ year
															+ "/"
															+ month
															+ "/"
															+ day);
											if (day < 10) {
												dayy = "0"
														+ day;
											}
											String monthhh = ""
													+ month;
											System.out
													.println("++++++"
															+ year
															+ "/"
															+ month
															+ "/"
															+ day);
											if (month < 10) {
												monthhh = "0"
														+ month;
											}

											String Date = monthhh
													+ "-"
													+ dayy
													+ "-"
													+ year;
											SimpleDateFormat dateFormat = new SimpleDateFormat(
													"MM-dd-yyyy");

											Date myDate = dateFormat
													.parse(Date);
											Calendar calendar = Calendar.getInstance();
											calendar.setTime(myDate);
											Cursor edit_service_month = db
													.getEditServiceLast(
															sp.getString(
																	"Machine_Id",
																	""),
															sp.getString(
																	"Service_ID",
																	""));
											// Each getEditServiceLast row adds its column 0 as
											// months, and rows that do not parse are skipped. With
											// no rows the default is 6 months. For example, rows 3
											// and 2 move the due date 5 months ahead.
											if (edit_service_month
													.getCount() > 0) {
												if (edit_service_month
														.moveToFirst()) {
													do {
														
														Log.v("testing month for edit", "with out 6 month"+edit_service_month.getString(0));
															try{
															calendar.add(Calendar.MONTH, Integer.parseInt(edit_service_month.getString(0)));
															}catch (Exception e) {
															}
														
													} while (edit_service_month
															.moveToNext());
												}
												edit_service_month
														.close();

											}
											else
											{
												Log.v("testing month for edit", "6 month");
												calendar.add(Calendar.MONTH, 6);
											}

											Date newDate = calendar.getTime();
											es_After_Service_Month = dateFormat
													.format(newDate);
										} catch (Exception e) {
										}
										// If anything in the block above threw,
										// es_After_Service_Month is still empty and is written as
										// such.
										db.UpdateEditServiceTable(
												sp.getString("Machine_Id",
														""),
												sp.getString("Service_ID",
														""), "", "",
														es_After_Service_Month);

										db.close();

										// Ok on the success dialog ends the screen and returns to
										// the one that opened it.
										AlertDialog.Builder builder = new AlertDialog.Builder(
												ServiceDetail.this);
										builder.setMessage("Saved Successfully.");
										builder.setPositiveButton(
												"Ok",
												new DialogInterface.OnClickListener() {

													public void onClick(
															DialogInterface dialog,
															int which) {
														Log.d("Date less then ", "yes");
														finish();

													}
												});
										builder.show();

									}
								});

									builder.show();
								}
				        	else
				        	{
				        		
				        		// Same steps as the Ok handler above, run without asking because
				        		// the service is not yet due.
				        		DatabaseHandler db = new DatabaseHandler(
										ServiceDetail.this);
								
								String[] splitDateformat=Today_Date_EditText.getText().toString().trim().split("-");
								Matchdate_insertdatabase=splitDateformat[2]+"-"+splitDateformat[0]+"-"+splitDateformat[1];
								
								
								db.insertServiceValueTable(
										sp.getString("Machine_Id",
												""),
												sp.getString("MachineName", ""),
										sp.getString("Service_Name",
												""),
												Last_dat_EditText
												.getText()
												.toString()
												.trim(),
												Last_Odometer_EditText
												.getText()
												.toString()
												.trim(),
										Today_Date_EditText
												.getText()
												.toString()
												.trim(),
												Today_Odometer_EditText
												.getText()
												.toString()
												.trim(),
										Primary_EditText
												.getText()
												.toString()
												.trim(),
										Secondary_EditText
												.getText()
												.toString()
												.trim(),
										Brand_EditText
												.getText()
												.toString()
												.trim(),
										Note_EditText
												.getText()
												.toString()
												.trim(),
												Matchdate_insertdatabase
												);
								Log.d("Datta1",
										sp.getString("Machine_Id",
												"")
												+ "/"
												+ Last_dat_EditText
														.getText()
														.toString()
														.trim());
								
								db.UpdateVehicleTable(
										sp.getString("Machine_Id",
												""),
										"",
										"",
										"",
										Today_Date_EditText
												.getText()
												.toString()
												.trim(),
										"",
										"",
										"",
										"",
										"",
										"",
										"",
										"",
										"",
										"false");
								// Next due date: today plus the summed months from
								// getEditServiceLast, or plus 6 months when no row exists.
								String es_After_Service_Month = "";
								try {
									Calendar c = Calendar.getInstance();
									int year = c
											.get(Calendar.YEAR);
									int month = c
											.get(Calendar.MONTH) + 1;
									int day = c
											.get(Calendar.DAY_OF_MONTH);
									String dayy = ""
											+ day;
									System.out
											.println("++++++"
													+ year
													+ "/"
													+ month
													+ "/"
													+ day);
									if (day < 10) {
										dayy = "0"
												+ day;
									}
									String monthhh = ""
											+ month;
									System.out
											.println("++++++"
													+ year
													+ "/"
													+ month
													+ "/"
													+ day);
									if (month < 10) {
										monthhh = "0"
												+ month;
									}

									String Date1 = monthhh
											+ "-"
											+ dayy
											+ "-"
											+ year;
									SimpleDateFormat dateFormat = new SimpleDateFormat(
											"MM-dd-yyyy");

									Date myDate = dateFormat
											.parse(Date1);
									Calendar calendar = Calendar.getInstance();
									calendar.setTime(myDate);
									Cursor edit_service_month = db
											.getEditServiceLast(
													sp.getString(
															"Machine_Id",
															""),
													sp.getString(
															"Service_ID",
															""));
									if (edit_service_month
											.getCount() > 0) {
										if (edit_service_month
												.moveToFirst()) {
											do {
												
												Log.v("testing month for edit", "with out 6 month"+edit_service_month.getString(0));
													try{
													calendar.add(Calendar.MONTH, Integer.parseInt(edit_service_month.getString(0)));
													}catch (Exception e) {
													}
												
											} while (edit_service_month
													.moveToNext());
										}
										edit_service_month
												.close();

									}
									else
									{
										Log.v("testing month for edit", "6 month");
										calendar.add(Calendar.MONTH, 6);
									}

									Date newDate = calendar.getTime();
									es_After_Service_Month = dateFormat
											.format(newDate);
								} catch (Exception e) {
								}
								db.UpdateEditServiceTable(
										sp.getString("Machine_Id",
												""),
										sp.getString("Service_ID",
												""), "", "",
												es_After_Service_Month);

								db.close();

								// Ok on the success dialog finishes the activity.
								AlertDialog.Builder builder = new AlertDialog.Builder(
										ServiceDetail.this);
								builder.setMessage("Saved Successfully.");
								builder.setPositiveButton(
										"Ok",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int which) {
												Log.d("Date less then ", "No");
												finish();

											}
										});
								builder.show();
				        	}
				        }
				
					
				}
				else
				{
					// Shown when the last odometer is not below today's. Nothing is saved, and the
					// form stays open for correction.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ServiceDetail.this);

					builder.setMessage("Last Odometer should be lesser than the Today Odometer.");
							
					builder.setPositiveButton(
							"Ok",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialog,
										int which) {
								}
							});

					builder.show();
				}
				
				
			}else
			{
				// Reached when today's date or either odometer is blank after trimming.
				AlertDialog.Builder builder = new AlertDialog.Builder(ServiceDetail.this);
				 
				 builder.setMessage("Please provide all field data.")
				
				 .setNeutralButton("Ok", null)
				 .show();
			}
			 
			
			break; 
		case R.id.sv_detail_Email:
			Intent Email_Dialog1=new Intent(ServiceDetail.this,Email_Dialog.class);
			startActivity(Email_Dialog1);
			
			break; 
		case R.id.sv_detail_Service:
			Intent intent1=new Intent(ServiceDetail.this,All_Machine_Dialog.class);
			startActivity(intent1);
			break; 

		}
		
	}
	/**
	 * Opening date of both pickers, set to today in onCreate; month is zero-based.
	 */
	private int year;
    private int month;
    private int day;
    /**
     * Last-service date as year, zero-based month and day. It is set from the vehicle row, then
     * the latest service row, then the last-service picker.
     */
    private int belowyear;
    private int belowMonth;
    private int belowDay;
    /**
     * Latest date the pickers accept, which is today as taken in onCreate.
     */
    private int minDay;
    private int minMonth;
    private int minYear;
    /**
     * Dialog ids shared by showDialog and onCreateDialog: 1 is the last-service date and 2 is
     * today's entry date.
     */
    private static final int DATE_DIALOG_ID = 1;
    private static final int TodayDATE_DIALOG_ID = 2;
    @Override
    protected Dialog onCreateDialog(int id) {
        
        // Each id gets a DatePickerDialog opened on year, month and day, with a listener that
        // writes the chosen date into its own field. An id not listed here returns null.
        switch (id) {
        case TodayDATE_DIALOG_ID:
        	try{
       	    return new DatePickerDialog(this, mDateSetListener, year, month, day){

 				// Any move past the limit resets the whole picker to the limit date, not just the
 				// field that changed. For example, with the limit in month index 5 of a year,
 				// choosing month 6 of that year or any later year snaps back to the limit day.
 				public void onDateChanged(DatePicker view, int year, int monthOfYear,
 						int dayOfMonth) {
 					if (year > minYear) {
     			        view.updateDate(minYear, minMonth, minDay);
     			    }

     			    if (monthOfYear > minMonth && year == minYear) {
     			        view.updateDate(minYear, minMonth, minDay);
     			    }

     			    if (dayOfMonth > minDay && year == minYear && monthOfYear == minMonth) {
     			        view.updateDate(minYear, minMonth, minDay);
     			    }
 				}
 			};
 			
   }catch (Exception e) {
	}
        case DATE_DIALOG_ID:
        	 try{
        	 return new DatePickerDialog(this, mDateSetListener1, year, month, day){
 				public void onDateChanged(DatePicker view, int year, int monthOfYear,
 						int dayOfMonth) {
 					if (year > minYear) {
     			        view.updateDate(minYear, minMonth, minDay);
     			    }

     			    if (monthOfYear > minMonth && year == minYear) {
     			        view.updateDate(minYear, minMonth, minDay);
     			    }

     			    if (dayOfMonth > minDay && year == minYear && monthOfYear == minMonth) {
     			        view.updateDate(minYear, minMonth, minDay);
     			    }
 					
 					
 				   }
 				}; }catch (Exception e) {
 				}
        }
        return null;
    }
    
    /**
     * Writes the picked date into today's field as MM-dd-yyyy. monthOfYear is zero-based, so index
     * 0 shows as 01 and index 11 as 12.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
    new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear,
						int dayOfMonth) {
					
					String dayy = "" + dayOfMonth;
					if (dayOfMonth < 10) {
						dayy = "0" + dayOfMonth;
					}
					String monthhh = "" + (monthOfYear + 1);
					if ((monthOfYear + 1) < 10) {
						monthhh = "0" + (monthOfYear + 1);
					}
					String Time = monthhh
							+ "-" + dayy + "-" + year;
					Today_Date_EditText.setText(Time);
					
}
};
/**
 * Formats the picked date the same way for the last-service field, and also stores its parts in
 * the below fields with the month left zero-based.
 */
private DatePickerDialog.OnDateSetListener mDateSetListener1 =
		new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int monthOfYear,
							int dayOfMonth) {
						
						belowyear=year;
						belowMonth=monthOfYear;
						belowDay=dayOfMonth;
						String dayy = "" + dayOfMonth;
						if (dayOfMonth < 10) {
							dayy = "0" + dayOfMonth;
						}
						String monthhh = "" + (monthOfYear + 1);
						if ((monthOfYear + 1) < 10) {
							monthhh = "0" + (monthOfYear + 1);
						}
						String Time = monthhh
								+ "-" + dayy + "-" + year;
						Last_dat_EditText.setText(Time);
					
	}
	};

}
