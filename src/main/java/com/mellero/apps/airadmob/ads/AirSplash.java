/*
 * Shows one app-open ad as a splash and waits a bounded time for it to load. The constructor
 * creates the ad with a listener that records the outcome in the loaded and failed flags. show
 * then either completes at once, shows the ad, or puts up a centered spinner and waits. A non-null
 * loadingView marks the waiting state: the load and failure callbacks and the timeout act only
 * while it is set. The finishing paths go through onSplashComplete, which removes the spinner and
 * logs "AD|SplashComplete" to the extension context.
 */
package com.mellero.apps.airadmob.ads;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.adobe.air.AndroidActivityWrapper;
import com.mellero.apps.airadmob.AirAdmobExtension;

/**
 * desc -- splash open ad
 * ---------------------------------------
 */
public class AirSplash {
    private AirOpenAd ad;
    private Boolean loaded=false,failed=false;
    private ProgressBar loadingView;

    public AirSplash(String adId){
        ad=new AirOpenAd(adId,true, new AirAdListener<AirOpenAd>(){
            @Override
            public void onAdClose(AirOpenAd i) {
                super.onAdClose(i);
                onSplashComplete();
            }

            @Override
            public void onAdFailed(AirOpenAd i, String reason) {
                super.onAdFailed(i, reason);
                failed=true;
                Log.d("AirAdmob","failed to load splash " + reason );
                // Before show is called there is no spinner, so the failure is only recorded and a
                // later show completes at once.
                if(loadingView!=null) onSplashComplete();
            }

            @Override
            public void onAdLoaded(AirOpenAd i) {
                super.onAdLoaded(i);
                Log.d("AirAdmob","splash loaded");
                loaded=true;
                // If show is already waiting, the spinner is replaced by the ad; an ad that loads
                // after the timeout finds no spinner and is not shown.
                if(loadingView!=null){
                    removeLoading();
                    ad.show();
                }
            }

            @Override
            public void onAdShow(AirOpenAd ad) {
                super.onAdShow(ad);
            }
        });
    }


    public void show(int timeoutInMilliseconds){
        Log.d("AirAdmob","show splash in "+ timeoutInMilliseconds + "seconds");
        Log.d("AirAdmob","splash status failed?" + failed+",loaded"+loaded);
        if(failed){ // failed to load
            onSplashComplete();
        }else if(loaded){
            ad.show();
        }
        else{
            // wait for the ad while showing a spinner, give up after the timeout
            createLoading();
            // new Handler() binds to the calling thread's Looper, so show must run on a thread
            // that has one; the body moves to the activity's UI thread before it touches views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Still waiting after timeoutInMilliseconds milliseconds, so it gives
                            // up and completes without the ad.
                            if(loadingView!=null) onSplashComplete();
                        }
                    });

                }
            },timeoutInMilliseconds);
        }
    }

    private void onSplashComplete(){
        removeLoading();
          AirAdmobExtension.context.logEvent("AD|SplashComplete");
    }

    private void removeLoading(){
        // The null check makes repeated calls harmless, since completion can come from close,
        // failure and timeout.
        if(loadingView!=null){
            ((ViewGroup)this.loadingView.getParent()).removeView(this.loadingView);
            this.loadingView=null;
        }
    }

    private void createLoading(){
        Log.d("AirAdmob","create loading");
        this.loadingView=new ProgressBar(AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity().addContentView(this.loadingView, params);
        Log.d("AirAdmob","loading view added");
    }


}
