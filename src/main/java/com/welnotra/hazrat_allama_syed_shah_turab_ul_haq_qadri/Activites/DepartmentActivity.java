/*
 * Shows a department screen that hosts a DepartmentFragment under a custom action bar whose back
 * arrow opens ServiceActivity and closes this screen. While the activity is in the foreground it
 * registers its own ConnectivityReceiver for connectivity-change broadcasts. It also installs
 * itself as the listener through the application object, so losing the connection shows a toast.
 * onPause undoes both steps, and the two methods must stay paired.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.DepartmentFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.ConnectivityReceiver;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.MainActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

public class DepartmentActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    private ActionBar ab;
    private ConnectivityReceiver connectivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);

        // The theme must supply an action bar; getSupportActionBar returns null otherwise, and the
        // next line would throw.
        ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        // The view is inflated with no parent, so setCustomView gives it the action bar's default
        // layout params.
        final View v = LayoutInflater.from(this).inflate(R.layout.title_textview, null);
        // The title slot is an ImageView, so the title comes from a drawable rather than a string.
        ImageView textView = v.findViewById(R.id.actionbar_title);
        ImageView appicon = v.findViewById(R.id.service_icon);
        appicon.setImageResource(R.drawable.ic_arrow_back);
        textView.setImageResource(R.drawable.ic_scholar_name);
        ab.setCustomView(v);

        appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after the start means Back from ServiceActivity does not return to
                // this screen.
                startActivity(new Intent(DepartmentActivity.this, ServiceActivity.class));
                finish();
            }
        });

        // The savedInstanceState is not checked. After a recreation, a new fragment replaces the
        // one the fragment manager restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.department_container, new DepartmentFragment()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver();
        // A new receiver is created on each resume and unregistered in onPause. If that pairing is
        // broken, unregisterReceiver throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, intentFilter);
        // The listener is a single static field on ConnectivityReceiver, so only the activity that
        // resumed most recently gets callbacks.
        MainActivity.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
        // Clearing the listener stops callbacks from reaching an activity that is no longer in the
        // foreground.
        MainActivity.getInstance().setConnectivityListener(null);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; regaining it does nothing.
        if (!isConnected){
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }


}
