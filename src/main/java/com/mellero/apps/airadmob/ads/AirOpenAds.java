/*
 * Manages app-open ads for a unit id: cache creates an ad whose listener puts it in loaded or
 * failed and reports each event to the IAdDelegate as "OpenAd" with an empty mark id. isReady
 * moves ads that report themselves invalid into failed, reloads every failed ad, then reports
 * whether any loaded ad remains.
 */
package com.mellero.apps.airadmob.ads;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc -- Manager of open/resume ads
 * ---------------------------------------
 */
public class AirOpenAds{
    private static final String AD_TYPE="OpenAd";
    private Map<String,AirOpenAd> refs;
    private IAdDelegate delegate;

    private List<AirOpenAd> loaded;
    private List<AirOpenAd> failed;

    public AirOpenAds(IAdDelegate delegate){
        this.delegate=delegate;
        this.loaded=new ArrayList<AirOpenAd>();
        this.failed=new ArrayList<>();
        this.refs=new HashMap<>();
        Log.d("AirAdmob","create openAds");
    }



    public boolean isReady(){
        // move expired ads to the failed list so they get reloaded
        for(int i= loaded.size()-1;i>=0;i--){
            if(!loaded.get(i).isValid()){
                failed.add(loaded.get(i));
                loaded.remove(i);
            }
        }
        List<AirOpenAd> temp=new ArrayList<>();
        temp.addAll(failed);
        failed.clear();
        for(AirOpenAd ad:temp){
            ad.reload();
        }
        temp.clear();

        return loaded.size()>0;
    }


    public void show(){
        if(loaded.size()>0){
            // The shown ad is not removed from loaded; it leaves only when isReady finds it
            // invalid.
            loaded.get(0).show();
        }
    }

    public void cache(String unitId){
        Log.d("AirAdmob","cache openads with "+unitId);
        if(TextUtils.isEmpty(unitId)) return;
        AirOpenAd ad= new AirOpenAd(unitId, false, new AirAdListener<AirOpenAd>(){
            @Override
            public void onAdClose(AirOpenAd ad) {
                super.onAdClose(ad);
                delegate.onAdDismissed(AD_TYPE,"");
            }

            @Override
            public void onAdFailed(AirOpenAd ad, String reason) {
                super.onAdFailed(ad, reason);
                failed.add(ad);
                delegate.onAdFailed(AD_TYPE,"",reason);
            }

            @Override
            public void onAdLoaded(AirOpenAd ad) {
                super.onAdLoaded(ad);
                loaded.add(ad);
                delegate.onAdLoaded(AD_TYPE,"");
            }

            @Override
            public void onAdShow(AirOpenAd ad) {
                super.onAdShow(ad);
                delegate.onAdShowed(AD_TYPE,"");
            }
        });
        // With a fixed key, each call replaces the previous map entry, so refs holds only the
        // newest ad.
        refs.put("ad1",ad);
    }
}
