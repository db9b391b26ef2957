/*
 * Returns the shared CompletedLessonGoalsEntrySerializer singleton for serializer lookups.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompletedLessonGoalsEntryCompanion {
   public final KSerializer serializer() {
      return CompletedLessonGoalsEntrySerializer.INSTANCE;
   }
}
