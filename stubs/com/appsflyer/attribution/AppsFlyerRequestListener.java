// Stands in for AppsFlyer's event-request callback (com.appsflyer:af-android-sdk); see AppsFlyerLib.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
