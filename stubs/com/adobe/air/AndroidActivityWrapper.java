/*
 * Stand-in for the Adobe AIR runtime's AndroidActivityWrapper: it hands out the activity that the
 * runtime's entry activity (air.com.adobe.appentry.AppEntry) runs in.
 */
package com.adobe.air;

import android.app.Activity;

public class AndroidActivityWrapper {
    private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();
    private Activity activity;

    public static AndroidActivityWrapper GetAndroidActivityWrapper() {
        return wrapper;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
