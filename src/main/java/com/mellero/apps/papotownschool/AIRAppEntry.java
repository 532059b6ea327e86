/*
 * Entry point class that adds nothing to the AIR runtime's AppEntry.
 */
package com.mellero.apps.papotownschool;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry extends AppEntry {
}
