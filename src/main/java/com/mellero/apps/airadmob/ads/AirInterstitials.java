/*
 * Keeps a pool of interstitial ads, each tagged with a mark id, and reports their lifecycle to an
 * IAdDelegate under the label "Interstitial". cacheAd creates one ad whose listener appends it to
 * loadedAds when it loads or to failedAds when it fails. isReady retries the failed ads and then
 * checks the loaded pool, and show takes an ad out of the pool before showing it. Both lists are
 * shared between the listener callbacks and the public methods.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * desc -- Manager of instances of AirInterstitial
 * ---------------------------------------
 */
public class AirInterstitials {
    private final String AD_TYPE = "Interstitial";
    private Activity activity;
    private List<AirInterstitial> loadedAds;
    private List<AirInterstitial> failedAds;
    private IAdDelegate delegate;

    public AirInterstitials(Activity activity, IAdDelegate delegate){
        this.activity=activity;
        this.loadedAds=new ArrayList<>();
        this.failedAds=new ArrayList<>();
        this.delegate=delegate;
    }

    /**
     * The new ad is not stored here; it reaches loadedAds or failedAds only when its listener
     * fires.
     */
    public void cacheAd(String unitId, String markId, JSONObject targeting){
        AirInterstitial ad=new AirInterstitial(activity,unitId,markId,targeting,
                new AirAdListener<AirInterstitial>(){
                    @Override
                    public void onAdLoaded(AirInterstitial i) {
                        super.onAdLoaded(i);
                        loadedAds.add(i);
                        delegate.onAdLoaded(AD_TYPE,i.markId);
                    }

                    @Override
                    public void onAdFailed(AirInterstitial i, String reason) {
                        super.onAdFailed(i, reason);
                        failedAds.add(i);
                        delegate.onAdFailed(AD_TYPE,i.markId,reason);
                    }

                    @Override
                    public void onAdClose(AirInterstitial i) {
                        super.onAdClose(i);
                        delegate.onAdDismissed(AD_TYPE,i.markId);
                    }

                    @Override
                    public void onAdShow(AirInterstitial ad) {
                        super.onAdShow(ad);
                        delegate.onAdShowed(AD_TYPE,ad.markId);
                    }
                });
    }

    public boolean isReady(String markId){
        // retry on a copy, since a retry may add to failedAds again
        List<AirInterstitial> temp=new ArrayList<AirInterstitial>();
        temp.addAll(failedAds);
        failedAds.clear();
        for(AirInterstitial i:temp) i.retry();
        // This second clear drops any ad that a retry put back on failedAds during the loop.
        failedAds.clear();
        Log.d("AirAdmob","loaded inters "+loadedAds.size());
        // A null or empty markId asks whether any ad is loaded; otherwise only an ad with an equal
        // mark id counts.
        if(TextUtils.isEmpty(markId))
            return loadedAds.size()>0;
        else{
            for(AirInterstitial i:loadedAds){
                if(i.markId.equals(markId))
                    return true;
            }
        }
        return false;
    }


    public void show(String markId){
        if(loadedAds.size()==0) return;

        // Without a mark id the oldest loaded ad is shown: with [A, B] loaded, A is shown and [B]
        // remains.
        if(TextUtils.isEmpty(markId)){
            AirInterstitial i= loadedAds.get(0);
            loadedAds.remove(0);
            i.show();
        }
        else{
            for(AirInterstitial i:loadedAds){
                if(i.markId.equals(markId)){
                    // Breaking right after the removal ends the for-each before it reads the
                    // changed list; if no mark id matches, nothing is shown.
                    loadedAds.remove(i);
                    i.show();
                    break;
                }
            }
        }
    }
}
