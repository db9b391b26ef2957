/*
 * Returns the shared CompanionBSerializer instance; nothing is built per call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerB {
    public final KSerializer serializer() {
        return CompanionBSerializer.INSTANCE;
    }
}
