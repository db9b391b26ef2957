/*
 * Caches one long value stored under a key in the shared preferences of the given store. The first
 * getValue call reads it, falling back to the long default, and later calls return the cached
 * copy. setValue writes through with apply and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class LongPreference {
    public boolean loaded;
    public long value;
    public final PreferenceStore preferences;
    public final String key;
    public final int defaultValue;
    private final long longDefaultValue;

    public LongPreference(PreferenceStore preferences, String key, long defaultValue) {
        Objects.requireNonNull(preferences);
        this.preferences = preferences;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = (int) defaultValue;
        this.longDefaultValue = defaultValue;
    }

    public final long getValue() {
        if (!loaded) {
            // The flag is set before the read, so each instance reads storage at most once unless
            // loaded is reset from outside.
            loaded = true;
            value = preferences.getSharedPreferences().getLong(key, longDefaultValue);
        }
        return value;
    }

    public final void setValue(long newValue) {
        SharedPreferences.Editor edit = preferences.getSharedPreferences().edit();
        edit.putLong(key, newValue);
        edit.apply();
        value = newValue;
    }
}
