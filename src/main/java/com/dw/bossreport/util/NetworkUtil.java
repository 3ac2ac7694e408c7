/*
 * Reports on the active network from ConnectivityManager: whether it is available and whether it
 * is Wi-Fi. Both checks return false when the service or the active network is missing.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        // Uses isAvailable rather than isConnected, so a network that is available but still
        // connecting counts as true.
        return netWorkInfo != null ? cm.getActiveNetworkInfo().isAvailable() : false;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile or any other non-Wi-Fi type gives false, as does having no active network.
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        // 1 == ConnectivityManager.TYPE_WIFI
        return networkInfo != null && networkInfo.getType() == 1;
    }
}
