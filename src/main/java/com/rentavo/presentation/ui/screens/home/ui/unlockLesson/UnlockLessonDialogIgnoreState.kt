/*
 * A shared unlock callback that accepts any lesson info and ignores it.
 */
package com.rentavo.presentation.ui.screens.home.ui.unlockLesson

import model.UnlockLessonInfo

internal object UnlockLessonDialogIgnoreState :
    (UnlockLessonInfo) -> Unit {
    override fun invoke(unlockState: UnlockLessonInfo) = Unit
}
