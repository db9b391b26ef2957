/*
 * Gives access to the shared ConfigSerializer singleton through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
