/*
 * Binds one of three product lists into a RecyclerView, chosen at construction by adapterCall: 0
 * reads HomeFeaturedProduct items, 1 reads HomeLatestProduct items and 2 reads HomeMostViewProduct
 * items. Each constructor sets only one list and leaves the other two null, and getItemCount and
 * onBindViewHolder both branch on the same adapterCall value. For each item, the bind loads the
 * thumbnail into the holder's image with Glide. It then builds views at runtime into the holder's
 * LinearLayout: a name row from NameTag, one row per master entry, a view-count row and a
 * created-date row, each followed by a separator, and finally an HTML description in a WebView.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeLatestProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeMostViewProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.List;

/**
 * Has no item view types: every position inflates the same layout, and that layout's inner rows
 * are built again from scratch on each bind rather than kept in the holder.
 */
public class HomeDetailAdapter extends RecyclerView.Adapter<HomeDetailAdapter.ViewHolder> {

    /**
     * Used by Glide.with and by every view that onBindViewHolder and NameTag create.
     */
    private Context context;
    private List<HomeFeaturedProduct> featuredProductsList;
    private List<HomeLatestProduct> featureLatestList;
    private List<HomeMostViewProduct> featureMostViewList;
    /**
     * Selects the list and branch used everywhere: 0, 1 or 2. Any other value makes getItemCount
     * return 0, so nothing is bound.
     */
    private int adapterCall;

    /**
     * Passed with encoding to loadDataWithBaseURL, so each description string is parsed as HTML
     * and decoded as UTF-8.
     */
    final String mimeType = "text/html";
    final String encoding = "UTF-8";

    /**
     * Fixes the mode to 0 itself, so the featured list is the only one this adapter reads.
     */
    public HomeDetailAdapter(Context context, List<HomeFeaturedProduct> featuredProductsList) {
        this.context = context;
        this.featuredProductsList = featuredProductsList;
        adapterCall = 0;
    }

    /**
     * The caller must pass 1 here for this list to be read. With 0 or 2, getItemCount and
     * onBindViewHolder would read a list that this constructor left null.
     */
    public HomeDetailAdapter(Context context, List<HomeLatestProduct> featureLatestList, int adapterCall) {
        this.context = context;
        this.featureLatestList = featureLatestList;
        this.adapterCall = adapterCall;
    }

    /**
     * The boolean gives this constructor a signature distinct from the one above, because both
     * list parameters erase to the same List type. The caller must pass 2 as adapterCall for this
     * list to be read.
     */
    public HomeDetailAdapter(Context context, List<HomeMostViewProduct> featureMostViewList, int adapterCall, boolean check) {
        this.context = context;
        this.featureMostViewList = featureMostViewList;
        this.adapterCall = adapterCall;
    }

