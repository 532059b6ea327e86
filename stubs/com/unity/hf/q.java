/*
 * Stand-in for third-party code that the launch screen calls first. The original is obfuscated
 * and not available; this one does nothing.
 */
package com.unity.hf;

import android.app.Activity;

public class q {
    public static void r(Activity activity) {
    }
}
