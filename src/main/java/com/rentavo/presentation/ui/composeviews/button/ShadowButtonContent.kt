/*
 * Stores every argument of a ShadowButton call, including the nullable iconRes, and replays the
 * call in the original order when invoked with a composer. On replay only changed is altered: bit
 * 0 is set and the result goes through updateChangedFlags, while defaultFlags is passed as
 * captured.
 */
package com.rentavo.presentation.ui.composeviews.button

import functions.Action0
import functions.ComposableContent2
import common.ComposeSupport
import common.ShadowStyle
import modifier.ModifierHolder
import androidx.compose.runtime.d_2

internal class ShadowButtonContent(
    private val shadowStyle: ShadowStyle,
    private val shadowColor: Long,
    private val text: String,
    private val backgroundColor: Long,
    private val borderColor: Long,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onClick: Action0,
    private val modifier: ModifierHolder,
    private val iconRes: Int?,
    private val changed: Int,
    private val defaultFlags: Int,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // For example, a captured changed of 8 is sent on as updateChangedFlags(9).
        val updatedChanged = ComposeSupport.updateChangedFlags(changed or 1)
        ShadowButton(
            shadowStyle, shadowColor, text, backgroundColor, borderColor, enabled, selected, onClick, modifier,
            iconRes, composer, updatedChanged, defaultFlags,
        )
    }
}
