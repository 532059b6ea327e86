package com.mellero.apps.airadmob.ads;

/**
 * Hears the events of the ads that the managers hold; type is the kind of ad, markId tells the ads
 * of one kind apart.
 */
public interface IAdDelegate {
    void onAdLoaded(String type, String markId);

    void onAdFailed(String type, String markId, String reason);

    void onAdShowed(String type, String markId);

    void onAdDismissed(String type, String markId);

    void onAdRewarded(String type, String markId);
}
