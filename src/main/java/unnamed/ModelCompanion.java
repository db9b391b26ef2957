/*
 * Companion whose serializer always returns the shared SecondarySubscribeButtonSerializer
 * instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion {
   public final KSerializer serializer() {
      return SecondarySubscribeButtonSerializer.INSTANCE;
   }
}
