/*
 * Base for inputs that sit in an InputDispatcher, holding the dispatcher and an added flag.
 * Removal detaches the input, ends its activation when it is the processor's active input at
 * priority -1, and clears the flag.
 */
package unnamed

abstract class AbstractDispatchedInput {
    var dispatcher: InputDispatcher? = null

    var isAdded: Boolean = false

    open fun onStateChanged(originalStyles: Boolean) {}

    fun removeFromDispatcher() {
        val the = dispatcher
        if (the == null) {
            CoroutineErrors.illegalState("This input is not added to any dispatcher.")
            return
        }
        if (isAdded) {
            the.detach(this, null)
        }
        val edition = the.processor
        val owner = the.owner
        // The pending callback is used before callbackFor(-1). State is reset before the cancel or
        // fallback runs, and idle is reported last.
        if (this == edition.activeInput && edition.activePriority == -1) {
            var ws = edition.pendingCallback
            if (ws == null) {
                ws = edition.callbackFor(-1)
            }
            edition.pendingCallback = null
            edition.activePriority = 0
            edition.activeInput = null
            if (ws == null) {
                (owner.fallback as FallbackHandler).kind.run()
            } else {
                ws.cancel()
            }
            edition.kind.update(null, EventState.idle)
        }
        isAdded = false
    }
}
