/*
 * Returns the shared CompanionSerializer instance as this companion's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class VocabularyCompanion {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
