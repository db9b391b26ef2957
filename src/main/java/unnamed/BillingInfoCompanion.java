/*
 * Companion accessor that hands out the shared BillingInfoSerializer instance for
 * kotlinx.serialization.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BillingInfoCompanion {
    public final KSerializer serializer() {
        return BillingInfoSerializer.INSTANCE;
    }
}
