/*
 * Companion-style accessor whose serializer() always returns the shared
 * LessonPersonalizationTurnDtoSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class StyleSerializerCompanion {
    public StyleSerializerCompanion() {
        super();
    }

    public final KSerializer serializer() {
        return LessonPersonalizationTurnDtoSerializer.INSTANCE;
    }
}
