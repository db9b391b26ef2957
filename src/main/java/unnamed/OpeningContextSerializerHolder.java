/*
 * Hands out the one shared OpeningContextSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class OpeningContextSerializerHolder {

    public KSerializer serializer() {
        return OpeningContextSerializer.INSTANCE;
    }
}
