/*
 * Decides whether the home shows the personalization banner by running checks in order and
 * returning false at the first one that fails. The feature must be on and personalization not yet
 * completed for the user, the passed lesson count must be 0 or 2, and the daily lesson's stored
 * messages must include a ChatMessageResponse. A failed message load is logged and also gives
 * false.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.ChatMessageResponse
import unnamed.HomeEntity
import unnamed.Logger

class HomePersonalizationBannerPolicy(
    private val featureToggles: IRentavoPersonalizationFeature,
    private val dataManager: AppDataStore,
    private val messageRepository: ChatLocalDataSource,
) { suspend fun shouldShow(home: HomeEntity): Boolean {

        if (featureToggles.isEnabled().not()) return false

        val userId = home.userId
        if (dataManager.isRentavoPersonalizationCompleted(userId)) return false

        val passedLessonsCount = home.passedLessons?.size ?: 0
        // A null list counts as 0, so only 0 or 2 passed lessons continue; for example 1 or 3 hide
        // the banner.
        if (passedLessonsCount != 0 && passedLessonsCount != 2) return false

        // A daily lesson without a uuid hides the banner before any message load.
        val lessonUuid = home.dailyLesson?.lessonUuid ?: return false
        val lessonMessages = runCatching { messageRepository.getAllMessages(lessonUuid) }
            .getOrElse { throwable ->
                // A cancelled coroutine is rethrown instead of being treated as a load failure
                currentCoroutineContext().ensureActive()
                Logger.error(
                    throwable,
                    "HomePersonalizationBannerPolicy: failed to load messages for $lessonUuid"
                )
                return false
            }
        if (lessonMessages.isEmpty()) return false

        // Messages that are all of other types keep the banner hidden.
        return lessonMessages.any { it is ChatMessageResponse }
    }
}
