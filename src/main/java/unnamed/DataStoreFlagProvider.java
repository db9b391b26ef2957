/*
 * Defers one Braze data-store lookup until invoke(). Kind 0 calls the banners companion's b with
 * key and defaultValue. Any other kind calls the feature-flags companion's g with the same
 * arguments, and the result is returned as is.
 */
package unnamed;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DataStoreFlagProvider implements Function0 {

    public final byte kind;
    public final Boolean defaultValue;
    public final String key;

    /**
     * Parameters come in the order defaultValue, key, kind, which differs from the field order.
     */
    public DataStoreFlagProvider(Boolean defaultValue, String key, byte kind) {
        this.kind = kind;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        String key = this.key;
        Boolean defValue = this.defaultValue;
        // Only 0 is tested, so any nonzero kind, negative ones included, takes the feature-flags
        // branch.
        switch (kind) {
            case 0:
            {
                return BannersDataStoreProvider$Companion.b(key, defValue);
            }
            default:
            {
                return FeatureFlagsDataStoreProvider$Companion.g(key, defValue);
            }
        }
    }
}
