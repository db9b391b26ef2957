package unnamed;

import kotlinx.serialization.KSerializer;

public final class SubscribeButtonSerializerHolder {
    /**
     * Returns the shared serializer singleton.
     */
    public final KSerializer serializer() {
        return SubscribeButtonSerializer.INSTANCE;
    }
}
