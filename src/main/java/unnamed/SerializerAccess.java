/*
 * Returns the shared SubscriptionBusinessDtoSerializer.INSTANCE from every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return SubscriptionBusinessDtoSerializer.INSTANCE;
    }
}
