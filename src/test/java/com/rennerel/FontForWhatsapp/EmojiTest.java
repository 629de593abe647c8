/*
 * Covers both tabs of the emoji screen and the screens they lead to. On the first tab, a free
 * category opens SubEmojiActivity with its cat_id, and a premium one opens UnlockEmojiActivity
 * with its name and id. A sub-emoji row sends its text to DashBoard. On the second tab, a free
 * decoration finishes the screen with result code 1, which is what DashBoardTest feeds back into
 * DashBoard, and a premium one opens UnlockDecorationActivity. Row texts come from the views that
 * are laid out, and next checks each started intent's target class before its extras are read.
 */
package com.rennerel.FontForWhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennerel.FontForWhatsapp.Activity.DashBoard;
import com.rennerel.FontForWhatsapp.Activity.EmojiActivity;
import com.rennerel.FontForWhatsapp.Activity.SubEmojiActivity;
import com.rennerel.FontForWhatsapp.Activity.UnlockDecorationActivity;
import com.rennerel.FontForWhatsapp.Activity.UnlockEmojiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    /**
     * Reads only the children that are currently laid out, not the adapter's count, so a row that
     * has not been laid out is missing from the result.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return texts;
    }

    /**
     * Takes the next started intent, fails if it targets another class, and returns it so the
     * caller can check its extras.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void emojiTabRoutesFreeCategoriesToTheirEmojiAndPremiumOnesToUnlock() {
        EmojiActivity emoji = Robolectric.setupActivity(EmojiActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = emoji.findViewById(R.id.rvEmoji);
        assertEquals(Arrays.asList("Happy", "Love", "Sad", "Animals"), rows(categories));

        // Position 1, Love, sends cat_id 2, because ids are the position plus one. Position 2,
        // Sad, is premium and goes to the unlock screen with id 3.
        categories.getChildAt(1).performClick();
        assertEquals(2, next(emoji, SubEmojiActivity.class).getIntExtra("cat_id", 0));
        categories.getChildAt(2).performClick();
        Intent unlock = next(emoji, UnlockEmojiActivity.class);
        assertEquals("Sad", unlock.getStringExtra("cat_name"));
        assertEquals(3, unlock.getIntExtra("cat_id", 0));
    }

    @Test
    public void subEmojiListsItsCategoryAndATapBringsOneToDashBoard() {
        Intent happy = new Intent(RuntimeEnvironment.getApplication(), SubEmojiActivity.class).putExtra("cat_id", 1);
        SubEmojiActivity sub = Robolectric.buildActivity(SubEmojiActivity.class, happy).setup().get();
        RecyclerView list = sub.findViewById(R.id.rvEmojiText);
        assertEquals(Arrays.asList("(^_^)", "(◕‿◕)", "ヽ(•‿•)ノ", "(✿◠‿◠)"), rows(list));

        Intent love = new Intent(RuntimeEnvironment.getApplication(), SubEmojiActivity.class).putExtra("cat_id", 2);
        RecyclerView loveList = Robolectric.buildActivity(SubEmojiActivity.class, love).setup().get().findViewById(R.id.rvEmojiText);
        assertEquals(Arrays.asList("(♥‿♥)", "(づ￣ ³￣)づ", "♡(ˆ◡ˆ)♡"), rows(loveList));

        // The first Happy emoji goes to DashBoard as the "text" extra, which DashBoard appends to
        // the text already typed.
        list.getChildAt(0).performClick();
        assertEquals("(^_^)", next(sub, DashBoard.class).getStringExtra("text"));
    }

    private static ListView decorations(EmojiActivity emoji) {
        ((TabLayout) emoji.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return emoji.findViewById(R.id.lvDecorativeText);
    }

    @Test
    public void freeDecorationAnswersResultCodeOneWithItsStyle() {
        EmojiActivity emoji = Robolectric.setupActivity(EmojiActivity.class);
        // Row 1 is a free decoration, so the screen ends and hands back its style instead of
        // starting anything.
        shadowOf(decorations(emoji)).performItemClick(1);
        assertTrue(emoji.isFinishing());
        assertEquals(1, shadowOf(emoji).getResultCode());
        assertEquals("★彡 彡★", shadowOf(emoji).getResultIntent().getStringExtra("decorationStyle"));
    }

    @Test
    public void premiumDecorationOpensUnlockDecoration() {
        EmojiActivity emoji = Robolectric.setupActivity(EmojiActivity.class);
        ListView list = decorations(emoji);
        DashBoardTest.failOnDataChange(list);
        // Binding the premium row before clicking it, with the guard in place, checks that showing
        // that row announces no data change.
        list.getAdapter().getView(3, null, list);
        shadowOf(list).performItemClick(3);
        // Position 3 sends decorationId 4, again the position plus one.
        Intent unlock = next(emoji, UnlockDecorationActivity.class);
        assertEquals("【 】", unlock.getStringExtra("decorationStyle"));
        assertEquals(4, unlock.getIntExtra("decorationId", 0));
    }
}
