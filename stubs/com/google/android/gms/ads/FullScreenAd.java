/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ads (interstitial, rewarded, app-open). The
 * ad network can't be reached here, so this plays it: a load answers on the main looper after a
 * short delay, with an ad for a unit id of AdMob's form (ca-app-pub-digits/digits) and a load
 * error for any other; show reports the ad shown, then the reward (rewarded ads), then dismissed,
 * as a user who watches the ad to its end and closes it.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private static final long NETWORK_DELAY_MS = 300;
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static <T extends FullScreenAd> void load(String unitId, AdLoadCallback<T> loadCallback, T ad) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (unitId != null && unitId.matches("ca-app-pub-\\d+/\\d+")) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError("Invalid ad unit id: " + unitId));
            }
        }, NETWORK_DELAY_MS);
    }

    protected void play(Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            if (reward != null) {
                reward.run();
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
