/*
 * Tests the ads extension the way the AIR runtime uses it: through its context and functions
 * looked up by name. setUp sets up AIRAppEntry before creating the context, because the context's
 * constructor reads the activity from AndroidActivityWrapper. call converts arguments to
 * FREObjects, and idle advances the main looper's clock so loads, shows and timeouts happen.
 * events returns every status event logged under the ActionScript tag since the test began, in
 * order, so the assertions index into a growing list.
 */
package com.mellero.apps.airadmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mellero.apps.papotownschool.AIRAppEntry;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AirAdmobExtensionTest {
    /**
     * This unit id loads, whereas "bad-unit" fails with "Invalid ad unit id: bad-unit".
     */
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    private AIRAppEntry activity;
    private FREContext context;
    private Map<String, FREFunction> functions;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AIRAppEntry.class).setup().get();
        context = new AirAdmobExtension().createContext("");
        functions = context.getFunctions();
    }

    private FREObject call(String name, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Only Integer and String arguments are supported; anything else fails the String
            // cast.
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
        }
        return functions.get(name).call(context, objects);
    }

    private static void idle(long ms) {
        // idleFor moves the looper clock forward, which also advances SystemClock, so the open
        // ad's age grows with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("ActionScript").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void interstitialsMatchMarkIdsAndRetryFailures() {
        call("cacheInterstitial", UNIT, "level", "");
        call("cacheInterstitial", UNIT, "menu", "{\"age\":\"kids\"}");
        // The empty targeting strings are turned into "{}" by the context, and the second call's
        // JSON adds an age key.
        call("cacheInterstitial", "bad-unit", "broken", "");
        idle(1000);
        assertEquals(Arrays.asList("AD|Loaded|Interstitial|level", "AD|Loaded|Interstitial|menu",
                "AD|Failed|Interstitial|broken|Invalid ad unit id: bad-unit"), events());

        assertTrue(call("isInterstitialReady", "menu").getAsBool());
        assertFalse(call("isInterstitialReady", "other").getAsBool());
        call("showInterstitial", "menu");
        idle(1000);
        // Events 3 to 5 show the menu ad shown and closed, and the broken ad failing a second
        // time, so a failed load is tried again.
        assertEquals(Arrays.asList("AD|Showed|Interstitial|menu", "AD|Dismissed|Interstitial|menu",
                "AD|Failed|Interstitial|broken|Invalid ad unit id: bad-unit"), events().subList(3, 6));

        // A shown interstitial no longer counts as ready for its markId.
        assertFalse(call("isInterstitialReady", "menu").getAsBool());
        // An empty markId shows another loaded interstitial, here "level".
        call("showInterstitial", "");
        idle(1000);
        assertEquals(Arrays.asList("AD|Showed|Interstitial|level", "AD|Dismissed|Interstitial|level"),
                events().subList(6, 8));
    }

    @Test
    public void rewardedVideoRewardsItsMarkId() {
        call("cacheVideo", UNIT, "coins");
        idle(1000);
        assertTrue(call("isVideoReady", "coins").getAsBool());
        call("showVideo", "coins");
        idle(1000);
        // The reward event falls between shown and dismissed, and all four events carry the markId
        // "coins".
        assertEquals(Arrays.asList("AD|Loaded|Video2|coins", "AD|Showed|Video2|coins",
                "AD|Rewarded|Video2|coins", "AD|Dismissed|Video2|coins"), events());
    }

    @Test
    public void openAdIsReloadedAfterShowAndAfterFourHours() {
        // An empty unit id produces no event at all, not even a failure.
        call("cacheOpenAd", "");
        idle(1000);
        assertTrue(events().isEmpty());
        call("cacheOpenAd", UNIT);
        idle(1000);
        assertTrue(call("isOpenAdReady").getAsBool());
        call("showOpenAd");
        idle(1000);
        // Open-ad events end with an empty markId, since there is only one open ad.
        assertEquals(Arrays.asList("AD|Loaded|OpenAd|", "AD|Showed|OpenAd|", "AD|Dismissed|OpenAd|"), events());

        // Showing gives up the ad, so it is not ready until the reload finishes after the next
        // idle.
        assertFalse(call("isOpenAdReady").getAsBool());
        idle(1000);
        assertTrue(call("isOpenAdReady").getAsBool());
        // Four hours is 14,400,000 ms, which equals the lifetime; since the ad loaded before this
        // idle, its age now exceeds the lifetime and the ad is no longer valid.
        idle(Duration.ofHours(4).toMillis());
        assertFalse(call("isOpenAdReady").getAsBool());
        // Readiness returns after another second, so an expired ad is replaced by a new load.
        idle(1000);
        assertTrue(call("isOpenAdReady").getAsBool());
    }

    private long splashes() {
        // A splash finishing is signalled only by the exact event "AD|SplashComplete", so this
        // counts completions.
        return events().stream().filter("AD|SplashComplete"::equals).count();
    }

    @Test
    public void splashLoadedWhileWaitingShowsTheAdThenCompletesOnce() {
        call("loadSplash", UNIT);
        call("showSplash", 5000);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // While the splash waits for its ad, a ProgressBar is the last child of the content view.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ProgressBar);
        idle(1000);
        // Within a second the ad loads, shows and closes, and the splash's views are all removed.
        assertEquals(0, content.getChildCount());
        assertEquals(1, splashes());
        idle(5000);
        // Once the 5000 ms timeout passes, no second completion is sent.
        assertEquals(1, splashes());
    }

    @Test
    public void splashCompletesOnceOnEachOtherPath() {
        // loaded before show: completes when the ad closes
        call("loadSplash", UNIT);
        idle(1000);
        call("showSplash", 5000);
        // When the ad is already loaded, showing does not complete at once; completion waits for
        // the ad to close.
        assertEquals(0, splashes());
        idle(1000);
        assertEquals(1, splashes());
        // failed before show: completes at once
        call("loadSplash", "bad-unit");
        idle(1000);
        call("showSplash", 5000);
        // A splash whose load already failed completes as soon as showSplash is called.
        assertEquals(2, splashes());
        // failed while waiting, then the timeout passes
        call("loadSplash", "bad-unit");
        call("showSplash", 5000);
        idle(6000);
        // A failure while waiting adds exactly one completion, even after the 5000 ms timeout has
        // also passed.
        assertEquals(3, splashes());
        // timeout before the load, which then arrives
        call("loadSplash", UNIT);
        call("showSplash", 100);
        idle(150);
        // The 100 ms timeout completes the splash before the ad arrives, and the later load
        // (checked after another second) does not complete it again.
        assertEquals(4, splashes());
        idle(1000);
        assertEquals(4, splashes());
    }
}
