/*
 * Collects a username and password and posts them, form-encoded, to the login address in a
 * background task behind a non-cancelable progress dialog. The JSON reply is read on the UI
 * thread. A reply whose result is true stores the login state and closes the screen. Any other
 * reply, or any failure, leaves the screen open and shows a message dialog.
 */
package com.dralavex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dralavex.util.Apis;
import com.facebook.android.Facebook;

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
 * Logs in against the sync server and keeps islogin, username and user_id in "logindetail".
 */
public class LoginScreen extends Activity implements OnClickListener {
	/** The sign-in service that SettingScreen logs out of. */
	public static Facebook facebook = new Facebook();

	EditText login_username, login_password;
	Button login_btn;
	ImageButton login_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_screen);
		login_username = (EditText) findViewById(R.id.login_username);
		login_password = (EditText) findViewById(R.id.login_password);
		login_btn = (Button) findViewById(R.id.login_btn);
		login_btn.setOnClickListener(this);
		login_back = (ImageButton) findViewById(R.id.login_back);
		login_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back:
			finish();
			break;
		case R.id.login_btn:
			// The username is trimmed, but the password is sent exactly as typed, surrounding
			// spaces included.
			String username = login_username.getText().toString().trim();
			String password = login_password.getText().toString();
			// An empty password, or a username that is empty or only spaces, stops here with a
			// dialog and sends nothing.
			if (username.length() == 0 || password.length() == 0) {
				Utility.showDialog(this, "Please enter username and password.");
			} else {
				new LoginTask(username, password).execute();
			}
			break;
		default:
			break;
		}
	}

	/* Posts the username and password to the login URL */
	class LoginTask extends AsyncTask<String, String, String> {
		String username, password;
		ProgressDialog dialog;

		/**
		 * The credentials arrive through the constructor, so execute() is called without
		 * arguments.
		 */
		LoginTask(String username, String password) {
			this.username = username;
			this.password = password;
		}

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(LoginScreen.this);
			dialog.setMessage("Login...");
			// Not cancelable, so the screen can't be used until onPostExecute dismisses the
			// dialog.
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				param.add(new BasicNameValuePair("username", username));
				param.add(new BasicNameValuePair("password", password));
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(Apis.login);
				httppost.setEntity(new UrlEncodedFormEntity(param));
				HttpResponse response = httpclient.execute(httppost);
				return EntityUtils.toString(response.getEntity());
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			try {
				JSONObject reply = new JSONObject(result);
				// getString coerces its value, so both the JSON string "true" and a JSON boolean
				// true pass. A missing result key throws and reaches the catch below.
				if (reply.getString("result").equals("true")) {
					// Edits only take effect at commit. A missing user_id throws before commit, so
					// nothing is stored and the failure message shows instead.
					SharedPreferences.Editor edit = getSharedPreferences("logindetail", MODE_PRIVATE).edit();
					edit.putBoolean("islogin", true);
					edit.putString("username", username);
					edit.putString("user_id", reply.getString("user_id"));
					edit.commit();
					finish();
				} else {
					// Shows the server's message when the reply carries one, otherwise the fixed
					// fallback text.
					Utility.showDialog(LoginScreen.this, reply.optString("message", "Login failed. Please try again."));
				}
			} catch (Exception e) {
				Utility.showDialog(LoginScreen.this, "Login failed. Please try again.");
			}
		}
	}
}
