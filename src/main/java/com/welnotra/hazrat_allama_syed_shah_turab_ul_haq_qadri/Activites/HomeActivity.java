/*
 * Full-screen language picker. Tapping the Urdu row stores 1 under key LANG in the private
 * "LANGUAGE_TYPE" preferences, highlights the row and moves to ServiceActivity, finishing this
 * screen. Tapping the Urdu label gives the same highlight and navigation but writes nothing. The
 * connectivity handling in onResume and onPause follows the same pattern as the other activities:
 * a receiver is registered on resume and released on pause.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.ConnectivityReceiver;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.MainActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

public class HomeActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    TextView eng;
    TextView urdu;
    TextView text;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Name of the preferences file that holds the language choice; it is public and non-final, so
     * any code can change it.
     */
    public static String MY_PREFS_NAME = "LANGUAGE_TYPE";
    private RelativeLayout eng_lang;
    private RelativeLayout urdu_lang;
    private RelativeLayout arabic_lang;
    private ImageView eng_icon;
    private ImageView urdu_icon;
    private ConnectivityReceiver connectivityReceiver;
    private ImageView arabic_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is first drawn full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);


        eng =(TextView)findViewById(R.id.eng);
        urdu =(TextView)findViewById(R.id.urdu);
        urdu_lang = (RelativeLayout)findViewById(R.id.urdu_lang);
        eng_lang = (RelativeLayout)findViewById(R.id.eng_lang);
        arabic_lang = (RelativeLayout)findViewById(R.id.arabic_lang);
        urdu_icon  =(ImageView)findViewById(R.id.urdu_icon);
        eng_icon  =(ImageView)findViewById(R.id.eng__icon);
        arabic_icon  =(ImageView)findViewById(R.id.arb_icon);
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Android returns the same SharedPreferences instance for the same name, so edits through
        // this editor are visible through prefs.
        editor= getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

        // The Urdu row starts with the light tab background; tapping it switches the row to the
        // solid one.
        urdu_lang.setBackground(ContextCompat.getDrawable(HomeActivity.this, R.drawable.language_color_tab_light));

        urdu_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // apply() updates the in-memory preferences at once and writes to disk in the
               // background, so ServiceActivity sees LANG = 1 as soon as it starts.
               editor.putInt("LANG", 1);
                editor.apply();

                // These highlight changes are visible only briefly, because finish() follows.
                urdu.setTextColor(Color.WHITE);
                urdu_lang.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.language_color_tab));
                urdu_icon.setImageResource(R.drawable.urdu_white_icon);

                startActivity(new Intent(HomeActivity.this, ServiceActivity.class));
                finish();
            }
        });

        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                // This handler does not write LANG, so any value already stored is kept.
                urdu.setTextColor(Color.WHITE);
                urdu_lang.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.language_color_tab));
                urdu_icon.setImageResource(R.drawable.urdu_white_icon);
                startActivity(new Intent(HomeActivity.this, ServiceActivity.class));
                finish();
            }
        });
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        // Registers this activity in the static listener slot on ConnectivityReceiver, replacing
        // whatever screen held it before.
        MainActivity.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
        // Unregisters the receiver created in onResume and clears the shared listener.
        MainActivity.getInstance().setConnectivityListener(null);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection produces a toast.
        if (!isConnected){
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
