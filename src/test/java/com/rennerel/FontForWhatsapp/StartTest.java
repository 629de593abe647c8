/*
 * Resolves the launcher screen from the manifest the way the platform does, creates it under
 * Robolectric, and walks its window's view tree to gather every visible text or hint. The texts
 * are printed, then checked for the text field and for a known set of style and button labels. The
 * test also checks that the "numRun" launch counter reads 1 after this single start, and that the
 * settings button and the coin menu item open their screens.
 */
package com.rennerel.FontForWhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennerel.FontForWhatsapp.Activity.CoinsActivity;
import com.rennerel.FontForWhatsapp.Activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the manifest's launcher screen as a user would and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherScreenShowsTextFieldStylesAndWaysOn() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query resolves against the merged manifest, so the size check fails unless exactly
        // one activity is declared as the launcher.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        // asSubclass throws ClassCastException right away if the declared name is not an Activity.
        Class<? extends Activity> screen = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("The launcher screen, " + screen.getSimpleName() + ", shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.containsAll(Arrays.asList("Type your text here", "Bold", "Circled", "Emoji", "Save", "Saved", "Share")));
        assertEquals(1, activity.getSharedPreferences("launch", 0).getInt("numRun", 0));
        activity.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.text_coin);
        assertEquals(CoinsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void collect(View view, List<String> texts) {
        // An invisible view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // An empty text falls back to the hint, which is how the empty input field contributes
            // "Type your text here". A null hint adds nothing.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
