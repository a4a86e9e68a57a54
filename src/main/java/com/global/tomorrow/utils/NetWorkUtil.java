/*
 * Reports connectivity through ConnectivityManager as a boolean, for any active network, for the
 * mobile network, or for Wi-Fi. Each method returns false instead of throwing when the service or
 * the network info is unavailable.
 */
package com.global.tomorrow.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // Needs both isConnected and state CONNECTED on the active network, so a network that is
        // still CONNECTING gives false.
        if (netInfo != null && netInfo.isConnected() && netInfo.getState() == NetworkInfo.State.CONNECTED)
            return true;
        return false;
    }

    public static boolean isGprsAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A null info for the mobile type means no such network is reported, and the method
        // answers false.
        if (netInfo == null) {
            return false;
        }
        NetworkInfo.State gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        // Only state CONNECTED counts, so CONNECTING, SUSPENDED and DISCONNECTED all give false.
        return NetworkInfo.State.CONNECTED == gprs;
    }

    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null Wi-Fi info returns false, the same as a Wi-Fi network that is not connected.
        if (netInfo == null) {
            return false;
        }
        NetworkInfo.State wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return NetworkInfo.State.CONNECTED == wifi;
    }
}
