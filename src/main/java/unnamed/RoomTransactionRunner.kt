/*
 * Runs a LessonChatDbQuery against the wrapped Room database through performSuspending and returns
 * its result. Each call builds a new query from the fixed type code, both arguments and this
 * runner.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class RoomTransactionRunner(
    val database: RoomDatabase,
) {

    val callbackHelper = CallbackHelper(this, 1)

    suspend fun runInTransaction(
        isReadOnly: Int,
        innerTransactionLambda: String
    ): Any? {
        val callable = LessonChatDbQuery(
            DEFINITION_TYPE,
            isReadOnly,
            this,
            innerTransactionLambda
        )
        return performSuspending(
            database,
            true,
            false,
            callable
        )
    }

    companion object {
        /**
         * First constructor argument of every query that runInTransaction builds.
         */
        private const val DEFINITION_TYPE: Byte = 6
    }
}
