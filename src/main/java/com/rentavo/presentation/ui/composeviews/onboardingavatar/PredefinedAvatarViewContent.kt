/*
 * Calls PredefinedAvatarView again with the captured avatar, onSelect and modifier, taking the
 * composer from arg0.
 */
package com.rentavo.presentation.ui.composeviews.onboardingavatar

import functions.Callback1
import functions.ComposableContent2

import composeruntime.ComposeSupport

import avatars.Avatar

import composeui.ModifierHolder

import androidx.compose.runtime.d_2

internal class PredefinedAvatarViewContent(
    private val avatar: Avatar,
    private val onSelect: Callback1,
    private val modifier: ModifierHolder,
    private val changed: Int,
    private val changedDefault: Int
) : ComposableContent2 {

    override fun invoke(arg0: Any?, arg1: Any?) {
        // changed is ORed with 1 before ComposeSupport.updateChangedFlags, so 2 becomes 3.
        // changedDefault is passed as given.
        val num = changed or 1
        val i = ComposeSupport.updateChangedFlags(num)

        PredefinedAvatarView(
            avatar,
            onSelect,
            modifier,
            arg0 as d_2,
            i,
            changedDefault
        )
    }
}
