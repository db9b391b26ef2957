/*
 * Returns the shared HolderSerializer instance on every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class HolderSerializerProvider {
    public final KSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
