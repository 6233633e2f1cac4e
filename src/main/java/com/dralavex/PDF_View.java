/*
 * Shows a report screen where the user can open the PDF stored at the fixed path
 * DralaVex/DralaVex.pdf under external storage, or send it through a share chooser, and can move
 * on to the settings, email and machine-list screens. The title comes from "Email_Title" in the
 * "DralaVex" preferences and is read again on every resume. The background is taken from the
 * default preferences, either a drawable or a Base64-encoded image. The "PDF_View_Email_Go" flag
 * is written "0" on create and on back, and "1" just before the email screen opens. The purchase
 * handlers set "productId" to "false" and open the same share chooser.
 */
package com.dralavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class PDF_View extends Activity implements OnClickListener{
	WebView w;
	ImageView imageView_back,pdf_back,PDF_setting;
	RelativeLayout app_bg;
	/**
	 * sp is the app's "DralaVex" file, which holds the email flag, title and product marker; sp1
	 * is the default preferences file, which holds "Theme" and "ValueImage".
	 */
	SharedPreferences sp,sp1;
	
	TextView PDF_Tital,PDF_Email,PDF_Service;
	Button View_PDF,Send_PDF;

	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pdf_view);
		// The flag is reset to "0" each time this screen is created, so it reads "0" until the
		// email label is tapped; commit() writes it to storage before returning.
		sp = getSharedPreferences("DralaVex", MODE_PRIVATE);
		Editor editer=sp.edit();
		editer.putString("PDF_View_Email_Go", "0");
		editer.commit();
	
		View_PDF= (Button) findViewById(R.id.View_PDF);
		View_PDF.setOnClickListener(this);
		Send_PDF= (Button) findViewById(R.id.Send_PDF);
		Send_PDF.setOnClickListener(this);
		
		pdf_back= (ImageView) findViewById(R.id.pdf_back);
		pdf_back.setOnClickListener(this);
		PDF_setting= (ImageView) findViewById(R.id.PDF_setting);
		PDF_setting.setOnClickListener(this);
		
		PDF_Service= (TextView) findViewById(R.id.PDF_Service);
		PDF_Service.setOnClickListener(this);
		PDF_Email= (TextView) findViewById(R.id.PDF_Email);
		PDF_Email.setOnClickListener(this);
		PDF_Tital= (TextView) findViewById(R.id.PDF_Tital);
		// The title comes from "Email_Title" and is empty if that key was never stored.
		PDF_Tital.setText(sp.getString("Email_Title", ""));

		app_bg = (RelativeLayout)findViewById(R.id.PDF_home);
		imageView_back = (ImageView)findViewById(R.id.PDF_imageView_back_home);
		sp1 = PreferenceManager.getDefaultSharedPreferences(this);
		// Only a theme of "default", in any letter case, picks the drawable here; any other value,
		// including a missing key (read as ""), goes on to the stored image.
		if(sp1.getString("Theme","").equalsIgnoreCase("default")){
			imageView_back.setVisibility(View.GONE);
			app_bg.setBackgroundResource(R.drawable.app_bg);
		}else{
			String strBase64 = sp1.getString("ValueImage", "");
			// An empty stored image falls through to the drawable branch below.
			if(strBase64.length()>0){
			try{
				// Base64.decode throws IllegalArgumentException on malformed text; that is caught
				// below, which falls back to the drawable background.
				byte[] decodedString = Base64.decode(strBase64, Base64.DEFAULT);
				Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
				imageView_back.setVisibility(View.VISIBLE);
				imageView_back.setImageBitmap(decodedByte);
				// The layout turns white behind the visible image view.
				app_bg.setBackgroundColor(Color.parseColor("#ffffff"));
			
			}catch(Exception e){
				imageView_back.setVisibility(View.GONE);
				app_bg.setBackgroundResource(R.drawable.app_bg);
	
			}
		}
		else{
			imageView_back.setVisibility(View.GONE);
			app_bg.setBackgroundResource(R.drawable.app_bg);
		
		}
	
		}
		
		
		
	}
	@Override
	public void onClick(View v) {
		// Every tap on a view registered in onCreate comes to this method and is told apart by its
		// view id.
		switch (v.getId()) {
		case R.id.pdf_back:
			// The flag is set back to "0" before the screen closes.
			Editor editer1=sp.edit();
			editer1.putString("PDF_View_Email_Go", "0");
			editer1.commit();
			finish();
			break;
		 case R.id.PDF_setting:
			 Intent Home_setting= new Intent(PDF_View.this, SettingScreen.class);		 
			 startActivity(Home_setting); 
		break;
		case R.id.View_PDF:
			try
			{
	            // The file's existence is not checked; the viewer app receives the URI as it is.
	            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DralaVex/DralaVex.pdf"); 
	             
	            Intent intent = new Intent(Intent.ACTION_VIEW);              
	            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
	            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
	            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	            
	            startActivity(intent);
	      
			} 
			catch(Exception e)
			{
			   // startActivity throws ActivityNotFoundException when no installed app handles
			   // "application/pdf", and that lands here.
			   Toast.makeText(PDF_View.this, "Please Download Pdf reader.", 1000).show();
			}
		break;
		case R.id.Send_PDF:
			// The chooser lets the user pick any app that accepts an "application/pdf" stream; the
			// file is attached by its file URI.
			Intent sendEmail=new Intent(Intent.ACTION_SEND);

			sendEmail.setType("application/pdf");
			sendEmail.putExtra(Intent.EXTRA_SUBJECT,"DralaVex App Report");
			sendEmail.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DralaVex/DralaVex.pdf")));
			startActivity(Intent.createChooser(sendEmail, "Email:"));
		break;
		case R.id.PDF_Email:
			// The flag is committed as "1" before Email_Dialog is started, so it is already stored
			// when that screen opens.
			Editor editer=sp.edit();
			editer.putString("PDF_View_Email_Go", "1");
			editer.commit();
			Intent Email_Dialog1= new Intent(PDF_View.this, Email_Dialog.class);		 
			 startActivity(Email_Dialog1); 
		break;
		case R.id.PDF_Service:
			Intent intent= new Intent(PDF_View.this, All_Machine_Dialog.class);		 
			 startActivity(intent); 
	    break;
		default:
			break;
		}
	
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The title is read again on every resume, so a value saved while another screen was on
		// top appears on return.
		PDF_Tital.setText(sp.getString("Email_Title", ""));
		
	}
	static final String PRODUCT_ID = "tractor";
	static final String SUBSCRIPTION_ID = "com.anjlab.test.iab.subs1";
	static final String LOG_TAG = "iabv3";

	/**
	 * readyToPurchase becomes true only in onBillingInitialized.
	 */
	BillingProcessor bp;
	boolean readyToPurchase = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// handleActivityResult reports whether the billing library consumed the result; if it did
		// not, only the request code is logged, and processing goes on in both cases.
		if (!bp.handleActivityResult(requestCode, resultCode, data))
		{
			Log.d("+++++",requestCode+"");
			
		}
		// Request code 1001 with resultCode -1 (Activity.RESULT_OK) parses the
		// "INAPP_PURCHASE_DATA" extra as JSON. On success it shows a toast, stores "productId" as
		// "false" and opens the share chooser with the "Information Report" subject.
		if(requestCode==1001)
		{
			String billingData 		= data.getStringExtra("INAPP_PURCHASE_DATA");
			if(resultCode == -1) {
				try {
					JSONObject jsonObject 		= new JSONObject(billingData);
					String billProductId 		= jsonObject.getString("tractor");
				
					Toast.makeText(this, "You have bought the " + billProductId + ". Excellent choice,adventurer!", Toast.LENGTH_LONG).show();
					Editor e=sp.edit();
					e.putString("productId", "false");
					e.commit();
					Intent sendEmail=new Intent(Intent.ACTION_SEND);
					sendEmail.setType("application/pdf");
					sendEmail.putExtra(Intent.EXTRA_SUBJECT,"DralaVex Information Report");
					sendEmail.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DralaVex/DralaVex.pdf")));
					startActivity(Intent.createChooser(sendEmail, "Email:"));
				} catch (JSONException e) {
					System.out.println("Failed to parse purchase data.");
					e.printStackTrace();
				}

			}
				
		}
		super.onActivityResult(requestCode, resultCode, data);
		
	}

	/**
	 * Logs every owned product and every owned subscription reported by bp, one line per SKU.
	 */
	public void onPurchaseHistoryRestored() {
		showToast("onPurchaseHistoryRestored");
		for(String sku : bp.listOwnedProducts())
			Log.d(LOG_TAG, "Owned Managed Product: " + sku);
		for(String sku : bp.listOwnedSubscriptions())
			Log.d(LOG_TAG, "Owned Subscription: " + sku);
	}

	/**
	 * Does the same as a successful result for code 1001: it stores "productId" as "false" and
	 * opens the share chooser.
	 */
	public void onProductPurchased(String productId) {
		showToast("onProductPurchased: " + productId);

		Editor e=sp.edit();
			e.putString("productId", "false");
			e.commit();
			Intent sendEmail=new Intent(Intent.ACTION_SEND);
			sendEmail.setType("application/pdf");
			sendEmail.putExtra(Intent.EXTRA_SUBJECT,"DralaVex Information Report");
			sendEmail.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DralaVex/DralaVex.pdf")));
	
			startActivity(Intent.createChooser(sendEmail, "Email:"));
	
	}

	public void onBillingError(int errorCode, Throwable error) {
		showToast("onBillingError: " + Integer.toString(errorCode));
	}

	/**
	 * Marks billing as ready; nothing in this class reads the flag.
	 */
	public void onBillingInitialized() {
		readyToPurchase = true;
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

}
