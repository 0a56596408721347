/*
 * Turns the active network into one of three fixed strings, stores it in GlobalApplicationClass
 * and returns it.
 */
package com.vellanex.mechanics101;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Reads the active network and stores its status in the application. */
public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Kept when there is no active network or it isn't connected.
		String status = "Not connected to Internet";
		if (activeNetwork != null && activeNetwork.isConnected()) {
			// Any connected type other than wifi reports mobile data.
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				status = "Wifi enabled";
			} else {
				status = "Mobile data enabled";
			}
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}
