/*
 * Returns the shared PolymorphicExerciseSerializer instance on every call to serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder9 {
    public final KSerializer serializer() {
        return PolymorphicExerciseSerializer.INSTANCE;
    }
}
