/*
 * Gives out the single KSerializerHolder.INSTANCE on each serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder6 {

    public final KSerializer serializer() {
        return KSerializerHolder.INSTANCE;
    }
}
