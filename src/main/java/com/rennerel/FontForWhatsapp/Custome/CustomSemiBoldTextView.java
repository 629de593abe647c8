package com.rennerel.FontForWhatsapp.Custome;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the device's medium sans-serif typeface, used for titles.
 */
public class CustomSemiBoldTextView extends AppCompatTextView {

    public CustomSemiBoldTextView(Context context) {
        this(context, null);
    }

    public CustomSemiBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomSemiBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
