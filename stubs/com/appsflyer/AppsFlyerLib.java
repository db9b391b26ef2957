// Stands in for AppsFlyer's attribution SDK (com.appsflyer:af-android-sdk). The served SDK's start
// loads its core classes in a way that fails off a device: on this host its background thread dies
// in a class initializer, and with Mixpanel's crash handler installed that ends the test JVM. This
// stand-in keeps the calls the app makes: it holds the settings it is handed (host, dev key,
// customer user id, additional data) and logs each call; an event it is asked to send is logged and
// reported accepted. Nothing leaves the process and no attribution comes back.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerStandIn";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String hostPrefix = "";
    private String hostName = "appsflyer.com";
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String customerUserId;
    private boolean started;
    private final Map<String, Object> additionalData = new HashMap<>();

    protected AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public synchronized void setHost(String prefix, String host) {
        hostPrefix = prefix;
        hostName = host;
        Log.i(TAG, "host " + prefix + host);
    }

    public synchronized String getHostName() { return hostName; }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        Log.i(TAG, "init");
        return this;
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
        Log.i(TAG, "customer user id " + id);
    }

    public synchronized void setAdditionalData(Map<String, Object> data) {
        if (data != null) additionalData.putAll(data);
    }

    public synchronized void start(Context context) {
        if (devKey == null) {
            Log.w(TAG, "start before init: nothing started");
            return;
        }
        started = true;
        Log.i(TAG, "started against " + hostPrefix + hostName);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
        if (listener != null) listener.onSuccess();
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.i(TAG, "uninstall token updated");
    }
}
