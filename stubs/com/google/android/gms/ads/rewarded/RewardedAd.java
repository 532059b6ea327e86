/* Stand-in for the Google Mobile Ads SDK's RewardedAd (see FullScreenAd). */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * show draws nothing and ignores the activity; it grants an empty RewardItem between the shown and
 * dismissed callbacks.
 */
public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(unitId, callback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        play(() -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
