/*
 * Returns the status type's serializer from its cached delegate, cast to KSerializer.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.StreakInfoDto$StreakStatusDto;

import kotlinx.serialization.KSerializer;

public final class StreakStatusDtoCompanion {
   public final KSerializer serializer() {
      return (KSerializer)StreakInfoDto$StreakStatusDto.$cachedSerializer$delegate.getValue();
   }
}
