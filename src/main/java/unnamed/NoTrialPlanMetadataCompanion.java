/*
 * Hands out the shared NoTrialPlanMetadataSerializer instance for this type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class NoTrialPlanMetadataCompanion {
   public final KSerializer serializer() {
      return NoTrialPlanMetadataSerializer.INSTANCE;
   }
}
