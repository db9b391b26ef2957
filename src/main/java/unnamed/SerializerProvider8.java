/*
 * Returns the single OnboardingScreenCompositionSerializer instance on each serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider8 {
  public final KSerializer serializer() {
    return OnboardingScreenCompositionSerializer.INSTANCE;
  }
}
