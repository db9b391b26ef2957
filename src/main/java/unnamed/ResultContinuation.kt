/*
 * Continuation with an empty context. When resumed, it stores the whole Result object in result
 * and clears completion, and it never passes the result on.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ResultContinuation : ResumableCallback, DefaultsMarkerBase() {
    override val context: CoroutineContext get() = EmptyCoroutineContext
    var result: Any? = null
    var completion: ResumableCallback? = null
    var owner: InvokeFunction? = null
    var unitResult: Unit? = null

    override fun resumeWith(result: Result<Any?>) {
        this.completion = null
        this.result = result
        return
    }
}
