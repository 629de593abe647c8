package com.rennerel.FontForWhatsapp.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.rennerel.FontForWhatsapp.Custome.CustomSemiBoldTextView;
import com.rennerel.FontForWhatsapp.R;

/**
 * The user agreement, as scrolling text.
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((CustomSemiBoldTextView) findViewById(R.id.txt_title)).setText("Agreement");
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
    }
}
