/*
 * Moves the user from the launch screen to AIRAppEntry through a lazily created shared instance.
 */
package com.galdemex.kkid;

import android.app.Activity;
import android.content.Intent;

import com.mellero.apps.papotownschool.AIRAppEntry;

/**
 * Hands the launch screen over to the app's entry activity.
 */
public class KaleAppManager {
    private static KaleAppManager instance;

    public static KaleAppManager getInstance() {
        if (instance == null) {
            instance = new KaleAppManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        // AIRAppEntry is started first and the launch activity finished afterwards, so the launch
        // screen does not stay on the back stack.
        activity.startActivity(new Intent(activity, AIRAppEntry.class));
        activity.finish();
    }
}
