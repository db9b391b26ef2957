/*
 * Returns the shared CompanionSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerProvider {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
