/*
 * Shows an HTML introduction fetched with Retrofit, and the "introId" extra decides which request
 * runs. A value of 1 loads a scholar detail and shows the portrait; any other value loads
 * department 5035's introduction with a heading label. A successful response fills the
 * HtmlTextView and stores a plain-text copy in shareDesc. The copy and share buttons depend on
 * shareDesc and show no_data while it is empty. The request runs only if the device is connected
 * when the screen is built; later connectivity changes only produce a toast on loss.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.ConnectivityReceiver;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.MainActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentDetailModels.DepartmentScholar;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarDetailDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarDetailModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IntroActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    private HtmlTextView t_scholar_intro;
    private RelativeLayout R1;
    /**
     * A value of 1 selects the scholar introduction. Any other value, including the default 0,
     * selects the department introduction.
     */
    private int introCall;
    private ImageView ic_scholar_image;
    private ImageView copy;
    /**
     * Stays null until a response with a description arrives; the copy and share handlers test
     * this.
     */
    private String shareDesc;
    private ActionBar ab;
    private ImageView share;
    private String shareName;
    private TextView label_introduction;
    private ConnectivityReceiver connectivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // With no extras, introCall keeps 0 and the department branch is taken.
        if (getIntent().getExtras() != null){
            introCall = getIntent().getIntExtra("introId", 0);
        }

        // Must run after introCall is read, because initViews branches on it.
        initViews();
    }

    private void initViews() {
        ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        final View v = LayoutInflater.from(this).inflate(R.layout.title_textview, null);
        ImageView textView = v.findViewById(R.id.actionbar_title);
        ImageView appicon = v.findViewById(R.id.service_icon);
        appicon.setImageResource(R.drawable.ic_arrow_back);
        textView.setImageResource(R.drawable.ic_scholar_name);
        ab.setCustomView(v);

        R1 = (RelativeLayout) findViewById(R.id.R1);
        ic_scholar_image = (ImageView) findViewById(R.id.ic_scholar_image);
        label_introduction = (TextView) findViewById(R.id.label_introduction);

        t_scholar_intro = (HtmlTextView)findViewById(R.id.t_scholar_intro);
        t_scholar_intro.setTypeface(CommonCalls.setTypeface(this, 0));

        // The cast requires R1's parent to be a ConstraintLayout; any other parent causes a
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) R1.getLayoutParams();

        if (introCall == 1){
            // setMargins takes pixels, not dp: a 200 px top margin for the scholar layout and 80
            // px for the department one. Setting the params again triggers a new layout pass.
            layoutParams.setMargins(0, 200, 0, 0);
            R1.setLayoutParams(layoutParams);

            ic_scholar_image.setVisibility(View.VISIBLE);
            label_introduction.setVisibility(View.GONE);
            // Without a connection no request is made, so the text stays blank and copy and share
            // show no_data.
            if (ConnectivityReceiver.isConnected()) {
                getIntroduction();
            }
        }else {
            layoutParams.setMargins(0, 80, 0, 0);
            R1.setLayoutParams(layoutParams);

            ic_scholar_image.setVisibility(View.GONE);
            label_introduction.setVisibility(View.VISIBLE);
            if (ConnectivityReceiver.isConnected()) {
                getDepartmentDetails();
            }
        }

        copy = (ImageView) findViewById(R.id.copy);
        share = (ImageView) findViewById(R.id.share);

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so both "no response yet" and "empty
                // description" reach the toast.
                if (!TextUtils.isEmpty(shareDesc)){
                    copyText();
                }else {
                    Toast.makeText(IntroActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shareDesc)) {
                    shareText(shareDesc);
                }else {
                    Toast.makeText(IntroActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });

        appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntroActivity.this,ServiceActivity.class));
                finish();
            }
        });
    }

    /**
     * Creates the APICalls service from the shared Retrofit client and enqueues an asynchronous
     * request. On Android, Retrofit delivers enqueue callbacks on the main thread, which is why
     * the views are updated directly.
     */
    private void getIntroduction(){
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCalls = retrofit.create(APICalls.class);
        // All four arguments are fixed literals, so every call requests the same record.
        final Call<ScholarDetailModel> introductionCall = apiCalls.getChildDataDetail("scholar", "hazrat-allama-syed-shah-turab-ul-haq-qadri", "hazrat-allama-syed-shah-turab-ul-haq-qadri", "asdfasd");
        introductionCall.enqueue(new Callback<ScholarDetailModel>() {
            @Override
            public void onResponse(Call<ScholarDetailModel> call, Response<ScholarDetailModel> response) {
               if (response.isSuccessful()){
                   ScholarDetailModel scholar = response.body();
                   // The body, the scholar and the detail are each checked for null before
                   // getDetail().getDesc() is read.
                   if (scholar != null && scholar.getScholar() != null && scholar.getScholar().getDetail() != null){
                       ScholarDetailDataModel scholarDetailDataModel = scholar.getScholar();
                       t_scholar_intro.setHtml(scholarDetailDataModel.getDetail().getDesc());

                       shareName = scholarDetailDataModel.getName();
                       // The description is decoded twice. The first pass turns escaped markup
                       // into tags, and the second strips those tags, e.g. "&lt;b&gt;Hi&lt;/b&gt;"
                       // becomes "<b>Hi</b>" and then "Hi".
                       shareDesc = String.valueOf(Html.fromHtml(Html.fromHtml(scholarDetailDataModel.getDetail().getDesc()).toString()));
                   }
               }
            }

            @Override
            public void onFailure(Call<ScholarDetailModel> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for responses it cannot convert,
                // as opposed to HTTP error codes.
                Toast.makeText(getApplicationContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getDepartmentDetails(){
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCalls = retrofit.create(APICalls.class);
        // Always requests department 5035 with fixed literal arguments.
        Call<DepartmentScholar> departmentCall = apiCalls.getZiaeIntroduction("departments", 5035, "asdfasd");
        departmentCall.enqueue(new Callback<DepartmentScholar>() {
            @Override
            public void onResponse(Call<DepartmentScholar> call, Response<DepartmentScholar> response) {
                if (response.isSuccessful()){
                    if (response.body() != null && response.body().getScholar() != null && response.body().getScholar().getDetail() != null) {
                        // The HTML is reduced to plain text to test for content, so a description
                        // made only of tags, such as "<p></p>", counts as empty and shows no_data.
                        if (!TextUtils.isEmpty(Html.fromHtml(response.body().getScholar().getDetail().getDesc()).toString())) {
                            t_scholar_intro.setHtml(String.valueOf(response.body().getScholar().getDetail().getDesc()));

                            shareName = "تعارف";
                            // Here shareDesc is decoded once, unlike the two passes in the scholar
                            // branch.
                            shareDesc = Html.fromHtml(response.body().getScholar().getDetail().getDesc()).toString();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // A missing body, scholar or detail shows no_intro_data, while empty text
                        // or an HTTP error shows no_data.
                        Toast.makeText(getApplicationContext(), R.string.no_intro_data, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DepartmentScholar> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ShareCompat builds an ACTION_SEND intent of type text/plain carrying the string and opens it
     * in a chooser titled "Share".
     */
    private void shareText(String shareString) {
        String mimeType = "text/plain";
        String title = "Share";

        ShareCompat.IntentBuilder.from(this)
                .setType(mimeType)
                .setChooserTitle(title)
                .setText(shareString)
                .startChooser();
    }

    /**
     * Overwrites the clipboard with shareDesc; both callers check it is non-empty before calling.
     */
    private void copyText(){
        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareDesc);
        Toast.makeText(this, "Copy to clipboard", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        // Takes the single static listener slot on ConnectivityReceiver, so this screen receives
        // its callbacks while it is resumed.
        MainActivity.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registerReceiver call in onResume.
        unregisterReceiver(connectivityReceiver);
        MainActivity.getInstance().setConnectivityListener(null);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection shows a toast; no request is retried when the connection returns.
        if (!isConnected){
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
