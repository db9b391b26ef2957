/*
 * Returns the shared SerializableRecordBSerializer instance as this type's kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializableRecordB {
    public final KSerializer serializer() {
        return SerializableRecordBSerializer.INSTANCE;
    }
}
