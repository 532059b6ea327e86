package com.mellero.apps.airadmob.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * desc -- one rewarded video ad; it starts loading at once
 * ---------------------------------------
 */
public class AirRewardedVideo2 {
    public String markId;
    private Activity activity;
    private String unitId;
    private AirAdListener<AirRewardedVideo2> listener;
    private RewardedAd ad;

    public AirRewardedVideo2(Activity activity, String unitId, String markId,
                             AirAdListener<AirRewardedVideo2> listener) {
        this.activity = activity;
        this.unitId = unitId;
        this.markId = markId;
        this.listener = listener;
        retry();
    }

    /** Loads the video (again); the listener hears the outcome. */
    public void retry() {
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                ad = loaded;
                listener.onAdLoaded(AirRewardedVideo2.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailed(AirRewardedVideo2.this, error.getMessage());
            }
        });
    }

    /** Shows the loaded video; the listener hears it shown, the reward once earned, then closed. */
    public void show() {
        ad.setFullScreenContentCallback(listener.contentCallback(this));
        ad.show(activity, reward -> listener.doReward(this));
    }
}
