package com.rentavo.presentation.ui.screens.onboarding.avatar

/**
 * Do-nothing click handler. As an object, every use shares one instance.
 */
object PositiveButtonNoOp : () -> Unit {
    override fun invoke() {
        /* Nothing to do */
    }
}
