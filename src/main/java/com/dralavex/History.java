/*
 * Shows the saved service records for one machine and service as a vertical list of cards built in
 * code at sizes relative to the screen; the machine and service names are read from the "DralaVex"
 * preferences. onCreate queries the database once, picks the background from the default
 * preferences, then walks the cursor and adds one card per row. With no rows, it shows a dialog
 * that closes the screen. Each card keeps its row id in a detached TextView, and a long press
 * toggles a delete button that removes the card and deletes that id. Header views route through
 * onClick to other screens.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lists the service history of the machine and service kept in the "DralaVex" preferences, one
 * card per database row, with a long-press toggle that reveals a delete button.
 */
public class History  extends Activity implements OnClickListener {
	LinearLayout history_item_info_lay,history_setting_go;
	TextView history_Service,history_Email;
	ImageButton history_back,history_setting;
	/**
	 * Display width and height in pixels, read once in onCreate; every card size, margin and
	 * padding is a fraction of these.
	 */
	private int w,h;
	/**
	 * sp is the private "DralaVex" store holding the selected service and machine; sp1 is the
	 * default preferences holding the theme and custom background image.
	 */
	private SharedPreferences sp,sp1;
	RelativeLayout app_bg;
	ImageView imageView_back;
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.history);
		history_item_info_lay= (LinearLayout) findViewById(R.id.history_item_info_lay);
		sp=getSharedPreferences("DralaVex", MODE_PRIVATE);
		Display display = getWindowManager().getDefaultDisplay(); 
		w=display.getWidth();
		h=display.getHeight();
		history_back=(ImageButton)findViewById(R.id.history_back);
		history_back.setOnClickListener(this);
		history_setting=(ImageButton)findViewById(R.id.history_setting);
		history_setting.setOnClickListener(this);
		history_setting_go=(LinearLayout)findViewById(R.id.history_setting_go);
		history_setting_go.setOnClickListener(this);
		history_Service=(TextView)findViewById(R.id.history_Service);
		history_Service.setOnClickListener(this);
		history_Email=(TextView)findViewById(R.id.history_Email);
		history_Email.setOnClickListener(this);
		
		
		DatabaseHandler db=new DatabaseHandler (History.this);
		// Both keys default to the empty string when unset. The cursor stays open until the end of
		// onCreate, after every card has been built.
		Cursor cate = db.getServiceValueHistory(sp.getString("Service_Name", ""),""+sp.getString("Machine_Id",""));
		System.out.println("++cate+++"+cate.getCount());
		
		
		
		/**************Background Set****************/
		app_bg=(RelativeLayout)findViewById(R.id.app_bg_history);
		imageView_back=(ImageView)findViewById(R.id.imageView_back_history);
		sp1 = PreferenceManager.getDefaultSharedPreferences(History.this);
		// A Theme of "default", in any letter case, uses the packaged background; any other value,
		// including a missing one, tries the stored custom image below.
		if(sp1.getString("Theme", "").equalsIgnoreCase("default"))
		{
			imageView_back.setVisibility(View.GONE);
			app_bg.setBackgroundResource(R.drawable.app_bg);
		}
		else
		{
			String strBase64=sp1.getString("ValueImage", "");
			if(strBase64.length()>0)
			{
				try
				{
					// Base64.decode throws IllegalArgumentException on malformed text, and the
					// catch below then falls back to the packaged background.
					byte[] decodedString = Base64.decode(strBase64, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					imageView_back.setVisibility(View.VISIBLE);
					imageView_back.setImageBitmap(decodedByte);
					app_bg.setBackgroundColor(Color.parseColor("#ffffff"));
				}
				catch(Exception ex)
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
		
		if(cate.getCount()>0)
		{
			
			if(cate.moveToFirst())

			{
				do{		
					// deleteLayout wraps each card so the delete action can empty it while the
					// wrapper keeps its place in the list.
					final LinearLayout deleteLayout = new LinearLayout(this);
					final LinearLayout main1=new LinearLayout(History.this);
					// Example: on a 720 by 1280 display, each card is 426 px tall, with side
					// margins of 12 px, a top margin of 11 px and 45 px of left padding, and the
					// text column is 480 px wide.
					LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, h/3);
					param11.setMargins(w/60, w/64, w/60, 0);
					main1.setGravity(Gravity.CENTER_VERTICAL);
					main1.setOrientation(LinearLayout.HORIZONTAL);
					main1.setBackgroundResource(R.drawable.setting_transparent_bg);
					main1.setPadding(w/16, 0, 0, 0);
					main1.setLayoutParams(param11);
					final ImageView delete=new ImageView(History.this);
					delete.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
					delete.setBackgroundResource(R.drawable.delete_button);
					delete.setVisibility(View.GONE);
					// Holds the row id from column 12 but is never added to the layout; only the
					// delete handler reads it back. If reading the column throws, the text stays
					// empty.
					final TextView ID=new TextView(History.this);
					try {
						ID.setText(cate.getString(12));	
					} catch (Exception e) {
					}
					
					LinearLayout main=new LinearLayout(History.this);
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w-(w/3), LayoutParams.WRAP_CONTENT);
					main.setGravity(Gravity.CENTER_VERTICAL);
					main.setPadding(0, 0, w/60, 0);
					main.setOrientation(LinearLayout.VERTICAL);
					main.setLayoutParams(param);
					TextView sv_date=new TextView(History.this);
					LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					sv_date.setLayoutParams(param1);
					sv_date.setTextColor(Color.BLACK);
					sv_date.setTextSize(12);
					sv_date.setTypeface(null, Typeface.BOLD);
					// Dates stored as month-day-year are shown as day, abbreviated month name,
					// year; a value that does not parse leaves myDate null.
					SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date myDate = null;
					try {
						myDate = timeFormat.parse(cate.getString(5));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
					// A date in another form is shown as it was stored.
					String finalDate = myDate == null ? cate.getString(5) : dateFormat.format(myDate);
					
					sv_date.setText("Service Date : "+finalDate);
					main.addView(sv_date);
					TextView sv_Odometer=new TextView(History.this);
					LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					sv_Odometer.setLayoutParams(param2);
					sv_Odometer.setTextColor(Color.BLACK);
					sv_Odometer.setTextSize(12);
					sv_Odometer.setTypeface(null, Typeface.BOLD);
					sv_Odometer.setText("Odometer Reading : "+cate.getString(6));
					main.addView(sv_Odometer);
					TextView sv_Part=new TextView(History.this);
					LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					sv_Part.setLayoutParams(param3);
					sv_Part.setTextColor(Color.BLACK);
					sv_Part.setTextSize(12);
					sv_Part.setTypeface(null, Typeface.BOLD);
					sv_Part.setText("Part Numbers : ");
					main.addView(sv_Part);
					LinearLayout second_lay=new LinearLayout(History.this);
					LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					param4.setMargins(0, w/32, 0, w/32);
					second_lay.setOrientation(LinearLayout.HORIZONTAL);
					second_lay.setLayoutParams(param4);
					
					TextView sv_Primery=new TextView(History.this);
					LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,1);
					sv_Primery.setLayoutParams(param5);
					sv_Primery.setTextColor(Color.BLACK);
					sv_Primery.setTextSize(12);
					sv_Primery.setTypeface(null, Typeface.BOLD);
					// An empty column shows NA; the secondary part (column 8) and the notes
					// (column 10) follow the same rule.
					if(cate.getString(7).equalsIgnoreCase(""))
					{
						sv_Primery.setText("Primary : NA");
					}
					else
					{
						sv_Primery.setText("Primary : "+cate.getString(7));
					}
					
					TextView sv_Secondery=new TextView(History.this);
					LinearLayout.LayoutParams param6 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,1);
					sv_Secondery.setLayoutParams(param6);
					sv_Secondery.setTextColor(Color.BLACK);
					sv_Secondery.setTextSize(12);
					sv_Secondery.setTypeface(null, Typeface.BOLD);
					if(cate.getString(8).equalsIgnoreCase(""))
					{
						sv_Secondery.setText("Secondary : NA");
					}
					else
					{
						sv_Secondery.setText("Secondary : "+cate.getString(8));
					}
					
					second_lay.addView(sv_Primery);
					second_lay.addView(sv_Secondery);
					main.addView(second_lay);
					TextView sv_Notes=new TextView(History.this);
					LinearLayout.LayoutParams param7 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					sv_Notes.setLayoutParams(param7);
					sv_Notes.setTextColor(Color.BLACK);
					sv_Notes.setTextSize(12);
					sv_Notes.setTypeface(null, Typeface.BOLD);
					if(cate.getString(10).equalsIgnoreCase(""))
					{
						sv_Notes.setText("Notes : NA");
					}
					else
					{
						sv_Notes.setText("Notes : "+cate.getString(10));
					}
					
					// The tag holds the toggle state: "long" means the delete button is hidden,
					// and "againlong" means it is shown.
					main1.setTag("long");
					main1.setOnLongClickListener(new OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {

							if(((String) main1.getTag()).equalsIgnoreCase("long"))
							{
								main1.setTag("againlong");
								delete.setVisibility(View.VISIBLE);
							}	
							else
							{
								main1.setTag("long");
								delete.setVisibility(View.GONE);
							}

							// Returning true consumes the long press, so it is not also treated as
							// a click.
							return true;
						}
					});

					delete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							// The card is removed from the screen first. The database delete then
							// uses the trimmed id text, and any exception from it is ignored, so
							// the card stays hidden either way.
							deleteLayout.removeAllViews();
							try {
								DatabaseHandler db=new DatabaseHandler (History.this);
								
								db.deleteServiceValueHistopryRecord(ID.getText().toString().trim());
								
							} catch (Exception e) {

							}
						}
					});
					main.addView(sv_Notes);
					main1.addView(main);
					main1.addView(delete);
					deleteLayout.addView(main1);
					history_item_info_lay.addView(deleteLayout);

				}
				while(cate.moveToNext());
			}
		}
		else
		{

			// show() returns without waiting, so the cursor is closed right after; tapping Ok ends
			// the activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("No History Found.");
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					finish();
					
				}
			});
			builder.show();


		}
		// Reached on both paths. Each card has already copied its values into views and tags, so
		// no listener reads the cursor after this.
		cate.close();
	}

	/**
	 * Back ends this screen, both settings views open SettingScreen, and the email and service
	 * labels open their dialog activities; any other id does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.history_back:
			finish();
			
			break;

		case R.id.history_setting:
			Intent history_setting= new Intent(History.this, SettingScreen.class);
			startActivity(history_setting);
			break;
		case R.id.history_setting_go:
			Intent history_setting_go= new Intent(History.this, SettingScreen.class);
			startActivity(history_setting_go);
			break;	
		case R.id.history_Email:
			Intent Email_Dialog= new Intent(History.this, Email_Dialog.class);
			startActivity(Email_Dialog);
			break;
		case R.id.history_Service:
			Intent intent= new Intent(History.this, All_Machine_Dialog.class);
			startActivity(intent);
		break;
		}


	}

}
