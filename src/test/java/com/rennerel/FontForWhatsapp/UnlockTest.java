/*
 * Checks the three unlock screens, for a style, an emoji category and a decoration. Each takes 100
 * coins and flips its item 3 from Y to N in the database, or shows "Not enough coins" and changes
 * nothing. open() builds one intent that carries the extras of all three screens, tapUnlock
 * returns the message of the dialog that follows the tap, and locks() reads the three flags back.
 * Because the unlocks run in the order style, category, decoration, the flags move YYY, NYY, NNY,
 * NNN. earnOnTheWayThenUnlock goes through Earn More and back before unlocking, to check the
 * screen then sees the new balance.
 */
package com.rennerel.FontForWhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rennerel.FontForWhatsapp.Activity.EarnMoreCoinsActivity;
import com.rennerel.FontForWhatsapp.Activity.UnlockActivity;
import com.rennerel.FontForWhatsapp.Activity.UnlockDecorationActivity;
import com.rennerel.FontForWhatsapp.Activity.UnlockEmojiActivity;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Database.DataBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    private static void setCoins(int coins) {
        // commit finishes the write before the next screen reads the balance.
        RuntimeEnvironment.getApplication().getSharedPreferences("FontChangerPreference", 0).edit().putInt("FontChangerCoins", coins).commit();
    }

    private static int coins() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FontChangerPreference", 0).getInt("FontChangerCoins", 0);
    }

    /** The lock flags of font style 3, emoji category 3 and decoration 3, in that order. */
    private static String locks() throws Exception {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.createDataBase();
        // Index 2 is the third item in each list, matching the id 3 that open passes.
        String locks = db.getLockTypeOfStyle().get(2).getLock_type() + db.getAllEmoji().get(2).getText_emoji_is_premium();
        DataBaseModel decoration = db.getAllDecoration().get(2);
        db.close();
        return locks + decoration.getIs_premium_dec();
    }

    /** Opens each Unlock screen on its item 3. */
    private static ActivityController<? extends Activity> open(Class<? extends Activity> screen) {
        // Each screen reads only its own extras, so one intent serves all three.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("style_name", "Wide").putExtra("style_id", 3)
                .putExtra("cat_name", "Sad").putExtra("cat_id", 3)
                .putExtra("decorationStyle", "•´¯`•. .•´¯`•").putExtra("decorationId", 3);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String tapUnlock(Activity activity) {
        activity.findViewById(R.id.linerUnlockFont).performClick();
        // android.R.id.message is the message view of an AlertDialog, the last dialog shown after
        // the tap.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String tapUnlock(Class<? extends Activity> screen) {
        return tapUnlock(open(screen).get());
    }

    /** With 90 coins: Earn More from the Unlock screen, one video, Earn More's arrow, then unlock. */
    private static String earnOnTheWayThenUnlock(Class<? extends Activity> screen) {
        // 90 is ten short of the price. One video adds 10 for exactly 100, so after the unlock the
        // balance is 0.
        setCoins(90);
        ActivityController<? extends Activity> unlock = open(screen);
        unlock.get().findViewById(R.id.linerEarnPoint).performClick();
        // Stopping the unlock screen mirrors leaving it for Earn More, so that restart and resume
        // run its return path.
        unlock.pause().stop();
        // Earn More is built from the intent the unlock screen actually started.
        EarnMoreCoinsActivity earnMore = Robolectric.buildActivity(EarnMoreCoinsActivity.class, shadowOf(unlock.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        earnMore.findViewById(R.id.linerVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The arrow has to finish Earn More rather than start the coins screen, so that the unlock
        // screen beneath comes back.
        earnMore.findViewById(R.id.imgback).performClick();
        assertTrue(earnMore.isFinishing());
        // On resume the unlock screen must read the balance again, now 100, or the tap would
        // report too few coins.
        unlock.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return tapUnlock(unlock.get());
    }

    /**
     * Three unlocks take 350 − 3 × 100 = 50.
     */
    @Test
    public void eachUnlockScreenTakesHundredCoinsAndUnlocksItsItem() throws Exception {
        setCoins(350);
        assertEquals("YYY", locks());
        assertEquals("Congrats ! You’ve successfully unlock Wide font ! ", tapUnlock(UnlockActivity.class));
        assertEquals("NYY", locks());
        assertEquals("Congrats ! You’ve successfully unlock Sad emoticons ! ", tapUnlock(UnlockEmojiActivity.class));
        assertEquals("NNY", locks());
        assertEquals("Congrats ! You’ve successfully unlock •´¯`•. .•´¯`• decoration ! ", tapUnlock(UnlockDecorationActivity.class));
        assertEquals("NNN", locks());
        assertEquals(50, coins());
    }

    /**
     * Each pass starts from 90, earns 10 and spends 100, so the balance is 0 after each pass and
     * at the end.
     */
    @Test
    public void coinsEarnedOnTheWayUnlockTheItemTheUserCameFrom() throws Exception {
        assertEquals("Congrats ! You’ve successfully unlock Wide font ! ", earnOnTheWayThenUnlock(UnlockActivity.class));
        assertEquals("NYY", locks());
        assertEquals("Congrats ! You’ve successfully unlock Sad emoticons ! ", earnOnTheWayThenUnlock(UnlockEmojiActivity.class));
        assertEquals("NNY", locks());
        assertEquals("Congrats ! You’ve successfully unlock •´¯`•. .•´¯`• decoration ! ", earnOnTheWayThenUnlock(UnlockDecorationActivity.class));
        assertEquals("NNN", locks());
        assertEquals(0, coins());
    }

    @Test
    public void fewerThanHundredCoinsUnlockNothing() throws Exception {
        // 99 is one coin short, so every screen refuses, and both the flags and the balance stay
        // as they were.
        setCoins(99);
        assertEquals("Not enough coins", tapUnlock(UnlockActivity.class));
        assertEquals("Not enough coins", tapUnlock(UnlockEmojiActivity.class));
        assertEquals("Not enough coins", tapUnlock(UnlockDecorationActivity.class));
        assertEquals("YYY", locks());
        assertEquals(99, coins());
    }
}
