/*
 * Lets the user pay 100 coins to unlock one emoticon category, whose name and id come from the
 * cat_name and cat_id extras. The balance is stored as an int under FontChangerCoins in the
 * FontChangerPreference file. loadCoins puts it into coins and the coin menu item, and saveCoins
 * replaces it. A tap on the unlock row checks coins, records the category through DataBaseHelper
 * as a string id, saves and reloads the balance, and shows a dialog that opens DashBoard. The
 * remaining rows open EarnMoreCoinsActivity, after saving a tag and the name in the fontStyle
 * preferences, or InAppActivity.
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

public class UnlockEmojiActivity extends AppCompatActivity {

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
     * Only loadCoins assigns it from storage; before the options menu exists it is 0, and an
     * unlock tap then shows the not-enough-coins dialog.
     */
    private int coins;
    String styleName;
    String country;
    /**
     * Category id from cat_id; getInt yields 0 if the extra is absent.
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
     * Loads the balance into coins and sets it as the coin menu item's title. It depends on menu,
     * so it runs once the options menu exists, and again each time onResume rebuilds it.
     */
    private void loadCoins() {
        // Fetched on every call, since the earn-points listener points this field at the fontStyle
        // file.
        sharedPreferences = getApplicationContext().getSharedPreferences("FontChangerPreference", MODE_PRIVATE);
        coins = sharedPreferences.getInt("FontChangerCoins", 0);
        menu_coins = menu.findItem(R.id.text_coin);
        menu_coins.setTitle(coins + "");
    }

    /**
     * Saves the given value as the balance through commit, which completes before returning, so
     * the loadCoins right after reads it. The parameter hides the field, which stays as it was.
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
        setContentView(R.layout.activity_unlock_emoji);
        sharedPreferences1 = getSharedPreferences("fontStyle", MODE_PRIVATE);
        country = sharedPreferences1.getString("country", "");
        // The starting intent must carry a bundle with cat_name and cat_id; getExtras gives null
        // without one.
        Bundle bd = getIntent().getExtras();
        styleName = bd.getString("cat_name");
        styleId = bd.getInt("cat_id");
        unlock = (CustomRegularTextView) findViewById(R.id.unlock);
        styleNameView = (CustomSemiBoldTextView) findViewById(R.id.txtStyleName);
        styleNameView.setText(styleName);
        toolbar = findViewById(R.id.toolbar);
        txt_title = findViewById(R.id.txt_title);
        imgBack = findViewById(R.id.imgback);
        linerUnlockFont = (LinearLayout) findViewById(R.id.linerUnlockFont);
        linerEarnPoint = (LinearLayout) findViewById(R.id.linerEarnPoint);
        linerUnlockEverything = (LinearLayout) findViewById(R.id.linerUnlockEverything);
        firstView = (ScrollView) findViewById(R.id.firstView);
        // The helper is created, then createDataBase and openDataBase run before any listener can
        // use it. An IOException is printed and onCreate continues.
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
                // An unlock costs 100 coins. Example: with 100 coins the check passes, the balance
                // drops to 0 and the dialog opens. With 60 coins only the Sorry dialog shows.
                if(coins>=100){
                    // Unlike the other unlock screens, the id is handed over as text, so category
                    // 7 is passed as "7".
                    dataBaseHelper.insertPremiumStatusEmoji(String.valueOf(styleId));
                    coins = coins - 100;
                    // Saved before loadCoins, because loadCoins resets coins from storage;
                    // swapped, the field and the menu would show the old balance again.
                    saveCoins(coins);
                    loadCoins();
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockEmojiActivity.this);
                    builder.setTitle("Congratulations");
                    builder.setMessage("Congrats ! You’ve successfully unlock " + styleName + " emoticons ! ");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent i = new Intent(UnlockEmojiActivity.this, DashBoard.class);
                            // The blank extras start the dashboard with nothing preselected.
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
                }else {

                    // Under 100 coins nothing is written anywhere; OK only dismisses the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockEmojiActivity.this);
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
                Intent intent = new Intent(UnlockEmojiActivity.this, EarnMoreCoinsActivity.class);
                // Leaves the shared field on the fontStyle file, which is why loadCoins and
                // saveCoins look up their own. The tag and the category name are committed before
                // the next screen opens.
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
                // No extras are sent; onResume rereads the balance on return.
                Intent intent = new Intent(UnlockEmojiActivity.this, InAppActivity.class);
                startActivity(intent);

            }
        });
        setupToolbar();
    }

    /**
     * Sets toolbar as the action bar that carries the coin item, writes the title into txt_title
     * and hides the action bar's own title and home button. It needs the views that onCreate found
     * just before.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        txt_title.setText("Unlock");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back image opens EmojiActivity without extras and does not finish this
                // screen.
                Intent i = new Intent(UnlockEmojiActivity.this, EmojiActivity.class);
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
        // Saved before loadCoins, which reaches the coin item through this field; returning true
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
