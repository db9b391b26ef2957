/*
 * Returns the single VocabularySerializer instance as a kotlinx.serialization KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class VocabularySerializerHolder {
    public final KSerializer serializer() {
        return VocabularySerializer.INSTANCE;
    }
}
