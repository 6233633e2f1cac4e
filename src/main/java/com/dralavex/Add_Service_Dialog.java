/*
 * Shows a dialog-like list of service rows for the machine whose id is kept in the "DralaVex"
 * preferences, and records a row as added when it is tapped. onCreate sizes the rows from the
 * screen size, then reads getServiceInfoTable for that machine and hides each row whose service
 * code (column 2) appears with the flag "true" in column 3. onClick maps each tapped row to one
 * code among 3 to 7 and 9 to 13 and works out a due date six months from today in MM-dd-yyyy form.
 * It writes that row through insertEditServiceTable and insertServiceTable, sets a preference flag
 * named after the row, and finishes. The field es_After_Service_Month carries the computed date
 * from the date block to the inserts.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.database.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own click listener, so one switch in onClick serves every row and the close icon.
 */
public class Add_Service_Dialog extends Activity implements OnClickListener{
	
	/**
	 * Each bound row stands for one service code; sv_Sixth_lay is never looked up in onCreate and
	 * so stays null.
	 */
	LinearLayout sv_First_lay,sv_Second_lay,sv_Third_lay,sv_Fourth_lay,sv_Fiveth_lay,sv_Sixth_lay,sv_Seventh_lay,svd_Eirth_lay,svd_Ninth_lay,svd_Ten_lay,svd_Eleven_lay;
	ImageView sv_cross;
	FrameLayout sv_fram_lay;
	/**
	 * Screen width and height in pixels, read once in onCreate and used only to size the rows and
	 * the frame.
	 */
	private int w, h;
	private SharedPreferences sp;
	/**
	 * Due date passed to insertEditServiceTable. It starts empty, so if the date block throws, the
	 * insert gets "". Every row click finishes the activity, so no earlier date can carry over.
	 */
	String es_After_Service_Month="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, since Android refuses window
		// features once content is set. The transparent background lets the layout look like a
		// floating dialog.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
		setContentView(R.layout.add_service_dialog);
		// Example: on a 1080x1920 screen each row is 1920/10 = 192 px high, with side margins of
		// 1080/16 = 67 px (integer division drops the .5).
		Display display = getWindowManager().getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();    
		
		// One params object is given to every row, so they all share the same height and margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h / 10);
		params.setMargins(w / 16, 0, w / 16, 0);
		
		// Machine_Id and MachineName come from this file and default to "" when absent; the query
		// and the inserts still run with an empty id.
		sp = getSharedPreferences("DralaVex", MODE_PRIVATE);
		
		sv_First_lay=(LinearLayout) findViewById(R.id.svd_First_lay);
		sv_First_lay.setOnClickListener(this);
		sv_First_lay.setLayoutParams(params);
		sv_Second_lay=(LinearLayout) findViewById(R.id.svd_Second_lay);
		sv_Second_lay.setOnClickListener(this);
		sv_Second_lay.setLayoutParams(params);
		
		sv_Third_lay=(LinearLayout) findViewById(R.id.svd_Third_lay);
		sv_Third_lay.setOnClickListener(this);
		sv_Third_lay.setLayoutParams(params);
		sv_Fourth_lay=(LinearLayout) findViewById(R.id.svd_Fourth_lay);
		sv_Fourth_lay.setOnClickListener(this);
		sv_Fourth_lay.setLayoutParams(params);
		
		sv_Fiveth_lay=(LinearLayout) findViewById(R.id.svd_Fiveth_lay);
		sv_Fiveth_lay.setOnClickListener(this);
		sv_Fiveth_lay.setLayoutParams(params);
		sv_Seventh_lay=(LinearLayout) findViewById(R.id.svd_Seventh_lay);
		sv_Seventh_lay.setOnClickListener(this);
		sv_Seventh_lay.setLayoutParams(params);
		
		svd_Eirth_lay=(LinearLayout) findViewById(R.id.svd_Eirth_lay);
		svd_Eirth_lay.setOnClickListener(this);
		svd_Eirth_lay.setLayoutParams(params);
		
		svd_Ninth_lay=(LinearLayout) findViewById(R.id.svd_Ninth_lay);
		svd_Ninth_lay.setOnClickListener(this);
		svd_Ninth_lay.setLayoutParams(params);
		
		svd_Ten_lay=(LinearLayout) findViewById(R.id.svd_Ten_lay);
		svd_Ten_lay.setOnClickListener(this);
		svd_Ten_lay.setLayoutParams(params);
		
		svd_Eleven_lay=(LinearLayout) findViewById(R.id.svd_Eleven_lay);
		svd_Eleven_lay.setOnClickListener(this);
		svd_Eleven_lay.setLayoutParams(params);
		
		sv_cross = (ImageView)findViewById(R.id.svd_cross);
		sv_cross.setOnClickListener(this);

