/*
 * Declares the dialog entry point, which takes unlock, dismiss and confirm callbacks, the lesson
 * info, a modifier, a nullable composer and two integer flag values.
 */
package com.rentavo.presentation.ui.screens.home.ui.unlockLesson

import androidx.compose.runtime.d_2
import model.UnlockLessonInfo

internal fun UnlockLessonDialog(
    onUnlock: (UnlockLessonInfo) -> Unit,
    state: UnlockLessonInfo,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: N0.c_2, composer: d_2?,
    changed: Int,
    defaultFlags: Int
) {
    return
}
