/*
 * Shows a drawer-equipped list of services fetched from a remote API and routes taps to product,
 * intro, search and web screens. onCreate builds a custom action bar, wires the drawer, and starts
 * two asynchronous Retrofit calls only when ConnectivityReceiver reports a connection. One call
 * appends navigation menu entries to the static menuList, and the other fills serviceList and
 * attaches a ServiceAdapter that calls back into invoke. onResume registers a broadcast receiver
 * and connectivity listener that onPause removes again, so the two must stay paired. When a
 * disconnect is reported, the service panel is swapped for an internet failure panel.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ServiceAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.HomeListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.ServiceAdapterCallbacks;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.Constants;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.ConnectivityReceiver;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.MainActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeLatestProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeMostViewProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.MenuDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.MenuModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarServicesList;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ServiceModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.WebCommon;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ServiceActivity extends AppCompatActivity implements ServiceAdapterCallbacks,HomeListener, NavigationView.OnNavigationItemSelectedListener,ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Backing list for the RecyclerView; the same instance is handed to ServiceAdapter, and
     * successful responses append to it.
     */
    List<ServiceModel> serviceList;
    private ImageView textView,appicon,ic_intro_image;
    RecyclerView recyclerView;
    ServiceAdapter adapter;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBar ab;
    /**
     * Static and public, so the menu entries loaded by getMenus outlive this instance and are
     * visible to any code holding the class.
     */
    public static List<MenuDataModel> menuList;
    private ProgressBar progressBar;
    private List<List<HomeFeaturedProduct>> allfeatureList;
    private RelativeLayout services_layout,internet_failure_layout;
    /**
     * Created in each onResume and unregistered in onPause; the field must hold the instance that
     * was registered.
     */
    private ConnectivityReceiver connectivityReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Overload taking a PersistableBundle; when connectivity is reported it shows the service
        // panel and hides the failure panel.
        if (ConnectivityReceiver.isConnected())
        {
            services_layout.setVisibility(View.VISIBLE);
            internet_failure_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // The custom view inflated below replaces the default title, so the title text is turned
        // off and custom display turned on.
        ab =  getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        // Inflated with a null parent because the action bar adopts it through setCustomView.
        View v = LayoutInflater.from(this).inflate(R.layout.title_textview1, null);
        textView = v.findViewById(R.id.actionbar_title);
        appicon = v.findViewById(R.id.appicon);
        appicon.setImageResource(R.drawable.ic_humberger);
        textView.setImageResource(R.drawable.ic_scholar_name);
        ImageView ic_search=v.findViewById(R.id.ic_search);
        ab.setCustomView(v);

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        navigationView = (NavigationView)findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

        progressBar=(ProgressBar)findViewById(R.id.loader_service);

        recyclerView= (RecyclerView)findViewById(R.id.service_recycler_view);
        serviceList=new ArrayList<>();
        menuList=new ArrayList<>();
        allfeatureList=new ArrayList<>();

        // Both requests are skipped offline, so the progress bar stays visible and the list stays
        // empty until the screen is recreated.
        if(ConnectivityReceiver.isConnected())
        {
            getMenus();
            getServices();
        }
        else
        {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }

        // The layout manager is set after the requests are enqueued; this works because the
        // adapter is only attached later, in the response callback.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is anchored at the END edge, so the hamburger icon toggles that side
                // and onBackPressed checks the same edge.
                if(!drawerLayout.isDrawerOpen(Gravity.END))
                {
                    drawerLayout.openDrawer(Gravity.END);
                }
                else
                {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });

        services_layout=(RelativeLayout)findViewById(R.id.services_layout);
        internet_failure_layout=(RelativeLayout)findViewById(R.id.internet_fail_layout);

        ic_intro_image=(ImageView) findViewById(R.id.ic_intro_img);
        ic_intro_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ServiceActivity.this, IntroActivity.class);
                // IntroActivity receives introId 1 here; the department screen launched from the
                // drawer receives 2.
                i.putExtra("introId",1);
                startActivity(i);
            }
        });

        ic_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SearchActivity.class));
            }
        });
    }

    /**
     * Asynchronous: results arrive on the Retrofit callback. The progress bar is hidden on every
     * outcome, whether success, error response or failure.
     */
    public void getServices(){
        //Get the service list using retrofit
        Retrofit retrofit=RetrofitInitialize.getApiClient();
        Call<WebCommon> call = retrofit.create(APICalls.class)
                .getServicesList("sample-scholar-name","asdfasd");
        call.enqueue(new Callback<WebCommon>() {
            @Override
            public void onResponse(Call<WebCommon> call, Response<WebCommon> response) {

                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    WebCommon servicesListData = response.body();
                    if(servicesListData!=null) {
                        ScholarServicesList scholarServicesList = servicesListData.getScholarServicesList();
                        // addAll appends, so calling getServices twice on one instance would list
                        // every service twice.
                        serviceList.addAll(scholarServicesList.getServices());
                        // A new adapter is created per successful response, passing this activity
                        // both as context and as the ServiceAdapterCallbacks that receives item
                        // taps.
                        adapter = new ServiceAdapter(ServiceActivity.this, ServiceActivity.this, serviceList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(ServiceActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ServiceActivity.this, "Response unsuccessful", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WebCommon> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ServiceActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads drawer menu entries into the static menuList. Errors show the response message, and
     * network failures are ignored silently.
     */
    private void getMenus() {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        Call<MenuModel> call = retrofit.create(APICalls.class).getPersonalityMenus("scholar", "sample-scholar-name","asdfasd");
        call.enqueue(new Callback<MenuModel>() {
            @Override
            public void onResponse(Call<MenuModel> call, Response<MenuModel> response) {
                if (response.isSuccessful()) {
                    MenuModel menuModel = response.body();
                    if (menuModel != null) {
                        menuList.addAll(menuModel.getMenu());
                        Log.e("Menu-Size", String.valueOf(response.body().getMenu().size()));
                    }
                } else {
                    Toast.makeText(ServiceActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<MenuModel> call, Throwable t) {
            }
        });


    }


    @Override
    public void invoke(String name,String parameter,String icon_url) {
        // Three statics are set before launch; back_stack_counter ends at 99 because the later
        // assignment overwrites the earlier 0.
        Constants.back_stack_counter=0;
        Constants.back_stack=true;
        Constants.back_stack_counter=99;
        // Opens the product screen for a tapped service, passing its display name, query parameter
        // and icon URL as extras.
        Intent i = new Intent(this, ProductActivity.class);
        i.putExtra("ParameterName", name);
        i.putExtra("parameter", parameter);
        i.putExtra("service_icon_url",icon_url);
        startActivity(i);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The drawer is closed before any navigation so it is not left open if the user returns to
        // this screen.
        drawerLayout.closeDrawer(Gravity.END);
        switch (id) {
            case R.id.nav_home:
                // Home restarts this screen by relaunching its own intent and finishing the
                // current instance, which reruns onCreate and both requests.
                startActivity(getIntent());
                finish();
                break;
            case R.id.nav_depart:
                Intent i = new Intent(ServiceActivity.this, DepartmentActivity.class);
                i.putExtra("introId",2);
                startActivity(i);
                break;
            case R.id.nav_turab_ul_haq_web:
                goToTurab_ul_HaqWebsite();
                break;
            case R.id.nav_offical_web:
                goToOfficalWebsie();
                break;
            case R.id.nav_contact_us:
                goToContactUs();
                break;
            case R.id.nav_more_apps:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=Sample%20publisher&c=apps")));
                break;
            case R.id.nav_intro:
                startActivity(new Intent(ServiceActivity.this, IntroActivity.class));
                break;
            default:
                break;
        }
        // Returning true for every id, including unmatched ones, marks the item as handled.
        return true;
    }

    /**
     * Each of the three link helpers opens a fixed URL with ACTION_VIEW, leaving the choice of
     * handling app to the system.
     */
    private void goToContactUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/ur/contact-us"));
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    private void goToOfficalWebsie() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.publisher.example/"));
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    private void goToTurab_ul_HaqWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://scholar.publisher.example/"));
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // The first Back closes an open drawer; only with the drawer closed does Back offer to
        // exit.
        if(drawerLayout.isDrawerOpen(Gravity.END))
        {
            drawerLayout.closeDrawer(Gravity.END);
        }
        else
            {
                // setCancelable(false) means only Yes or No can close the dialog; tapping outside
                // or pressing Back does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Do you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // finishAffinity closes every activity in this task before
                                // System.exit ends the process.
                                finishAffinity();
                                System.exit(0);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                final AlertDialog alert = builder.create();
                // Button colours are applied in the show listener because getButton returns null
                // until the dialog has been shown.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onShow(DialogInterface arg0) {
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#76163c"));
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#76163c"));
                    }
                });

                alert.show();
            }
    }

    @Override
    public void latestClick(View view, HomeLatestProduct homeLatestProduct) {

    }

    @Override
    public void mostviewClick(View view, HomeMostViewProduct homeMostViewProduct) {

    }

    /**
     * Launches the product screen for a featured item with home-prefixed extras; the item itself
     * travels as a Parcelable inside a nested Bundle under homeObject.
     */
    @Override
    public void featureClick(HomeFeaturedProduct homeFeaturedProduct,String slug,String serviceSlug,String serviceName,String serviceIcon) {
        Log.e("ParameterName", homeFeaturedProduct.getName());
        Log.e("Parameter", slug);
        Constants.back_stack_counter=0;
        Constants.back_stack=true;
        Constants.back_stack_counter=99;
        Intent i = new Intent(this, ProductActivity.class);
        i.putExtra("home","true");
        i.putExtra("homeName",serviceName);
        i.putExtra("homeImage",serviceIcon);
        i.putExtra("homeServiceName",serviceSlug);
        i.putExtra("homeParameterName", homeFeaturedProduct.getName());
        i.putExtra("homeparameter", slug);
        Bundle b = new Bundle();
        b.putParcelable("FeatureObject", homeFeaturedProduct);
        i.putExtra("homeObject", b);
        startActivity(i);
    }

    /**
     * Registered in onResume and removed in onPause, so connectivity broadcasts and listener calls
     * reach this screen only while it is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        // Sets this activity as the connectivity listener on the object returned by
        // MainActivity.getInstance; onPause clears it with null.
        MainActivity.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
        MainActivity.getInstance().setConnectivityListener(null);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if(!isConnected)
        {
            services_layout.setVisibility(View.GONE);
            internet_failure_layout.setVisibility(View.VISIBLE);
        }
    }
}
