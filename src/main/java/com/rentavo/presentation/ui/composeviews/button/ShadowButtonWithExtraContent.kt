/*
 * Replays a ShadowButtonWithExtra call from captured arguments, which carry two changed words and
 * two default words, with the composer placed after changed.
 */
package com.rentavo.presentation.ui.composeviews.button

import functions.Action0
import functions.ComposableContent2
import common.ComposeSupport
import modifier.ModifierHolder
import androidx.compose.runtime.d_2

internal class ShadowButtonWithExtraContent(
    private val leadingIcon: Int?,
    private val trailingIcon: Int?,
    private val color: Long,
    private val extraColor: Long,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val text: String,
    private val textColor: Long,
    private val extraCount: Int,
    private val onClick: Action0,
    private val modifier: ModifierHolder,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
    private val extraFlags: Int,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // Only the second word, changed1, gets bit 0 set; the first word, changed, is passed
        // exactly as captured, and so is extraFlags.
        val updatedChanged1 = ComposeSupport.updateChangedFlags(changed1 or 1)
        // defaultFlags goes through updateChangedFlags with no bit added, so a captured 2 is
        // handed over as updateChangedFlags(2), not updateChangedFlags(3).
        val updatedDefaultFlags = ComposeSupport.updateChangedFlags(defaultFlags)
        ShadowButtonWithExtra(
            leadingIcon, trailingIcon, color, extraColor, enabled, selected, text, textColor, extraCount, onClick,
            modifier, changed, composer, updatedChanged1, updatedDefaultFlags, extraFlags,
        )
    }
}
