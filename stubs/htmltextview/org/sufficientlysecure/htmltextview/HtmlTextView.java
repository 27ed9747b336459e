package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the html-textview library's HtmlTextView, which no package registry serves: a
 * TextView that shows the HTML given to setHtml rendered as styled text.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html) {
        // This is plain Html.fromHtml, without the library's image handling.
        setText(Html.fromHtml(html));
    }
}
