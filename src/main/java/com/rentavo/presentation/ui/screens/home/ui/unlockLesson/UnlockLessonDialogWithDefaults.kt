/*
 * Stores every argument for UnlockLessonDialog and calls it with them each time a composer is
 * supplied. The id parameter is ignored, and changed is always sent with its lowest bit set after
 * passing through j.K. onConfirm and defaultFlags are forwarded unchanged.
 */
package com.rentavo.presentation.ui.screens.home.ui.unlockLesson

import L.j

import androidx.compose.runtime.d_2

import model.UnlockLessonInfo

internal class UnlockLessonDialogWithDefaults(
    private val onUnlock: (UnlockLessonInfo) -> Unit,
    private val state: UnlockLessonInfo,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val modifier: N0.c_2,
    private val changed: Int,
    private val defaultFlags: Int
) : (d_2, Int) -> Unit {
    override fun invoke(composer: d_2, id: Int) {
        // For example, changed 0 reaches j.K as 1, and changed 6 reaches it as 7.
        UnlockLessonDialog(
            onUnlock = onUnlock,
            state = state,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            modifier = modifier,
            composer = composer,
            changed = j.K(changed or 1),
            defaultFlags = defaultFlags
        )
    }
}
