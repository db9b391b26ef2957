/*
 * Declares an asynchronous store that exposes its value as a flow and offers suspending update,
 * clear, initialise and exclusive-run operations.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface AsyncStore<T> {
    val data: Flow<T>
    suspend fun updateData(transform: suspend (T) -> T): T
    suspend fun clearData()
    suspend fun initUnlessSet()
    suspend fun runExclusive(block: suspend () -> Unit)
}
