package com.rentavo.presentation.features.chat

import com.rentavo.chat.model.ChatType
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability

/**
 * Seeds the lesson challenge goals when challenges should be shown.
 *
 * Nothing is seeded in [ChatType.PracticeZone]. In voice-first sessions the availability is set to
 * [LessonChallengesAvailability.Loading] first.
 */
internal suspend fun ChatViewModel.startLessonGoalsIfEnabled() {
    // Either early return leaves the challenges availability value unchanged.
    if (!lessonRepository.shouldShowChallenges()) return
    if (chatData.chatType == ChatType.PracticeZone) return
    if (isVoiceFirst) {
        // Set before seeding, so Loading is already in place while seeding suspends.
        challengesAvailability.value = LessonChallengesAvailability.Loading
    }
    seedLessonChallenges()
}
