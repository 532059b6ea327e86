/* Stand-in for the Google Mobile Ads SDK's RewardItem (see FullScreenAd): the reward a user earned. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
