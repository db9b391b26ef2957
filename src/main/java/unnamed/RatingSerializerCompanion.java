/*
 * Companion-style accessor whose serializer() always returns the shared SelectActionSerializer
 * instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class RatingSerializerCompanion {
    public RatingSerializerCompanion() {
        super();
    }

    public final KSerializer serializer() {
        return SelectActionSerializer.INSTANCE;
    }
}
