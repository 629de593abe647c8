/*
 * Plain stand-in for the survey service, which is not rebuilt here: no survey is fetched or drawn.
 * A survey that is shown is opened, completed and closed, told on the main thread to the activity
 * given to initWith. Only the members this app calls.
 */
package com.pollfish.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;

public class PollFish {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity activity;

    public static class Params {
    }

    public static class ParamsBuilder {
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder indicatorPadding(int padding) {
            return this;
        }

        public ParamsBuilder customMode(boolean customMode) {
            return this;
        }

        public Params build() {
            return new Params();
        }
    }

    public static void initWith(Activity activity, Params params) {
        PollFish.activity = activity;
    }

    public static void hide() {
    }

    public static void show() {
        final Activity shownOn = activity;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (shownOn instanceof PollfishOpenedListener) {
                    ((PollfishOpenedListener) shownOn).onPollfishOpened();
                }
                if (shownOn instanceof PollfishSurveyCompletedListener) {
                    ((PollfishSurveyCompletedListener) shownOn).onPollfishSurveyCompleted(false, 0);
                }
                if (shownOn instanceof PollfishClosedListener) {
                    ((PollfishClosedListener) shownOn).onPollfishClosed();
                }
            }
        });
    }
}
