// Stands in for AppsFlyer's attribution SDK (com.appsflyer:af-android-sdk). The served SDK's start
// loads its core classes in a way that fails off a device: on this host its background thread dies
// in a class initializer, and with Mixpanel's crash handler installed that ends the test JVM. This
// stand-in keeps the calls the app makes: it keeps the host and dev key it is handed and logs each
// call; an event it is asked to send is logged and reported accepted. Nothing leaves the process
// and no attribution comes back.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerStandIn";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String hostName = "appsflyer.com";
    private String devKey;

    protected AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public synchronized void setHost(String prefix, String host) {
        hostName = host;
        Log.i(TAG, "host " + prefix + host);
    }

    public synchronized String getHostName() { return hostName; }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        Log.i(TAG, "init");
        return this;
    }

    public void setCustomerUserId(String id) {
        Log.i(TAG, "customer user id " + id);
    }

    public void setAdditionalData(Map<String, Object> data) {
        Log.i(TAG, "additional data " + (data == null ? null : data.keySet()));
    }

    public synchronized void start(Context context) {
        if (devKey == null) {
            Log.w(TAG, "start before init: nothing started");
            return;
        }
        Log.i(TAG, "started against " + hostName);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
        if (listener != null) listener.onSuccess();
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.i(TAG, "uninstall token updated");
    }
}
