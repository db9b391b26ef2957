/*
 * Returns UserConfigurationDtoSerializer.INSTANCE as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder11 {
    public final KSerializer serializer() {
        return UserConfigurationDtoSerializer.INSTANCE;
    }
}
