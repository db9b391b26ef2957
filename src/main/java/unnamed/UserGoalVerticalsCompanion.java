/*
 * Supplies the single UserGoalVerticalsSerializer instance as the kotlinx.serialization
 * serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class UserGoalVerticalsCompanion {
    public final KSerializer serializer() {
        return UserGoalVerticalsSerializer.INSTANCE;
    }
}
