/*
 * Maps the active network to one of three status texts and stores the result in the application
 * before returning it.
 */
package com.vellanex.androidpsychology;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the connection state and keeps its text in the application, where the screens read it.
 */
public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		String status = "Not connected to Internet";
		// No active network and a network that is not connected both count as not connected.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			// Only Wi-Fi is told apart; any other connected type reports mobile data.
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
