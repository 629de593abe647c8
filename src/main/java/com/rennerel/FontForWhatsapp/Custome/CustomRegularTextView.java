package com.rennerel.FontForWhatsapp.Custome;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the device's regular sans-serif typeface.
 */
public class CustomRegularTextView extends AppCompatTextView {

    public CustomRegularTextView(Context context) {
        this(context, null);
    }

    public CustomRegularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
