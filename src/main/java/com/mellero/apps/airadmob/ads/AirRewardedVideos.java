/*
 * Keeps a pool of rewarded video ads tagged by mark id and forwards their events, including the
 * reward, to an IAdDelegate under the label "Video2". cacheAd creates an ad whose listener adds it
 * to loadedAds or failedAds. isReady retries the failed ones before checking the loaded pool, and
 * show removes an ad from the pool and then shows it.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc -- Manager of instances of AirRewardedVideo
 * ---------------------------------------
 */
public class AirRewardedVideos {
    private final String AD_TYPE="Video2";
    private Activity activity;
    private List<AirRewardedVideo2> loadedAds;
    private List<AirRewardedVideo2> failedAds;
    private IAdDelegate delegate;

    public AirRewardedVideos(Activity activity, IAdDelegate delegate){
        this.activity=activity;
        this.delegate=delegate;
        this.loadedAds=new ArrayList<>();
        this.failedAds=new ArrayList<>();
    }


    public void cacheAd(String unitId, String markId){
        AirRewardedVideo2 ad=new AirRewardedVideo2(activity,unitId,markId,
                new AirAdListener<AirRewardedVideo2>(){

                    @Override
                    public void doReward(AirRewardedVideo2 i) {
                        super.doReward(i);
                        delegate.onAdRewarded(AD_TYPE,i.markId);
                    }

                    @Override
                    public void onAdClose(AirRewardedVideo2 i) {
                        super.onAdClose(i);
                        delegate.onAdDismissed(AD_TYPE,i.markId);
                    }

                    @Override
                    public void onAdFailed(AirRewardedVideo2 i, String reason) {
                        super.onAdFailed(i, reason);
                        failedAds.add(i);
                        delegate.onAdFailed(AD_TYPE,i.markId,reason);
                    }

                    @Override
                    public void onAdLoaded(AirRewardedVideo2 i) {
                        super.onAdLoaded(i);
                        loadedAds.add(i);
                        delegate.onAdLoaded(AD_TYPE,i.markId);
                    }

                    @Override
                    public void onAdShow(AirRewardedVideo2 ad) {
                        super.onAdShow(ad);
                        delegate.onAdShowed(AD_TYPE,ad.markId);
                    }
                });
    }

    public boolean isReady(String markId){
        // Retries run on the live list, which is then emptied; a retried ad is in neither list
        // until its listener reports a new load or failure.
        for(AirRewardedVideo2 i:failedAds) i.retry();
        failedAds.clear();

        // A null or empty markId matches any loaded ad; otherwise only an equal mark id counts,
        // and a miss returns false.
        if(TextUtils.isEmpty(markId))
            return loadedAds.size()>0;
        else{
            for(AirRewardedVideo2 i:loadedAds){
                if(i.markId.equals(markId))
                    return true;
            }
        }
        return false;
    }

    public void show(String markId){
        if(loadedAds.size()==0) return;

        // Index 0 is the earliest-loaded ad: with [A, B] loaded, A is shown and [B] remains.
        if(TextUtils.isEmpty(markId)){
            AirRewardedVideo2 i= loadedAds.get(0);
            loadedAds.remove(0);
            i.show();
        }
        else{
            for(AirRewardedVideo2 i:loadedAds){
                if(i.markId.equals(markId)){
                    // The break right after removal stops the for-each before it reads the changed
                    // list; an unmatched mark id shows nothing.
                    loadedAds.remove(i);
                    i.show();
                    break;
                }
            }
        }
    }
}
