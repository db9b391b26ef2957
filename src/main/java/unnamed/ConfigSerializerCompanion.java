/*
 * Hands back the shared ConfigSerializer instance on every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerCompanion {
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
