/*
 * Connection that suspends to check a condition or to run a function in a transaction of the given
 * type.
 */
package unnamed

import androidx.room.Transactor.SQLiteTransactionType
import kotlin.jvm.functions.Function2

interface TransactionRunner : DatabaseConnection {
    suspend fun checkCondition() : Boolean?
    suspend fun runInTransaction(sQLiteTransactionType: SQLiteTransactionType, function: Function2<Any?, Any?, Any?>) : Any?
}
