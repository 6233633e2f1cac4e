/*
 * Builds a PDF report off the UI thread and then reports the outcome on it. createPDF returns "sd"
 * when external storage is not mounted and "true" after the document closes. It returns "possible"
 * when an exception stops the build. check_value chooses which report builder fills the document
 * after a shared title page. onPostExecute turns the status into a toast, dismisses the dialog and
 * then acts on the PDF_View_Email_Go preference.
 */
package com.database;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.model.AllMachineServiceReport;
import com.model.MachineryReports;
import com.model.OneMachineReport;
import com.model.PDFMethods;
import com.dralavex.PDF_View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes DralaVex.pdf to external storage in the background. Then, on the UI thread, it shows a
 * toast, dismisses the dialog and moves on to the next screen.
 */
public class ServiceCheck extends AsyncTask<String, Integer, String> {

	Context classrefernce;
	AlertDialog alert;
	String value,check_value;
	SharedPreferences sp;
	
	
	/**
	 * context must be an Activity, because onPostExecute casts it in order to finish it. A failed
	 * cast is swallowed by that method's catch.
	 */
	public ServiceCheck(Context context, AlertDialog alert, String value, String check_value,SharedPreferences sp) {
		classrefernce = context;
	    this.alert=alert;
	    this.value=value;
	    this.check_value=check_value;
	    this.sp=sp;
	}

	@Override
	protected String doInBackground(String... params) {
		Log.v("testing", "test1");
		String result=createPDF(value,check_value);
		Log.v("testing", "test2");
		return result;
	}
	
	@Override
	protected void onPostExecute(String v) {
		try
		{
		// "true" means success and "sd" means no storage. Any other value, including "possible"
		// left by an exception, shows the failure toast.
		if(v.equalsIgnoreCase("sd")){
			Toast.makeText(classrefernce, "No sd card found", 1000).show();
		}
		else if(v.equalsIgnoreCase("true"))
		{
			Toast.makeText(classrefernce, "Generated file", 1000).show();
		}
		else
		{
			Toast.makeText(classrefernce, "Not possible to generate pdf file", 1000).show();
		}
		
		alert.dismiss();
		 // "0" opens PDF_View and finishes this screen, while "1" resets the flag to "0" and only
		 // finishes. Any other stored value, or a missing key, leaves the current screen open.
		 if(sp.getString("PDF_View_Email_Go", "").equalsIgnoreCase("0"))
			{
				SharedPreferences.Editor editer=sp.edit();
				editer.putString("PDF_View_Email_Go","0");
				editer.commit();
				
				Intent pdf=new Intent(classrefernce,PDF_View.class);
				classrefernce.startActivity(pdf);
				((Activity) classrefernce).finish();
			}
         else if(sp.getString("PDF_View_Email_Go", "").equalsIgnoreCase("1"))
			{
				SharedPreferences.Editor editer=sp.edit();
				editer.putString("PDF_View_Email_Go","0");
				editer.commit();
				
				((Activity) classrefernce).finish();
		
			}

		}
		catch (Exception e) {
		}

	}
	
	public String createPDF(String value, String check_value) {
		
		// s stays "possible" only when an exception interrupts the build, and the caller reads
		// that as failure.
		String s = "possible";
		FileOutputStream out = null;
		try
		{
		    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			Log.v("testing", "test3");
			String path = Environment
					.getExternalStorageDirectory().toString() + "/"+"DralaVex";
			File myDirectory = new File(path);
			if (!myDirectory.exists())
			myDirectory.mkdirs();
			
			// The file name is fixed, so each run overwrites the previous report.
			File outputFile = new File(myDirectory,"DralaVex.pdf");
			String fileName = outputFile.toString();
		
			Log.v("testing", "test4");
			s = "possible";
		
				Log.v("testing", "test5");
				Document document = new Document();
				document.setPageSize(PageSize.A4);

				out = new FileOutputStream(outputFile);
				// PdfWriter binds the document to the stream. document.open must come before any
				// content is added.
				PdfWriter writer = PdfWriter.getInstance(document,out);
				writer.setStrictImageSequence(true);
				document.open();
			
				Log.v("testing", "test6");
				InputStream ims = classrefernce.getAssets().open("app_icon.png");
				// The title page, built from the icon asset and value, always comes first, and the
				// report body follows it.
				PDFMethods.addTitlePage(document,ims,value,classrefernce);
				Log.v("testing", "test7");
				
				// "first", "second", "third" and "fourth" each pick a fixed builder, compared
				// without regard to case. Any other value goes to Report_For_One_Machine as its
				// last argument.
				if(check_value.equalsIgnoreCase("third"))
				{
				       InputStream defaultcase = classrefernce.getAssets().open("add_photo.png");
				       PDFMethods.addMachineNameAndSerialNumber(document,classrefernce,defaultcase);
				}
				else if(check_value.equalsIgnoreCase("first"))
				{
					Log.v("testing", "test8");
				
					InputStream defaultcase = classrefernce.getAssets().open("add_photo.png");
					AllMachineServiceReport.addInfoNumber(document,classrefernce,defaultcase);
				}
				else if(check_value.equalsIgnoreCase("second"))
				{
					InputStream defaultcase = classrefernce.getAssets().open("add_photo.png");
					MachineryReports.Machinery_Only(document,classrefernce,defaultcase);
				}
				else if(check_value.equalsIgnoreCase("fourth"))
				{
					InputStream defaultcase = classrefernce.getAssets().open("add_photo.png");
					MachineryReports.Machinery_All_Inventory(document,classrefernce,defaultcase);
				}
				else
				{
					InputStream defaultcase = classrefernce.getAssets().open("add_photo.png");
					OneMachineReport.Report_For_One_Machine(document,classrefernce,defaultcase,check_value);
				}	
				
				// Closing the document completes the PDF, and s becomes "true" only after this
				// succeeds.
				document.close();
				
				
				s = "true";
			} 
		    else 
		    {
				
		    	s = "sd";
			}
		}
		catch(Exception e)
		{
			// document.close() closes the file on success; a failed build closes it here
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException ignored) {
			}
		}

		return s;
	}

	
}
