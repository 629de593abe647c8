package com.rennerel.FontForWhatsapp.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.rennerel.FontForWhatsapp.R;

/**
 * Shares the app's link text with another app; each share adds 10 coins to the balance.
 */
public class SocialShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_share);
        Toolbars.setUp(this, "Share");
        findViewById(R.id.linerShareApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Write your chats in fancy fonts: http://bit.ly/example\nto download");
                startActivity(Intent.createChooser(share, "Share via"));
                SharedPreferences coins = getSharedPreferences("FontChangerPreference", MODE_PRIVATE);
                coins.edit().putInt("FontChangerCoins", coins.getInt("FontChangerCoins", 0) + 10).commit();
                Toast.makeText(SocialShareActivity.this, "10 coins added", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
