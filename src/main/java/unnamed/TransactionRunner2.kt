/*
 * Writes a DbEntity through Room's performSuspending, passing the work as SwitchLambda4 built from
 * this runner and the entity.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class TransactionRunner2(val database: RoomDatabase) {
    val mutex = MultiRoleHelper(11.toByte())
    val insertAdapter = EntityWriter(this, 2.toByte())

    suspend fun invoke(entity: DbEntity) {
        // writable (not read-only) and run inside a transaction
        performSuspending(database, false, true, SwitchLambda4(this, entity, 17.toByte()))
    }
}
