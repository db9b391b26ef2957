package com.rentavo.presentation.ui.screens.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.app.R

/**
 * To the onboarding avatar screen, carrying the offered avatars as JSON (argument "source", which
 * the avatar screen reads and its view model's provider decodes as AvatarsEntity).
 */
data class ToOnboardingAvatar(val source: String) : NavDirections {
    override val actionId: Int get() = R.id.toAvatarGlobal
    override val arguments: Bundle get() = Bundle().apply { putString("source", source) }
}
