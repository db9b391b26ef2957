/*
 * Returns the shared OffersMetaDataSerializer to callers that ask the companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class OffersMetaDataCompanion {
    public final KSerializer serializer() {
        return OffersMetaDataSerializer.INSTANCE;
    }
}
