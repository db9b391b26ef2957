/*
 * Replays an InvalidScenarioDialogView call with every argument captured at construction: title,
 * message, cancelable flag, dismiss handler, text style and both flag words.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import N0.c_2
import androidx.compose.runtime.d_2

/** Restarts [InvalidScenarioDialogView] on recomposition. */
internal class InvalidScenarioDialogViewRecompose(
    private val title: String,
    private val message: String,
    private val isCancelable: Boolean,
    private val onDismiss: () -> Unit,
    private val textStyle: c_2,
    private val changedFlags: Int,
    private val changedFlags1: Int,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        // The incoming changed value is unused. changedFlags is sent again with bit 1 set through
        // L.j.K, and changedFlags1 passes unchanged.
        InvalidScenarioDialogView(
            title = title,
            message = message,
            isCancelable = isCancelable,
            onDismiss = onDismiss,
            textStyle = textStyle,
            composer = composer,
            changedFlags = L.j.K(changedFlags or 1),
            changedFlags1 = changedFlags1,
        )
    }
}
