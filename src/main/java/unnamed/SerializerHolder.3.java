package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Always returns the shared HolderSerializer.INSTANCE and uses no instance state.
     */
    public final KSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
