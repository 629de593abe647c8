package com.rennerel.FontForWhatsapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rennerel.FontForWhatsapp.R;

/**
 * The user agreement, as scrolling text.
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        Toolbars.setUp(this, "Agreement");
    }
}
