/*
 * Gives access to the shared OnboardingInfoResponse serializer singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class OnboardingInfoResponseCompanion {
    public final KSerializer serializer() {
        return OnboardingInfoResponseSerializer.INSTANCE;
    }
}
