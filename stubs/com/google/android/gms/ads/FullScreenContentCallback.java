/* Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (see FullScreenAd). */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
