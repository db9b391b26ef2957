/*
 * Builds an FcmSubscriber on demand, sharing one token store across calls. The store sits behind a
 * static weak reference, so it lives only while something else holds it strongly. Once collected,
 * the next call builds a fresh one whose queue is created from the private
 * "com.google.android.gms.appid" preferences and the given executor. Locking on the store class
 * means concurrent calls see one store instead of each creating their own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class FcmRegistrationCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor scheduledExecutor;
    public final FirebaseMessaging firebaseMessaging;
    public final ConfigProvider configProvider;
    public final SessionStore sessionStore;

    public FcmRegistrationCallable(Context context, ScheduledThreadPoolExecutor scheduledExecutor, FirebaseMessaging firebaseMessaging,
        ConfigProvider configProvider, SessionStore sessionStore) {
        this.context = context;
        this.scheduledExecutor = scheduledExecutor;
        this.firebaseMessaging = firebaseMessaging;
        this.configProvider = configProvider;
        this.sessionStore = sessionStore;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledExecutor = this.scheduledExecutor;
        FirebaseMessaging firebaseMessaging = this.firebaseMessaging;
        ConfigProvider configProvider = this.configProvider;
        SessionStore sessionStore = this.sessionStore;
        FcmTokenStore store;
        // Reuses the weakly cached store, creating and loading it when none is alive
        synchronized (FcmTokenStore.class) {
            Reference storeRef = FcmTokenStore.instanceRef;
            if (storeRef != null) {
                // The reference may still exist after its referent was collected, which also
                // yields null here.
                store = (FcmTokenStore) storeRef.get();
            } else {
                store = null;
            }
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new FcmTokenStore();
                // Setting the queue under the store's own monitor pairs with any code that reads
                // it while holding that monitor.
                synchronized (store) {
                    store.queue = PrefsUtils.createQueue(sharedPreferences, scheduledExecutor);
                }
                FcmTokenStore.instanceRef = new WeakReference<>(store);
            }
        }
        // Each call returns a new subscriber, and all of them share the cached store.
        return new FcmSubscriber(firebaseMessaging, configProvider, store, sessionStore, context, scheduledExecutor);
    }
}
