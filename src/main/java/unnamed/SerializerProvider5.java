/*
 * serializer() returns LocalTimeSerializer.INSTANCE on every call; the class holds no state.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider5 {
    public final KSerializer serializer() {
        return LocalTimeSerializer.INSTANCE;
    }
}
