/*
 * Reports whether the device has an active network that says it is connected; with no active
 * network, getActiveNetworkInfo returns null and the result is false.
 */
package com.JalmeDex.Game.Wallpaper.services;

import android.content.Context;
import android.net.ConnectivityManager;

public class MateCheckConnection {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }
}
