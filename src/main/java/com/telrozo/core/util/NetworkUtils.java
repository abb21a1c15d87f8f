/*
 * Reports whether the device has an active network that is connected or still connecting, and logs
 * when it does not.
 */
package com.telrozo.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

public class NetworkUtils {

    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager conManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network this is null, which counts as offline.
        NetworkInfo ni = conManager.getActiveNetworkInfo();
        boolean isOnline = (ni != null && ni.isConnectedOrConnecting());
        if(!isOnline) Timber.d("@@ Not connected to network");
        return isOnline;
    }
}
