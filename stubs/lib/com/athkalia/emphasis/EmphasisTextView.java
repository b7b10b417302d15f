/*
 * Stand-in for the Emphasis library's EmphasisTextView (com.athkalia:emphasis, not served): a
 * TextView that, on highlight(), colours every occurrence of the text to highlight with spans.
 */
package com.athkalia.emphasis;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class EmphasisTextView extends AppCompatTextView {

    private String textToHighlight;
    private int highlightColorRes;
    private HighlightMode highlightMode = HighlightMode.BACKGROUND;

    public EmphasisTextView(Context context) {
        super(context);
    }

    public EmphasisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmphasisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextToHighlight(String textToHighlight) {
        this.textToHighlight = textToHighlight;
    }

    /** A colour resource id, e.g. android.R.color.holo_red_dark. */
    public void setTextHighlightColor(int colorRes) {
        this.highlightColorRes = colorRes;
    }

    public void setHighlightMode(HighlightMode highlightMode) {
        this.highlightMode = highlightMode;
    }

    /** Colours each (case-sensitive) occurrence of the text to highlight in the current text. */
    public void highlight() {
        String text = getText().toString();
        SpannableString spannable = new SpannableString(text);
        if (textToHighlight != null && !textToHighlight.isEmpty()) {
            int color = ContextCompat.getColor(getContext(), highlightColorRes);
            for (int at = text.indexOf(textToHighlight); at >= 0;
                    at = text.indexOf(textToHighlight, at + textToHighlight.length())) {
                Object span = highlightMode == HighlightMode.TEXT
                        ? new ForegroundColorSpan(color) : new BackgroundColorSpan(color);
                spannable.setSpan(span, at, at + textToHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }
}
