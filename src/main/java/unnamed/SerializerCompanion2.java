/*
 * Returns the shared DetailedDataSerializer.INSTANCE on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion2 {
    public final KSerializer serializer() {
        return DetailedDataSerializer.INSTANCE;
    }
}
