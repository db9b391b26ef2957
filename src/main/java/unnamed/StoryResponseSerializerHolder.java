/*
 * Gives access to the shared StoryResponseSerializer singleton through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class StoryResponseSerializerHolder {
    public final KSerializer serializer() {
        return StoryResponseSerializer.INSTANCE;
    }
}
