package com.dralavex;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dralavex.interfaces.AsyncResponse;

/**
 * Runs MyAsyncTask on create; its background step returns null, and on completion it hands -1 and
 * that null result to processFinish, whose body is empty.
 */
public class TempClass extends Activity implements AsyncResponse
{
	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.activity_main);
		MyAsyncTask asyncTask = new MyAsyncTask(this);
    	asyncTask.execute();
	}
	
   public class MyAsyncTask  extends AsyncTask<String, String, String>{
    	
    	public AsyncResponse delegate = null;
        
    	MyAsyncTask(TempClass response)
    	{
        	 delegate = response;
        }
    	
		@Override
		protected String doInBackground(String... params) {
			return null;
		}
		
		@Override
        protected void onPostExecute(String result){
        	// This runs on the main thread after doInBackground, so the delegate receives -1 with
        	// a null output.
        	delegate.processFinish(-1, result);
        }
	}

	@Override
	public void processFinish(int table_type, String output) {
		
	}
	
	private void good()
	{
		
	}
	
}
