/* Stand-in for the Adobe AIR runtime's FREExtension: a native extension, as the runtime loads it. */
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String contextType);
}
