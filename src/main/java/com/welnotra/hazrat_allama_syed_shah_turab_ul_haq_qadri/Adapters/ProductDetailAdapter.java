/*
 * Builds a product detail screen in a RecyclerView from one of three model lists, chosen by which
 * constructor ran: detail models, featured products or search results. Each bind clears the item's
 * container, loads the cover with Glide, then adds a name row, one label/value row per master
 * entry plus a view-count row and a created-date row, and optional media, PDF and description
 * sections. NameTag writes the current product name into the shared book_name field. The PDF
 * button restores that name on click, and checkFile, pdfFileName and DownloadPdf read it to build
 * one file path inside a fixed subfolder of public Downloads. checkFile also sets pdfFile, which
 * open_file passes to a PDF viewer.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.FeatureProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.Master;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductDetailMediaAttribute;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductDetailModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchProductModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.io.File;
import java.util.List;

public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.ViewHolder> {
/**
 * Set only by the search constructor. getItemCount and onBindViewHolder test it to choose the
 * search list.
 */
private boolean isSearchResult=false;
    /**
     * Each constructor fills exactly one of the three lists and leaves the other two null. Bind
     * and getItemCount read only the list the flags select.
     */
    Context context;
    List<ProductDetailModel> detailModelList;
    List<FeatureProduct>featuredProducts;
    List<SearchProductModel>searchProductList;
    /**
     * Stays -1 until a constructor sets it: 0 selects the detail list and 1 the featured list. The
     * search constructor leaves it at -1, so bind passes both adaptercall branches and reaches the
     * isSearchResult branch.
     */
    private int adaptercall=-1;
    /**
     * Replaced on every checkFile call. open_file reads it right after its own checkFile call, so
     * it always matches the current book_name.
     */
    private File pdfFile;
    /**
     * Name of the product bound most recently, written by NameTag and by the PDF button's click.
     * pdfFileName and the download description read it, so its value at click time decides which
     * file is checked, opened or fetched.
     */
    private String book_name=null;

    /**
     * MIME type and charset passed to loadDataWithBaseURL by the two media WebView sections.
     */
    final String mimeType = "text/html";
    final String encoding = "UTF-8";

    /**
     * Selects the detail-model branch (adaptercall 0). isSearchResult keeps its false default.
     */
    public ProductDetailAdapter(Context context, List<ProductDetailModel> detailModelList) {
        this.context = context;
        this.detailModelList = detailModelList;
        adaptercall = 0;
    }

    /**
     * Selects the featured-product branch by setting adaptercall to 1.
     */
    public ProductDetailAdapter(Context context, List<FeatureProduct> featuredProducts, int adaptercall){
        this.context=context;
        this.featuredProducts=featuredProducts;
        this.adaptercall=1;
    }

    /**
     * adaptercall keeps its -1 default here, so only the isSearchResult paths of bind and
     * getItemCount apply.
     */
    public ProductDetailAdapter(Context context, List<SearchProductModel> search_product, boolean isSearchResult) {
        this.context=context;
        this.searchProductList=search_product;
        this.isSearchResult=isSearchResult;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses one layout. All per-product rows are created in code at bind time and
        // added to its L1 container.
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_fragment_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Holders are recycled, so rows from an earlier bind are cleared first. Without this, each
        // rebind would stack a second set of rows under the first.
        holder.linearLayout.removeAllViews();

        if (adaptercall == 0) {
            final ProductDetailModel productDetailModel = detailModelList.get(position);
            // Loads the cover into bookImage with corners rounded to radius 25. Each listener only
            // toggles the progress bar and returns false, so Glide still places the image, or
            // handles the failure, as it would without a listener.
            Glide.with(context)
                    .load(productDetailModel.getImage())
                    .apply(new RequestOptions().transform(new RoundedCorners(25)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load shows the loader instead of hiding it, so the progress
                            // bar stays visible over a missing cover.
                            holder.progressBar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.bookImage);
            // Attaches the touch handler that CommonCalls builds from the same image URL as the
            // cover.
            holder.bookImage.setOnTouchListener(CommonCalls.setOnTouchListener(context, productDetailModel.getImage()));
            // The loop runs i from 0 to ListLength+1. Indexes below ListLength are master entries,
            // ListLength is the view-count row and ListLength+1 is the created-date row. With 3
            // masters, i=0..2 show masters, i=3 the view count and i=4 the date.
            final int ListLength = productDetailModel.getMasters().size();
            // The name row goes above the loop rows. It also sets book_name, which pdfExists
            // copies further down in this same bind.
            NameTag(holder, productDetailModel, null,null, 0);
            for (int i = 0; i < ListLength + 2; i++) {
                // Width 0 with a weight makes the LinearLayout size both columns from their
                // weights, 0.4 for the label and 1.0 for the value, instead of from their text.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
                final LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setWeightSum(1.0f);
                final TextView productname = CommonCalls.createTextView(context, 0);
                productname.setTextColor(Color.parseColor("#76163c"));

                if (i < ListLength) {
                    // A null name leaves the label blank, but the row is still added. Names longer
                    // than 30 characters are cut: a 35-character name shows its first 30
                    // characters followed by ': '.
                    if (productDetailModel.getMasters().get(i).getName() != null) {
                        if(productDetailModel.getMasters().get(i).getName().length()>30)
                            productname.setText(" "+productDetailModel.getMasters().get(i).getName().substring(0, 30) + ": ");
                        else
                        productname.setText(" "+productDetailModel.getMasters().get(i).getName() + ": ");
                   }
                } else if (i == productDetailModel.getMasters().size()) {
                    // Fixed label for the view-count row, which is the first index past the master
                    // entries.
                    productname.setText("کل قارئین: ");
                } else {
                    productname.setText("تاریخ اشاعت: ");
                }
                layoutParams.setMargins(0, 0, 0, 10);
                productname.setLayoutParams(layoutParams);
                final LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                final TextView productvalue = CommonCalls.createTextView(context, 0);
                productvalue.setTextColor(Color.parseColor("#992b56"));
                productvalue.setGravity(Gravity.RIGHT);
                // Only the view-count value has no left margin. Master and date values are pushed
                // 130 in from the left.
                if (i == ListLength) {
                    layoutParams1.setMargins(0, 0, 0, 10);
                } else {
                       layoutParams1.setMargins(130, 0, 0, 10);
                }
                       if (i < ListLength) {
                        // Values follow the same rule as names: null leaves the cell blank, and
                        // anything longer than 30 characters keeps only its first 30.
                        if (productDetailModel.getMasters().get(i).getValue() != null) {
                            if(productDetailModel.getMasters().get(i).getValue().length()>30)
                            productvalue.setText(" "+productDetailModel.getMasters().get(i).getValue().substring(0, 30) + " ");
                            else
                           productvalue.setText(" "+productDetailModel.getMasters().get(i).getValue() + " ");
                        }
                    } else if (i == productDetailModel.getMasters().size()) {
                        productvalue.setText(productDetailModel.getMostView()+" ");
                    } else {
                        productvalue.setText(" "+productDetailModel.getCreatedDate()+" ");
                    }

                    // Each label/value row is followed by a full-width separator image in its own
                    // RelativeLayout.
                    RelativeLayout.LayoutParams lineparameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout lineview = new RelativeLayout(context);
                    ImageView lineimage = new ImageView(context);
                    lineimage.setImageResource(R.drawable.line_seperator);
                    lineview.setLayoutParams(lineparameters);
                    productvalue.setLayoutParams(layoutParams1);
                    linearLayout.addView(productname);
                    linearLayout.addView(productvalue);
                    holder.linearLayout.addView(linearLayout);
                    lineview.addView(lineimage);
                    holder.linearLayout.addView(lineview);
                }

                // This section and the two after it sit outside the loop, so each is added once
                // per item below all the label/value rows. Only a value identical to Boolean.TRUE
                // adds the media view.
                if (productDetailModel.getMedia().getMedia()==Boolean.TRUE) {
                    RelativeLayout.LayoutParams webparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout webLayout=new RelativeLayout(context);
                    final WebView webView = new WebView(context);
                    webView.clearCache(true);
                    webView.clearHistory();
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.setBackgroundColor(Color.parseColor("#76163c"));
                    // Only the first attribute is used as HTML, and only when it is non-empty.
                    // Otherwise the WebView is still added, with no content.
                    if (productDetailModel.getMedia().getAttributes().size() > 0) {
                        String mediaValue = productDetailModel.getMedia().getAttributes().get(0).getValue();
                        if (!TextUtils.isEmpty(mediaValue)) {
                            webView.loadDataWithBaseURL("", mediaValue, mimeType, encoding, "");
                        }
                    }
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    // On the back key the view stops loading and is destroyed. Returning false
                    // lets the key event continue to other handlers.
                    webView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null) {
                                webView.stopLoading();
                                webView.destroy();
                            }
                            return false;
                        }
                    });
                    webparam.setMargins(0,10,0,0);
                    webView.setLayoutParams(webparam);
                    webLayout.addView(webView);
                    holder.linearLayout.addView(webLayout);
                }


                // Adds the download row. It relies on the book_name that NameTag set earlier in
                // this bind.
                if (productDetailModel.getPdf().getPdf()==Boolean.TRUE) {
                    pdfExists(holder, productDetailModel.getPdf().getPdfLink());
                }

            if(productDetailModel.getDesc()!=null){
                    Log.e("WEBVIEW","CALLED");
                RelativeLayout.LayoutParams webparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout webLayout=new RelativeLayout(context);
                final WebView webView = new WebView(context);
                webView.clearCache(true);
                webView.clearHistory();
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.loadDataWithBaseURL("file:///android_res/",productDetailModel.getStyle()+productDetailModel.getDesc()+"</body></html>","text/html","UTF-8","");
                webparam.setMargins(0,10,0,0);
                webView.setLayoutParams(webparam);
                webLayout.addView(webView);
                holder.linearLayout.addView(webLayout);
            }
        }
        else if(adaptercall==1){
            // Featured branch: the cover comes from getThumb(), and there are no media or PDF
            // sections.
            final FeatureProduct featureProduct = featuredProducts.get(position);
            Glide.with(context)
                    .load(featureProduct.getThumb())
                    .apply(new RequestOptions().transform(new RoundedCorners(25)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.bookImage);
            // Uses the thumbnail URL for the touch handler as well, matching the image shown.
            holder.bookImage.setOnTouchListener(CommonCalls.setOnTouchListener(context, featureProduct.getThumb()));
            final int ListLength = featureProduct.getMasters().size();
            NameTag(holder, null, featureProduct,null, 1);
            // Same row scheme as the detail branch (masters, then view count, then date). Each row
            // is a RelativeLayout, so name and value are placed by margins rather than weights and
            // can overlap.
            for (int i = 0; i < ListLength + 2; i++) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                final RelativeLayout relativeLayout = new RelativeLayout(context);
                final TextView productname = CommonCalls.createTextView(context, 0);
                productname.setTextColor(Color.parseColor("#76163c"));

                if (i < ListLength) {
                    if (featureProduct.getMasters().get(i).getName() != null) {
                            if(featureProduct.getMasters().get(i).getName().length()>30)
                                productname.setText(" "+featureProduct.getMasters().get(i).getName().substring(0, 30) + ": ");
                            else
                                productname.setText(" "+featureProduct.getMasters().get(i).getName() + ": ");
                    }
                } else if (i == featureProduct.getMasters().size()) {
                    productname.setText("کل قارئین: ");
                } else {
                    productname.setText("تاریخ اشاعت: ");
                }
                layoutParams.setMargins(0, 0, 0, 10);
                productname.setLayoutParams(layoutParams);
                final RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                final TextView productvalue = CommonCalls.createTextView(context, 0);
                productvalue.setTextColor(Color.parseColor("#992b56"));
                        // Every value ends with right margin 300. The 160 left margin set here for
                        // the view-count row is replaced when that row's text is set.
                        if (i == ListLength) {
                            layoutParams1.setMargins(160, 0, 0, 10);
                        } else {
                            layoutParams1.setMargins(0, 0, 300, 10);
                        }

                        if (i < ListLength) {
                            if (featureProduct.getMasters().get(i).getValue() != null) {
                                if(featureProduct.getMasters().get(i).getValue().length()>30)
                                    productvalue.setText(" "+featureProduct.getMasters().get(i).getValue().substring(0, 30) + " ");
                                else
                                    productvalue.setText(" "+featureProduct.getMasters().get(i).getValue() + " ");
                            }
                        } else if (i == featureProduct.getMasters().size()) {
                            layoutParams1.setMargins(0, 0, 300, 10);
                            // The view count is shown without the padding spaces the other values
                            // get.
                            productvalue.setText(String.valueOf(featureProduct.getMostView()));
                        } else {
                            productvalue.setText(" "+featureProduct.getCreatedDate()+" ");
                        }
                        RelativeLayout.LayoutParams lineparameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        RelativeLayout lineview = new RelativeLayout(context);
                        ImageView lineimage = new ImageView(context);
                        lineimage.setImageResource(R.drawable.line_seperator);
                        lineview.setLayoutParams(lineparameters);
                        productvalue.setLayoutParams(layoutParams1);
                        relativeLayout.addView(productname);
                        relativeLayout.addView(productvalue);
                        holder.linearLayout.addView(relativeLayout);
                        lineview.addView(lineimage);
                        holder.linearLayout.addView(lineview);
                    }

    // Loaded as bare HTML with an empty base URL and no style wrapper. JavaScript stays at the
    // WebView default, which is off.
    if(featureProduct.getDesc()!=null){
        RelativeLayout.LayoutParams webparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout webLayout=new RelativeLayout(context);
        final WebView webView = new WebView(context);
        webView.loadDataWithBaseURL("",featureProduct.getDesc(), "text/html", "UTF-8", "");
        webView.getSettings().setBuiltInZoomControls(true);
        webparam.setMargins(0,10,0,0);
        webView.setLayoutParams(webparam);
        webLayout.addView(webView);
        holder.linearLayout.addView(webLayout);
    }

        }
        else if(isSearchResult){
            Log.e("MostView",".."+String.valueOf(22));
            // Search branch: same overall order as the detail branch, with columns swapped in each
            // row.
            final SearchProductModel searchProduct = searchProductList.get(position);
            Glide.with(context)
            .load(searchProduct.getImage())
            .apply(new RequestOptions().transform(new RoundedCorners(25)))
            .listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            holder.progressBar.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            holder.progressBar.setVisibility(View.GONE);
            return false;
        }
    })
            .into(holder.bookImage);
            holder.bookImage.setOnTouchListener(CommonCalls.setOnTouchListener(context, searchProduct.getImage()));
            // Row indexes follow the same scheme: masters, then view count at ListLength, then
            // created date at ListLength+1.
            final int ListLength = searchProduct.getMasters().size();
            NameTag(holder, null, null,searchProduct, 2);
            // The value TextView is added first and carries the ': ' separator. The name is added
            // second with a trailing space. Both margin branches give the name the same 130 left
            // margin.
            for (int i = 0; i < ListLength + 2; i++) {
                // Width 0 with weights 1.0 for the value and 0.5 for the name, and no weightSum,
                // so the value gets two thirds of the width left after margins and the name one
                // third.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                final LinearLayout linearLayout = new LinearLayout(context);
                final TextView productvalue = CommonCalls.createTextView(context, 0);
                productvalue.setTextColor(Color.parseColor("#992b56"));

                if (i < ListLength) {
                    if (searchProduct.getMasters().get(i).getValue() != null) {
                        if(searchProduct.getMasters().get(i).getValue().length()>30)
                            productvalue.setText(" "+searchProduct.getMasters().get(i).getValue().substring(0, 30) + ": ");
                        else
                            productvalue.setText(" "+searchProduct.getMasters().get(i).getValue() + ": ");
                    }
                } else if (i == searchProduct.getMasters().size()) {
                    Log.e("MostView",String.valueOf(searchProduct.getMostView()));
                    productvalue.setText(searchProduct.getMostView()+" ");
                } else {
                    Log.e("createDate",searchProduct.getCreatedDate());
                    productvalue.setText(" "+searchProduct.getCreatedDate()+" ");
                }
                layoutParams.setMargins(0, 0, 0, 10);
                productvalue.setLayoutParams(layoutParams);
                final LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                final TextView productname = CommonCalls.createTextView(context, 0);
                productname.setTextColor(Color.parseColor("#76163c"));
                if (i == ListLength) {
                    layoutParams1.setMargins(130, 0, 0, 10);
                } else {
                    layoutParams1.setMargins(130, 0, 0, 10);
                }
                    if (i < ListLength) {
                        if (searchProduct.getMasters().get(i).getName() != null) {
                            if(searchProduct.getMasters().get(i).getName().length()>30)
                                productname.setText(" "+searchProduct.getMasters().get(i).getName().substring(0, 30) + " ");
                            else
                                productname.setText(" "+searchProduct.getMasters().get(i).getName() + " ");
                            Log.e("VALUE1",searchProduct.getMasters().get(i).getName());
                        }
                    } else if (i == searchProduct.getMasters().size()) {
                        productname.setText("کل قارئین: ");
                    } else {
                        productname.setText("تاریخ اشاعت: ");
                    }

                    RelativeLayout.LayoutParams lineparameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout lineview = new RelativeLayout(context);
                    ImageView lineimage = new ImageView(context);
                    lineimage.setImageResource(R.drawable.line_seperator);
                    lineview.setLayoutParams(lineparameters);
                    productname.setLayoutParams(layoutParams1);
                    linearLayout.addView(productvalue);
                    linearLayout.addView(productname);
                    holder.linearLayout.addView(linearLayout);
                    lineview.addView(lineimage);
                    holder.linearLayout.addView(lineview);
                }
                // Same media and PDF sections as the detail branch, read from the search model.
                // The Boolean results are unboxed directly here.
                if (searchProduct.getMedia().getMedia()) {
                    RelativeLayout.LayoutParams webparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout webLayout=new RelativeLayout(context);
                    final WebView webView = new WebView(context);
                    webView.clearCache(true);
                    webView.clearHistory();
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.setBackgroundColor(Color.parseColor("#76163c"));
                    if (searchProduct.getMedia().getAttributes().size() > 0) {
                        String mediaValue = searchProduct.getMedia().getAttributes().get(0).getValue();
                        if (!TextUtils.isEmpty(mediaValue)) {
                            webView.loadDataWithBaseURL("", mediaValue, mimeType, encoding, "");
                        }
                    }
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null) {
                                webView.stopLoading();
                                webView.destroy();
                            }
                            return false;
                        }
                    });
                    webparam.setMargins(0,10,0,0);
                    webView.setLayoutParams(webparam);
                    webLayout.addView(webView);
                    holder.linearLayout.addView(webLayout);
                }
                // The PDF row uses the book_name that NameTag set for this search item.
                if (searchProduct.getPdf().getPdf()) {
                    pdfExists(holder, searchProduct.getPdf().getPdfLink());
                }

                // Same style wrapper and resource base URL as the detail description.
                if(searchProduct.getDesc()!=null){
                    Log.e("WEBVIEW","CALLED");
                    RelativeLayout.LayoutParams webparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout webLayout=new RelativeLayout(context);
                    final WebView webView = new WebView(context);
                    webView.clearCache(true);
                    webView.clearHistory();
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.loadDataWithBaseURL("file:///android_res/",searchProduct.getStyle()+searchProduct.getDesc()+"</body></html>","text/html","UTF-8","");
                    webparam.setMargins(0,10,0,0);
                    webView.setLayoutParams(webparam);
                    webLayout.addView(webView);
                    holder.linearLayout.addView(webLayout);
                }
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same flag order as bind: the search flag first, then adaptercall. An empty
        // selected list gives 0, as does adaptercall -1 without the search flag.
        if(isSearchResult) {
            if (searchProductList.size() > 0) {
                return searchProductList.size();
            }
        }
        else {
            if (adaptercall == 0) {
                if (detailModelList.size() > 0) {
                    return detailModelList.size();
                }
            } else if (adaptercall == 1) {
                if (featuredProducts.size() > 0) {
                    return featuredProducts.size();
                }
            }
        }
        return 0;
    }
    /**
     * Holds the L1 container that bind fills, the cover ImageView and the loader that the Glide
     * listeners show or hide.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView productname,productvalue;
        LinearLayout linearLayout;
        ImageView bookImage;
        ProgressBar progressBar;
        public ViewHolder(View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.L1);
            bookImage=itemView.findViewById(R.id.bookImage);
            progressBar=itemView.findViewById(R.id.detailloader);
        }
    }
    /*Method for Name Detail*/
    private void NameTag(ViewHolder holder, ProductDetailModel productDetailModel ,FeatureProduct featureProduct ,SearchProductModel searchProductModel, int type) {
        // Builds the heading row. The value view carries its own label prefix before the product
        // name.
        LinearLayout.LayoutParams nameparameters = new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(2.0f);
        TextView productname = CommonCalls.createTextView(context, 0);
        productname.setTextColor(Color.parseColor("#76163c"));
        productname.setText("نام");
        nameparameters.setMargins(80, 0, 0, 10);
        productname.setLayoutParams(nameparameters);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView productvalue = CommonCalls.createTextView(context, 0);
        productvalue.setTextColor(Color.parseColor("#992b56"));
        productvalue.setGravity(Gravity.RIGHT);
        layoutParams1.setMargins(100, 0, 0, 10);
        productvalue.setLayoutParams(layoutParams1);
        // type picks the model to read: 0 detail, 1 featured, 2 search. The other two arguments
        // are null. Any other type leaves both book_name and the value text unchanged.
        if(type==0) {
            // Storing the name here is what later PDF actions depend on, because pdfExists copies
            // book_name when it builds the row.
            book_name = productDetailModel.getName();
            productvalue.setText("نام:     " + productDetailModel.getName());
        }
        else if(type==1){
            book_name = featureProduct.getName();
            productvalue.setText("نام:     " + featureProduct.getName());
        }
        else if(type==2){
            book_name = searchProductModel.getName();
            productvalue.setText("نام:     " + searchProductModel.getName());
        }
        RelativeLayout.LayoutParams lineparameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout lineview = new RelativeLayout(context);
        ImageView lineimage = new ImageView(context);
        lineimage.setImageResource(R.drawable.line_seperator);
        lineview.setLayoutParams(lineparameters);
        linearLayout.addView(productvalue);
        // The heading row and its separator are added before any loop rows, so they always come
        // right under the cover.
        holder.linearLayout.addView(linearLayout);
        lineview.addView(lineimage);
        holder.linearLayout.addView(lineview);
    }
    /*Method for creating button*/
       private void pdfExists(ViewHolder holder, final String URL){
           // The name of the product this row shows, which NameTag has just set.
           final String name = book_name;
           RelativeLayout.LayoutParams namepramaters = new RelativeLayout.LayoutParams(300, RelativeLayout.LayoutParams.WRAP_CONTENT);
           RelativeLayout rowLayout = new RelativeLayout(context);
           TextView productname = CommonCalls.createTextView(context, 0);
           productname.setTextColor(Color.parseColor("#76163c"));
           productname.setText("ڈاؤن لوڈ");
           namepramaters.setMargins(0, 0, 0, 10);
        productname.setLayoutParams(namepramaters);
           // Fixed 200×120 button, placed by margins inside the row: 20 from the top and 300 from
           // the right.
           RelativeLayout.LayoutParams productparameters = new RelativeLayout.LayoutParams(200, 120);
           final Button btn=new Button(context);
           btn.setTextColor(Color.WHITE);
           btn.setBackgroundColor(Color.parseColor("#992b56"));
           btn.setGravity(Gravity.CENTER);
           productparameters.setMargins(0,20,300,10);
           btn.setLayoutParams(productparameters);
           btn.setTypeface(CommonCalls.setTypeface(context,1));
           btn.setText("Pdf");
           btn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Restores this row's name, because binds of other items may have overwritten
                    // book_name after this row was built. checkFile, pdfFileName and DownloadPdf
                    // read it right after.
                    book_name = name;
                    // From API 23 storage access is requested at runtime. requestPermissions
                    // returns at once without waiting for the user's answer, so the check below
                    // reads the permission as it is at that moment. If it is not granted yet, the
                    // click does nothing more.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                      ActivityCompat.requestPermissions((Activity)context,
                      new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                      1);
                      if (haveStoragePermission()) {
                          // An existing file relabels the button to Open and opens the file.
                          // Otherwise the PDF is queued for download.
                          if(checkFile()) {
                             btn.setText("Open");
                             open_file();
                         }
                        else
                         DownloadPdf(URL);
                    }
                 } else {
                    // Before API 23 the permission is granted at install, so the click goes
                    // straight to DownloadPdf, which checks for an existing file itself.
                    DownloadPdf(URL);
                 }
               }
           });
    RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    RelativeLayout view = new RelativeLayout(context);
    ImageView image = new ImageView(context);
    image.setImageResource(R.drawable.line_seperator);
    view.setLayoutParams(parameters);
    rowLayout.addView(productname);
    rowLayout.addView(btn);
    // The download row and its separator are added at the current end of L1, after the media
    // section if there is one.
    holder.linearLayout.addView(rowLayout);
    view.addView(image);
    holder.linearLayout.addView(view);
}

    /*Method Helps to open pdf*/
    private void open_file() {
        Log.e("File Open","In Open File Function");
        try {
            // checkFile recomputes pdfFile from the current book_name before the file URI is
            // built.
            if(checkFile()){
                Uri path = Uri.fromFile(pdfFile);
                Intent objIntent = new Intent(Intent.ACTION_VIEW);
                objIntent.setDataAndType(path, "application/pdf");
                // The PDF is handed to whichever installed app accepts a view intent for
                // application/pdf.
                objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(objIntent);
            }
            else{
                Toast.makeText(context, "File NotFound", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(context, "Invalid File Format", Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /*Method to download pdf*/
    public void DownloadPdf(String url) {
        // Creates the target subfolder of public Downloads if it is missing, so DownloadManager
        // can write into it.
        File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Syed-Shah-Turab-ul-Haq");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        // checking file is already download or not
        if(checkFile()){
            // A file with the same derived name is treated as this book's download, and nothing is
            // queued.
            Toast.makeText(context, "Already Downloaded!", Toast.LENGTH_SHORT).show();
        }
        else {
            DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // Allows Wi-Fi or mobile data but not roaming. The destination is the same subfolder
            // and file name that checkFile looks for, so a finished download is found on the next
            // click.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false)
                    .setDescription(book_name)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File.separator + "Syed-Shah-Turab-ul-Haq" + File.separator + pdfFileName());

        // The id returned by enqueue identifies this download. The receiver ignores completion
        // broadcasts for other ids.
        final long refid = mgr.enqueue(request);
        IntentFilter filter=new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A new receiver is created and registered for each download, and it unregisters itself
        // after its own completion. The adapter's context is named explicitly because the
        // callback's context parameter hides the field.
        BroadcastReceiver receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is the fallback when the broadcast carries no id, and it can never match an
                // id returned by enqueue.
                long reference=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
                if(refid == reference){
                    Toast.makeText(context, "download complete", Toast.LENGTH_SHORT).show();
                    ProductDetailAdapter.this.context.unregisterReceiver(this);
                }
            }
           };
            context.registerReceiver(receiver, filter);
        }
    }

    /*Method for checking whether file exist or not*/
    private boolean checkFile() {
        // Path is the Downloads subfolder plus pdfFileName(), the same path DownloadPdf writes to.
        // Besides returning whether it exists, this call replaces pdfFile.
        pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Syed-Shah-Turab-ul-Haq" , pdfFileName());
        return pdfFile.exists();
    }

    /*File name of the pdf, kept to a single path segment*/
    private String pdfFileName() {
        // Slashes and backslashes become underscores, so the name cannot add directories: 'Vol
        // 1/2' gives 'Vol 1_2.pdf'. A null book_name gives 'null.pdf' through String.valueOf.
        return String.valueOf(book_name).replace('/', '_').replace('\\', '_') + ".pdf";
    }

    /*Checking For Permission*/
    public boolean haveStoragePermission() {
        // Below API 23 this returns true, because storage permission is granted at install. From
        // API 23 it reports the current runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

}
