/*
 * serializer() returns the single shared OffersSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ThreeMonthSerializerCompanion {
   public ThreeMonthSerializerCompanion() {
   }

   public final KSerializer serializer() {
      return OffersSerializer.INSTANCE;
   }
}
