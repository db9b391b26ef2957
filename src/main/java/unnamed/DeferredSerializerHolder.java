/*
 * Returns the serializer held in the lazy value SerializerLazy.kind, cast to KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DeferredSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) SerializerLazy.kind.getValue();
    }
}
