package com.mellero.apps.airadmob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The ads extension, as the AIR runtime loads it.
 */
public class AirAdmobExtension implements FREExtension {
    /** The context that ActionScript talks to; the splash sends its completion through it. */
    public static AirAdmobContext context;

    @Override
    public FREContext createContext(String contextType) {
        context = new AirAdmobContext();
        return context;
    }
}
