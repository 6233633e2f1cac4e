package com.dralavex;

import android.app.AlertDialog;
import android.content.Context;

public class Utility {

	/* Shows the message with an Ok button */
	public static void showDialog(Context ctx, String message) {
		// A null listener on Ok only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(message);
		builder.setPositiveButton("Ok", null);
		builder.show();
	}
}
