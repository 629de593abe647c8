/*
 * Lets the user spend 100 coins to unlock one font style, given by the style_name and style_id
 * extras of the starting intent. The balance is an int under FontChangerCoins in the
 * FontChangerPreference file. loadCoins copies it into coins and onto the coin menu item, and
 * saveCoins writes it back. A tap on the unlock row checks coins, records the style through
 * DataBaseHelper, saves and reloads the lower balance, then shows a dialog whose OK starts
 * DashBoard. The other rows start EarnMoreCoinsActivity, after writing a tag and the style name to
 * the fontStyle preferences, or start InAppActivity.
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

public class UnlockActivity extends AppCompatActivity {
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
     * Working copy of the balance. Only loadCoins fills it from storage, so until
     * onCreateOptionsMenu has run it holds 0, and an unlock tap would get the not-enough-coins
     * dialog.
     */
    private int coins;
    String styleName;
    String country;
    /**
     * Id from the style_id extra; Bundle.getInt gives 0 when that extra is absent.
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
     * Reads the balance into coins and shows it as the coin menu item's title. It needs menu, so
     * it runs from onCreateOptionsMenu, which onResume asks for again, and after an unlock.
     */
    private void loadCoins() {
        // The file is fetched again on every call because the earn-points listener points this
        // field at the fontStyle preferences.
        sharedPreferences = getApplicationContext().getSharedPreferences("FontChangerPreference", MODE_PRIVATE);
        coins = sharedPreferences.getInt("FontChangerCoins", 0);
        menu_coins = menu.findItem(R.id.text_coin);
        menu_coins.setTitle(coins + "");
    }

    /**
     * Stores the given value as the new balance. commit writes synchronously, so a loadCoins call
     * right after reads this value back. The parameter hides the field, and this method leaves the
     * field unchanged.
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
        setContentView(R.layout.activity_unlock);
        sharedPreferences1 = getSharedPreferences("fontStyle", MODE_PRIVATE);
        country = sharedPreferences1.getString("country", "");
        // The starting intent must carry extras holding the style's name and id; getExtras returns
        // null when it has none.
        Bundle bd = getIntent().getExtras();
        styleName = bd.getString("style_name");
        styleId = bd.getInt("style_id");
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

        // dataBaseHelper is built and opened here, before any listener below can use it.
        // createDataBase runs before openDataBase, and an IOException from either is only printed
        // while onCreate goes on.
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
                // One unlock costs 100 coins. Example: with 250 coins the style is recorded
                // through insertPremiumStatus, 150 is saved and shown, and the Congratulations
                // dialog opens. With 99 coins only the Sorry dialog opens and nothing is stored.
                if (coins >= 100) {
                    dataBaseHelper.insertPremiumStatus(styleId);
                    coins = coins - 100;
                    // The save must come before loadCoins, since loadCoins overwrites coins from
                    // storage; in the other order the old balance would return to the field and
                    // the menu.
                    saveCoins(coins);
                    loadCoins();
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockActivity.this);
                    builder.setTitle("Congratulations");
                    builder.setMessage("Congrats ! You’ve successfully unlock " + styleName + " font ! ");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent i = new Intent(UnlockActivity.this, DashBoard.class);
                            // The blank extras open the dashboard with no text, style or
                            // message carried over.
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

                    // Below 100 coins nothing reaches storage or the database; OK only closes the
                    // dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockActivity.this);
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
                Intent intent = new Intent(UnlockActivity.this, EarnMoreCoinsActivity.class);
                // This reassigns the shared field to the fontStyle file, which is why loadCoins
                // and saveCoins fetch their own file. The tag and style name are committed before
                // startActivity, so they are stored before EarnMoreCoinsActivity starts.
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
                // No extras are sent; the coin count here is reread through onResume when the user
                // comes back.
                Intent intent = new Intent(UnlockActivity.this, InAppActivity.class);
                startActivity(intent);
            }
        });
        setupToolbar();
    }

    /**
     * Makes toolbar the action bar, which is where onCreateOptionsMenu places the coin item, puts
     * the title in txt_title, and clears the action bar's own title and home button. It needs the
     * views that onCreate has already found.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        txt_title.setText("Unlock");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back image starts a new DashBoard instead of finishing this screen. It sends
                // empty text, id, style and message extras, but no decorationStyle, unlike the
                // success dialog.
                Intent i = new Intent(UnlockActivity.this, DashBoard.class);
                i.putExtra("text", "");
                i.putExtra("id", "");
                i.putExtra("style", "");
                i.putExtra("message", "");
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
        // The menu is stored before loadCoins runs, because loadCoins finds the coin item through
        // this field; returning true lets the menu show.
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
