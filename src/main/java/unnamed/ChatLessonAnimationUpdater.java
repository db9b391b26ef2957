/*
 * Runs a single UPDATE on the database connection passed to invoke, binding the flag, lesson UUID
 * and row id, then returns the change count read from that same connection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Clears the animation flags of one ChatDBEntity row: the micro-win flag only when requested,
 * the coachmark flag always.
 */
public final class ChatLessonAnimationUpdater implements Function1 {
    public final boolean hideAnimations;
    public final String lessonUuid;
    public final int entityId;

    public ChatLessonAnimationUpdater(int entityId, String lessonUuid, boolean hideAnimations) {
        this.hideAnimations = hideAnimations;
        this.lessonUuid = lessonUuid;
        this.entityId = entityId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            ChatDatabaseConnection db = (ChatDatabaseConnection) o;
            SqliteStatement stmt = db.prepare("\n    UPDATE ChatDBEntity \n    SET showMicroWinAnimation = CASE WHEN ? THEN 0 ELSE showMicroWinAnimation END,\n        showCoachmarkAnimation = CASE WHEN ? THEN 0 ELSE showCoachmarkAnimation END\n    WHERE lessonUuid = ? AND id = ?\n    ");
            try {
                // SQLite has no boolean type, so the flag is bound as 1 or 0 for the CASE test.
                stmt.bindLong(1, this.hideAnimations ? 1 : 0);
                stmt.bindLong(2, 1L);
                stmt.bindText(3, this.lessonUuid);
                stmt.bindLong(4, (long) this.entityId);
                // One step executes the UPDATE; the count is 0 when no row matches both lessonUuid
                // and id.
                stmt.step();
                return ComposeScreenHelpers.getChangesCount(db);
            } finally {
                stmt.close();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
