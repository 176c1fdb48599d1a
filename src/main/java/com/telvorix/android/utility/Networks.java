/*
 * Checks through ConnectivityManager whether the device has a connected active network; returns
 * false when the service or the network is missing.
 */
package com.telvorix.android.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Networks {

    /**
     * Needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as offline, the same as having no active
        // network.
        return info != null && info.isConnected();
    }
}
