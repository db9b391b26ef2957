/*
 * Loads the stored analytics user ID from the default shared preferences into a static field at
 * most once per process.
 */
package unnamed;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AnalyticsUserIdStore {
    private static final String ANALYTICS_USER_ID_KEY = "com.facebook.appevents.AnalyticsUserIDStore.userID";

    public static String userId;
    public static volatile boolean initialized = false;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static void ensureLoaded() {
        if (initialized) {
            return;
        }
        lock.writeLock().lock();
        try {
            // This is checked again under the write lock because another thread may have finished
            // loading after the unlocked check.
            if (!initialized) {
                // This leaves userId null when the key was never stored.
                userId = PreferenceManager.getDefaultSharedPreferences(SdkEnvironment.getApplicationContext()).getString(ANALYTICS_USER_ID_KEY, null);
                initialized = true;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
