/*
 * Replays a DialogConfirmButton call with the text, handler and both flag words it captured, so
 * the button can be drawn again on its own.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import androidx.compose.runtime.d_2

/** Restarts [DialogConfirmButton] on recomposition. */
internal class DialogConfirmButtonContent(
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val onClick: () -> Unit,
    private val text: String,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        // The incoming changed value is not read. The stored changedFlags, with its lowest bit
        // set, go through L.j.K instead, and changedFlags1 passes unchanged.
        DialogConfirmButton(
            text = text,
            onClick = onClick,
            composer = composer,
            changedFlags = L.j.K(changedFlags or 1),
            changedFlags1 = changedFlags1,
        )
    }
}
