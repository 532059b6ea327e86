package com.adobe.fre;

/** Stand-in for the Adobe AIR runtime's FREExtension: a native extension, as the runtime loads it. */
public interface FREExtension {
    FREContext createContext(String contextType);
}
