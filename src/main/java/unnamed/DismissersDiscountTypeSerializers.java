/*
 * Returns the value of DismissersDiscountType.cachedSerializer, cast to KSerializer, on each call.
 */
package unnamed;

import com.rentavo.domain.entities.DismissersDiscountType;

import kotlinx.serialization.KSerializer;

public final class DismissersDiscountTypeSerializers {
    public final KSerializer serializer() {
        return (KSerializer) DismissersDiscountType.cachedSerializer.getValue();
    }
}
