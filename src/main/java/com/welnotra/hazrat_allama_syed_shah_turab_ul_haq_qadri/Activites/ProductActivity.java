/*
 * Shows one service's content: a tabbed pager, a navigation drawer filled from a web service, and
 * product fragments swapped into a container. onCreate reads the service parameter from the intent
 * or from static fields kept from earlier launches, builds the action bar title and picks one of
 * three layouts. It then starts two Retrofit requests: getData fills the drawer through
 * addDataToList and addDrawersItem, and getHomeData fills the static latest, most-viewed and
 * featured lists. Drawer clicks and the HomeListener callbacks open fragments and record in
 * Constants.back_stack and back_stack_counter how onBackPressed should unwind. Connectivity
 * changes reach this activity only between onResume and onPause.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.CustomExpandableListAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.HomeFeatureAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.HomePagerAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.MultipleTabsPagerAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.HomeListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.CustomAnimation.CubeOutRotationTransformation;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.FeatureFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.ProductDetailFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.ProductFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.Constants;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.ConnectivityReceiver;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.FragmentNavigationManager;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Interface.NavigationManager;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.MainActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.FeatureProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeLatestProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeMostViewProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeScholarDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeScholarModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.MasterProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.MenuModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.Scholar;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.Sidebar;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.WebServiceCommon;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductActivity extends AppCompatActivity implements FeatureFragment.OnFragmentInteractionListener, HomeListener, ConnectivityReceiver.ConnectivityReceiverListener  {

    /**
     * Static, so the value survives when this activity is finished and started again in the same
     * process; onCreate only reads it from the intent when it is null or when no
     * ServiceNameParameter extra is given.
     */
    public static String parameterName = null;
    /**
     * Service key sent with both web requests and passed on to every fragment opened here; it is
     * static and also read back when onBackPressed relaunches the activity.
     */
    public static String parameter = null;
    public static String scholarName = null;
    /**
     * Kept static by callDefaultFragment so that onBackPressed can rebuild the same
     * ProductFragment arguments when the counter is 2.
     */
    private  static String servicename = null;
    private  static String slug = null;
    private String childname = null;
    private String groupName = null;
    public static List<MenuModel> listItems;;
    private DrawerLayout mDrawerLayout;
    private ExpandableListView expandableListView;
    private ExpandableListAdapter adapter;
    private ActionBarDrawerToggle mDrawerToggle;
    private List<String> lstTitle;
    private Map<String, List<MasterProduct>> lstChild;
    /**
     * Public static lists filled by getHomeData, readable from elsewhere without a reference to
     * this activity; onCreate replaces them with empty lists on each creation.
     */
    public static List<HomeFeaturedProduct> homefeatureList ;
    public static List<HomeLatestProduct> homelatestList;
    public static List<HomeMostViewProduct> homemostviewList ;
    private NavigationManager navigationManager;
    private TextView navHeaderText;
    private ImageView navHeaderImage;
    private ProgressDialog progressDialog;
    private Scholar scholar ;
    private List<Sidebar> sidebar;
    private List<FeatureProduct> featureProducts;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;
    private PagerSlidingTabStrip multiTabs;
    private MultipleTabsPagerAdapter multiPagerAdapter;
    private String home ;
    private String homeImage ;
    private String homeParentName ;
    private String service_icon_url = null;
    private HomeFeaturedProduct homeFeaturedProduct ;
    private String homeService ;
    ActionBar ab ;
    private RecyclerView latestrecycclerview;
    private GridLayoutManager latestLayoutManager;
    private RecyclerView featurerecyclerview;
    private GridLayoutManager featureLayoutManager;
    private RecyclerView mostviewrecyclerview;
    private GridLayoutManager mostviewLayoutManager;
    private TextView featureTextview;
    private TextView mostviewTextview;
    private TextView latestTextview;
    private HomeFeatureAdapter homeFeatureAdapter;
    private ImageView img_right_Scroll1;
    private ImageView img_right_Scroll2;
    private ImageView img_right_Scroll3;
    private ImageView img_left_scroll1;
    private ImageView img_left_scroll2;
    private ImageView img_left_scroll3;
    /**
     * Shown, with linearLayout hidden, when onNetworkConnectionChanged reports a lost connection.
     */
    private RelativeLayout internet_failure_layout ;
    private ConnectivityReceiver connectivityReceiver;
    private LinearLayout linearLayout ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, which would otherwise return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        // Urdu mirrors the whole window right to left, including the drawer and tab order.
        if (Constants.Language.equals("ur")){
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // A non-empty home extra marks a launch from a home list; the intent must then also carry
        // the homeObject bundle, since its FeatureObject parcelable is read without a null check.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("home"))){
             home = getIntent().getStringExtra("home");
             homeImage = getIntent().getStringExtra("homeImage");
             homeParentName= getIntent().getStringExtra("homeName");
             homeService = getIntent().getStringExtra("homeServiceName");
             Bundle bundle = getIntent().getBundleExtra("homeObject");
             homeFeaturedProduct = bundle.getParcelable("FeatureObject");
        }

        // A non-empty ServiceNameParameter wins. In that case parameterName is left as whatever
        // the static field already holds, because statics outlive the instance, and is read from
        // the intent only when a new process has none yet. Otherwise both the name and the
        // parameter come from the intent.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("ServiceNameParameter"))) {
            parameter = getIntent().getStringExtra("ServiceNameParameter");
            service_icon_url = getIntent().getStringExtra("service_icon_url");
            if (parameterName == null) {
                parameterName = getIntent().getStringExtra("ParameterName");
            }
        }

        else {
            parameterName = getIntent().getStringExtra("ParameterName");
            parameter = getIntent().getStringExtra("parameter");
            service_icon_url = getIntent().getStringExtra("service_icon_url");
        }
        // The stock title is hidden and replaced by an inflated custom view holding a styled title
        // and a service icon.
        ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.title_textview2, null);
        TextView textView = v.findViewById(R.id.actionbar_title);
        textView.setTypeface(CommonCalls.setTypeface(this,0));
        if (!TextUtils.isEmpty(parameterName)) {
            // The title is padded with three spaces on each side, so a name "X" shows as "   X
            // "; homeParentName is the fallback when no parameter name exists.
            textView.setText("   " + parameterName +  "   ");
        }
        else {
            textView.setText("   " + homeParentName +  "   ");
        }
        ImageView imageView = v.findViewById(R.id.service_icon);
        // The icon URL from the intent wins; homeImage is used only for home launches that carry
        // no service_icon_url.
        if (!TextUtils.isEmpty(service_icon_url)) {
            Glide.with(this).load(service_icon_url).into(imageView);
        }
        else {
            Glide.with(this).load(homeImage).into(imageView);
        }

        // Tapping the service icon restarts this activity with the same intent, returning to the
        // initial tabs.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshActivity();
            }
        });
        ab.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar));
        ab.setCustomView(v);
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        expandableListView = (ExpandableListView) findViewById(R.id.nav_list);
        linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
        internet_failure_layout = (RelativeLayout)findViewById(R.id.internet_fail_layout) ;
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        multiTabs = (PagerSlidingTabStrip) findViewById(R.id.multi_tabs);

        // This local variable shadows the linearLayout field, so the field keeps the layout found
        // above and is what onNetworkConnectionChanged hides.
        LinearLayout linearLayout = null;
        // Three mutually exclusive modes: a home launch opens the detail fragment directly, the
        // literal parameter name selects the multi-tab strip, and anything else uses the
        // TabLayout; the second test needs parameterName to be non-null.
        if (!TextUtils.isEmpty(home) && home.equals("true")){
            // The home service name replaces the static parameter so both web requests below and
            // later fragments use the home item's service.
            parameter = homeService;
            Log.e("Here" ,"/////" +parameter);
            // The counter ends at 99, which onBackPressed treats as a detail opened from home: it
            // resets the counter and performs an ordinary back.
            Constants.back_stack_counter = 0;
            Constants.back_stack = true;
            Constants.back_stack_counter = 99;
            Bundle bundle = new Bundle();
            bundle.putString("servicename", homeService);
            bundle.putString("productslug", homeFeaturedProduct.getSlug());
            // adaptercall 3 tells the detail fragment to read the homeFeaturedProduct parcelable,
            // the same code featureClick uses.
            bundle.putInt("adaptercall",3);
            bundle.putParcelable("homeFeaturedProduct",homeFeaturedProduct);
            ProductDetailFragment productFragment = new ProductDetailFragment();
            productFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();
        }

        else if (parameterName.equals("شخصیات")){
             // Child 0 of the tab strip is its inner LinearLayout of tab views; it is kept so
             // dividers can be drawn between tabs below.
             linearLayout = (LinearLayout) multiTabs.getChildAt(0);
            tabLayout.setVisibility(View.GONE);
            multiTabs.setVisibility(View.VISIBLE);
            multiTabs.setTypeface(CommonCalls.setTypeface(getApplicationContext(), 0), Typeface.BOLD);
            multiTabs.setIndicatorColor(Color.WHITE);
            multiTabs.setIndicatorHeight(10);
            multiTabs.setTextSize(40);
            // Unselected tabs use this pink; onPageSelected turns the chosen tab white and resets
            // the others to the same colour.
            multiTabs.setTextColor(Color.parseColor("#F8BBD0"));
            // The tab pages come from ServiceActivity.menuList, so the number of tabs equals that
            // list's size, which onPageSelected relies on.
            multiPagerAdapter = new MultipleTabsPagerAdapter(getSupportFragmentManager(),ServiceActivity.menuList);
            viewPager.setAdapter(multiPagerAdapter);
            multiTabs.setViewPager(viewPager);
        }
        else {
             linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            tabLayout.setVisibility(View.VISIBLE);
            multiTabs.setVisibility(View.GONE);
            pagerAdapter = new HomePagerAdapter(this,getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

        }

        // Stays null in home mode, where no tab strip is decorated.
        if (linearLayout != null) {
            // A 2 by 1 white drawable drawn only between tabs, with 20 pixels of padding at its
            // ends, gives a thin separator line.
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            drawable.setSize(2, 1);
            linearLayout.setDividerPadding(20);
            linearLayout.setDividerDrawable(drawable);
        }

        CubeOutRotationTransformation cubeOutRotationTransformation = new CubeOutRotationTransformation();
        // The true argument draws pages in reverse order, which lets the cube rotation overlap
        // pages correctly.
        viewPager.setPageTransformer(true,cubeOutRotationTransformation);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @SuppressLint("ResourceAsColor")
            @Override
            public void onPageSelected(int position) {


                // Only the multi-tab strip needs manual colouring; TabLayout handles selected
                // colours itself.
                if (parameterName.equals("شخصیات")) {

                    LinearLayout linearLayout = (LinearLayout) multiTabs.getChildAt(0);
                    // For example, with three tabs and position 1, tab 1 turns white and tabs 0
                    // and 2 turn pink; every child is cast to TextView, so the strip must hold
                    // only text tabs.
                    for (int i = 0 ; i < ServiceActivity.menuList.size(); i++) {
                        if (position == i) {
                            TextView tabTextView = (TextView) linearLayout.getChildAt(i);
                            tabTextView.setTextColor(Color.WHITE);
                        } else {
                            TextView tabTextView = (TextView) linearLayout.getChildAt(i);
                            tabTextView.setTextColor(Color.parseColor("#F8BBD0"));
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



        // The navigation manager is only used by selectFirstItemAsDefault.
        navigationManager = FragmentNavigationManager.getmInstance(this);
        View listHeaderView = getLayoutInflater().inflate(R.layout.nav_header, null, false);
        navHeaderImage = listHeaderView.findViewById(R.id.avatar);
        navHeaderText = listHeaderView.findViewById(R.id.name);
        // Clicks on the header text or avatar are taken by these listeners and restart the
        // activity, so the header's own listener below fires only for taps elsewhere in the
        // header.
        navHeaderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshActivity();
            }
        });

        navHeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshActivity();
            }
        });

        // The header becomes position 0 of the expandable list, above the drawer groups.
        expandableListView.addHeaderView(listHeaderView);
        lstChild = new HashMap<>();
        lstTitle = new ArrayList<>();
        homefeatureList = new ArrayList<>();
        homelatestList = new ArrayList<>();
        // Fresh lists on each creation; getHomeData appends to these and would otherwise add to
        // data from an earlier launch.
        homemostviewList = new ArrayList<>();

        // getData must run before getHomeData because it creates the progress dialog that
        // getHomeData's failure handler dismisses; setupDrawer creates mDrawerToggle, which later
        // callbacks use.
        getData();
        setupDrawer();
        getHomeData();
        Log.e("Here" ,"11");
        listHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // scholar is set only when getData succeeds, so this header action depends on that
                // response having arrived.
                bundle.putString("name", scholar.getName());
                bundle.putString("banner", scholar.getBanner());
                ProductFragment productFragment = new ProductFragment();
                productFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();
                mDrawerLayout.closeDrawers();
            }
        });


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The hamburger icon takes the home-as-up slot; onOptionsItemSelected hands its presses to
        // the drawer toggle.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hamburger_icon);

    }

    private void refreshActivity() {

        // The same intent, with its extras, is started before this instance finishes, so the new
        // copy builds the default screen and back navigation starts from a reset state.
        startActivity(getIntent());
        Constants.back_stack_counter = 0;
        Constants.back_stack = false;
        finish();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // Only forwards to the superclass.
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mDrawerToggle is created in onCreate through setupDrawer, so it exists by the time any
        // configuration change arrives.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    public void selectFirstItemAsDefault() {
        if (navigationManager != null) {
            // Needs at least one drawer title, so it is only valid after addDataToList has filled
            // lstTitle.
            String firstScreen = lstTitle.get(0);
            navigationManager.showFragment(firstScreen);
        }
    }


    public void setupDrawer(){
        mDrawerToggle = new ActionBarDrawerToggle(this ,mDrawerLayout,R.string.open,R.string.close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Rebuilds the options menu so it matches the closed drawer.
                invalidateOptionsMenu();
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Setting the toggle as the drawer listener lets it animate the indicator as the drawer
        // slides.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    public void addDrawersItem(){
        // Built once per getData response from the title list and the title-to-products map filled
        // by addDataToList.
        adapter = new CustomExpandableListAdapter(this,lstTitle,lstChild);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Holds the title of the group most recently expanded; callDefaultFragment passes
                // this value on as groupName.
                groupName = lstTitle.get(groupPosition);
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            View _lastColored;
            @Override
            public boolean onChildClick(ExpandableListView parentt, View v, int groupPosition, int childPosition, long id) {

                 // Children are MasterProduct entries taken from lstChild under the group title.
                 MasterProduct list = (MasterProduct) adapter.getChild(groupPosition,childPosition);
                 // Resetting to 0 before callDefaultFragment increments it leaves the counter at
                 // 1, so the next back press clears back_stack and performs an ordinary back.
                 Constants.back_stack_counter = 0;
                 childname = list.getName();
                 callDefaultFragment(parameter,list.getSlug(),childname);
                // Returning false leaves the list's default child-click handling in place.
                return false;
            }
        });
    }

    public void getData(){
        // The dialog is stored in a field because the Retrofit callbacks, addDataToList and
        // getHomeData's failure handler all dismiss it.
        progressDialog = CommonCalls.createDialouge(this,"","Please Wait");
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        // The service request uses the current static parameter. The progress dialog made here is
        // dismissed once any answer or failure arrives.
        Call<WebServiceCommon> call = apiCall.getService(parameter,"hazrat-allama-syed-shah-turab-ul-haq-qadri",4,"asdfasd");
        call.enqueue(new retrofit2.Callback<WebServiceCommon>() {
            @Override
            public void onResponse(Call<WebServiceCommon> call, Response<WebServiceCommon> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    WebServiceCommon serviceData = response.body();
                    if (serviceData != null) {
                        // The drawer is built from the sidebar, and headerText refreshes the
                        // drawer header once the data is in.
                        scholar = serviceData.getScholar();
                        sidebar = scholar.getSidebar();
                        featureProducts = scholar.getFeatureProducts();
                        addDataToList();
                        headerText();
                    }
                    else {
                        Toast.makeText(ProductActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // A non-2xx answer only shows a toast; the drawer stays empty.
                    Toast.makeText(ProductActivity.this, "Response unsuccessful", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WebServiceCommon> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    public void getHomeData(){

        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        // The same service parameter and scholar slug as getData, with the numeric arguments
        // passed unchanged.
        Call<HomeScholarModel> call = apiCall.getServiceHomeData(parameter,"hazrat-allama-syed-shah-turab-ul-haq-qadri",6,6,6,"asdfasd");
        call.enqueue(new retrofit2.Callback<HomeScholarModel>() {
            @Override
            public void onResponse(Call<HomeScholarModel> call, Response<HomeScholarModel> response) {
                if (response.isSuccessful()) {
                    HomeScholarModel homeScholarModel = response.body();
                    HomeScholarDataModel homeScholarDataModel = homeScholarModel.getScholar();
                    // The scholar name is kept in a static field, and the three result lists are
                    // appended to the static lists cleared in onCreate.
                    scholarName = homeScholarModel.getScholar().getName();
                    homelatestList.addAll(homeScholarDataModel.getLatestProduct());
                    homemostviewList.addAll(homeScholarDataModel.getMostViewProduct());
                    homefeatureList.addAll(homeScholarDataModel.getFeaturedProduct());

                }
            }

            @Override
            public void onFailure(Call<HomeScholarModel> call, Throwable t) {

                // Uses the dialog that getData created; this request shows no dialog of its own.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back_stack false means no fragment was pushed by this activity, so back behaves
        // normally.
        if (Constants.back_stack) {
            // 99 is set only by a home launch in onCreate.
            if (Constants.back_stack_counter == 99) {
                Constants.back_stack_counter = 0;
                super.onBackPressed();
            } else if (Constants.back_stack_counter == 1) {
                // A single drawer step: clearing the flag makes the next back press ordinary as
                // well.
                Constants.back_stack = false;
                Constants.back_stack_counter--;
                super.onBackPressed();
            } else if (Constants.back_stack_counter == 2){
                // Going from 2 to 1 rebuilds the product list from the statics saved by
                // callDefaultFragment, placed in the detail container rather than the main
                // container.
                Constants.back_stack_counter--;
                Bundle bundle = new Bundle();
                bundle.putString("servicename",servicename);
                bundle.putString("childname",childname);
                bundle.putString("groupName",groupName);
                bundle.putString("slug",slug);
                ProductFragment productFragment = new ProductFragment();
                productFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.detailFragmentLayoutContainer, productFragment).commit();
            }
            else if (Constants.back_stack_counter == 3) {
                // A detail opened from a home list sets the counter to 3; back resets it to 0 and
                // relaunches this activity with the current parameter as ServiceNameParameter, so
                // the new copy keeps the same service and its stored parameterName.
                Constants.back_stack_counter -= 3;
                Intent intent=this.getIntent();
                intent.putExtra("ServiceNameParameter",parameter);
                startActivity(intent);
                super.onBackPressed();
                finish();

            }

            else{
                // Any other counter value takes the default back action and closes the drawer.
                super.onBackPressed();
                mDrawerLayout.closeDrawers();
            }
        }
        else {
            super.onBackPressed();
            mDrawerLayout.closeDrawers();
        }
    }


    public void callDefaultFragment(String servivename ,String slug,String childname){
        // The drawer header is refreshed on every drawer navigation.
        headerText();
        servicename = servivename;
        ProductActivity.slug = slug;
        Constants.back_stack = true;
        // Each call adds one to the counter; after the reset in onChildClick this gives 1.
        Constants.back_stack_counter++;
        Bundle bundle = new Bundle();
        bundle.putString("servicename",servicename);
        bundle.putString("childname",childname);
        bundle.putString("groupName",groupName);
        bundle.putString("slug",ProductActivity.slug);
        ProductFragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        // replace drops whatever fragment the container held.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();
        mDrawerLayout.closeDrawers();
        
    }


    public void addDataToList() {
        // Dismissing here as well covers calls that do not come straight from getData's response
        // handler.
        progressDialog.dismiss();
        for (Sidebar list : sidebar) {
            // A sidebar entry with a name but no products becomes a group with no map entry, while
            // an entry with no name is skipped; a repeated name adds a second title and the map
            // keeps the last product list.
            if (list.getName() != null) {
                lstTitle.add(list.getName());
            }
            if (list.getName() != null && list.getMasterProducts() != null) {
                lstChild.put(list.getName(), list.getMasterProducts());
            }

        }

        // The adapter is created only after both collections are filled.
        addDrawersItem();
    }



    public void headerText(){
        // The same fallback as the action bar icon: the service icon URL first, otherwise the home
        // image.
        if (!TextUtils.isEmpty(service_icon_url)) {
            Glide.with(this).load(service_icon_url).into(navHeaderImage);
        }
        else {
            Glide.with(this).load(homeImage).into(navHeaderImage);
        }

        navHeaderText.setTypeface(CommonCalls.setTypeface(this, 0));
        if (!TextUtils.isEmpty(parameterName)) {
            // Four spaces of padding on each side, so "X" shows as "    X    ".
            navHeaderText.setText("    " + parameterName +  "    ");
        }
        else {
            navHeaderText.setText("    " + homeParentName +  "    ");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void latestClick(View view, HomeLatestProduct latestListItem) {


        Constants.back_stack = true;
        Constants.back_stack_counter = 0;
        // Counter 3 makes onBackPressed relaunch the activity; adaptercall 1 tells the detail
        // fragment to read the homeLatestProduct parcelable.
        Constants.back_stack_counter = Constants.back_stack_counter + 3;
        Bundle bundle = new Bundle();
        bundle.putString("servicename",parameter);
        bundle.putString("productslug",latestListItem.getSlug());
        bundle.putInt("adaptercall",1);
        bundle.putParcelable("homeLatestProduct", latestListItem);
        ProductDetailFragment productFragment = new ProductDetailFragment();
        productFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();


    }

    @Override
    public void mostviewClick(View view, HomeMostViewProduct mostViewListItem) {
        Constants.back_stack = true;
        Constants.back_stack_counter = 0;
        // Same back setup as latestClick, with adaptercall 2 selecting the homeMostViewProduct
        // parcelable.
        Constants.back_stack_counter = Constants.back_stack_counter + 3;
        Bundle bundle = new Bundle();
        bundle.putString("servicename",parameter);
        bundle.putString("productslug",mostViewListItem.getSlug());
        bundle.putInt("adaptercall",2);
        bundle.putParcelable("homeMostViewProduct", mostViewListItem);
        ProductDetailFragment productFragment = new ProductDetailFragment();
        productFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();

    }

    @Override
    public void featureClick(HomeFeaturedProduct featuredItem, String slug, String serviceSlug, String serviceName, String serviceIcon) {

        Constants.back_stack = true;
        Constants.back_stack_counter = 0;
        // Counter 3 again; the slug comes from featuredItem itself rather than the slug argument,
        // and adaptercall 3 selects the homeFeaturedProduct parcelable.
        Constants.back_stack_counter = Constants.back_stack_counter + 3;
        Bundle bundle = new Bundle();
        bundle.putString("servicename",parameter);
        bundle.putString("productslug",featuredItem.getSlug());
        bundle.putInt("adaptercall",3);
        bundle.putParcelable("homeFeaturedProduct", featuredItem);
        ProductDetailFragment productFragment = new ProductDetailFragment();
        productFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();


    }

    private void setTextView(ActionBar ab , String title) {
        ab.setTitle("");
        // Custom, title and home display options are all turned on, so the plain TextView set
        // below appears as the bar's custom view.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE
                | ActionBar.DISPLAY_SHOW_HOME);
         //creating a TextView for the title
        TextView tv = new TextView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setTypeface(CommonCalls.setTypeface(this,0));
        // A 25sp white title in the app typeface replaces whatever custom view the bar held.
        tv.setTextSize(25);
        tv.setText(title);
        tv.setTextColor(Color.WHITE);
        //setting the created TextView as the custom view for the actionbar
        ab.setCustomView(tv);
    }



    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the system connectivity broadcast while the activity is in the foreground.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        // Registering this activity with the shared instance routes connection changes to
        // onNetworkConnectionChanged.
        MainActivity.getInstance().setConnectivityListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, since unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        // Clearing the listener keeps network callbacks from reaching a paused activity.
        MainActivity.getInstance().setConnectivityListener(null);
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is handled here; nothing here restores the content when the
        // connection returns.
        if (!isConnected){
            linearLayout.setVisibility(View.GONE);
            internet_failure_layout.setVisibility(View.VISIBLE);
        }
    }
}
