package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.Constants;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the next screen opens: 3000 ms, that is 3 s.
     */
    private final int SPLASH_TIME = 3000; //This is 3 seconds
    private SharedPreferences prefs;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//for current activity
        setContentView(R.layout.splash_screen);
        prefs = getSharedPreferences(HomeActivity.MY_PREFS_NAME, MODE_PRIVATE);
        // A stored LANG of 1 sends the user straight to ServiceActivity. 0, the default when
        // nothing is stored, and any other value go to HomeActivity.
        Constants.language_type=prefs.getInt("LANG",0);
        Log.e("LANG",String.valueOf(prefs.getInt("LANG",0)));
        // The splash finishes itself after starting the next screen, so Back does not return to
        // it. Closing the splash first, with Back, cancels the next screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //This method will be executed once the timer is over
                if(prefs!=null&&Constants.language_type==1)
                {
                    startActivity(new Intent(SplashScreenActivity.this, ServiceActivity.class));
                    finish(); // call this to finish the current activity
                }
                else {
                    startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                    finish();
                }
            }
        }, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
