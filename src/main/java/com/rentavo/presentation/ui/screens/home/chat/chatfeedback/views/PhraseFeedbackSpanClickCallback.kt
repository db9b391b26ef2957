package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import x0.c_2
import x0.d_2

/**
 * Handles clicks on the phrase feedback text: looks up the range at the clicked offset
 * and forwards it to [onClick].
 */
private class PhraseFeedbackSpanClickCallback(
    private val ranges: d_2,
    private val onClick: ((c_2) -> Unit)?,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val range = ranges.a(offset, offset).q0()
        // Nothing happens when no range covers the offset or no click handler was supplied.
        range?.let { onClick?.invoke(range) }
    }
}
