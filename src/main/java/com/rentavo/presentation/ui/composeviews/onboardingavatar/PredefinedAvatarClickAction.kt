/*
 * Binds one Avatar to onSelect, so invoking this action passes that exact avatar to the callback.
 */
package com.rentavo.presentation.ui.composeviews.onboardingavatar

import functions.Action0
import functions.Callback1

import avatars.Avatar

internal class PredefinedAvatarClickAction(
    private val onSelect: Callback1,
    private val avatar: Avatar
) : Action0 {
    override fun invoke() {
        onSelect(avatar)
    }
}
