/* Stand-in for the Google Mobile Ads SDK's InterstitialAd (see FullScreenAd). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * show ignores the activity and draws nothing; it only posts the shown and dismissed callbacks.
 */
public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(unitId, callback, new InterstitialAd());
    }

    public void show(Activity activity) {
        play(null);
    }
}
