package com.rentavo.presentation.permissions

import dismiss.DismissListener

/**
 * Callable reference for `onDismissed()` bound to a [DismissListener].
 */
internal class DismissFunction(
    private val receiver: DismissListener
) : () -> Unit {
    override operator fun invoke() {
        // Every invocation reaches the listener; repeated calls are not filtered here.
        receiver.onDismissed()
    }
}
