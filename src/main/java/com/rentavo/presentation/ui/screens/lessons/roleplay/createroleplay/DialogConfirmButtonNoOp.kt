/*
 * A shared callback object whose invocation does nothing, for any button that needs a handler.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

/** No-op click handler. */
internal object DialogConfirmButtonNoOp : () -> Unit {
    override fun invoke() = Unit
}
