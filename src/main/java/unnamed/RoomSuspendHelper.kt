/*
 * Wraps a RoomDatabase. Each suspend method packs its arguments together with this helper into a
 * block object, then passes that block to androidx.room.util.a.c with two boolean flags chosen per
 * call.
 */
package unnamed

import androidx.room.RoomDatabase

public class RoomSuspendHelper(
  public val database: RoomDatabase,
) {
  public val lock: DaoLock = DaoLock(11.toByte(), false)

  public val insertAdapter: CallbackHelper = CallbackHelper(this, 0.toByte())

  public val updateAdapter: ChatDao = ChatDao()

  public suspend fun executeQuery(count: Int, messageId: String): Any? {
    // The block carries count, messageId and this helper, and whatever the call returns is handed
    // straight back to the caller.
    val block = QueryBlock(1.toByte(), count, this, messageId)
    // read-only, outside a transaction
    return androidx.room.util.a.c(database, block, true, false)
  }

  public suspend fun runInTransaction(db: ChatDbo) {
    val block = TransactionBlock(this, db, 1.toByte())
    // writable, inside a transaction
    androidx.room.util.a.c(database, block, false, true)
  }
}
