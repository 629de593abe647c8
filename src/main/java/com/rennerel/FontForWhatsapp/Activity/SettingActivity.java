/*
 * Builds the settings screen, where each row of the layout starts one action when tapped. Actions
 * include showing an upgrade dialog, replaying onboarding, opening store or web pages, and sharing
 * a fixed promotional message by email, SMS, a Twitter status page or a share chooser. onCreate
 * must inflate the layout and look up the views before setupToolbar runs, because setupToolbar
 * uses those fields. Two SharedPreferences files are read at startup: one decides whether the
 * upgrade row is shown, and the other supplies tempText. Clicking the video row repoints the
 * shared preferences and editor fields at a third file.
 */
package com.rennerel.FontForWhatsapp.Activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rennerel.FontForWhatsapp.Custome.CustomBoldTextView2;
import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Custome.CustomSemiBoldTextView;
import com.rennerel.FontForWhatsapp.Custome.CustomTextView2;
import com.rennerel.FontForWhatsapp.R;

public class SettingActivity extends AppCompatActivity {
    /**
     * Starts as the editor for the "fontStyle" file. The video row's listener later replaces it
     * with an editor for the "number" file.
     */
    private SharedPreferences.Editor editor;
    Toolbar toolbar;
    CustomSemiBoldTextView titleText;
    String tempText;
    /**
     * preferences holds the premium flag. sharedPreferences first points at "fontStyle" and is
     * reassigned when the video row is tapped.
     */
    SharedPreferences preferences, sharedPreferences;
    /**
     * Read once in onCreate, so a purchase made while this screen is open does not show until the
     * activity is created again.
     */
    Boolean isPremium;
    LinearLayout emailLayout, messageLayout, twitterLayout, facebookLayout, companyLayout,
            rateUsLayout, moreLayout, agreementLayout, videoLayout, adLayout, writeUsLayout, versionLayout;
    CustomBoldTextView2 adText;
    CustomTextView2 versionText;
    ImageView backImage;

    /**
     * Asks PackageManager for the package's info and treats NameNotFoundException as "not
     * installed". The argument must be a package name, not a URI, despite the parameter name.
     */
    private boolean checkAppInstall(String uri) {
        PackageManager pm = getApplicationContext().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }

