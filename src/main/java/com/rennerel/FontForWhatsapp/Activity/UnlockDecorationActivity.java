/*
 * Lets the user spend 100 coins to unlock one decoration, named and numbered by the
 * decorationStyle and decorationId extras of the starting intent. The balance is kept as an int
 * under FontChangerCoins in the FontChangerPreference file. loadCoins reads it into coins and the
 * coin menu item, and saveCoins stores a new value. The unlock row checks coins, records the
 * decoration through DataBaseHelper, saves and reloads the balance, and offers a dialog that leads
 * to DashBoard. The earn-points row writes a tag and the name to the fontStyle preferences and
 * opens EarnMoreCoinsActivity, and the last row opens InAppActivity.
 */
package com.rennerel.FontForWhatsapp.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Custome.CustomSemiBoldTextView;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.R;

import java.io.IOException;

public class UnlockDecorationActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private CustomSemiBoldTextView txt_title;
    private SharedPreferences sharedPreferences;
    private SharedPreferences sharedPreferences1;
    private SharedPreferences.Editor editor;
    private ImageView imgBack;
    private ScrollView firstView;
    private Menu menu;
    private MenuItem menu_coins;
    /**
     * Set only by loadCoins, so it stays 0 until the options menu has been created, and an unlock
     * tap before then finds too few coins.
     */
    private int coins;
    String styleName;
    String country;
    /**
     * Decoration id from the decorationId extra, 0 if that extra is missing.
     */
    private int styleId;
    CustomSemiBoldTextView styleNameView;
    private LinearLayout linerUnlockFont, linerEarnPoint, linerUnlockEverything;
    private DataBaseHelper dataBaseHelper;
    private CustomRegularTextView unlock;
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String USER_ID = "userId";
    private static final String SECURITY_TOKEN = "YOUR_SECURITY_TOKEN";
    private static final String TAG = "FyberMainActivity";

    /**
     * Reads the balance into coins and shows it on the coin menu item. It needs menu, so it runs
     * from onCreateOptionsMenu, which onResume asks for again, and after an unlock.
     */
    private void loadCoins() {
        // Looked up on each call, since the earn-points tap leaves this field pointing at the
        // fontStyle preferences.
        sharedPreferences = getApplicationContext().getSharedPreferences("FontChangerPreference", MODE_PRIVATE);
        coins = sharedPreferences.getInt("FontChangerCoins", 0);
        menu_coins = menu.findItem(R.id.text_coin);
        menu_coins.setTitle(coins + "");
    }

    /**
     * Writes the given balance with commit, which finishes before returning, so the loadCoins that
     * follows sees it. The coins field itself is not touched here, as the parameter hides it.
     */
    private void saveCoins(int coins) {
        sharedPreferences = getApplicationContext().getSharedPreferences("FontChangerPreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("FontChangerCoins", coins);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_decoration);
        sharedPreferences1 = getSharedPreferences("fontStyle", MODE_PRIVATE);
        country = sharedPreferences1.getString("country", "");
        // The intent that starts this screen must carry an extras bundle with the decoration's
        // name and id, because getExtras returns null when there is none.
        Bundle bd = getIntent().getExtras();
        styleName = bd.getString("decorationStyle");
        styleId = bd.getInt("decorationId");
        styleNameView = (CustomSemiBoldTextView) findViewById(R.id.txtStyleName);
        unlock = (CustomRegularTextView) findViewById(R.id.unlock);
        styleNameView.setText(styleName);
        toolbar = findViewById(R.id.toolbar);
        txt_title = findViewById(R.id.txt_title);
        imgBack = findViewById(R.id.imgback);
        linerUnlockFont = (LinearLayout) findViewById(R.id.linerUnlockFont);
        linerEarnPoint = (LinearLayout) findViewById(R.id.linerEarnPoint);
        linerUnlockEverything = (LinearLayout) findViewById(R.id.linerUnlockEverything);
        firstView = (ScrollView) findViewById(R.id.firstView);

        // The helper is created, then createDataBase and openDataBase run in that order before any
        // tap can reach it. An IOException is printed and the rest of onCreate still runs.
        try {
            dataBaseHelper = new DataBaseHelper(getApplicationContext());
            dataBaseHelper.createDataBase();
            dataBaseHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        linerUnlockFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price check against 100. Example: at 130 coins the decoration is recorded with
                // insertPremiumStatusDecoration, 30 is stored and shown, and the Congratulations
                // dialog appears. At 80 coins only the Sorry dialog appears.
                if (coins >= 100) {
                    dataBaseHelper.insertPremiumStatusDecoration(styleId);
                    coins = coins - 100;
                    // Stored first, then reread: loadCoins replaces coins with the stored value,
                    // so calling it before saveCoins would undo the deduction in the field and on
                    // screen.
                    saveCoins(coins);
                    loadCoins();
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockDecorationActivity.this);
                    builder.setTitle("Congratulations");
                    builder.setMessage("Congrats ! You’ve successfully unlock " + styleName + " decoration ! ");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent i = new Intent(UnlockDecorationActivity.this, DashBoard.class);
                            // The empty extras open the dashboard with nothing carried over.
                            setResult(RESULT_CANCELED, i);
                            i.putExtra("text", "");
                            i.putExtra("style", "");

                            i.putExtra("decorationStyle", "");
                            i.putExtra("id", "");
                            i.putExtra("message", "");
                            startActivity(i);
                        }
                    });
                    builder.show();
                } else {
                    // With fewer than 100 coins nothing is saved or recorded; OK just dismisses
                    // the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockDecorationActivity.this);
                    builder.setTitle("Sorry");
                    builder.setMessage("Not enough coins");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });

        linerEarnPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnlockDecorationActivity.this, EarnMoreCoinsActivity.class);
                // Repoints the shared field at the fontStyle file, so loadCoins and saveCoins open
                // their own file each time. The tag and the decoration name are committed before
                // the new screen starts.
                sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putInt("tag", 2);
                editor.putString("style_name", styleName);
                editor.commit();
                startActivity(intent);
            }
        });
        linerUnlockEverything.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is passed along; onResume refreshes the balance here once the user
                // returns.
                Intent intent = new Intent(UnlockDecorationActivity.this, InAppActivity.class);
                startActivity(intent);
            }
        });
        setupToolbar();
    }

    /**
     * Installs toolbar as the action bar that holds the coin menu item, writes the title into
     * txt_title and blanks the action bar's own title and home button. It runs at the end of
     * onCreate, after the views exist.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        txt_title.setText("Unlock");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back image opens EmojiActivity with no extras instead of DashBoard, and this
                // screen is not finished.
                Intent i = new Intent(UnlockDecorationActivity.this, EmojiActivity.class);
                startActivity(i);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is built again, so loadCoins rereads coins earned or spent on other screens.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept in a field first because loadCoins finds the coin item through it; returning true
        // displays the menu.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.coin_menu, menu);
        loadCoins();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);

    }
}
