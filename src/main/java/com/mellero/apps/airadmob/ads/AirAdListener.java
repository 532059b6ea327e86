package com.mellero.apps.airadmob.ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Hears the events of one ad. The bodies only log; the managers' subclasses act on the events.
 */
public class AirAdListener<T> {
    private static final String TAG = "AirAdmob";

    public void doReward(T ad) {
        Log.d(TAG, "rewarded " + ad);
    }

    public void onAdClose(T ad) {
        Log.d(TAG, "closed " + ad);
    }

    public void onAdFailed(T ad, String reason) {
        Log.d(TAG, "failed " + ad + ": " + reason);
    }

    public void onAdLoaded(T ad) {
        Log.d(TAG, "loaded " + ad);
    }

    public void onAdShow(T ad) {
        Log.d(TAG, "showed " + ad);
    }

    /** Passes the ad's full-screen events on to onAdShow and onAdClose. */
    FullScreenContentCallback contentCallback(T ad) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                onAdShow(ad);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                onAdClose(ad);
            }
        };
    }
}
