package com.rennerel.FontForWhatsapp.Activity;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.rennerel.FontForWhatsapp.Custome.CustomSemiBoldTextView;
import com.rennerel.FontForWhatsapp.R;

/**
 * The toolbar of the screens that include layout/toolbar: its title is txt_title, and its back
 * button closes the screen.
 */
final class Toolbars {

    private Toolbars() {
    }

    static void setUp(final AppCompatActivity activity, String title) {
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        ((CustomSemiBoldTextView) activity.findViewById(R.id.txt_title)).setText(title);
        activity.findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
    }
}
