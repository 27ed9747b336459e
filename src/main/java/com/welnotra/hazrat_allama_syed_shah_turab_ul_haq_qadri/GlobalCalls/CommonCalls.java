/*
 * Static UI helpers that keep no state between calls and build fresh views from the given Context
 * each time. They show a progress dialog, load one of two font files from assets, lay out a title
 * and author row, and test text for Arabic-script characters. They also make a text view whose
 * font and alignment follow a language type, and return a touch listener that opens an image from
 * a URI in an untitled, zoomable dialog. The language-type text view and setTypeface share the
 * same 0/1 font choice.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoViewAttacher;

public class CommonCalls {

    /**
     * Shows the dialog before returning it, so callers only need to keep the reference to dismiss
     * it; the default ProgressDialog style is an indeterminate spinner.
     */
    public static ProgressDialog createDialouge(Context context,String title,String msg){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.show();
        return dialog;
    }
    /**
     * fonttype 0 loads the Nastaliq font asset and 1 the second font asset; any other value
     * returns null. Each call creates a new Typeface from assets with nothing cached, and
     * createFromAsset throws if the named asset is missing.
     */
    public static Typeface setTypeface(Context mContext, int fonttype) {
        Typeface myTypeface = null;
        if (fonttype == 0) {
            myTypeface = Typeface.createFromAsset(mContext.getAssets(),
                    "Mehr Nastaliq.ttf");
        } else if (fonttype == 1) {
            myTypeface = Typeface.createFromAsset(mContext.getAssets(),
                    "Times New Roman.ttf");
        }
        return myTypeface;
    }
    /**
     * The title sits at the right edge of the RelativeLayout and the author at the left, side by
     * side.
     */
    public static RelativeLayout createTextView(Context context,String title,String author){
        // WRAP_CONTENT with ALIGN_PARENT_RIGHT pins the title's right edge to the container; the
        // author's params mirror this on the left edge.
        RelativeLayout.LayoutParams lparams =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams authorParams =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        authorParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout linearLayout =new RelativeLayout(context);
        TextView txttitle=new TextView(context);
        txttitle.setLayoutParams(lparams);
        txttitle.setTextColor(Color.BLACK);
        txttitle.setGravity(Gravity.RIGHT);
        // A space is added on both sides of each text, so the texts sit one space in from the
        // container edges; a null title or author prints as "null" through string concatenation.
        txttitle.setText(" "+title+" ");
        TextView txtauthor=new TextView(context);
        txtauthor.setLayoutParams(authorParams);
        txtauthor.setTextColor(Color.BLACK);
        txtauthor.setGravity(Gravity.LEFT);
        txtauthor.setText(" "+author+" ");
        linearLayout.addView(txttitle);
        linearLayout.addView(txtauthor);
        return linearLayout;
    }
    // True if any of the checked characters lies in an Arabic script block
    public static boolean istextUrdu(String str) {
        // The loop runs over every char index; the second half of a surrogate pair is no Arabic
        // letter.
        for (int i = 0; i < str.length(); i++) {
            int c = str.codePointAt(i);
            // The three ranges are the Arabic block and the Arabic Presentation Forms-A and
            // Forms-B blocks; for "abc ب" the check returns true at index 4, since U+0628 lies in
            // the first range.
            if ((c >= 0x0600 && c <= 0x06FF) || (c >= 0xFB50 && c <= 0xFDFF) || (c >= 0xFE70 && c <= 0xFEFF)) {
                return true;
            }
        }
        // An empty string skips the loop and returns false; a null str throws NullPointerException
        // at length().
        return false;
    }
    /**
     * langType 0 right-aligns the text and uses font 0; any other value keeps the default gravity
     * and uses font 1. The size 20 is in scaled pixels, the default unit of setTextSize(float).
     */
    @SuppressLint("ResourceAsColor")
    public static TextView createTextView(Context context,int langType){
        TextView mAttachSubject = new TextView(context);
        mAttachSubject.setTextSize(20);
        if (langType==0) {
            mAttachSubject.setGravity(Gravity.RIGHT);
            mAttachSubject.setTypeface(setTypeface(context, 0));
        }
        else {
            mAttachSubject.setTypeface(setTypeface(context,1));
        }
        return mAttachSubject;
    }
    /**
     * The anonymous listener captures context and uri, and uri is passed unchanged to Glide's
     * load().
     */
    public static View.OnTouchListener setOnTouchListener(Context context,String uri){
        View.OnTouchListener mTouchListener=new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A new Dialog is built and shown on each touch event this listener receives.
                final Dialog builder = new Dialog(context);
                // requestWindowFeature must run before any content is added to the dialog, or
                // Android throws an exception.
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background leaves only the image visible around the dialog.
                builder.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
                ImageView imageView=new ImageView(context);
                // Glide loads asynchronously into the view, so the image can appear after the
                // dialog is already shown.
                Glide.with(context).load(uri).into(imageView);
                builder.addContentView(imageView, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                builder.show();
                // PhotoViewAttacher adds pinch-zoom and pan to the ImageView; update() recomputes
                // its matrix for the drawable currently set.
                PhotoViewAttacher mAttacher=new PhotoViewAttacher(imageView);
                mAttacher.update();
                // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                // still runs.
                return false;
            }
        };
        return mTouchListener;
    }
}
