/*
 * Builds one of several objects on each get, choosing by the kind byte and reading its input from
 * the wrapped provider. Kind 0 returns a Mixpanel client, kinds 1 and 2 return LiveKit audio
 * objects built from a Context, and kind 3 returns a LessonIndexProvider over a HomeUseCaseImpl.
 * Kind 4 runs one-time WebRTC initialization, kind 5 returns the connectivity system service, and
 * any other kind returns a ContextHolder. The holder's value type must match the kind, because
 * each branch casts it. Kinds 0 and 4 read and write static state in MixpanelClient and
 * RtcInitState.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.rentavo.presentation.HomeUseCaseImpl;
import com.rentavo.presentation.features.chat.LessonIndexProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import livekit.org.webrtc.PeerConnectionFactory;

import org.json.JSONObject;

public final class LazyInstanceFactory implements Provider {
    /**
     * Fixed at construction: the first constructor always sets 0, and the second takes it from the
     * caller.
     */
    public final byte kind;
    public final Provider holder;

    public LazyInstanceFactory(MediaHelpers mediaHelpers, Provider nonNullHolder) {
        super();
        this.kind = 0;
        this.holder = nonNullHolder;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                Context context = (Context)this.holder.get();
                HashMap instances = MixpanelClient.instances;
                // The client options carry the super properties in the primary slot and null in
                // the secondary slot.
                ValueSlots options = new ValueSlots((byte) 20, false);
                ObjectBox propertiesBox = new ObjectBox();
                propertiesBox.value = new JSONObject();
                PropertiesHolder superProperties = new PropertiesHolder();
                JSONObject properties = (JSONObject) propertiesBox.value;
                superProperties.properties = properties == null ? new JSONObject() : properties;
                options.primary = superProperties;
                MixpanelConfig config = null;
                options.secondary = null;
                ClientOptions clientOptions = new ClientOptions(options);
                HashMap instanceMap = MixpanelClient.instances;
                MixpanelClient client;
                // one client per token and application context
                synchronized (instanceMap) {
                    Context applicationContext = context.getApplicationContext();
                    // Referral info is loaded under the lock only while it is still null, and the
                    // resulting task is handed to every client created afterwards.
                    if (MixpanelClient.referralInfo == null) {
                        MixpanelClient.referralInfo = MixpanelClient.prefsLoader.load(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null);
                    }
                    // The cache has two levels: token to a map keyed by application context, so
                    // different Activity contexts of one app reach the same client.
                    Map map = (Map) instanceMap.get("YOUR_MIXPANEL_TOKEN");
                    if (map == null) {
                        map = new HashMap<>();
                        instanceMap.put("YOUR_MIXPANEL_TOKEN", map);
                    }
                    client = (MixpanelClient) map.get(applicationContext);
                    if (client == null) {
                        PackageManager packageManager = applicationContext.getPackageManager();
                        String packageName = applicationContext.getPackageName();
                        if (packageManager != null && packageName != null) {
                            // A result other than 0 (PERMISSION_GRANTED) means INTERNET is not
                            // granted. The client is then neither created nor cached, so this get
                            // returns null and the check runs again on the next call.
                            if (packageManager.checkPermission("android.permission.INTERNET", packageName) != 0) {
                                MixpanelLog.log("MixpanelAPI.ConfigurationChecker",
                                        "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!");
                                if (MixpanelLog.isLoggable(4)) {
                                    Log.i("MixpanelAPI.ConfigurationChecker",
                                            "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />");
                                }
                            } else {
                                FutureTask referralInfo = MixpanelClient.referralInfo;
                                Context appContext = context.getApplicationContext();
                                String appPackageName = appContext.getPackageName();
                                try {
                                    Bundle metaData = appContext.getPackageManager()
                                            .getApplicationInfo(appPackageName, 128).metaData;
                                    // Apps without manifest meta-data get an empty bundle, so the
                                    // config can still be built.
                                    Bundle bundle = metaData == null ? new Bundle() : metaData;
                                    config = new MixpanelConfig(bundle);
                                } catch (PackageManager.NameNotFoundException e) {
                                    // If the lookup fails, config stays null, and the client is
                                    // still created and cached with that null config.
                                    ErrorReporter.report("Can't configure Mixpanel with package name " + appPackageName, e);
                                }
                                client = new MixpanelClient(applicationContext, referralInfo, config, clientOptions);
                                MixpanelClient.onCreated(context, client);
                                map.put(applicationContext, client);
                            }
                        } else {
                            // With no package manager or package name, no client is created or
                            // cached, and get returns null.
                            MixpanelLog.log("MixpanelAPI.ConfigurationChecker",
                                    "Can't check configuration when using a Context with null packageManager or packageName");
                        }
                    }
                    // Runs on every call, whether or not a client was found or created.
                    MixpanelClient.onAccessed(context);
                }
                if (client == null) {
                    return null;
                }
                // Endpoints are rewritten on every get with a client, outside the lock, from the config's
                // endpointFlag.
                MixpanelConfig clientConfig = client.config;
                boolean endpointFlag = clientConfig.endpointFlag;
                // Each endpoint is derived from its base URL and the same flag, so all three
                // follow one setting.
                clientConfig.trackEndpoint = MixpanelConfig.endpoint("https://api.mixpanel.com/track/", endpointFlag);
                clientConfig.engageEndpoint = MixpanelConfig.endpoint("https://api.mixpanel.com/engage/", endpointFlag);
                clientConfig.groupsEndpoint = MixpanelConfig.endpoint("https://api.mixpanel.com/groups/", endpointFlag);
                clientConfig.setServerUrl("https://api.mixpanel.com");
                return client;
            }
            case 1: {
                return new io.livekit.android.audio.a(((Context)this.holder.get()));
            }
            case 2: {
                Context context = (Context)this.holder.get();
                DispatcherDefaults defaults = SdkDefaults.DEFAULT;
                IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                DispatchUtils.prepare(ioDispatcher);
                return new io.livekit.android.audio.b(context, ioDispatcher);
            }
            case 3: {
                return new LessonIndexProvider(((HomeUseCaseImpl)this.holder.get()));
            }
            case 4: {
                Context context = (Context)this.holder.get();
                // WebRTC is initialized once, on the RTC thread
                if(!RtcInitState.initialized) {
                    String threadName = Thread.currentThread().getName();
                    if(kotlin.text.d.q(threadName, "LK_RTC_THREAD", false)) {
                        // The flag is tested again before initializing in place on this thread.
                        if(!RtcInitState.initialized) {
                            livekit.org.webrtc.u initOptions = new livekit.org.webrtc.u(context, new AppUtil((byte) 21));
                            PeerConnectionFactory.k(initOptions);
                            RtcInitState.initialized = true;
                        }
                    }
                    else {
                        try {
                            // Any other thread submits a ContextRunnable to the executor and
                            // blocks until it finishes. Any failure, including a checked one, is
                            // rethrown as is.
                            io.livekit.android.webrtc.peerconnection.a.a.submit(new ContextRunnable(context, (byte) 1)).get();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                }
                // The same marker is returned whether initialization ran now, earlier, or on
                // another thread.
                return InitResult.INSTANCE;
            }
            case 5: {
                Context context = (Context)this.holder.get();
                // getSystemService returns null when the service is unavailable, so this cast can
                // yield null.
                Object service = context.getSystemService("connectivity");
                return (ConnectivityManager)service;
            }
            default: {
                Context context = (Context)this.holder.get();
                return new ContextHolder(context);
            }
        }
    }

    /**
     * Lets callers pick any kind. The holder must supply the type that kind casts to, or get
     * throws ClassCastException.
     */
    public LazyInstanceFactory(Provider holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), so the compiler sees the branch end.
        throw (T) thrown;
    }
}
