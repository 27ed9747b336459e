/*
 * Reports connectivity changes to a single static listener, ignoring the broadcast's own extras
 * and asking the system for the current active network instead.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.MainActivity;

/**
 * Tells the one registered listener, the screen resumed last, whether the device is still online
 * each time connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static and single, so setting it replaces the previous listener; while it is null,
     * broadcasts are dropped.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        // Takes the system service from MainActivity.getInstance() rather than from the receiver's
        // context.
        ConnectivityManager cm = (ConnectivityManager) MainActivity.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
