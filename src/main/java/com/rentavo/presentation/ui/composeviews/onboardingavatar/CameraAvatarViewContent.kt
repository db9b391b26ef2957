/*
 * Calls CameraAvatarView again with the captured onClick, flag and modifier, plus the composer
 * taken from arg0.
 */
package com.rentavo.presentation.ui.composeviews.onboardingavatar

import functions.Action0
import functions.ComposableContent2

import composeruntime.ComposeSupport
import composeruntime.MutableFlagState

import composeui.ModifierHolder

import androidx.compose.runtime.d_2

internal class CameraAvatarViewContent(
    private val changed: Int,
    private val changedDefault: Int,
    private val onClick: Action0,
    private val flag: MutableFlagState,
    private val modifier: ModifierHolder
) : ComposableContent2 {

    override fun invoke(arg0: Any?, arg1: Any?) {
        // Bit 0 is forced on before the update, so a changed value of 4 becomes 5. changedDefault
        // is passed through unchanged.
        val num = changed or 1
        val i = ComposeSupport.updateChangedFlags(num)

        CameraAvatarView(i, changedDefault, onClick, flag, modifier, arg0 as d_2)
    }
}
