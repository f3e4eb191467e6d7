/*
 * Answers whether the device has a connected active network at the moment of the call; it says
 * nothing about whether the backend can be reached.
 */
package com.privaria.saloonhair.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privaria.saloonhair.AppController;

/**
 * Connectivity checks against the system ConnectivityManager, through the application context.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, as in airplane mode, so it counts
        // as offline.
        return info != null && info.isConnected();
    }

    /**
     * The same check as isConnected, under the name the profile screen uses.
     */
    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