    /**
     * Uses the app's own URI only when the getPackageInfo lookup succeeds. Any exception, not only
     * NameNotFoundException, falls back to the web page, so the caller always gets an Intent.
     */
    public static Intent openFacebook(Context context) {

        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://feed/")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampledeveloper")); //catches and opens a url to the desired page
        }
    }

    /**
     * Must run after toolbar, titleText and backImage are assigned in onCreate, or the calls below
     * throw NullPointerException.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        titleText.setText("Setting");
        // Back is handled by this image rather than the action bar's up arrow. It starts DashBoard
        // with all five extras set to empty strings, so the receiver gets present but blank values
        // instead of nulls. The code does not call finish().
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, DashBoard.class);
                intent.putExtra("text", "");
                intent.putExtra("decorationStyle", "");
                intent.putExtra("id", "");
                intent.putExtra("style", "");
                intent.putExtra("message", "");
                startActivity(intent);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is cleared here because the custom titleText view already shows it.
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }

    }

    /**
     * Opens the web status URL with ACTION_VIEW, so any browser or app that handles that URL can
     * receive it. Uri.encode percent-encodes the whole message as UTF-8, including the newline and
     * the surrogate-pair characters, so it survives as a query parameter.
     */
    public void SharingToTwitter(String packageName) {
        String textToShare = "" + "\u24BC\u24D4\u24E3 \u13BF\u13BB\u13A8\u13D5 \u13AF\u13E2\u13E2 \u13AF\u2115\u2145 \u010B\u04BB\u03B1\u1E45\u0262\u0454 \u13AA\u13C1\u13BD \u0493\u020F\u1E45\u1E6D\u1E61 \u13DE\u13A5\u13E6\u13AC\u13B3\u13A5s\u13AC \u00D8\u20A6 \uD83C\uDD62\uD83C\uDD5E\uD83C\uDD52\uD83C\uDD58\uD83C\uDD50\uD83C\uDD5B \uD83C\uDD5C\uD83C\uDD54\uD83C\uDD53\uD83C\uDD58\uD83C\uDD50!" +
                "http://bit.ly/example" + "\nto download";
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, textToShare);
        // This VIEW intent is the only one passed to startActivity here.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String tweetUrl = "http://twitter.com/?status=" + Uri.encode(textToShare);
        Uri uri = Uri.parse(tweetUrl);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText = (CustomSemiBoldTextView) findViewById(R.id.txt_title);
        backImage = (ImageView) findViewById(R.id.imgback);
        setupToolbar();
        preferences = getSharedPreferences("premium", MODE_PRIVATE);
        // The default is false when the key has never been written, so the upgrade row stays
        // visible until something stores true under "premiumAd".
        isPremium = preferences.getBoolean("premiumAd", false);
        sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // An empty string is the fallback when no text has been saved yet.
        tempText = sharedPreferences.getString("tempText", "");
        emailLayout = (LinearLayout) findViewById(R.id.txtEmail);
        messageLayout = (LinearLayout) findViewById(R.id.txtMsg);
        twitterLayout = (LinearLayout) findViewById(R.id.txtTwitter);
        facebookLayout = (LinearLayout) findViewById(R.id.txtFB);
        adText = (CustomBoldTextView2) findViewById(R.id.ad);
        writeUsLayout = (LinearLayout) findViewById(R.id.txtWriteUs);
        versionLayout = (LinearLayout) findViewById(R.id.txtVersion);
        versionText = (CustomTextView2) findViewById(R.id.version);
        agreementLayout = (LinearLayout) findViewById(R.id.txtAgreement);
        rateUsLayout = (LinearLayout) findViewById(R.id.txtRateUs);
        moreLayout = (LinearLayout) findViewById(R.id.txtMore);
        companyLayout = (LinearLayout) findViewById(R.id.txtCompany);
        videoLayout = (LinearLayout) findViewById(R.id.txtVideo);
        adLayout = (LinearLayout) findViewById(R.id.txtad);


        versionText.setText("2.3");

        // Both the row and its label are hidden, so a premium user sees no gap or stray heading.
        if(isPremium){
            adLayout.setVisibility(View.GONE);
            adText.setVisibility(View.GONE);
        }

        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Dialog is built on every tap. The transparent window background lets the
                // rounded shapes in ad_popup show without the default frame.
                final Dialog dialog = new Dialog(SettingActivity.this);
                dialog.setContentView(R.layout.ad_popup);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                CustomRegularTextView getProBtn = (CustomRegularTextView) dialog.findViewById(R.id.getPro);
                CustomRegularTextView notNowBtn = (CustomRegularTextView) dialog.findViewById(R.id.noThanks);
                // Starting the purchase screen leaves the dialog showing behind it. Only the "not
                // now" button dismisses it.
                getProBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SettingActivity.this,InAppActivity.class);
                        startActivity(intent);
                    }
                });
                notNowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, OnBoardingActivity.class);
                startActivity(intent);
                // This reassigns the activity's fields, not locals. After this tap, editor and
                // sharedPreferences refer to the "number" file, not "fontStyle". commit() writes
                // synchronously and stores no = 1 there.
                sharedPreferences = getSharedPreferences("number", MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putInt("no", 1);
                editor.commit();
            }
        });

        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://developer.example");
                Intent goToWebsite = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToWebsite);
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.FontForWhatsapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. No
                // recipient is filled in, so the user picks one.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_SUBJECT, "Font Changer");
                // Html.fromHtml turns the markup into styled text, so the paragraphs and the link
                // arrive as formatted text in the body.
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>"+"\u24BC\u24D4\u24E3 \u13BF\u13BB\u13A8\u13D5 \u13AF\u13E2\u13E2 \u13AF\u2115\u2145 \u010B\u04BB\u03B1\u1E45\u0262\u0454 \u13AA\u13C1\u13BD \u0493\u020F\u1E45\u1E6d\u1E61 \u13DE\u13A5\u13E6\u13AC\u13B3\u13A5s\u13AC \u00D8\u20A6 \uD83C\uDD62\uD83C\uDD5E\uD83C\uDD52\uD83C\uDD58\uD83C\uDD50\uD83C\uDD5B \uD83C\uDD5C\uD83C\uDD54\uD83C\uDD53\uD83C\uDD58\uD83C\uDD50!"+"\n"+"</p>"+"<a>"+"http://bit.ly/example"+"\n"+"</a>"+"<p>"+" to download"+"</p>"));

                startActivity(Intent.createChooser(intent, "Send Mail"));
            }
        });

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appLinkUrl = "\u24BC\u24D4\u24E3 \u13BF\u13BB\u13A8\u13D5 \u13AF\u13E2\u13E2 \u13AF\u2115\u2145 \u010B\u04BB\u03B1\u1E45\u0262\u0454 \u13AA\u13C1\u13BD \u0493\u020F\u1E45\u1E6d\u1E61 \u13DE\u13A5\u13E6\u13AC\u13B3\u13A5s\u13AC \u00D8\u20A6 \uD83C\uDD62\uD83C\uDD5E\uD83C\uDD52\uD83C\uDD58\uD83C\uDD50\uD83C\uDD5B \uD83C\uDD5C\uD83C\uDD54\uD83C\uDD53\uD83C\uDD58\uD83C\uDD50!"+"\n" +
                        "http://bit.ly/example"+"\nto download";

                // Telephony.Sms.getDefaultSmsPackage exists only from KitKat, so older devices
                // take the sms: URI path instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // At least KitKat

                    String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(SettingActivity.this);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,appLinkUrl);

                    // getDefaultSmsPackage can return null when no default SMS app is set. The
                    // intent then stays implicit and the system lets the user choose.
                    if (defaultSmsPackage != null) {
                        sendIntent.setPackage(defaultSmsPackage);
                    }

                    startActivity(sendIntent);
                } else {
                    // For early versions, open the SMS app with a prefilled body.

                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("sms:"));
                    // Pre-KitKat SMS apps read the prefilled text from the "sms_body" extra, not
                    // EXTRA_TEXT.
                    sendIntent.putExtra("sms_body", appLinkUrl);
                    startActivity(sendIntent);
                }
            }
        });

        twitterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name passed here is not used to address the intent. SharingToTwitter
                // always opens the web status URL.
                SharingToTwitter("com.twitter.android");
            }
        });

        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareBody = "\u24BC\u24D4\u24E3 \u13BF\u13BB\u13A8\u13D5 \u13AF\u13E2\u13E2 \u13AF\u2115\u2145 \u010B\u04BB\u03B1\u1E45\u0262\u0454 \u13AA\u13C1\u13BD \u0493\u020F\u1E45\u1E6d\u1E61 \u13DE\u13A5\u13E6\u13AC\u13B3\u13A5s\u13AC \u00D8\u20A6 \uD83C\uDD62\uD83C\uDD5E\uD83C\uDD52\uD83C\uDD58\uD83C\uDD50\uD83C\uDD5B \uD83C\uDD5C\uD83C\uDD54\uD83C\uDD53\uD83C\uDD58\uD83C\uDD50!"+"\n" +
                        "http://bit.ly/example"+"\nto download";
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the message line and a newline are copied, without the link. The chooser
                // below carries the full shareBody, and the clipboard serves as a fallback for
                // targets that ignore EXTRA_TEXT.
                clipboard.setText("\u24BC\u24D4\u24E3 \u13BF\u13BB\u13A8\u13D5 \u13AF\u13E2\u13E2 \u13AF\u2115\u2145 \u010B\u04BB\u03B1\u1E45\u0262\u0454 \u13AA\u13C1\u13BD \u0493\u020F\u1E45\u1E6d\u1E61 \u13DE\u13A5\u13E6\u13AC\u13B3\u13A5s\u13AC \u00D8\u20A6 \uD83C\uDD62\uD83C\uDD5E\uD83C\uDD52\uD83C\uDD58\uD83C\uDD50\uD83C\uDD5B \uD83C\uDD5C\uD83C\uDD54\uD83C\uDD53\uD83C\uDD58\uD83C\uDD50!"+"\n");
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                // The toast appears right after the chooser starts, telling the user to paste the
                // copied text into the chosen app.
                Toast.makeText(SettingActivity.this, "Paste it here.", Toast.LENGTH_LONG).show();

            }
        });

        writeUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String model = Build.MODEL;
                String versionRelease = Build.VERSION.RELEASE;

                // SENDTO with a mailto: URI that includes the recipient prefills the address and
                // keeps non-email apps out of the chooser.
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:feedback@developer.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT,"Feedback");
                // The leading blank lines leave room for the user's own text above the device
                // details. Model and Android release are read from Build at tap time.
                intent.putExtra(Intent.EXTRA_TEXT,"\n\n\nProduct Name:  Fonts Keyboard - Font Style Changer" +
                        "\nDevice Model:  " + model +
                        "\nAndroid Version:  " + versionRelease+"" +
                        "\nApp Version:  30");
                startActivity(Intent.createChooser(intent, "Send Mail"));
            }
        });

        agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer's store listing with ACTION_VIEW, so the store app or a
                // browser can handle the link.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });

    }
}
