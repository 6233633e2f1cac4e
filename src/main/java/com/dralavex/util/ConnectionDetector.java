/*
 * Reports whether the device has a connected active network, answering false when the connectivity
 * service or the active network is missing.
 */
package com.dralavex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

	private Context ctx;

	public ConnectionDetector(Context ctx) {
		this.ctx = ctx;
	}

	/* True when a network is connected */
	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
