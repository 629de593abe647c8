/*
 * Exercises the main DashBoard screen end to end: the typed text feeds a list of style rows, and a
 * chosen row fills the result view. Locked rows hand their name and id to UnlockActivity, and
 * coming back from there must refresh the coin menu item and the row's lock. Decorations arrive
 * back as an activity result from EmojiActivity, and emoji text arrives as intent extras. Saved
 * texts are shown in a dialog list whose rows reveal a trash button when swiped. failOnDataChange
 * is also used by EmojiTest to check that building a row never announces a data change.
 */
package com.rennerel.FontForWhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.FontForWhatsapp.Activity.DashBoard;
import com.rennerel.FontForWhatsapp.Activity.EmojiActivity;
import com.rennerel.FontForWhatsapp.Activity.UnlockActivity;
import com.rennerel.FontForWhatsapp.Database.DatabaseSaveFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    private DashBoard typed(String text) {
        // Setting the text fires the screen's text watcher, so the style rows already show the
        // typed text by the time this returns, as the assertion on row 1 below relies on.
        DashBoard dashBoard = Robolectric.setupActivity(DashBoard.class);
        ((EditText) dashBoard.findViewById(R.id.edtText)).setText(text);
        return dashBoard;
    }

    private static String result(DashBoard dashBoard) {
        return ((TextView) dashBoard.findViewById(R.id.txtResult)).getText().toString();
    }

    /**
     * Row 1 is the circled style. Clicking it copies the styled text into the result, and a
     * DashBoard created fresh afterwards shows the same result, so the choice survives a new
     * screen.
     */
    @Test
    public void freeStyleTurnsTypedTextIntoIt() {
        DashBoard dashBoard = typed("hello");
        ListView styles = dashBoard.findViewById(R.id.lvStyles);
        assertEquals("ⓗⓔⓛⓛⓞ", styles.getAdapter().getItem(1));
        shadowOf(styles).performItemClick(1);
        assertEquals("ⓗⓔⓛⓛⓞ", result(dashBoard));
        assertEquals("ⓗⓔⓛⓛⓞ", result(Robolectric.setupActivity(DashBoard.class)));
    }

    /** Which of lock (L) and gift (G) each style row shows. */
    private static String icons(DashBoard dashBoard) {
        ListView styles = dashBoard.findViewById(R.id.lvStyles);
        failOnDataChange(styles);
        StringBuilder icons = new StringBuilder();
        for (int i = 0; i < styles.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate and bind a new row each time, so each
            // icon state comes from that row's own binding rather than from a reused view.
            View row = styles.getAdapter().getView(i, null, styles);
            View gift = row.findViewById(R.id.imgGift);
            // A lock takes precedence over a gift. A row that has no imgGift view counts as having
            // no gift, and a row showing neither icon reads as "-".
            icons.append(row.findViewById(R.id.imgLock).getVisibility() == View.VISIBLE ? "L" : gift != null && gift.getVisibility() == View.VISIBLE ? "G" : "-");
        }
        return icons.toString();
    }

    /** Fails when showing a row announces a data change, which on a device lays the list out again without end. */
    static void failOnDataChange(ListView list) {
        // The observer is registered after the list is built, so only notifications raised by
        // later getView calls trip it.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                throw new AssertionError("showing a row announced a data change");
            }
        });
    }

    @Test
    public void styleRowsShowTheirLockOrGift() {
        // With empty text the five rows read as two free rows, two locked rows and a gift on the
        // last one. Typing "hi" turns that last row into a locked one.
        assertEquals("--LLG", icons(typed("")));
        assertEquals("--LLL", icons(typed("hi")));
    }

    private static String coinItem(DashBoard dashBoard) {
        // Idling lets the toolbar menu be built or refreshed before its coin title is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) dashBoard.findViewById(R.id.toolbar)).getMenu().findItem(R.id.text_coin).getTitle().toString();
    }

    /**
     * Row 2 is locked and passes style_id 3, which is its position plus one. Unlocking costs 100
     * coins, so the balance on return reads 150 − 100 = 50, and tapping the now unlocked row
     * starts nothing.
     */
    @Test
    public void lockedStyleOpensUnlockAndComingBackShowsTheUnlockAndBalance() {
        RuntimeEnvironment.getApplication().getSharedPreferences("FontChangerPreference", 0).edit().putInt("FontChangerCoins", 150).commit();
        ActivityController<DashBoard> controller = Robolectric.buildActivity(DashBoard.class).setup();
        DashBoard dashBoard = controller.get();
        assertEquals("150", coinItem(dashBoard));
        ListView styles = dashBoard.findViewById(R.id.lvStyles);
        shadowOf(styles).performItemClick(2);
        Intent unlock = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(UnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("Wide", unlock.getStringExtra("style_name"));
        assertEquals(3, unlock.getIntExtra("style_id", 0));

        // DashBoard is stopped before the unlock screen runs, so that restart and resume
        // afterwards take the return path that must reload the balance and the locks.
        controller.pause().stop();
        UnlockActivity unlockActivity = Robolectric.buildActivity(UnlockActivity.class, unlock).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        unlockActivity.findViewById(R.id.linerUnlockFont).performClick();
        controller.restart().resume();
        assertEquals("50", coinItem(dashBoard));
        shadowOf(styles).performItemClick(2);
        assertNull(shadowOf(dashBoard).getNextStartedActivity());
    }

    @Test
    public void decorationResultDecoratesText() {
        DashBoard dashBoard = typed("hi");
        dashBoard.findViewById(R.id.btnEmoji).performClick();
        Intent emoji = shadowOf(dashBoard).getNextStartedActivityForResult().intent;
        assertEquals(EmojiActivity.class.getName(), emoji.getComponent().getClassName());
        // The second argument of receiveResult is the result code, so 1 here matches the code
        // EmojiActivity finishes with in EmojiTest.
        shadowOf(dashBoard).receiveResult(emoji, 1, new Intent().putExtra("decorationStyle", "★彡 彡★"));
        // The decoration is split at its space: the part before the space goes in front of the
        // text and the part after goes behind it, so "hi" becomes "★彡hi彡★".
        assertEquals("★彡hi彡★", result(dashBoard));
    }

    /**
     * tempText is the text typed earlier and text is the emoji being added, so the field reads
     * "ab" followed by "(^_^)". cat_id 1 selects bold, which changes the letters in the result but
     * leaves the emoji as it is.
     */
    @Test
    public void emojiTextIsAddedAndShownInTheChosenStyle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoard.class)
                .putExtra("text", "(^_^)").putExtra("tempText", "ab").putExtra("cat_id", 1);
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class, intent).setup().get();
        assertEquals("ab(^_^)", ((EditText) dashBoard.findViewById(R.id.edtText)).getText().toString());
        assertEquals("𝐚𝐛(^_^)", result(dashBoard));
    }

    @Test
    public void savedFontIsListedAndItsTrashDeletesIt() {
        DashBoard dashBoard = typed("hello");
        dashBoard.findViewById(R.id.btnSave).performClick();
        dashBoard.findViewById(R.id.btnSaved).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("hello", ((TextView) row.findViewById(R.id.txtName)).getText().toString());

        // The row from getView is not attached to any window, so it is measured and laid out at
        // 480 pixels wide by hand. That gives the trash button a real width and puts the swipe
        // coordinates inside the row.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 480, row.getMeasuredHeight());
        View surface = row.findViewById(R.id.txtName);
        swipe(row, 400, 100);
        // A left swipe of 300 pixels has to slide the name view left by exactly the trash button's
        // width, leaving the button uncovered.
        assertEquals(-row.findViewById(R.id.trash).getWidth(), surface.getTranslationX(), 0.1);
        assertTrue(surface.getTranslationX() < 0);

        row.findViewById(R.id.trash).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // A new DatabaseSaveFont reads the stored fonts again, which confirms the delete reached
        // the database and not only the adapter.
        assertEquals(0, new DatabaseSaveFont(dashBoard).getSaveFont().size());
    }

    /**
     * Searches the dialog's view tree depth first and returns the first ListView it finds, or null
     * when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sends one press, two moves and a release along a fixed y of 10, all sharing the same down
     * time. From 400 to 100 the moves land at 250 and then 100. The idle afterwards runs whatever
     * the row posts once the finger lifts.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