		// Reassigning the variable makes a new object, so the rows keep the earlier params. The
		// frame gets margins of w/16, h/12, w/32 and h/8, which is 67, 160, 33 and 240 px on
		// 1080x1920.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(w / 16, h / 12, w / 32, h / 8);
		sv_fram_lay=(FrameLayout) findViewById(R.id.sv_fram_lay);
		sv_fram_lay.setLayoutParams(params);
		
		DatabaseHandler db = new DatabaseHandler(Add_Service_Dialog.this);
		// Column 2 of each row is read as the service code and column 3 as the added flag. Both
		// are compared as case-insensitive strings, so "TRUE" hides a row as well.
		Cursor cate=db.getServiceInfoTable(sp.getString("Machine_Id", ""));
		System.out.println("+++++"+cate.getCount());
		// With no rows the loop is skipped and every row stays visible; the cursor is still closed
		// below.
		if(cate.getCount() > 0)
		{
			if(cate.moveToFirst())
			{
				do
				{
					// Reads five columns, so the cursor must have at least five or getString
					// fails.
					System.out.println("+++cate++"+cate.getString(0)+"/"+cate.getString(1)+"/"+cate.getString(2)+"/"+cate.getString(3)+"/"+cate.getString(4));
					 // Each check is independent, so several matching records only hide the same
					 // view again. Codes with no matching check change nothing.
					 if (cate.getString(2).equalsIgnoreCase("3") && cate.getString(3).equalsIgnoreCase("true")) {
						 sv_First_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("4") && cate.getString(3).equalsIgnoreCase("true")) {
						 sv_Second_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("5") && cate.getString(3).equalsIgnoreCase("true")) {
						 sv_Third_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("6") && cate.getString(3).equalsIgnoreCase("true")) {
						 sv_Fourth_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("7") && cate.getString(3).equalsIgnoreCase("true")) {
						 sv_Fiveth_lay.setVisibility(View.GONE);
					 }
					 // No row of this screen offers code 8, so a stored 8 has nothing to hide.
					 if (sv_Sixth_lay != null && cate.getString(2).equalsIgnoreCase("8") && cate.getString(3).equalsIgnoreCase("true")) {
						 sv_Sixth_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("9") && cate.getString(3).equalsIgnoreCase("true")) {
						 sv_Seventh_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("10") && cate.getString(3).equalsIgnoreCase("true")) {
						 svd_Eirth_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("11") && cate.getString(3).equalsIgnoreCase("true")) {
						 svd_Ninth_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("12") && cate.getString(3).equalsIgnoreCase("true")) {
						 svd_Ten_lay.setVisibility(View.GONE);
					 }
					 if (cate.getString(2).equalsIgnoreCase("13") && cate.getString(3).equalsIgnoreCase("true")) {
						 svd_Eleven_lay.setVisibility(View.GONE);
					 }
				}
				while(cate.moveToNext());
			}
		}
		cate.close();
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		// The handler is created on every click but only the row branches use it.
		DatabaseHandler db = new DatabaseHandler(Add_Service_Dialog.this);
		switch (v.getId())
		{
			// The close icon finishes without writing anything.
			case R.id.svd_cross:
				finish();
				break;
			case R.id.svd_First_lay:
				try
				{	
					// Builds today's date as text. Calendar.MONTH is zero-based, hence the +1, and
					// day and month are zero-padded to two digits: day 5 becomes "05", and month
					// index 2 becomes 3 and then "03".
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					// Parsing the text back with the same pattern gives midnight of today, so the
					// due date carries no time of day.
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					// add clamps the day to the target month. Day 31 of month 8 becomes the last
					// day of month 2 of the following year.
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					// Formatting with the same MM-dd-yyyy pattern stores the due date in the same
					// text form used to build today's date.
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "3" is the one onCreate tests before hiding sv_First_lay. The other
				// arguments are the literals "500" and "6" and the date from above, or "" if the
				// date block threw.
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"3","500","6",es_After_Service_Month);
				// The fifth argument is the service label. This call runs after the edit-table
				// insert, and its flag "true" matches the value onCreate looks for.
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"3","true","Coolant");
				// Hiding just before finish has no lasting effect; the next launch decides
				// visibility from the database.
				sv_First_lay.setVisibility(View.GONE);
				SharedPreferences.Editor editer=sp.edit();
				// Sets a flag named after the row. onCreate here does not read it; it only decides
				// visibility from the database.
				editer.putString("svd_First_lay", "true");
				// commit writes synchronously, so the flag is stored before finish runs.
				editer.commit();
				finish();
				break;
			case R.id.svd_Second_lay:
			
