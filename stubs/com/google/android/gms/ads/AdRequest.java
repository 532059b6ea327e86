/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (see FullScreenAd). The stand-in network
 * fills a request whatever its targeting, so the targeting is not kept.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
