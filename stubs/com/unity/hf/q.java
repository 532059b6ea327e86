package com.unity.hf;

import android.app.Activity;

/**
 * Stand-in for third-party code that the launch screen calls first. The original is obfuscated
 * and not available; this one does nothing.
 */
public class q {
    public static void r(Activity activity) {
    }
}
