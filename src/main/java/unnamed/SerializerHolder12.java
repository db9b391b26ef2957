/*
 * Accessor whose serializer() returns the static SerializerRegistry.serializer field on every
 * call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder12 {

    public final KSerializer serializer() {
        return SerializerRegistry.serializer;
    }
}
