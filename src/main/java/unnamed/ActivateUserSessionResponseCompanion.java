package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of ActivateUserSessionResponse: hands kotlinx.serialization its serializer. */
public final class ActivateUserSessionResponseCompanion {
    public final KSerializer<ActivateUserSessionResponse> serializer() {
        return ActivateUserSessionResponseSerializer.INSTANCE;
    }
}
