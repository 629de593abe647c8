package com.rennerel.FontForWhatsapp.Custome;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the device's regular sans-serif typeface, used for small values such as the version.
 */
public class CustomTextView2 extends AppCompatTextView {

    public CustomTextView2(Context context) {
        this(context, null);
    }

    public CustomTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
