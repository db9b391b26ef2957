/*
 * Registry that indexes providers by their key in a concurrent map; DEFAULT is built from two
 * entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
    public static final ProviderRegistry DEFAULT = new ProviderRegistry(new BorderStrokeFactory((byte) 11), MediaHelpers.INSTANCE_B);
    public final ConcurrentHashMap providers;

    public ProviderRegistry(final KeyedProvider... entries) {
        this.providers = new ConcurrentHashMap<>();

        for (final KeyedProvider entry : entries) {
            // A later entry with an equal key replaces the earlier one; a null key makes
            // ConcurrentHashMap throw.
            this.providers.put(entry.key(), entry);
        }

    }
}
