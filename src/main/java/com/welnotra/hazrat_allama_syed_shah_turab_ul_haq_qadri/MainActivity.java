/*
 * Application subclass that stores a static reference to itself in onCreate so activities can
 * reach it through getInstance. setConnectivityListener writes the one static listener field on
 * ConnectivityReceiver that every screen shares.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import android.app.Application;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.ConnectivityReceiver;

public class MainActivity extends Application implements ConnectivityReceiver.ConnectivityReceiverListener{

    private static MainActivity instance;
    private ConnectivityReceiver connectivityReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs; activity onResume calls come after it.
        instance = MainActivity.this;
    }


    public static synchronized MainActivity getInstance() {
        return instance;
    }

    public void setIntance(MainActivity intance) {
        this.instance = intance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener){
        // The field is static and process-wide, so the last caller wins and null clears it.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected){
            // The stored application instance serves as the toast's Context.
            Toast.makeText(instance, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
