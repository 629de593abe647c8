/*
 * Runs the coin-earning screens under Robolectric and checks the balance the app keeps in the
 * "FontChangerPreference" preferences under "FontChangerCoins", along with the daily video count,
 * the date and the return tag it keeps in "fontStyle". Each helper starts a screen or clicks a row
 * by view id, then idles the main looper so that work posted by the click has run before any
 * assertion reads preferences. Robolectric gives every test a fresh application, so a test sees a
 * balance of 0 unless it seeds one. Network state is set through the ConnectivityManager shadow to
 * drive the online check behind the offer and video rows.
 */
package com.rennerel.FontForWhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.rennerel.FontForWhatsapp.Activity.CoinsActivity;
import com.rennerel.FontForWhatsapp.Activity.EarnMoreCoinsActivity;
import com.rennerel.FontForWhatsapp.Activity.NoConnection;
import com.rennerel.FontForWhatsapp.Activity.SocialShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    /**
     * Opens a private preferences file of the test application by name, so the tests read and
     * write the same file the screens use.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as 0, which is the balance every test starts from.
     */
    private static int coins() {
        return prefs("FontChangerPreference").getInt("FontChangerCoins", 0);
    }

    private static EarnMoreCoinsActivity earnMore() {
        EarnMoreCoinsActivity earnMore = Robolectric.setupActivity(EarnMoreCoinsActivity.class);
        // Idling runs the work the screen posted while it was created, such as the date check that
        // videoCountStartsAnewOnANewDay relies on.
        shadowOf(Looper.getMainLooper()).idle();
        return earnMore;
    }

    private static void tap(Activity activity, int row) {
        activity.findViewById(row).performClick();
        // Without this idle, toasts and coin writes that the click posted could still be pending
        // when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets one network's state; null leaves the device without that network, as on a Wi-Fi-only tablet. */
    private static void setNetwork(Context context, int type, NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The detailed state is looked up by the simple state's name, so only names present in
        // both enums work (CONNECTED and DISCONNECTED do); any other name makes valueOf throw
        // IllegalArgumentException.
        shadowOf(connectivity).setNetworkInfo(type, state == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state));
    }

    /**
     * A single video tap adds 10 coins and raises the day's count from 0 to 1. Once the stored
     * count is 10, a tap only shows the "Can't" toast and the balance stays at 10.
     */
    @Test
    public void videoRewardsTenCoinsAtMostTenTimesADay() {
        EarnMoreCoinsActivity earnMore = earnMore();
        tap(earnMore, R.id.linerVideo);
        assertEquals(10, coins());
        assertEquals(1, prefs("fontStyle").getInt("count", 0));

        // The count is written straight into the preferences while the screen is open, and commit
        // finishes the write before the next tap reads it.
        prefs("fontStyle").edit().putInt("count", 10).commit();
        tap(earnMore, R.id.linerVideo);
        assertEquals("Can't", ShadowToast.getTextOfLatestToast());
        assertEquals(10, coins());
    }

    @Test
    public void videoCountStartsAnewOnANewDay() {
        // The stored date is an earlier day and the count is full. Opening the screen must set the
        // count back to 0, and the default of -1 in the read tells a reset to 0 apart from a
        // missing key.
        prefs("fontStyle").edit().putString("curr_date", "Mon Jan 01 00:00:00 UTC 2024").putInt("count", 10).commit();
        earnMore();
        assertEquals(0, prefs("fontStyle").getInt("count", -1));
    }

    /**
     * The first offer tap takes the balance from 0 to 20. With no mobile network and Wi-Fi
     * connected, an offer (+20) and a video (+10) bring it to 50 and start no other screen, so
     * Wi-Fi alone counts as online. Once Wi-Fi is disconnected too, an offer tap opens
     * NoConnection instead.
     */
    @Test
    public void offerShowsTheAdThenTheSurveyForTwentyCoins() {
        EarnMoreCoinsActivity earnMore = earnMore();
        tap(earnMore, R.id.linerOffer);
        assertEquals(20, coins());
        assertEquals("20 coin added ", ShadowToast.getTextOfLatestToast());

        // Null removes the mobile network altogether, so the online check runs on a device that
        // has no mobile network info.
        setNetwork(earnMore, ConnectivityManager.TYPE_MOBILE, null);
        setNetwork(earnMore, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        tap(earnMore, R.id.linerOffer);
        tap(earnMore, R.id.linerVideo);
        assertEquals(50, coins());
        assertNull(shadowOf(earnMore).getNextStartedActivity());
        setNetwork(earnMore, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        tap(earnMore, R.id.linerOffer);
        assertEquals(NoConnection.class.getName(), shadowOf(earnMore).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoRowOpensNoConnectionOnlyWhenOffline() {
        EarnMoreCoinsActivity earnMore = earnMore();
        // Robolectric's default connectivity counts as online here, so this tap starts no screen.
        tap(earnMore, R.id.linerVideo);
        assertNull(shadowOf(earnMore).getNextStartedActivity());

        // Both network types are disconnected so that no connected network is left for the online
        // check to find.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            setNetwork(earnMore, type, NetworkInfo.State.DISCONNECTED);
        }
        tap(earnMore, R.id.linerVideo);
        assertEquals(NoConnection.class.getName(), shadowOf(earnMore).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAddsTenCoinsThatTheNextVideoKeeps() {
        // The balance is seeded at 5 before Earn More is created, so the screen starts by seeing
        // 5.
        prefs("FontChangerPreference").edit().putInt("FontChangerCoins", 5).commit();
        ActivityController<EarnMoreCoinsActivity> earnMore = Robolectric.buildActivity(EarnMoreCoinsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and stopping Earn More mirrors leaving it for the share screen, so that restart
        // and resume later run its return path.
        earnMore.pause().stop();
        SocialShareActivity share = Robolectric.setupActivity(SocialShareActivity.class);
        tap(share, R.id.linerShareApp);
        // The share row starts a chooser, and the real share intent travels in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(15, coins());
        // The video tap has to produce 25, which is 15 + 10. That shows Earn More rereads the
        // balance on return; adding to the 5 it saw at creation would give 15.
        earnMore.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        tap(earnMore.get(), R.id.linerVideo);
        assertEquals(25, coins());
    }

    /**
     * With a tag of 1, set by the Earn More row of the coins screen, the back arrow opens
     * CoinsActivity. With a tag of 2 and a style name, the arrow starts nothing and finishes,
     * which returns to whatever screen lies beneath.
     */
    @Test
    public void earnMoreLeadsBackToCoinsOrToUnlockByTag() {
        prefs("FontChangerPreference").edit().putInt("FontChangerCoins", 40).commit();
        CoinsActivity coins = Robolectric.setupActivity(CoinsActivity.class);
        assertEquals("40 coins", ((TextView) coins.findViewById(R.id.txtCoins)).getText().toString());
        tap(coins, R.id.linerEarnMore);
        assertEquals(1, prefs("fontStyle").getInt("tag", 0));
        assertEquals(EarnMoreCoinsActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());

        EarnMoreCoinsActivity earnMore = earnMore();
        tap(earnMore, R.id.imgback);
        assertEquals(CoinsActivity.class.getName(), shadowOf(earnMore).getNextStartedActivity().getComponent().getClassName());

        prefs("fontStyle").edit().putInt("tag", 2).putString("style_name", "Wide").commit();
        earnMore = earnMore();
        tap(earnMore, R.id.imgback);
        assertNull(shadowOf(earnMore).getNextStartedActivity());
        assertTrue(earnMore.isFinishing());
    }
}
