/*
 * Builds one avatar slot model from an avatar state and a placeholder source.
 */
package com.rentavo.presentation.features.personalization

/**
 * The source's resourceId becomes imageUrl, and its resolved flag is copied unchanged.
 */
private fun combineAvatar(
    avatarState: AvatarState,
    avatarSource: AvatarPlaceholderState,
): AvatarSlotUi =
    AvatarSlotUi(
        state = avatarState,
        imageUrl = avatarSource.resourceId,
        resolved = avatarSource.resolved,
    )
