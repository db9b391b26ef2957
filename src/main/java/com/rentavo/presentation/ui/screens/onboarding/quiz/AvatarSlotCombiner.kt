/*
 * Merges an avatar state with a placeholder's resource and resolved flag into one avatar slot UI
 * value.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.AvatarPlaceholderState
import unnamed.AvatarSlotUi
import unnamed.AvatarState

internal class AvatarSlotCombiner {
    suspend operator fun invoke(state: AvatarState, placeholder: AvatarPlaceholderState) = AvatarSlotUi(state, placeholder.res, placeholder.resolved)
}
