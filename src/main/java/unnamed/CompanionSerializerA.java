/*
 * Returns the shared CompanionASerializer instance; nothing is built per call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerA {
    public final KSerializer serializer() {
        return CompanionASerializer.INSTANCE;
    }
}
