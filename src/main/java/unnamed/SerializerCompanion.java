/*
 * Returns TextPronunciationRequestDtoSerializer.INSTANCE as the kotlinx.serialization serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return TextPronunciationRequestDtoSerializer.INSTANCE;
    }
}
