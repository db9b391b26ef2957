/*
 * Every call to serializer() returns the shared GeneratedModelSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider6 {

    public final KSerializer serializer() {
        return GeneratedModelSerializer.INSTANCE;
    }
}
