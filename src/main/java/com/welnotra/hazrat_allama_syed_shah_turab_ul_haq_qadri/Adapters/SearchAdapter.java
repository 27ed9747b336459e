/*
 * Lists search results in a RecyclerView, one text row per SearchProductModel, each showing a
 * short excerpt of the item's description. onBindViewHolder strips the HTML from the description
 * and, when the text holds the search term and CommonCalls.istextUrdu accepts the term, cuts a
 * window around the first match; otherwise it takes the opening 20 characters. When the Urdu check
 * accepts the term, each occurrence in the excerpt is wrapped in a blue font tag before the result
 * is shown through Html.fromHtml between ellipses. A tap on a row hands its model to the listener
 * set through setItemCickListener.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.searchListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchProductModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    private List<SearchProductModel> productList;
    private searchListener searchlistener;
    /**
     * newString is shared across binds and set anew by each of them.
     */
    private String searchString,searchTextColor,updatedString,newString;

    /**
     * No method here changes the search text, so every row is cut and highlighted against this one
     * value for the adapter's whole life.
     */
    public SearchAdapter(Context context, List<SearchProductModel> productList,String searchString) {
        this.context = context;
        this.productList = productList;
        this.searchString = searchString;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.depart_item_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int start,end;

        String matchString = productList.get(i).getDesc();
        // The match is looked for in the tag-stripped text the excerpt is cut from, so a term
        // found only inside markup falls back to the opening words below.
        String realString = Html.fromHtml(productList.get(i).getDesc()).toString();

        // Both tests must pass to get a window around the match; a term the Urdu check rejects
        // always takes the else branch, even when the text contains it.
        if(realString.contains(searchString) && CommonCalls.istextUrdu(searchString)){
            newString = null;

            if(CommonCalls.istextUrdu(searchString))
            {
                // snippet of about 10 characters around the first match
                start = realString.indexOf(searchString) - 10;

                // For a match at index 25 this gives start 15 and end 35, a window of ten
                // characters before and after the match start, cut at the end of the text.
                end = Math.min(realString.indexOf(searchString) + 10, realString.length());

                // The match is in realString, so end is at least 10 and never negative.
                if(start < 0 && end < 0){
                    newString = realString.substring(realString.indexOf(searchString), realString.lastIndexOf(searchString));
                }
                else if(start < 0 && end > 0){
                    // A match within the first ten characters makes start negative; for a match at
                    // index 4 the window runs from 4 to 14, beginning at the match instead of
                    // before it.
                    newString = realString.substring(realString.indexOf(searchString), end);
                }
                else if(start > 0 && end < 0){
                    newString = realString.substring(start, realString.lastIndexOf(searchString));
                }
                else if(start >= 0 && end > 0){
                    newString = realString.substring(start, end);
                }
            }
        }
        else{

            Log.e("In-Else", "--here"+realString.substring(0,Math.min(20, realString.length())));
            // Math.min keeps the cut inside short text: an 8-character text is shown whole, a
            // 50-character one as its first 20 characters.
            newString = realString.substring(0,Math.min(20, realString.length()));
        }
        Log.e("newString","--"+newString);
        Log.e("searchString","--"+searchString);

        if(CommonCalls.istextUrdu(searchString)){
            searchTextColor = "<font color='blue'>"+ searchString +"</font>";
            // String.replace swaps every whole occurrence in the excerpt; a term longer than ten
            // characters is cut off by the window end, so no full copy remains and nothing gets
            // highlighted.
            updatedString = newString.replace(searchString, searchTextColor);
            viewHolder.excerpt.setText(Html.fromHtml("..."+updatedString+"..."));
        }else{
            Log.e("In-Roman1", "true");
            // Terms the Urdu check rejects are shown without highlighting.
            viewHolder.excerpt.setText(Html.fromHtml("..."+newString+"..."));
        }
    }

    @Override
    public int getItemCount() {
        // size() is never negative, so this equals size(); an empty list gives zero rows.
        return productList.size() > 0 ? productList.size() : 0;
    }

    /**
     * Replaces any earlier listener; taps are ignored while none is set.
     */
    public void setItemCickListener(searchListener listener){
        this.searchlistener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView excerpt;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            excerpt = itemView.findViewById(R.id.depart_name);
            // Set once when the holder is made, so recycled rows keep the typeface without setting
            // it on each bind.
            excerpt.setTypeface(CommonCalls.setTypeface(context, 0));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(searchlistener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                searchlistener.onSearchClick(productList.get(getAdapterPosition()));
            }
        }
    }

}
