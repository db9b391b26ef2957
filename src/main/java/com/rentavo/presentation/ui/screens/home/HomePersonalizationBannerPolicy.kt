package com.rentavo.presentation.ui.screens.home

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.ChatMessageRepository
import unnamed.ChatMessageResponse
import unnamed.HomeEntity
import unnamed.RentavoPersonalizationFeature
import unnamed.Logger2

/**
 * Shows the banner only if the feature is on, personalization isn't completed, exactly 0 or 2
 * lessons are passed, and the daily lesson's messages contain a ChatMessageResponse.
 */
class HomePersonalizationBannerPolicy(
    private val featureToggles: RentavoPersonalizationFeature,
    private val dataManager: AppDataStore,
    private val messageRepository: ChatMessageRepository,
) { suspend fun shouldShow(home: HomeEntity): Boolean {

        if (featureToggles.isEnabled().not()) return false

        val userId = home.userId
        if (dataManager.isRentavoPersonalizationCompleted(userId)) return false

        // A null list counts as zero passed lessons.
        val passedLessonsCount = home.passedLessons?.size ?: 0
        if (passedLessonsCount != 0 && passedLessonsCount != 2) return false

        val lessonUuid = home.dailyLesson?.lessonUuid ?: return false
        // A load failure hides the banner instead of propagating.
        val lessonMessages = runCatching { messageRepository.getMessages(lessonUuid) }
            .getOrElse { throwable ->
                // A cancelled coroutine is rethrown instead of being treated as a load failure
                currentCoroutineContext().ensureActive()
                Logger2.error(
                    throwable,
                    "HomePersonalizationBannerPolicy: failed to load messages for $lessonUuid"
                )
                return false
            }
        if (lessonMessages.isEmpty()) return false

        return lessonMessages.any { it is ChatMessageResponse }
    }
}
