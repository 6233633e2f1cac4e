/*
 * Presents seven optional machine detail fields in a dialog-style activity and records the one the
 * user picks. onCreate sizes the rows from the screen dimensions and registers the activity in App
 * so that App.close can finish it. It also hides every field that the machine info table already
 * marks "true" for the current Machine_Id. Tapping a field inserts a row with that field's type
 * code from 3 to 9, the flag "true" and a label, then sets a matching preference and finishes. The
 * cross and the back button close the dialog without inserting anything.
 */
package com.dralavex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.database.DatabaseHandler;
import com.model.App;

public class Add_Category_Dialog extends Activity implements  View.OnClickListener
{

	private SharedPreferences sp;
	/**
	 * Width and height in pixels are read once in onCreate and set the row heights and all
	 * margins.
	 */
	private int w, h;
	ImageView cross;
	
	LinearLayout First_lay,Second_lay,Third_lay,Fourth_lay,Fiveth_lay,Sixth_lay,Seventh_lay;
	FrameLayout fram_lay;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background lets the layout show as a floating dialog.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.add_category_dialog);
		
		Display display = getWindowManager().getDefaultDisplay();
	    w = display.getWidth();
	    h = display.getHeight();
		// Every exit path clears this static reference, so App.close does not act on a finished
		// activity.
		App.addCategoryDialog = this;
		
		// One LayoutParams object is shared by all seven rows. Each row is h/10 tall with w/16
		// side margins, so a 720×1280 screen gives 128 px rows with 45 px margins.
		LinearLayout.LayoutParams ll_param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,h/10);
		ll_param1.setMargins((w/16), 0, (w/16), 0);
		
		sp=getSharedPreferences("DralaVex", MODE_PRIVATE);
			
		
		First_lay=(LinearLayout)findViewById(R.id.First_lay);
		First_lay.setOnClickListener(this);
		First_lay.setLayoutParams(ll_param1);
		 
		Second_lay=(LinearLayout)findViewById(R.id.Second_lay);
		Second_lay.setOnClickListener(this);
		Second_lay.setLayoutParams(ll_param1);
		
		Third_lay=(LinearLayout)findViewById(R.id.Third_lay);
		Third_lay.setOnClickListener(this);
		Third_lay.setLayoutParams(ll_param1);
		
		Fourth_lay=(LinearLayout)findViewById(R.id.Fourth_lay);
		Fourth_lay.setOnClickListener(this);
		Fourth_lay.setLayoutParams(ll_param1);
		
		Fiveth_lay=(LinearLayout)findViewById(R.id.Fiveth_lay);
		Fiveth_lay.setOnClickListener(this);
		Fiveth_lay.setLayoutParams(ll_param1);
		
		Sixth_lay=(LinearLayout)findViewById(R.id.Sixth_lay);
		Sixth_lay.setOnClickListener(this);
		Sixth_lay.setLayoutParams(ll_param1);
		
		Seventh_lay=(LinearLayout)findViewById(R.id.Seventh_lay);
		Seventh_lay.setOnClickListener(this);
		Seventh_lay.setLayoutParams(ll_param1);
		
		cross=(ImageView)findViewById(R.id.cross);
		cross.setOnClickListener(this);
		
		
		LinearLayout.LayoutParams ll_param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
	    // The frame gets margins of w/16 left, h/12 top, w/32 right and h/8 bottom; on 720×1280
	    // that is 45, 106, 22 and 160 px.
	    ll_param.setMargins((w/16), (h/12), (w/32), (h/8));
	    fram_lay=(FrameLayout)findViewById(R.id.fram_lay);
	    
	  
	    fram_lay.setLayoutParams(ll_param);
	    
	    DatabaseHandler db=new DatabaseHandler(Add_Category_Dialog.this);
		// The machine id comes from preferences, and an empty string is used when none is stored.
		Cursor cate=db.getMachineInfoTable(sp.getString("Machine_Id", ""));
		System.out.println("+++++"+cate.getCount());
		if(cate.getCount()>0)
		{
			
			if(cate.moveToFirst())
			{
				do {
					
					// Type codes 3 to 9 in column 2 map in order to the seven rows, and column 3
					// must equal "true". A row that was already added is hidden, so each field is
					// offered only once per machine.
					if(cate.getString(2).equalsIgnoreCase("3") && cate.getString(3).equalsIgnoreCase("true"))
					{
						First_lay.setVisibility(View.GONE);
					}
					if(cate.getString(2).equalsIgnoreCase("4") && cate.getString(3).equalsIgnoreCase("true"))
					{
						Second_lay.setVisibility(View.GONE);
					}
					if(cate.getString(2).equalsIgnoreCase("5") && cate.getString(3).equalsIgnoreCase("true"))
					{
						Third_lay.setVisibility(View.GONE);
					}
					if(cate.getString(2).equalsIgnoreCase("6") && cate.getString(3).equalsIgnoreCase("true"))
					{
						Fourth_lay.setVisibility(View.GONE);
					}
					if(cate.getString(2).equalsIgnoreCase("7") && cate.getString(3).equalsIgnoreCase("true"))
					{
						Fiveth_lay.setVisibility(View.GONE);
					}
					if(cate.getString(2).equalsIgnoreCase("8") && cate.getString(3).equalsIgnoreCase("true"))
					{
						Sixth_lay.setVisibility(View.GONE);
					}
					if(cate.getString(2).equalsIgnoreCase("9") && cate.getString(3).equalsIgnoreCase("true"))
					{
						Seventh_lay.setVisibility(View.GONE);
					}
				}while(cate.moveToNext());
			}
			
		}
		cate.close();
	
	}

	@Override
	public void onClick(View v) {

		// A new handler is created on each click and is not closed here.
		DatabaseHandler db=new DatabaseHandler(Add_Category_Dialog.this);
		
		switch(v.getId())
		{
		
		case R.id.First_lay:
			
			// The type code and flag must match what onCreate checks, or the field will not be
			// hidden the next time the dialog opens. The label is stored with the row.
			db.insertMachineInfoTable(sp.getString("Machine_Id", ""), sp.getString("MachineName", ""), "3", "true", "Purchased Date" );			
			First_lay.setVisibility(View.GONE);
			SharedPreferences.Editor editer=sp.edit();
			// The preference key matches the row's field name and is set to "true" for use outside
			// this class.
			editer.putString("First_lay","true");
			editer.commit();
			Add_Category_Dialog.this.finish();
			break;
			
		case R.id.Second_lay:
			
			Second_lay.setVisibility(View.GONE);
			db.insertMachineInfoTable(sp.getString("Machine_Id", ""), sp.getString("MachineName", ""), "4", "true", "Purchase Price" );			
			SharedPreferences.Editor editer1=sp.edit();
			editer1.putString("Second_lay","true");
			editer1.commit();
			Add_Category_Dialog.this.finish();
			break;
			
		case R.id.Third_lay:
			
			Third_lay.setVisibility(View.GONE);
			db.insertMachineInfoTable(sp.getString("Machine_Id", ""), sp.getString("MachineName", ""), "5", "true", "Purchase Place" );			
			SharedPreferences.Editor editer2=sp.edit();
			editer2.putString("Third_lay","true");
			editer2.commit();
			Add_Category_Dialog.this.finish();
			break;
			
		case R.id.Fourth_lay:
			
			Fourth_lay.setVisibility(View.GONE);
			db.insertMachineInfoTable(sp.getString("Machine_Id", ""), sp.getString("MachineName", ""), "6", "true", "Original Miles/Hours" );			
			SharedPreferences.Editor editer3=sp.edit();
			editer3.putString("Fourth_lay","true");
			editer3.commit();
			Add_Category_Dialog.this.finish();
			break;	
			
		case R.id.Fiveth_lay:
			
			Fiveth_lay.setVisibility(View.GONE);
			db.insertMachineInfoTable(sp.getString("Machine_Id", ""), sp.getString("MachineName", ""), "7", "true", "Model Year" );			
			SharedPreferences.Editor editer4=sp.edit();
			editer4.putString("Fiveth_lay","true");
			editer4.commit();
			Add_Category_Dialog.this.finish();
			break;
			
		case R.id.Sixth_lay:
			
			Sixth_lay.setVisibility(View.GONE);
			db.insertMachineInfoTable(sp.getString("Machine_Id", ""), sp.getString("MachineName", ""), "8", "true", "Other" );			
			SharedPreferences.Editor editer5=sp.edit();
			editer5.putString("Sixth_lay","true");
			editer5.commit();
			Add_Category_Dialog.this.finish();
			break;	
			
		case R.id.Seventh_lay:
			
			Seventh_lay.setVisibility(View.GONE);
			db.insertMachineInfoTable(sp.getString("Machine_Id", ""), sp.getString("MachineName", ""), "9", "true", "Notes" );			
			SharedPreferences.Editor editer6=sp.edit();
			editer6.putString("Seventh_lay","true");
			editer6.commit();
			Add_Category_Dialog.this.finish();
			break;	
			
		// The cross closes the dialog without writing to the database or to preferences.
		case R.id.cross:
			
			App.addCategoryDialog=null;
			finish();
			break;	
		}
		// Every choice above finishes the dialog, so App stops holding it.
		App.addCategoryDialog=null;
		
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Clearing the static reference keeps App.close from calling finish on an activity that
		// has already closed.
		App.addCategoryDialog = null;
		finish();

	}

}
