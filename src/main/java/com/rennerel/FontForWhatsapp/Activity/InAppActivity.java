package com.rennerel.FontForWhatsapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Database.DataBaseModel;
import com.rennerel.FontForWhatsapp.R;

import java.io.IOException;

import billing.BillingStandIn;

/**
 * One purchase that removes the ads and unlocks every style, emoji category and decoration.
 * Only a paid answer from billing changes anything: it sets "premium" / "premiumAd".
 */
public class InAppActivity extends AppCompatActivity {
    private CustomRegularTextView txtStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        Toolbars.setUp(this, "Go Pro");
        txtStatus = (CustomRegularTextView) findViewById(R.id.txtStatus);
        findViewById(R.id.linerBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingStandIn.purchase("unlock_everything", new BillingStandIn.PurchaseListener() {
                    @Override
                    public void onPurchaseFinished(boolean paid) {
                        if (paid) {
                            unlockEverything();
                            txtStatus.setText(R.string.purchase_completed);
                        } else {
                            txtStatus.setText(R.string.purchase_not_completed);
                            Toast.makeText(InAppActivity.this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void unlockEverything() {
        getSharedPreferences("premium", MODE_PRIVATE).edit().putBoolean("premiumAd", true).commit();
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
        try {
            dataBaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (DataBaseModel style : dataBaseHelper.getLockTypeOfStyle()) {
            dataBaseHelper.insertPremiumStatus(style.getStyle_id());
        }
        for (DataBaseModel category : dataBaseHelper.getAllEmoji()) {
            dataBaseHelper.insertPremiumStatusEmoji(String.valueOf(category.getText_emoji_cat_id()));
        }
        for (DataBaseModel decoration : dataBaseHelper.getAllDecoration()) {
            dataBaseHelper.insertPremiumStatusDecoration(decoration.getDecoration_id());
        }
        dataBaseHelper.close();
    }
}
