/*
 * Drives the app under Robolectric and prints what it observes rather than asserting it, one
 * scenario per test method. launch follows the launcher intent into the launch screen and then
 * into the activity that screen starts. billing feeds BillingImpl a listener that prints each
 * callback, and idles the main looper after every call so posted work runs. ads builds the ads
 * extension's context and calls its functions by name through call, using run to let time pass and
 * print the new status events. start is shared by launch for every activity it opens.
 */
package com.mellero.apps.papotownschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.WindowManager;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mellero.android.billing.BillingImpl;
import com.mellero.android.billing.BillingListener;
import com.mellero.apps.airadmob.AirAdmobExtension;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, which plays the device, and prints what it saw. One method per
 * start; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    /** Does the host's part: starts the launcher activity, then the activity that it starts. */
    @Test
    public void launch() throws Exception {
        // The package manager's launch intent names the activity the manifest declares as the
        // launcher, so the launch screen is whatever the manifest says.
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher activity: " + launcher.getComponent().getClassName());
        // start runs setup, so the launch activity's create, start and resume all happen here,
        // including its handover to the next activity.
        Activity launch = start(launcher);
        int flags = launch.getWindow().getAttributes().flags;
        System.out.println("full screen: " + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0));
        ColorDrawable background = (ColorDrawable) launch.getWindow().getDecorView().getBackground();
        System.out.printf("window background: #%08X%n", background.getColor());
        // getNextStartedActivity returns the intent the launch screen sent, or null if it started
        // nothing, in which case the next line throws.
        Intent next = shadowOf(launch).getNextStartedActivity();
        System.out.println("started: " + next.getComponent().getClassName());
        System.out.println("launch screen finished: " + launch.isFinishing());
        // Starting the intent by hand does what the system would do; only after this does
        // AndroidActivityWrapper hand out the entry activity.
        start(next);
        System.out.println("AndroidActivityWrapper hands out: "
                + AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity().getClass().getName());
    }

    /** Does the caller's part of the billing: connects, lists products, buys one, checks. */
    @Test
    public void billing() {
        // BillingImpl.init needs a live activity, so the entry activity is built and set up first.
        Activity activity = Robolectric.buildActivity(AIRAppEntry.class).setup().get();
        // Sends android.util.Log output to stdout, so BillingImpl's own log lines print alongside
        // the listener's.
        ShadowLog.stream = System.out;
        BillingImpl billing = new BillingImpl();
        billing.init(activity, new BillingListener() {
            @Override
            public void onReady() {
                System.out.println("listener: onReady");
            }

            @Override
            public void onProductsListed(String products) {
                System.out.println("listener: onProductsListed " + products);
            }

            @Override
            public void onInventoryLoaded(String purchasedIds) {
                System.out.println("listener: onInventoryLoaded " + purchasedIds);
            }
        });
        // The connection's callbacks are posted to the main looper, so onReady only arrives after
        // this idle, and the query below runs after it.
        shadowOf(Looper.getMainLooper()).idle();
        // unknown_item shows how a product that is not in the catalogue is treated in the printed
        // list.
        billing.query(Arrays.asList("full_version", "charge_coins_100", "unknown_item"));
        shadowOf(Looper.getMainLooper()).idle();
        billing.purchase("full_version");
        shadowOf(Looper.getMainLooper()).idle();
        billing.check();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Does the AIR runtime's part for the ads extension: creates its context, calls its functions. */
    @Test
    public void ads() {
        // The entry activity must exist first, because the context's constructor reads the
        // activity from AndroidActivityWrapper.
        Robolectric.buildActivity(AIRAppEntry.class).setup();
        FREContext context = new AirAdmobExtension().createContext("");
        Map<String, FREFunction> functions = context.getFunctions();
        // This unit id loads, whereas the "bad-unit" id used below fails with an invalid-unit
        // reason.
        String unit = "ca-app-pub-3940256099942544/1033173712";
        call(context, functions, "cacheInterstitial", unit, "level", "");
        call(context, functions, "cacheInterstitial", unit, "menu", "{\"age\":\"kids\"}");
        call(context, functions, "cacheInterstitial", "bad-unit", "broken", "");
        call(context, functions, "cacheVideo", unit, "coins");
        call(context, functions, "cacheOpenAd", unit);
        call(context, functions, "loadSplash", unit);
        // The argument is the splash timeout in milliseconds, read with getAsInt.
        call(context, functions, "showSplash", 3000);
        // Each run lets 1000 ms of main-looper time pass, so the ads loaded above get time to
        // arrive before the readiness checks.
        run(1000);
        call(context, functions, "isInterstitialReady", "menu");
        call(context, functions, "showInterstitial", "menu");
        run(1000);
        call(context, functions, "isVideoReady", "coins");
        call(context, functions, "showVideo", "coins");
        run(1000);
        call(context, functions, "isOpenAdReady");
        call(context, functions, "showOpenAd");
        run(1000);
    }

    private static void call(FREContext context, Map<String, FREFunction> functions, String name, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Only Integer and String arguments are supported: any other type fails the String
            // cast with a ClassCastException.
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
        }
        FREObject result = functions.get(name).call(context, objects);
        // Action functions return null, so only check functions print a result, such as "-> true"
        // after isInterstitialReady.
        System.out.println("ActionScript calls " + name + Arrays.toString(args) + (result != null ? " -> " + result.getAsBool() : ""));
    }

    /** Runs the main looper for that long, and prints the status events that ActionScript got. */
    private static void run(long ms) {
        // The log keeps everything the test has logged, so the count taken before idling marks
        // where this run's events begin.
        int seen = ShadowLog.getLogsForTag("ActionScript").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("ActionScript");
        // For example, with 3 events seen before and 5 after, only events 4 and 5 are printed.
        for (ShadowLog.LogItem event : events.subList(seen, events.size())) {
            System.out.println("  status event: " + event.msg);
        }
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
