/*
 * Checks stored service rows against today's date and posts a system notification for each one
 * that is due. onReceive stores the context in ctx, and callServiceProcess then uses it both for
 * the database handler and for the notification service. For each service row whose date in column
 * 4 is today or earlier, it reads the vehicle rows for the row's id in column 0 and turns the code
 * in column 1 into a part label. It then posts a notification that opens Service with that id. The
 * field count numbers these notifications and is reset after the loop.
 */
package com.database;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.dralavex.R;
import com.dralavex.Service;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NotificationBroadcastReceiver extends BroadcastReceiver 
{
	Notification notification;
	private NotificationManager notificationManager;
	public int versionCode;
	public String versionName;
	private int i=0,avoidloop;
	InputStream is = null;        
	String result,Current_Date,time,createcustomerdate;
	String MachineName; 
	String[] Machine_count;
	String Text;
	int count=0;
	DatabaseHandler db;
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		
		// ctx has to be assigned before callServiceProcess runs, because that method reads it for
		// the database and the notification manager.
		ctx=context;
		Log.e("Broadcaster", "Broadcast");

			callServiceProcess();
	}
	Context ctx;
	SharedPreferences sp;
	void callServiceProcess()
	{
		Calendar c = Calendar.getInstance();
		
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
		int month = c.get(Calendar.MONTH)+1;
		int day = c.get(Calendar.DATE);
		
		
		String dayy=day+"";
		
		// Zero-padding keeps the string in the MM-dd-yyyy shape that both parsers below expect;
		// day 5 becomes "05" and month 3 becomes "03".
		if(day<10)
		{
			dayy="0"+day;
			
			
		}
		
		String monthhh=month+"";
		
		if(month<10)
		{
			monthhh="0"+month;
			
			
		}
		
		Current_Date= monthhh+"-"+dayy+"-"+year;
		
		
			Log.d("+++Strat++", "Time Start");
			// Parsing and then formatting again leaves a well-formed string unchanged. Any failure
			// is swallowed, and the hand-built string is kept.
			try
			  {
				  SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
				  Date myDate = dateFormat.parse(Current_Date);
				  Current_Date = dateFormat.format( myDate );
			  }
			  catch(Exception e){}
			  DatabaseHandler db=new DatabaseHandler(ctx);
			  Cursor cate=db.getALLEditService();
			  // Each due row sizes the array again by its machine's rows, and index i restarts at 0.
			  Machine_count=new String[cate.getCount()];
			  int i;
			  if(cate.getCount()>0)
			  {
				  if(cate.moveToFirst())
				  {
					  do{
						  Log.d("++++Date+++", Current_Date+"/"+cate.getString(4));
						  // count goes up for every service row, due or not, so each notification
						  // id and request code follows the row's position; the third row gets 3.
						  count++;
						  SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					
						  Date date1 = null,date2 = null;

							// If either string fails to parse, its Date stays null and the due
							// check below skips the row.
							try {
								date1 = sdf.parse(Current_Date);
								date2 = sdf.parse(cate.getString(4));
							} catch (ParseException e) {
								e.printStackTrace();
							}
							

							if(date1 != null && date2 != null)
							{
								System.out.println(sdf.format(date1));
								System.out.println(sdf.format(date2));
							}

						  
						  // Both dates are parsed at midnight, so a row due today compares equal
						  // and fires, and so does an overdue one; a future date does not.
						  if(date1 !=null && date2!=null && date1.compareTo(date2) >= 0)
						  {
							  i=0;
							  Cursor cate1=db.getVehicleTable(cate.getString(0));
							  Machine_count=new String[cate1.getCount()];
							if(cate1.getCount()>0)
							{
								if(cate1.moveToFirst())
								{
									do{
										// MachineName ends up holding column 1 of the last
										// vehicle row read.
										MachineName=cate1.getString(1);
										Machine_count[i]=cate1.getString(0);
										i++;
										}while(cate1.moveToNext());
								}
							}
							cate1.close();
							
							  
							  // Column 1 holds a code from "0" to "13" that selects the part
							  // label. Any other code leaves Text as it was set by an earlier due
							  // row in this run.
							  if(cate.getString(1).equalsIgnoreCase("0"))
							  {
								  Text="Engine Oil/Filter";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("1"))
							  {
								  Text="Trasmission Oil/Fitter";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("2"))
							  {
								  Text="Air Filter";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("3"))
							  {
								  Text="Coolant";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("4"))
							  {
								  Text="Wiper Blades";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("5"))
							  {
								  Text="Fuel Filter";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("6"))
							  {
								  Text="DEF Filter";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("7"))
							  {
								  Text="Cab Filter";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("8"))
							  {
								  Text="Fuel Filter";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("9"))
							  {
								  Text="Tires";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("10"))
							  {
								  Text="Differential Oil";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("11"))
							  {
								  Text="Transfercase Oil";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("12"))
							  {
								  Text="Grease";
							  }
							  else if(cate.getString(1).equalsIgnoreCase("13"))
							  {
								  Text="Fuel";
							  }
							  Log.d("Text", Text);
							  
							  notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

							    // creating notification icon with message ticker.
							    notification = new Notification(R.drawable.app_icon, "", System.currentTimeMillis());
							  
							  // The notification opens Service with this row's column 0 as
							  // Machine_Id and the current count as NotifID.
							  Intent notificationIntent = new Intent(ctx, Service.class);
							  notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							  notificationIntent.putExtra("Machine_Id", cate.getString(0));
							  notificationIntent.putExtra("NotifID", count);
							  // Using count as the request code gives each due row its own
							  // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras when a
							  // later broadcast reuses the same code.
							  PendingIntent contentIntent = PendingIntent.getActivity(ctx, count, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
							    notification.setLatestEventInfo(ctx, "DralaVex", " It's time to replace "+Text+" of "+MachineName, contentIntent);
							    
							    notification.defaults |= Notification.DEFAULT_SOUND;
							    // The id is the row position, so on the next broadcast the same
							    // position replaces its earlier notification instead of adding
							    // another one.
							    notificationManager.notify(count, notification);

						  }
						    
						    }while(cate.moveToNext());
					  // count is reset only when the cursor could move to its first row.
					  count=0;
				  }
					}
				  cate.close();
			  db.close();
		
		
		}
	
	
	}
