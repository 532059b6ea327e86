package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.os.SystemClock;

import com.adobe.air.AndroidActivityWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * desc -- one app-open ad; it starts loading at once
 * ---------------------------------------
 */
public class AirOpenAd {
    /** App-open ads expire four hours after they load. */
    private static final long LIFETIME_MS = 4 * 60 * 60 * 1000L;
    private String unitId;
    private boolean immersive;
    private AirAdListener<AirOpenAd> listener;
    private AppOpenAd ad;
    private long loadedAt;

    /** immersive is the ad's immersive mode, true only for the splash. */
    public AirOpenAd(String unitId, boolean immersive, AirAdListener<AirOpenAd> listener) {
        this.unitId = unitId;
        this.immersive = immersive;
        this.listener = listener;
        reload();
    }

    /** Loads an ad (again); the listener hears the outcome. */
    public void reload() {
        ad = null;
        AppOpenAd.load(activity(), unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd loaded) {
                ad = loaded;
                loadedAt = SystemClock.elapsedRealtime();
                listener.onAdLoaded(AirOpenAd.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailed(AirOpenAd.this, error.getMessage());
            }
        });
    }

    public boolean isValid() {
        return ad != null && SystemClock.elapsedRealtime() - loadedAt < LIFETIME_MS;
    }

    /** Shows the loaded ad and lets go of it; the listener hears it shown, then closed. */
    public void show() {
        if (ad == null) return;
        AppOpenAd shown = ad;
        ad = null;
        shown.setImmersiveMode(immersive);
        shown.setFullScreenContentCallback(listener.contentCallback(this));
        shown.show(activity());
    }

    private static Activity activity() {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
    }
}
