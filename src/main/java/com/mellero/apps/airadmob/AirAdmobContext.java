/*
 * Bridges ActionScript and the ad managers. getFunctions maps function names to lambdas that read
 * FREObject arguments and call the interstitial, video, open-ad or splash objects. The managers
 * report back through the IAdDelegate methods, which turn each event into a status event string.
 * The constructor reads the current activity from AndroidActivityWrapper, so an activity must be
 * set before a context is created. The splash field stays null until loadSplash runs.
 */
package com.mellero.apps.airadmob;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mellero.apps.airadmob.ads.AirInterstitials;
import com.mellero.apps.airadmob.ads.AirOpenAds;
import com.mellero.apps.airadmob.ads.AirRewardedVideos;
import com.mellero.apps.airadmob.ads.AirSplash;
import com.mellero.apps.airadmob.ads.IAdDelegate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The extension's context: ActionScript calls its functions, and it sends the ads' events back to
 * ActionScript as status events "AD|event|type|markId", a failure with "|reason" after it.
 */
public class AirAdmobContext extends FREContext implements IAdDelegate {
    private static final String TAG = "AirAdmob";
    /**
     * These fields are set once in the constructor; the lambdas in getFunctions read them at call
     * time.
     */
    private AirInterstitials interstitials;
    private AirRewardedVideos videos;
    private AirOpenAds openAds;
    /**
     * Reassigned by each loadSplash call, so showSplash acts on the most recently loaded splash.
     */
    private AirSplash splash;

    public AirAdmobContext() {
        Activity activity = AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
        interstitials = new AirInterstitials(activity, this);
        videos = new AirRewardedVideos(activity, this);
        openAds = new AirOpenAds(this);
    }

    public void logEvent(String event) {
        // Every event is sent with level "status"; the event string itself carries the type and
        // markId.
        dispatchStatusEventAsync(event, "status");
    }

    @Override
    public void onAdLoaded(String type, String markId) {
        logEvent("AD|Loaded|" + type + "|" + markId);
    }

    @Override
    public void onAdFailed(String type, String markId, String reason) {
        // For example, an interstitial marked "broken" with a bad unit yields
        // "AD|Failed|Interstitial|broken|Invalid ad unit id: bad-unit".
        logEvent("AD|Failed|" + type + "|" + markId + "|" + reason);
    }

    @Override
    public void onAdShowed(String type, String markId) {
        logEvent("AD|Showed|" + type + "|" + markId);
    }

    @Override
    public void onAdDismissed(String type, String markId) {
        logEvent("AD|Dismissed|" + type + "|" + markId);
    }

    @Override
    public void onAdRewarded(String type, String markId) {
        logEvent("AD|Rewarded|" + type + "|" + markId);
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map is built on each call, but its lambdas capture this context, so they all act
        // on the same managers.
        Map<String, FREFunction> functions = new HashMap<>();
        // cacheInterstitial(unitId, markId, targeting as a JSON object string, may be empty)
        functions.put("cacheInterstitial", action(args -> interstitials.cacheAd(args[0].getAsString(),
                args[1].getAsString(), new JSONObject(TextUtils.isEmpty(args[2].getAsString()) ? "{}" : args[2].getAsString()))));
        // args[0] is the markId to look up, and the FREObject it returns carries a boolean.
        functions.put("isInterstitialReady", check(args -> interstitials.isReady(args[0].getAsString())));
        functions.put("showInterstitial", action(args -> interstitials.show(args[0].getAsString())));
        functions.put("cacheVideo", action(args -> videos.cacheAd(args[0].getAsString(), args[1].getAsString())));
        functions.put("isVideoReady", check(args -> videos.isReady(args[0].getAsString())));
        functions.put("showVideo", action(args -> videos.show(args[0].getAsString())));
        functions.put("cacheOpenAd", action(args -> openAds.cache(args[0].getAsString())));
        functions.put("isOpenAdReady", check(args -> openAds.isReady()));
        functions.put("showOpenAd", action(args -> openAds.show()));
        // If showSplash is called before any loadSplash, splash is null; the action catches the
        // exception, logs it and returns null.
        functions.put("loadSplash", action(args -> splash = new AirSplash(args[0].getAsString())));
        // showSplash(timeout in milliseconds)
        functions.put("showSplash", action(args -> splash.show(args[0].getAsInt())));
        return functions;
    }

    private interface Action {
        void run(FREObject[] args) throws Exception;
    }

    private interface Check {
        boolean run(FREObject[] args) throws Exception;
    }

    /**
     * Wraps a call that returns nothing: exceptions such as a missing argument or bad targeting
     * JSON are logged, and ActionScript always gets null.
     */
    private static FREFunction action(Action action) {
        return (context, args) -> {
            try {
                action.run(args);
            } catch (Exception e) {
                Log.e(TAG, "call failed", e);
            }
            return null;
        };
    }

    /**
     * Wraps a yes/no call: on any exception it logs and answers false, so ActionScript cannot tell
     * a failure from "not ready".
     */
    private static FREFunction check(Check check) {
        return (context, args) -> {
            try {
                return FREObject.newObject(check.run(args));
            } catch (Exception e) {
                Log.e(TAG, "call failed", e);
                return FREObject.newObject(false);
            }
        };
    }
}
