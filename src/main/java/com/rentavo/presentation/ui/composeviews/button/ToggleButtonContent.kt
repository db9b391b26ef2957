/*
 * Replays a ToggleButton call from captured arguments: the modifier, optional icon and label, text
 * style, checked state, callback, a composable content slot, six colors, the enabled state and six
 * flag words. The values keep their original order, with the composer inserted between changed2
 * and the adjusted changed3.
 */
package com.rentavo.presentation.ui.composeviews.button

import functions.Action0
import functions.ComposableContent2
import common.ComposeSupport
import modifier.ModifierHolder
import androidx.compose.runtime.d_2
import textstyle.TextAppearance

internal class ToggleButtonContent(
    private val modifier: ModifierHolder,
    private val iconRes: Int?,
    private val label: String?,
    private val textStyle: TextAppearance,
    private val checked: Boolean,
    private val onCheckedChange: Action0,
    private val content: ComposableContent2,
    private val checkedColor: Long,
    private val uncheckedColor: Long,
    private val trackColor: Long,
    private val thumbColor: Long,
    private val borderColor: Long,
    private val disabledColor: Long,
    private val enabled: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int,
    private val defaultFlags: Int,
    private val extraFlags: Int,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // Only the last changed word, changed3, gains bit 0 before updateChangedFlags; changed,
        // changed1 and changed2 are passed untouched.
        val updatedChanged3 = ComposeSupport.updateChangedFlags(changed3 or 1)
        // defaultFlags runs through updateChangedFlags with no bit added, and extraFlags is not
        // altered at all.
        val updatedDefaultFlags = ComposeSupport.updateChangedFlags(defaultFlags)
        ToggleButton(
            modifier, iconRes, label, textStyle, checked, onCheckedChange, content, checkedColor, uncheckedColor,
            trackColor, thumbColor, borderColor, disabledColor, enabled, changed, changed1, changed2, composer,
            updatedChanged3, updatedDefaultFlags, extraFlags,
        )
    }
}
