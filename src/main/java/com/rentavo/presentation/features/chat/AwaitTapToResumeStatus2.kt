/*
 * Forwards chat audio state to resolveTapToResume, passing only the status mode rather than the
 * whole AudioStatus.
 */
package com.rentavo.presentation.features.chat

import unnamed.AudioStatus
import unnamed.containsUiItem
import unnamed.isEmptyOrInactive
import unnamed.resolveTapToResume

/**
 * Both direct-chat flags come from the same directChatItems list, via containsUiItem and
 * isEmptyOrInactive respectively.
 */
internal fun awaitTapToResumeStatus2(
    status: AudioStatus,
    isPrewarming: Boolean,
    canForceListening: Boolean,
    introSpeech: RentavoSpeech?,
    directChatItems: List<*>,
) = resolveTapToResume(
    status = status.mode,
    isPrewarming = isPrewarming,
    canForceListening = canForceListening,
    introSpeech = introSpeech,
    hasDirectChatOpeningText = directChatItems.containsUiItem(),
    directChatRecordingBlocked = directChatItems.isEmptyOrInactive(),
)
