/*
 * Builds a list of every machine in the database and lets the user pick one before going on to the
 * Service screen. onCreate binds the views and posts dynamicView, which calls CreateMachines once
 * per machine row. CreateMachines gives each row view ids taken from three shared counters, and
 * its click listener finds other rows through those ids. The listener also sets count, which
 * onClick reads before letting the service button leave.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;

/**
 * Lists every stored machine as a tappable row. Tapping a row records the choice in the
 * "DralaVex" preferences and marks it with a check icon. The service button opens Service only
 * after a row has been tapped in this session.
 */
public class All_Machine_Dialog extends Activity implements OnClickListener{

	Bitmap  bitmap,UserImage;
	LinearLayout all_mac_Scroll_lay;
	/**
	 * Screen width and height in pixels, read once in onCreate; every margin and box size below is
	 * a fraction of them.
	 */
	private int  w,h;
	DatabaseHandler db;
	RelativeLayout  all_mac_cross_lay,records;
	ImageView all_mac_cross;
	FrameLayout all_mac_fram_lay;
	Button all_mac_service;
	/**
	 * Set to 1 by any row tap and never set back here, so after one pick the service button stays
	 * usable for the life of this activity.
	 */
	int count = 0;
	
	private SharedPreferences sp;
	
	/**
	 * Shown while the list is built and hidden at the end of dynamicView, whether or not the build
	 * succeeded.
	 */
	TextView loading;
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);  
		setContentView(R.layout.all_machine_dialog);
        
		Display display = getWindowManager().getDefaultDisplay();
        w = display.getWidth();
        h = display.getHeight();
        
        records=(RelativeLayout)findViewById(R.id.records);
        loading=(TextView)findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        
        sp=getSharedPreferences("DralaVex", Context.MODE_PRIVATE);
        db=new DatabaseHandler(All_Machine_Dialog.this);
        
        all_mac_Scroll_lay=(LinearLayout)findViewById(R.id.all_mac_Scroll_lay);
        all_mac_cross_lay=(RelativeLayout)findViewById(R.id.all_mac_cross_lay);
        all_mac_cross_lay.setOnClickListener(this);
        all_mac_cross=(ImageView)findViewById(R.id.all_mac_cross);
        all_mac_cross.setOnClickListener(this);
        all_mac_service=(Button)findViewById(R.id.all_mac_service);
        all_mac_service.setOnClickListener(this);
        
        // Insets the frame by fractions of the screen: on a 480 by 800 display the margins are 30
        // left, 50 top, 15 right and 66 bottom, since integer division drops the rest of 800/12.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
        params1.setMargins(w/16, h/16, w/32, h/12);	
        all_mac_fram_lay=(FrameLayout)findViewById(R.id.all_mac_fram_lay);
        all_mac_fram_lay.setLayoutParams(params1);
        
           all_mac_Scroll_lay.removeAllViews();
          
          // The build runs 200 ms later on the main thread, so onCreate returns first and the
          // loading label can appear before the rows are made.
          Handler handler = new Handler();
  		  handler.postDelayed(new Runnable() {
  		    @Override
  		    public void run() {
  		    	dynamicView();
  		    }
  		}, 200L);
	}
    
    
    
    /**
     * Adds one list row per machine, or shows a hint dialog if the table is empty. Any exception
     * from the query or from row building is swallowed, and the loading label is still hidden and
     * the records area shown, so a failure leaves a partial or empty list.
     */
    public void dynamicView()
    {
    	try
    	{
    	Cursor cate=db.getAllMachineTable();
		if(cate.getCount()>0)
		{
			if (cate.moveToFirst()) 
			{
				do 
				{
					 // Columns 0, 1, 13 and 3 are passed as id, name, base64 picture and serial
					 // number; rows are added in cursor order.
					 CreateMachines(cate.getString(0), cate.getString(1),cate.getString(13),cate.getString(3));
				}

				while (cate.moveToNext());
			}
		}
		else
		{
			 // The Ok handler is empty, so the dialog only closes and the empty picker stays open.
			 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	         builder.setMessage("Please tap Add Button to add Machines/Vehicles.").setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	         {
	        	
	        	public void onClick(DialogInterface dialog, int which)
	        	{
	        		
	        	}
	         });
	         builder.show();
		}
		cate.close();
    	}catch(Exception e){}
    	loading.setVisibility(View.GONE);
        records.setVisibility(View.VISIBLE);
    }
    
    
    
		/**
		 * Handles the service button and the two close controls; row taps use the listeners set in
		 * CreateMachines.
		 */
		public void onClick(View v) 
		{
     		switch (v.getId()) 
			{
			   
     		  case R.id.all_mac_service:
				   {
					   // Without a row tap count is still 0, so the user gets a prompt and stays
					   // on this screen.
					   if(count==1)
					   {
						   Intent intent=new Intent(All_Machine_Dialog.this,Service.class);
						   startActivity(intent);
						   finish();
					   }
					   else
					   {
					         final AlertDialog.Builder builder = new AlertDialog.Builder(All_Machine_Dialog.this);
					         builder.setMessage("Please select any vehicles.").setPositiveButton("Ok", new DialogInterface.OnClickListener() 
					         {
					        	
					        	public void onClick(DialogInterface dialog, int which)
					        	{
					        		
					        	}
					         });
					         builder.show();  
					   }
				   }
				   break;
   			   // Both close controls dismiss the picker without touching the saved selection.
   			   case R.id.all_mac_cross_lay:
				   finish();
				   break;
			   case R.id.all_mac_cross:
				   finish();  
				   break;
				   
			}
		} 
		
		     // View id counters: machine names use 0.., check icons 400.., selection flags 800..
		     int nameId=-1;
		     int iconId=399;
		     int flagId=799;
		     
		     @SuppressLint("NewApi")
			 private void CreateMachines(final String Machine_Id,final String Set_Name,String Image,String Serial_No)
				{	
				 	LinearLayout main = new LinearLayout(this);
					LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
					params5.setMargins(w/16, 0, w/16, 0);	
					main.setOrientation(LinearLayout.HORIZONTAL);  
					main.setBackgroundResource(R.drawable.coolant_bg);  
					main.setGravity(Gravity.CENTER_VERTICAL);;
					main.setLayoutParams(params5);
										
					LinearLayout profail_lay= new LinearLayout(this);
					LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,2.3f);
					params3.setMargins(w/32, w/32, 0, w/32);
					profail_lay.setLayoutParams(params3); 
					
					LinearLayout Image_lay= new LinearLayout(this);
					// Square picture box of w/6, which is 80 by 80 px on a 480 px wide screen.
					LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(w/6,w/6);
					Image_lay.setLayoutParams(params6); 
					Image_lay.setGravity(Gravity.CENTER);
					
					ImageView profail_pic= new ImageView(this);
					LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					profail_pic.setLayoutParams(params7);
					// An empty or missing image falls back to the add-photo drawable; anything else is
					// taken as base64 image bytes.
					if(Image != null && !Image.equalsIgnoreCase(""))
					{
					  // A string that is not valid base64 makes Base64.decode throw; that leaves
					  // CreateMachines and ends the loop in dynamicView's catch, so no later rows
					  // are added.
					  byte[] b = Base64.decode(Image, Base64.DEFAULT);
					  bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					  Drawable d =new BitmapDrawable(getResources(), bitmap);
					  profail_pic.setBackgroundDrawable(d);
					}
					else
					{
						profail_pic.setBackgroundResource(R.drawable.add_photo);
					}
					
					LinearLayout MachineName_lay= new LinearLayout(this);
					LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,1.2f);						
					MachineName_lay.setGravity(Gravity.CENTER_VERTICAL);
					MachineName_lay.setOrientation(LinearLayout.VERTICAL);
					MachineName_lay.setLayoutParams(params4);

					
					// The three counters must advance together, once per row, so the offsets 400
					// and 800 keep lining up. With 3 rows, nameId ends at 2, iconId at 402 and
					// flagId at 802.
					nameId=nameId+1;
					flagId=flagId+1;
					// Hidden flag holding "1" for the selected row and "0" for the others; its id
					// 800+n lets any row's listener reset it.
					final TextView checker=new TextView(this);
					checker.setText("0");
					checker.setId(flagId);
					checker.setVisibility(View.GONE);
					main.addView(checker);
					
					final TextView  text=new TextView(this);
					text.setText(""+nameId);
					text.setVisibility(View.GONE);
					main.addView(text);
					
					TextView MachineName= new TextView(this);
					LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					MachineName.setLayoutParams(params2);
					MachineName.setFocusable(true);
					MachineName.setId(nameId);
					MachineName.setPadding(w/25,0,0,0);
					MachineName.setSingleLine(true);
					MachineName.setTextColor(Color.BLACK);
					MachineName.setTextSize(14);
					MachineName.setText(Set_Name.trim());
					MachineName.setTypeface(null, Typeface.BOLD);
					MachineName.setBackgroundColor(Color.TRANSPARENT);
					
					LinearLayout image_lay= new LinearLayout(this);
					LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,2.5f);	
					image_lay.setLayoutParams(params8);
					image_lay.setGravity(Gravity.LEFT);
								
					iconId=iconId+1;
					final ImageView aerro= new ImageView(this);
					LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					aerro.setLayoutParams(params9);
					// The check icon starts with no image and stays empty until a tap on this row
					// sets it or a tap on another row hides it.
					aerro.setId(iconId);
					main.setOnClickListener(new View.OnClickListener() 
					   {
						   public void onClick(View v) 
						   {
							    // commit writes synchronously, so the choice is stored before the
							    // check marks change even if the screen closes right after.
							    Editor editer=sp.edit();
		        				editer.putString("Machine_Id",Machine_Id);
		        				editer.putString("MachineName",Set_Name);
		        				editer.commit();
		        				
		        				// Clear the selection of every row before marking this one
		        				for(int l=0;l<=nameId;l++)
								{
		        					// Runs from 0 to the latest nameId, so it reaches each row
		        					// built so far; with 3 rows it resets flags 800 to 802 and
		        					// icons 400 to 402.
		        					TextView flag =(TextView)findViewById(l+800);
		        					flag.setText("0"); 
		        					
								    ImageView image =(ImageView)findViewById(l+400);
									image.setBackgroundResource(R.drawable.ic_launcher);
									image.setVisibility(View.GONE);
								} 
							   // This row's own icon and flag are set only after the reset loop,
							   // so exactly one row ends up checked.
							   aerro.setBackgroundResource(R.drawable.check);
							   aerro.setVisibility(View.VISIBLE);
							   checker.setText("1");
							   count=1;
						   }
					   });
					
					Image_lay.addView(profail_pic);
					profail_lay.addView(Image_lay);
					MachineName_lay.addView(MachineName);
					image_lay.addView(aerro);
					
					main.addView(profail_lay);
					main.addView(MachineName_lay);
					main.addView(image_lay);
					
					all_mac_Scroll_lay.addView(main);
				}
}
