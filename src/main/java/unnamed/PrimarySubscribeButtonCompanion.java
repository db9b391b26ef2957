/*
 * Companion accessor that hands out the shared PrimarySubscribeButtonSerializer instance for
 * kotlinx.serialization.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PrimarySubscribeButtonCompanion {
    public final KSerializer serializer() {
        return PrimarySubscribeButtonSerializer.INSTANCE;
    }
}
