package com.dralavex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.database.DatabaseHandler;
import com.model.TouchImageView;

@TargetApi(Build.VERSION_CODES.FROYO)
public class View_Image extends Activity implements OnClickListener{
	ImageView  view_cross;
	Bitmap bitmap,UserImage;
	private SharedPreferences sp;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			setContentView(R.layout.view_image);
			sp = getSharedPreferences("DralaVex", MODE_PRIVATE);
			
			TouchImageView image=(TouchImageView) findViewById(R.id.image);
			//to limit Max zoom 
			image.setMaxZoom(4f);
			
			view_cross=(ImageView) findViewById(R.id.view_cross);
			view_cross.setOnClickListener(this);
			DatabaseHandler db = new DatabaseHandler(this);
			Cursor cate1 = db.getVehicleTable(sp.getString("Machine_Id",""));
		Log.d("cate1.getCount()",""+cate1.getCount());
	 // Every row is visited and each non-empty column-2 value replaces the shown bitmap, so the
	 // last non-empty row wins; with no rows the image view keeps whatever the layout gives it.
	 if (cate1.getCount() > 0) {
		  if (cate1.moveToFirst()) {       	 
			    do {
	      String userimage=cate1.getString(2);
			 if(!userimage.equalsIgnoreCase(""))
		 			  {
					    byte[] b = Base64.decode(userimage, Base64.DEFAULT);
					    bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					    image.setImageBitmap(bitmap);
				  				}			    
			    } while (cate1.moveToNext());
			  }
			 }
		 // The cursor and the database are closed after the loop, on every path through onCreate.
		 cate1.close();
		 db.close();

		}

		@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_cross:
		finish();
			break;
	
		default:
			break;
		}
		
		}
	}
