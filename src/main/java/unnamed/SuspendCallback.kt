/*
 * A lambda can implement this single suspending callback that takes updated params.
 */
package unnamed

fun interface SuspendCallback {
    suspend fun execute(updatedParams: CallbackParams)
}
