/*
 * Plain stand-in for the mobile ads service, which is not rebuilt here: no ad is fetched or drawn.
 * An ad that loadAd was called for is loaded, and its callbacks come on the main thread after the
 * call returns. Only the members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
