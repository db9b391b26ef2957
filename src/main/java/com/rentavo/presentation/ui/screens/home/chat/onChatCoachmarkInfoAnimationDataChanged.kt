/*
 * Publishes coachmark animation data, waiting before passing on a null value and passing non-null
 * data on at once.
 */
package com.rentavo.presentation.ui.screens.home.chat

import Nb.delay
import a8.CoachmarkInfo

internal suspend fun ChatViewModelImpl.onChatCoachmarkInfoAnimationDataChanged(coachmarkData: CoachmarkInfo?) {
    // Null data waits 300 before it is published; non-null data waits 0.
    val delayFlow = if (coachmarkData == null) 300L else 0L
    delay(delayFlow)
    coachmarkAnimationData.l(coachmarkData)
}
