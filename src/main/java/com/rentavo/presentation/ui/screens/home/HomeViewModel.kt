package com.rentavo.presentation.ui.screens.home

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.Result
import kotlin.Unit
import unnamed.HomeEntity
import unnamed.Logger2
import unnamed.SlideInfo
import unnamed.TakeawayDisplayData
import unnamed.TakeawayDisplayedDataReady
import unnamed.TakeawayEndlessLoader

class HomeViewModel : ViewModel() {

    private val takeawayCardState = MutableStateFlow<TakeawayDisplayData?>(null)

    private val takeawayRetryMaxAttempts = 15
    private val takeawayRetryIntervalMs = 2000L

    /**
     * Polls loadHome up to 15 times, waiting 2 s before each try, so the first poll already waits
     * and all attempts together add about 30 s of delay. The first non-null takeaway wins.
     */
    private suspend fun startTakeawayRetry(lessonId: String) {
        val startMs = SystemClock.elapsedRealtime()
        repeat(takeawayRetryMaxAttempts) { attempt ->
            delay(takeawayRetryIntervalMs)
            // A thrown load counts like a null result and simply moves on to the next attempt.
            val result = runCatching {
                homeRepository.loadHome(overwriteTopic = true).getOrNull()?.dailyLesson?.lessonKeyTakeawayDisplayData
            }
            result.getOrNull()?.let { reloaded ->
                takeawayCardState.value = reloaded
                // Rounded up to whole seconds
                val latencySec = (SystemClock.elapsedRealtime() - startMs).let { (it + 999L) / 1000L }
                // attempt is zero-based, so the first poll succeeding logs 0 retries.
                Logger2.info("Takeaway data loaded after $attempt retries, latency:$latencySec sec")
                analyticsTracker.trackEvent(
                    TakeawayDisplayedDataReady(
                        takeawayType = reloaded.type,
                        latencySeconds = latencySec,
                        lessonId = lessonId
                    ),
                    null
                )
                // Returning here skips the endless-loader event below.
                return
            }
        }
        analyticsTracker.trackEvent(TakeawayEndlessLoader, null)
        Logger2.warn("Takeaway still null after retries (lessonId=$lessonId)")
    }

    private suspend fun syncNotifications(home: HomeEntity): Result<Unit> {
        // The rating dialog is raised before the sync and whatever its outcome.
        if (home.isFirstDay.not()) {
            isRatingDialogVisible.value = true
        }
        return syncNotificationsUseCase(home.pushNotificationsEnabled).onFailure {
            // The failure is reported here and still passed back to the caller.
            showErrorMessage("", it, false)
        }
    }

    private suspend fun updateDailyCardImageUrl() {
        _uiState.update { it.copy(imageUrl = userManager.getImageUrl().orEmpty()) }
    }

    private suspend fun warmUpLessonStories(lessonId: String): Result<SlideInfo> =
        getLessonStoriesUseCase(lessonId)
}
