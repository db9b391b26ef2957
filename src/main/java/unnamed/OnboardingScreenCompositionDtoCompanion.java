/*
 * Returns the shared serializer instance for onboarding screen composition data.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class OnboardingScreenCompositionDtoCompanion {
    public final KSerializer serializer() {
        return OnboardingScreenCompositionDtoSerializer.INSTANCE;
    }
}
