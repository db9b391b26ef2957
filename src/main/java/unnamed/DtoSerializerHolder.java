/*
 * Supplies the single DtoSerializer instance as a KSerializer for serializer lookups.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DtoSerializerHolder {
    public final KSerializer serializer() {
        return DtoSerializer.INSTANCE;
    }
}
