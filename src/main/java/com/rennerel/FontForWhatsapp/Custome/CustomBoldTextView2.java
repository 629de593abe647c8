package com.rennerel.FontForWhatsapp.Custome;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the device's bold sans-serif typeface.
 */
public class CustomBoldTextView2 extends AppCompatTextView {

    public CustomBoldTextView2(Context context) {
        this(context, null);
    }

    public CustomBoldTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomBoldTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
