/*
 * On each broadcast, reads the active network from ConnectivityManager and hands it to
 * ALConnectionManager; a null result, meaning no active network, counts as disconnected there.
 */
package com.talrera.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		ALConnectionManager.onNetworkChanged(networkInfo);
	}

}