    @NonNull
    @Override
    public HomeDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves all three modes. attachToRoot is false because RecyclerView attaches
        // the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_fragment_layout, parent, false);
        return new HomeDetailAdapter.ViewHolder(view);
    }

    /**
     * Each bind first clears the rows an earlier bind of the same holder added. The order is
     * fixed: name row first, then one row plus a separator per loop pass, then the description.
     */
    @Override
    public void onBindViewHolder(@NonNull final HomeDetailAdapter.ViewHolder holder, int position) {
        holder.linearLayout.removeAllViews();

        if (adapterCall == 0) {
            final HomeFeaturedProduct featuredProduct = featuredProductsList.get(position);
            // A null entry skips the whole branch. The holder then keeps no rows, since they were
            // cleared above, and its image and touch listener are left as an earlier bind set
            // them.
            if (featuredProduct != null) {

                // The thumbnail is drawn with rounded corners of radius 25 pixels. The listener
                // only toggles the progress bar, and both callbacks return false so that Glide
                // still performs its own handling of the target.
                Glide.with(context)
                        .load(featuredProduct.getThumb())
                        .apply(new RequestOptions().transform(new RoundedCorners(25)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the loader is shown again and stays visible, since no
                                // later callback for this request hides it.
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
                // The touch listener comes from CommonCalls and is built from the product's
                // getBig() value, not from the thumbnail that was loaded.
                holder.bookImage.setOnTouchListener(CommonCalls.setOnTouchListener(context, featuredProduct.getBig()));


                // getMasters() must be non-null. Its size sets how many attribute rows come before
                // the two fixed rows.
                int size = featuredProduct.getMasters().size();
                Log.e("MASATER_SIZE", String.valueOf(size));

                // The name row and its separator are added first, so they sit above every row the
                // loop adds.
                NameTag(holder, featuredProduct, null, null,0);

                // Runs size + 2 passes: i < size reads master entry i, i == size is the view-count
                // row and i == size + 1 is the created-date row. With 3 masters, i goes from 0 to
                // 4 and adds 10 views, each pass adding a row and a separator.
                for (int i = 0; i < size + 2 ; i++) {

                    Log.e("I_VALUE", String.valueOf(i));

                    // The label has a fixed width of 300 pixels. The value TextView in the same
                    // RelativeLayout fills the parent and reserves 300 pixels of right margin for
                    // it.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout rowLayout = new RelativeLayout(context);

                    TextView label = CommonCalls.createTextView(context, 0);
                    label.setTextColor(Color.parseColor("#b11116"));
                    if (i < size) {
                        // A null name sets no text, but the row and its separator are still added.
                        if (featuredProduct.getMasters().get(i).getName() != null) {
                            // Names over 30 characters keep only their first 30, and every name is
                            // padded with one space on each side. A 45-character name therefore
                            // becomes 32 characters: a space, 30 characters, then a space.
                            if (featuredProduct.getMasters().get(i).getName().length() > 30)
                                label.setText(" " + featuredProduct.getMasters().get(i).getName().substring(0, 30) + " ");
                            else
                                label.setText(" " + featuredProduct.getMasters().get(i).getName() + " ");
                        }
                    } else if (i == featuredProduct.getMasters().size()) {
                        // Label for the row whose value is getMostView(), the pass where i equals
                        // the master count.
                        label.setText("کل قارئین");
                    } else {
                        Log.e("createDate", "TRUE");
                        // Label for the last row, where i == size + 1, whose value is
                        // getCreatedDate().
                        label.setText("تاریخ اشاعت");
                    }

                    params.setMargins(0, 0, 0, 10);
                    label.setLayoutParams(params);

                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView nameValue = CommonCalls.createTextView(context, 0);
                    nameValue.setTextColor(Color.parseColor("#b11116"));
                    // Sets the default margins. On the view-count pass the branch below calls
                    // setMargins again, which replaces the left margin of 200, so every value ends
                    // with a right margin of 300.
                    if (i == size) {
                        params1.setMargins(200, 0, 0, 10);
                    } else {
                        params1.setMargins(0, 0, 300, 10);
                    }


                    if (i < size) {
                        // Values are truncated to 30 characters and padded with spaces, the same
                        // way as names.
                        if (featuredProduct.getMasters().get(i).getValue().length() > 30)
                            nameValue.setText(" " + featuredProduct.getMasters().get(i).getValue().substring(0, 30) + " ");
                        else
                            nameValue.setText(" " + featuredProduct.getMasters().get(i).getValue() + " ");
                    } else if (i == featuredProduct.getMasters().size()) {
                        params1.setMargins(0, 0, 300, 10);
                        // The view count is shown as plain digits, without the space padding the
                        // other values get.
                        nameValue.setText(String.valueOf(featuredProduct.getMostView()));
                    } else {
                        Log.e("createDate", featuredProduct.getCreatedDate());
                        nameValue.setText(" " + featuredProduct.getCreatedDate() + " ");
                    }
                    nameValue.setLayoutParams(params1);

                    // Each separator is its own full-width RelativeLayout holding the
                    // line_seperator image, added after the row it follows.
                    RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout imageLayout = new RelativeLayout(context);
                    ImageView lineImage = new ImageView(context);
                    lineImage.setImageResource(R.drawable.line_seperator);
                    imageLayout.setLayoutParams(imageParam);


                    rowLayout.addView(label);
                    rowLayout.addView(nameValue);

                    // The row is added before its separator, so the vertical order alternates row,
                    // line, row, line.
                    holder.linearLayout.addView(rowLayout);

                    imageLayout.addView(lineImage);

                    holder.linearLayout.addView(imageLayout);
                }

                // The description goes after all the rows. When it is null the item ends with the
                // last separator.
                if (featuredProduct.getDesc() != null) {
                    RelativeLayout.LayoutParams paramDesc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout descLayout = new RelativeLayout(context);

                    WebView descWebview = new WebView(context);
                    // Each bind builds a new WebView, and this clears the WebView cache, disk
                    // files included, before the content is loaded.
                    descWebview.clearCache(true);
                    descWebview.clearHistory();
                    descWebview.setBackgroundColor(Color.parseColor("#f15b67"));


                    // JavaScript in the description can run and can open windows without a user
                    // gesture.
                    descWebview.getSettings().setJavaScriptEnabled(true);
                    descWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    // With an empty base URL, the description is loaded as inline HTML padded with
                    // three spaces on each side, using the mime type and encoding fields.
                    descWebview.loadDataWithBaseURL("", "   "+featuredProduct.getDesc()+"   ", mimeType, encoding, "");

                    // The 10-pixel top margin separates the WebView from the last separator above
                    // it.
                    paramDesc.setMargins(0, 10, 0, 0);
                    descWebview.setLayoutParams(paramDesc);
                    descLayout.addView(descWebview);
                    holder.linearLayout.addView(descLayout);
                }
            }
        } else if (adapterCall == 1) {
            // Same layout as the featured branch, but with no null check on the entry before its
            // fields are read.
            HomeLatestProduct latestProduct = featureLatestList.get(position);

            Glide.with(context)
                    .load(latestProduct.getThumb())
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
            holder.bookImage.setOnTouchListener(CommonCalls.setOnTouchListener(context, latestProduct.getBig()));

            int size = latestProduct.getMasters().size();
            Log.e("MASATER_SIZE", String.valueOf(size));

            // Type 1 makes NameTag read only the latest product. The other two product arguments
            // are null.
            NameTag(holder, null, latestProduct, null,1);


            // Same size + 2 passes as the featured loop: master rows, then the view-count row,
            // then the created-date row.
            for (int i = 0; i < size + 2 ; i++) {

                Log.e("I_VALUE", String.valueOf(i));

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout rowLayout = new RelativeLayout(context);

                TextView label = CommonCalls.createTextView(context, 0);
                label.setTextColor(Color.parseColor("#b11116"));
                if (i < size) {
                    if (latestProduct.getMasters().get(i).getName() != null) {
                        if (latestProduct.getMasters().get(i).getName().length() > 30)
                            label.setText(" " + latestProduct.getMasters().get(i).getName().substring(0, 30) + " ");
                        else
                            label.setText(" " + latestProduct.getMasters().get(i).getName() + " ");
                    }
                } else if (i == latestProduct.getMasters().size()) {
                    label.setText("کل قارئین");
                } else {
                    Log.e("createDate", "TRUE");
                    label.setText("تاریخ اشاعت");
                }

                params.setMargins(0, 0, 0, 10);
                label.setLayoutParams(params);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView nameValue = CommonCalls.createTextView(context, 0);
                nameValue.setTextColor(Color.parseColor("#b11116"));
                if (i == size) {
                    params1.setMargins(200, 0, 0, 10);
                } else {
                    params1.setMargins(0, 0, 300, 10);
                }


                if (i < size) {
                    if (i < size) {
                        if (latestProduct.getMasters().get(i).getValue().length() > 30)
                            nameValue.setText(" " + latestProduct.getMasters().get(i).getValue().substring(0, 30) + " ");
                        else
                            nameValue.setText(" " + latestProduct.getMasters().get(i).getValue() + " ");
                    }
                } else if (i == latestProduct.getMasters().size()) {
                    // As in the featured branch, this replaces the left margin of 200 chosen above
                    // for the view-count pass.
                    params1.setMargins(0, 0, 300, 10);
                    nameValue.setText(String.valueOf(latestProduct.getMostView()));
                } else {
                    Log.e("createDate", latestProduct.getCreatedDate());
                    nameValue.setText(" " + latestProduct.getCreatedDate() + " ");
                }

                RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout imageLayout = new RelativeLayout(context);
                ImageView lineImage = new ImageView(context);
                lineImage.setImageResource(R.drawable.line_seperator);
                imageLayout.setLayoutParams(imageParam);
                // The params are attached only after both margin choices, so whichever setMargins
                // call ran last is the one applied.
                nameValue.setLayoutParams(params1);
                rowLayout.addView(label);
                rowLayout.addView(nameValue);

                holder.linearLayout.addView(rowLayout);

                imageLayout.addView(lineImage);

                holder.linearLayout.addView(imageLayout);
            }

            // The description WebView is built and loaded the same way as in the featured branch.
            if (latestProduct.getDesc() != null) {
                RelativeLayout.LayoutParams paramDesc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout descLayout = new RelativeLayout(context);

                WebView descWebview = new WebView(context);
                descWebview.clearCache(true);
                descWebview.clearHistory();
                descWebview.setBackgroundColor(Color.parseColor("#f15b67"));


                descWebview.getSettings().setJavaScriptEnabled(true);
                descWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                descWebview.loadDataWithBaseURL("", "   "+latestProduct.getDesc()+"   ", mimeType, encoding, "");

                paramDesc.setMargins(0, 10, 0, 0);
                descWebview.setLayoutParams(paramDesc);
                descLayout.addView(descWebview);
                holder.linearLayout.addView(descLayout);
            }
        } else if (adapterCall == 2) {
            // Same rendering as the other two branches, applied to the most-viewed list.
            final HomeMostViewProduct mostViewProduct = featureMostViewList.get(position);
            Glide.with(context)
                    .load(mostViewProduct.getThumb())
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
            holder.bookImage.setOnTouchListener(CommonCalls.setOnTouchListener(context, mostViewProduct.getBig()));



            // The name row is added before size is read here. This makes no difference to the
            // result, because the loop's rows are still added after it.
            NameTag(holder, null, null, mostViewProduct,2);

            int size = mostViewProduct.getMasters().size();
            Log.e("MASATER_SIZE", String.valueOf(size));

            // With size masters this adds 2 * (size + 2) views after the name row and its
            // separator.
            for (int i = 0; i < size + 2 ; i++) {

                Log.e("I_VALUE", String.valueOf(i));

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout rowLayout = new RelativeLayout(context);

                TextView label = CommonCalls.createTextView(context, 0);
                label.setTextColor(Color.parseColor("#b11116"));
                if (i < size) {
                    if (mostViewProduct.getMasters().get(i).getName() != null) {
                        if (mostViewProduct.getMasters().get(i).getName().length() > 30)
                            label.setText(" " + mostViewProduct.getMasters().get(i).getName().substring(0, 30) + " ");
                        else
                            label.setText(" " + mostViewProduct.getMasters().get(i).getName() + " ");
                    }
                } else if (i == mostViewProduct.getMasters().size()) {
                    label.setText("کل قارئین");
                } else {
                    Log.e("createDate", "TRUE");
                    label.setText("تاریخ اشاعت");
                }

                params.setMargins(0, 0, 0, 10);
                label.setLayoutParams(params);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView nameValue = CommonCalls.createTextView(context, 0);
                nameValue.setTextColor(Color.parseColor("#b11116"));
                if (i == size) {
                    params1.setMargins(200, 0, 0, 10);
                } else {
                    params1.setMargins(0, 0, 300, 10);
                }


                if (i < size) {
                    if (mostViewProduct.getMasters().get(i).getValue().length() > 30)
                        nameValue.setText(" " + mostViewProduct.getMasters().get(i).getValue().substring(0, 30) + " ");
                    else
                        nameValue.setText(" " + mostViewProduct.getMasters().get(i).getValue() + " ");
                } else if (i == mostViewProduct.getMasters().size()) {
                    // This overrides the left margin of 200 set for i == size, leaving the value
                    // with a right margin of 300 like every other row.
                    params1.setMargins(0, 0, 300, 10);
                    nameValue.setText(String.valueOf(mostViewProduct.getMostView()));
                } else {
                    Log.e("createDate", mostViewProduct.getCreatedDate());
                    nameValue.setText(" " + mostViewProduct.getCreatedDate() + " ");
                }

                RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout imageLayout = new RelativeLayout(context);
                ImageView lineImage = new ImageView(context);
                lineImage.setImageResource(R.drawable.line_seperator);
                imageLayout.setLayoutParams(imageParam);
                nameValue.setLayoutParams(params1);
                rowLayout.addView(label);
                rowLayout.addView(nameValue);

                holder.linearLayout.addView(rowLayout);

                imageLayout.addView(lineImage);

                holder.linearLayout.addView(imageLayout);
            }

            // Added last, after every row and separator, and only when a description exists.
            if (mostViewProduct.getDesc() != null) {
                RelativeLayout.LayoutParams paramDesc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout descLayout = new RelativeLayout(context);

                WebView descWebview = new WebView(context);
                descWebview.clearCache(true);
                descWebview.clearHistory();
                descWebview.setBackgroundColor(Color.parseColor("#f15b67"));


                descWebview.getSettings().setJavaScriptEnabled(true);
                descWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                descWebview.loadDataWithBaseURL("", "   "+mostViewProduct.getDesc()+"   ", mimeType, encoding, "");

                paramDesc.setMargins(0, 10, 0, 0);
                descWebview.setLayoutParams(paramDesc);
                descLayout.addView(descWebview);
                holder.linearLayout.addView(descLayout);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder indexes, so position never
        // exceeds that list.
        if (adapterCall == 0) {
            return featuredProductsList.size();
        } else if (adapterCall == 1) {
            return featureLatestList.size();
        } else if (adapterCall == 2) {
            return featureMostViewList.size();
        }
        // An unrecognised mode shows an empty list.
        return 0;
    }

    /**
     * Builds the name row and its separator and appends both to the holder's container. type must
     * match the one non-null product argument, because only that product is read.
     */
    private void NameTag(final ViewHolder holder, final HomeFeaturedProduct featuredProduct, final HomeLatestProduct featureLatest, final HomeMostViewProduct featureMostView, int type) {
        // The label is 300 pixels wide with an 80-pixel left margin. The name follows to its right
        // in a horizontal LinearLayout with a 100-pixel left margin.
        LinearLayout.LayoutParams NameParams = new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout nameLayout = new LinearLayout(context);
        nameLayout.setOrientation(LinearLayout.HORIZONTAL);
        nameLayout.setWeightSum(2);

        TextView label = CommonCalls.createTextView(context, 0);
        label.setTextColor(Color.parseColor("#b11116"));
        label.setGravity(Gravity.RIGHT);
        label.setText("نام");
        NameParams.setMargins(80, 0, 0, 10);
        label.setLayoutParams(NameParams);
        LinearLayout.LayoutParams NameValue = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView nameValue = CommonCalls.createTextView(context, 0);
        nameValue.setTextColor(Color.parseColor("#b11116"));
        nameValue.setGravity(Gravity.RIGHT);
        // The name is always given two lines of height, even when it fits on one.
        nameValue.setLines(2);
        NameValue.setMargins(100, 0, 0, 10);
        nameValue.setLayoutParams(NameValue);
        // Names over 30 characters are cut to their first 30. Unlike the master rows, no spaces
        // are added, so a 40-character name shows 30 characters.
        if (type == 0) {
            if (featuredProduct.getName().length() > 30) {
                nameValue.setText(featuredProduct.getName().substring(0, 30));
            } else {
                nameValue.setText(featuredProduct.getName());
            }
        } else if (type == 1) {
            if (featureLatest.getName().length() > 30) {
                nameValue.setText(featureLatest.getName().substring(0, 30));
            } else {
                nameValue.setText(featureLatest.getName());
            }
        } else if (type == 2) {
            if (featureMostView.getName().length() > 30) {
                nameValue.setText(featureMostView.getName().substring(0, 30));
            } else {
                nameValue.setText(featureMostView.getName());
            }
        }
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout imageLayout = new RelativeLayout(context);
        ImageView lineImage = new ImageView(context);
        lineImage.setImageResource(R.drawable.line_seperator);
        imageLayout.setLayoutParams(imageParam);
        nameLayout.addView(label);
        nameLayout.addView(nameValue);
        // The name row goes in first and its separator second, matching the row-then-line order of
        // the loop rows.
        holder.linearLayout.addView(nameLayout);
        imageLayout.addView(lineImage);
        holder.linearLayout.addView(imageLayout);
    }

    /**
     * Holds the three views that every bind uses: the thumbnail target, the container that
     * receives runtime rows, and the loader toggled by the Glide listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bookImage;
        LinearLayout linearLayout;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // L1 is the container that onBindViewHolder empties and refills on each bind.
            linearLayout = itemView.findViewById(R.id.L1);
            bookImage = itemView.findViewById(R.id.bookImage);
            progressBar = itemView.findViewById(R.id.detailloader);
        }
    }

}
