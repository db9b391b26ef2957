/*
 * Returns the shared PaywallVersionsDtoSerializer instance from serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PaywallVersionsDtoSerializerHolder {
    public final KSerializer serializer() {
        return PaywallVersionsDtoSerializer.INSTANCE;
    }
}
