/*
 * Stand-in for the Adobe AIR runtime's FREContext: an extension's context, whose functions
 * ActionScript calls. ActionScript here is the example or a test: a status event is handed to it
 * by logging it under the tag "ActionScript".
 */
package com.adobe.fre;

import android.util.Log;

import java.util.Map;

public abstract class FREContext {
    public abstract Map<String, FREFunction> getFunctions();

    public void dispatchStatusEventAsync(String code, String level) {
        Log.i("ActionScript", code);
    }
}
