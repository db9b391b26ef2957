/*
 * Keeps positive finite numbers in SharedPreferences under keys of the form prefix/key. Values are
 * stored as floats and read back as a Double, or as null.
 */
package unnamed;

import android.content.SharedPreferences;

public final class TimedValueStore {
    public final SharedPreferences preferences;
    public final String prefix;

    public TimedValueStore(SharedPreferences sharedPreferences, String prefix) {
        this.preferences = sharedPreferences;
        this.prefix = prefix;
    }

    public final Double getValue(String key) {
        String fullKey = new StringBuilder(this.prefix).append("/").append(key).toString();
        // A missing key reads as NaN, which the check below rejects, so a key that was never
        // stored yields null.
        double value = this.preferences.getFloat(fullKey, Float.NaN);
        Double boxedValue = value;
        // only finite, positive values count as stored
        if (Math.abs(value) <= Double.MAX_VALUE && value > 0.0) {
            return boxedValue;
        }
        return null;
    }

    public final void putValue(String key, double value) {
        if (Math.abs(value) <= Double.MAX_VALUE && !(value <= 0.0)) {
            // The float cast loses precision, so 0.1 reads back as 0.10000000149011612. A value
            // above Float.MAX_VALUE becomes infinity, which getValue then returns as null.
            // Rejected inputs are dropped without notice.
            this.preferences.edit().putFloat(this.prefix + "/" + key, (float)value).apply();
        }
    }
}