				// This branch hides its row before the date work rather than after the inserts;
				// since the activity finishes anyway, the order makes no visible difference.
				sv_Second_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					 
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "4" pairs with the onCreate check that hides sv_Second_lay.
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"4","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"4","true","Wiper Blades");
				SharedPreferences.Editor editer1=sp.edit();
				editer1.putString("svd_Second_lay", "true");
				editer1.commit();
				finish();
				break;
			
			case R.id.svd_Third_lay:
				sv_Third_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "5" pairs with the onCreate check for sv_Third_lay, and is labelled "Fuel
				// Filter".
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"5","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"5","true","Fuel Filter");
				SharedPreferences.Editor editer2=sp.edit();
				editer2.putString("svd_Third_lay", "true");
				editer2.commit();
				finish();
				break;
			
			case R.id.svd_Fourth_lay:
				sv_Fourth_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "6" pairs with the onCreate check for sv_Fourth_lay, and is labelled "DEF
				// Filter".
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"6","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"6","true","DEF Filter");
				
				
				SharedPreferences.Editor editer3=sp.edit();
				editer3.putString("svd_Fourth_lay", "true");
				editer3.commit();
				finish();
				break;
			
			case R.id.svd_Fiveth_lay:
				sv_Fiveth_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "7" pairs with the onCreate check for sv_Fiveth_lay, and is labelled "Cab
				// Filter".
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"7","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"7","true","Cab Filter");
				SharedPreferences.Editor editer4=sp.edit();
				editer4.putString("svd_Fiveth_lay", "true");
				editer4.commit();
				finish();
				break;
			
			case R.id.svd_Seventh_lay:
				sv_Seventh_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// The seventh row uses code "9", skipping 8, to match the onCreate check for
				// sv_Seventh_lay.
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"9","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"9","true","Tires");
				SharedPreferences.Editor editer6=sp.edit();
				editer6.putString("svd_Seventh_lay", "true");
				editer6.commit();
				finish();
				break;
			
			case R.id.svd_Eirth_lay:
				svd_Eirth_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// This branch passes "5" as the fourth argument where the others pass "6", yet the
				// due date above still adds six months.
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"10","500","5",es_After_Service_Month);
				// Code "10" pairs with the onCreate check that hides svd_Eirth_lay.
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"10","true","Differential Oil");
				
				SharedPreferences.Editor editer7=sp.edit();
				editer7.putString("svd_Eirth_lay", "true");
				editer7.commit();
				finish();
				break;
			
			case R.id.svd_Ninth_lay:
				svd_Ninth_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "11" pairs with the onCreate check for svd_Ninth_lay.
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"11","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"11","true","Transfercase Oil");
				
				SharedPreferences.Editor editer8=sp.edit();
				editer8.putString("svd_Ninth_lay", "true");
				editer8.commit();
				finish();
				break;
			
			case R.id.svd_Ten_lay:
				svd_Ten_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "12" pairs with the onCreate check for svd_Ten_lay.
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"12","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"12","true","Grease");
				
				SharedPreferences.Editor editer9=sp.edit();
				editer9.putString("svd_Ten_lay", "true");
				editer9.commit();
				finish();
				break;
				
			case R.id.svd_Eleven_lay:
				svd_Eleven_lay.setVisibility(View.GONE);
				try
				{	
					String monthhh="",dayy="";
					Calendar c = Calendar.getInstance();
					int	year = c.get(Calendar.YEAR);
					int	month = c.get(Calendar.MONTH)+1;
					int	day = c.get(Calendar.DAY_OF_MONTH);
					dayy = day+"";
					System.out.println("++++++"+year+"/"+month+"/"+day);
					
					 if(day<10)
					 {
						 dayy = "0"+day;
					 }
					 
					 monthhh = month+"";
					 System.out.println("++++++"+year+"/"+month+"/"+day);
					 if(month<10)
					 {
						 monthhh = "0"+month;
					 }
					String Date = monthhh+"-"+dayy+"-"+year; 
						
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = dateFormat.parse(Date);

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(myDate);
					calendar.add(Calendar.MONTH, 6);
					Date newDate = calendar.getTime();
					es_After_Service_Month =dateFormat.format(newDate); 
				}
				catch(Exception e)
				{
					
				}
				// Code "13", the highest used, pairs with the last onCreate check, for
				// svd_Eleven_lay.
				db.insertEditServiceTable(sp.getString("Machine_Id", ""),"13","500","6",es_After_Service_Month);
				db.insertServiceTable(sp.getString("Machine_Id", ""),sp.getString("MachineName", ""),"13","true","Fuel");
				
				SharedPreferences.Editor editer10=sp.edit();
				editer10.putString("svd_Eleven_lay", "true");
				editer10.commit();
				finish();
				break;
			// Ids with no case are ignored and the dialog stays open.
			default :
				break;
		}
		
	}

}
