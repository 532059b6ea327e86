/*
 * Holds one interstitial ad for a unit id and markId. The constructor calls retry at once, so
 * loading starts at construction. The load callback stores the ad and tells the listener, and a
 * failure reports the error message. show attaches the listener's full-screen callback before
 * showing, so the listener hears the ad shown and then closed.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * desc -- one interstitial ad; it starts loading at once
 * ---------------------------------------
 */
public class AirInterstitial {
    /**
     * Public so that callers can match this ad to the markId that ActionScript asked for.
     */
    public String markId;
    private Activity activity;
    private String unitId;
    /**
     * Each key becomes a custom targeting pair; an empty object adds none.
     */
    private JSONObject targeting;
    private AirAdListener<AirInterstitial> listener;
    /**
     * Stays null until a load succeeds, and show requires it to be set.
     */
    private InterstitialAd ad;

    public AirInterstitial(Activity activity, String unitId, String markId, JSONObject targeting,
                           AirAdListener<AirInterstitial> listener) {
        this.activity = activity;
        this.unitId = unitId;
        this.markId = markId;
        this.targeting = targeting;
        this.listener = listener;
        retry();
    }

    /** Loads the ad (again); the listener hears the outcome. */
    public void retry() {
        AdRequest.Builder request = new AdRequest.Builder();
        for (Iterator<String> keys = targeting.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns non-string JSON values into strings, so a value such as 5 is sent as
            // "5".
            request.addCustomTargeting(key, targeting.optString(key));
        }
        InterstitialAd.load(activity, unitId, request.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                // The ad is stored before the listener is told, so a listener that asks about
                // readiness right away sees it loaded.
                ad = loaded;
                listener.onAdLoaded(AirInterstitial.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailed(AirInterstitial.this, error.getMessage());
            }
        });
    }

    /** Shows the loaded ad; the listener hears it shown, then closed. */
    public void show() {
        // The callback must be in place before show, or the shown and dismissed events would never
        // reach the listener.
        ad.setFullScreenContentCallback(listener.contentCallback(this));
        ad.show(activity);
    }
}
