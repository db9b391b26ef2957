/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package com.rentavo.presentation.ui.screens.home.ui.unlockLesson

internal object UnlockLessonDialogNoOp :
    () -> Unit {
    override fun invoke() = Unit
}
