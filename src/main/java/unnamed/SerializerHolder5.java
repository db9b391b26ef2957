/*
 * Supplies the shared GeneratedSerializer instance as its KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder5 {
    public final KSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
