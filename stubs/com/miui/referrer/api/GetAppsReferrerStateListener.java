// Stands in for the listener interface of Xiaomi's GetApps install-referrer API
// (com.miui.referrer.api), which no registry serves. AppsFlyer's SDK has a class implementing
// it; the JVM verifies that class as the SDK loads, where Android's runtime waits for its use.
// The GetApps client itself is not here, so the SDK skips the Xiaomi referrer, as it does on a
// phone without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
