/*
 * Checks where each row of the settings screen leads and what an in-app purchase changes.
 * started() taps a row and boils the intent it starts down to one string: the screen's short class
 * name, or the action plus the data, with a chooser unwrapped first. buy() taps Buy on
 * InAppActivity, then reads the premium preference and every lock flag from the database.
 * BillingStandIn.setPaid decides whether that purchase succeeds, and the @After hook sets it back
 * to unpaid after every test.
 */
package com.rennerel.FontForWhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennerel.FontForWhatsapp.Activity.AgreementActivity;
import com.rennerel.FontForWhatsapp.Activity.InAppActivity;
import com.rennerel.FontForWhatsapp.Activity.OnBoardingActivity;
import com.rennerel.FontForWhatsapp.Activity.SettingActivity;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Database.DataBaseModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import billing.BillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void answerUnpaidAgain() {
        BillingStandIn.setPaid(false);
    }

    /** The started screen's name, or the action and data of the (chosen) intent. */
    private static String started(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        if (intent.getComponent() != null) {
            // The short class name is relative to the package, which is why expected values read
            // ".Activity." plus the simple name.
            return intent.getComponent().getShortClassName();
        }
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        // Share intents carry no data, so their strings end in "null".
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void eachRowStartsItsIntent() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("2.3", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        assertEquals(".Activity." + OnBoardingActivity.class.getSimpleName(), started(settings, R.id.txtVideo));
        assertEquals(".Activity." + AgreementActivity.class.getSimpleName(), started(settings, R.id.txtAgreement));
        assertEquals(Intent.ACTION_SENDTO + " mailto:", started(settings, R.id.txtEmail));
        assertEquals(Intent.ACTION_SENDTO + " mailto:feedback@developer.example", started(settings, R.id.txtWriteUs));
        assertEquals(Intent.ACTION_SEND + " null", started(settings, R.id.txtMsg));
        assertEquals(Intent.ACTION_SEND + " null", started(settings, R.id.txtFB));
        assertTrue(started(settings, R.id.txtTwitter).startsWith(Intent.ACTION_VIEW + " http://twitter.com/?status="));
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.rennerel.FontForWhatsapp", started(settings, R.id.txtRateUs));
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=Example+Developer", started(settings, R.id.txtMore));
        assertEquals(Intent.ACTION_VIEW + " http://developer.example", started(settings, R.id.txtCompany));

        // The ad row opens a dialog, and that dialog's getPro button leads on to InAppActivity.
        settings.findViewById(R.id.txtad).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.getPro).performClick();
        assertEquals(".Activity." + InAppActivity.class.getSimpleName(), shadowOf(settings).getNextStartedActivity().getComponent().getShortClassName());
    }

    /** Taps Buy and gives the premium flag and the lock flags of every style, category and decoration. */
    private static String buy() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        InAppActivity inApp = Robolectric.setupActivity(InAppActivity.class);
        inApp.findViewById(R.id.linerBuy).performClick();
        // Idling lets the purchase result be handled and its writes finish before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The string starts with the premium flag and a space, and one flag per item is appended
        // after it.
        StringBuilder locks = new StringBuilder(app.getSharedPreferences("premium", Context.MODE_PRIVATE).getBoolean("premiumAd", false) + " ");
        DataBaseHelper db = new DataBaseHelper(app);
        db.createDataBase();
        // Flags are appended in the order styles, then emoji categories, then decorations.
        for (DataBaseModel style : db.getLockTypeOfStyle()) {
            locks.append(style.getLock_type());
        }
        for (DataBaseModel category : db.getAllEmoji()) {
            locks.append(category.getText_emoji_is_premium());
        }
        for (DataBaseModel decoration : db.getAllDecoration()) {
            locks.append(decoration.getIs_premium_dec());
        }
        db.close();
        return locks.toString();
    }

    @Test
    public void unpaidPurchaseChangesNothing() throws Exception {
        // Unpaid, the premium flag stays false and the 13 flags keep their defaults: five styles
        // NNYYY, four categories NNYY and four decorations NNYY. The ad row stays visible.
        assertEquals("false NNYYYNNYYNNYY", buy());
        assertTrue(Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.txtad).isShown());
    }

    @Test
    public void paidPurchaseUnlocksEverythingAndHidesTheAdRow() throws Exception {
        BillingStandIn.setPaid(true);
        // Paid, the premium flag is true, all 13 flags read N, and the ad row is gone.
        assertEquals("true NNNNNNNNNNNNN", buy());
        assertEquals(View.GONE, Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.txtad).getVisibility());
    }
}
