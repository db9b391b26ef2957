/*
 * Returns the shared SerializableRecordASerializer instance as this type's kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializableRecordA {
    public final KSerializer serializer() {
        return SerializableRecordASerializer.INSTANCE;
    }
}
