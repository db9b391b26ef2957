/*
 * Returns the shared ObjectSerializer2.INSTANCE as its KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ObjectSerializerProvider {
    public final KSerializer serializer() {
        return ObjectSerializer2.INSTANCE;
    }
}
