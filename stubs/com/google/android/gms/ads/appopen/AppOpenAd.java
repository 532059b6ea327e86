/* Stand-in for the Google Mobile Ads SDK's AppOpenAd (see FullScreenAd). */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load(unitId, callback, new AppOpenAd());
    }

    /** Nothing is drawn here, so the mode changes nothing. */
    public void setImmersiveMode(boolean immersiveMode) {
    }

    public void show(Activity activity) {
        play(null);
    }
}
