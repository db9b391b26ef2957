/*
 * Returns the single SerializerObject2 instance directly, with no lazy step.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DirectSerializerHolder {
    public final KSerializer serializer() {
        return SerializerObject2.INSTANCE;
    }
}
