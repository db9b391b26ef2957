/*
 * Gives access to the shared LessonMessageDtoSerializer instance through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LessonMessageDtoSerializerHolder {
    public final KSerializer serializer() {
        return LessonMessageDtoSerializer.INSTANCE;
    }
}
