package com.rentavo.presentation.ui.screens.onboarding.quiz

internal class AvatarSlotCombiner {
    /**
     * Combines the avatar state with the placeholder's resource id and resolved flag.
     */
    suspend operator fun invoke(state: AvatarState, placeholder: AvatarPlaceholderState) = AvatarSlotUi(state, placeholder.resourceId, placeholder.resolved)
}
