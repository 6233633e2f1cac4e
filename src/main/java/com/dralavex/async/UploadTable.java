/*
 * Posts a sync payload to Apis.vehicle_update as one form field named "data" and passes the reply
 * text to an AsyncResponse. The constructor turns the JSON into text at once. onPreExecute shows a
 * progress dialog on the UI thread, and doInBackground sends the POST. onPostExecute then
 * dismisses the dialog and calls processFinish with the reply, or with an empty string if anything
 * threw.
 */
package com.dralavex.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.dralavex.interfaces.AsyncResponse;
import com.dralavex.util.Apis;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Async for upload the vehicle to server
 * 
 */
public class UploadTable extends AsyncTask<String, String, String> {

    /*
     * context for adding launch the async
     */
    Context ctx;
    /*
     * list used for storing value for paramaerter
     */
    List<NameValuePair> param = new ArrayList<NameValuePair>();
    /*
     * string to store the resoecve value from server
     */
    String result = "";
    /*
     * progress bar
     */
    ProgressDialog dialog;
    /*
     * type od query
     */
    int table_type = -1;
    /*
     * for store the json object
     */
    JSONObject obj;
    /*
     * for async respnse interface
     */
    AsyncResponse response;

    /**
     * The object becomes text here, so later changes to obj are not sent.
     */
    public UploadTable(Context ctx, AsyncResponse response, JSONObject obj) {

        this.ctx = ctx;
        this.obj = obj;
        this.response = response;
        param.add(new BasicNameValuePair("data", obj.toString()));
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
        dialog = new ProgressDialog(ctx);
        dialog.setMessage("Sync...");
        // Back presses and outside taps cannot close the dialog, so the listener below runs only
        // if code cancels the dialog.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {

                cancel(true);
            }
        });
        dialog.show();

    }

    /**
     * The varargs are not read; the target URL comes from Apis, and callers run execute with no
     * arguments.
     */
    @Override
    protected String doInBackground(String... urls) {
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpPost httppost = new HttpPost(Apis.vehicle_update);
            httppost.setEntity(new UrlEncodedFormEntity(param));
            HttpResponse response = httpclient.execute(httppost);
            result = EntityUtils.toString(response.getEntity());

            Log.e("Result ", result);
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception yields the empty string; an error page from the server is still
            // returned as text.
            result = "";
        } finally {
            // Runs whether or not the POST worked, releasing the client's connections.
            httpclient.getConnectionManager().shutdown();
        }
        return result;

    }

    @Override
    protected void onPostExecute(String result) {

        dialog.dismiss();
        // table_type is still -1, since nothing in this class changes it.
        response.processFinish(table_type, result);
    }

}
