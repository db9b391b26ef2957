package com.rentavo.presentation.ui.screens.onboarding.avatar

/**
 * Do-nothing callback. As an object, every use shares one instance.
 */
object SourceDialogNoOp : () -> Unit {
    override fun invoke() {
        /* Nothing to do */
    }
}
