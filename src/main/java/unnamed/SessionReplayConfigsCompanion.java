package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of SessionReplayConfigs: hands kotlinx.serialization its serializer. */
public final class SessionReplayConfigsCompanion {
    public final KSerializer<SessionReplayConfigs> serializer() {
        return SessionReplayConfigsSerializer.INSTANCE;
    }
}
