package com.rennerel.FontForWhatsapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rennerel.FontForWhatsapp.Custome.CustomSemiBoldTextView;
import com.rennerel.FontForWhatsapp.R;

/**
 * Shows the coin balance ("FontChangerPreference" / "FontChangerCoins") and leads to Earn More,
 * whose back button returns here because "tag" is 1.
 */
public class CoinsActivity extends AppCompatActivity {
    private CustomSemiBoldTextView txtCoins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins);
        Toolbars.setUp(this, "Coins");
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CoinsActivity.this, DashBoard.class);
                i.putExtra("text", "");
                i.putExtra("id", "");
                i.putExtra("style", "");
                i.putExtra("message", "");
                startActivity(i);
            }
        });
        txtCoins = (CustomSemiBoldTextView) findViewById(R.id.txtCoins);
        findViewById(R.id.linerEarnMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("fontStyle", MODE_PRIVATE).edit().putInt("tag", 1).commit();
                startActivity(new Intent(CoinsActivity.this, EarnMoreCoinsActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtCoins.setText(getSharedPreferences("FontChangerPreference", MODE_PRIVATE).getInt("FontChangerCoins", 0) + " coins");
    }
}
