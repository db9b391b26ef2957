/*
 * Holds every argument of one ButtonContentView call and, when invoked with a composer, calls
 * ButtonContentView again with the same modifier, flags, color, text, style and defaultFlags.
 */
package com.rentavo.presentation.ui.composeviews.button

import functions.ComposableContent2
import common.ComposeSupport
import modifier.ModifierHolder
import androidx.compose.runtime.d_2

internal class ButtonContentViewContent(
    private val modifier: ModifierHolder,
    private val flags: Int,
    private val color: Long,
    private val text: String,
    private val style: Int,
    private val changed: Int,
    private val defaultFlags: Int,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // The expression changed or 1 sets bit 0, so a captured 4 reaches updateChangedFlags as 5.
        val updatedChanged = ComposeSupport.updateChangedFlags(changed or 1)
        ButtonContentView(modifier, flags, color, text, style, composer, updatedChanged, defaultFlags)
    }
}
