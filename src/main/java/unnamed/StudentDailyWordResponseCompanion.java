/*
 * serializer() returns the shared CompanionSerializer.INSTANCE and holds no state.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class StudentDailyWordResponseCompanion {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
