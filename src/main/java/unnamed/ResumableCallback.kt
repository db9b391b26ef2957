/*
 * Receives a Result, success or failure, within its own coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal interface ResumableCallback<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
