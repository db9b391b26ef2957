/*
 * Applies a received home entity to the view model: seeds state with its subscription state, then
 * runs side effects driven by the resulting items, such as the countdown, story warm-up, avatar
 * preload and rating or streak-repair dialogs, records daily-lesson completion and marks the first
 * load done.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.AppOpenEvent
import unnamed.HomeEntity
import unnamed.HomeItem
import unnamed.InternalRatingData
import unnamed.StreakRepairData

private class HomeViewModelHandleHomeDataReceived2(private val viewModel: HomeViewModel, private val homeEntity: HomeEntity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
  val dataManager = viewModel.userManager
  val overmind = viewModel.analyticsTracker
  val stateHolder = viewModel.uiState

  viewModel.syncNotifications(homeEntity)

  val subscriptionState = viewModel.revenue.getSubscriptionState(homeEntity.subscription)
  viewModel.applyHomeSeed(homeEntity, subscriptionState)

  // Keeps only the text before the first space as the shown name.
  stateHolder.update { current ->
      current.copy(userName = homeEntity.fullName.split(" ").first())
  }
  val pictureEntry = homeEntity.picture

  // Checked after applyHomeSeed so the countdown follows the new items; any running countdown job
  // is cancelled before a new one starts.
  val hasNextLesson = stateHolder.value.items.any { it is HomeItem.NextLessonData }
  if (hasNextLesson) {
      viewModel.countdownJob?.cancel()
      viewModel.countdownJob = viewModel.startNextLessonCountdown()
  }

  stateHolder.value.items.filterIsInstance<HomeItem.DailyLessonData>().let { dailyItems ->
      val allCompleted = dailyItems.all { it.dailyLesson.wasCompleted }
      if (allCompleted) {
          dailyItems.firstNotNullOfOrNull { it.dailyLesson.articleId }?.let { articleId ->
              viewModel.warmUpLessonStories(articleId)
          }
      }
  }

  pictureEntry?.imageUrl?.let { url -> viewModel.preloadAvatar(url) }

  if (homeEntity.ratingDialog != null) {
      overmind.trackEvent(AppOpenEvent.FeedbackEvent(lessonId = homeEntity.userId), null)
      stateHolder.update { current ->
          current.copy(
              internalRating = listOf(InternalRatingData(
                  imageUrl = pictureEntry?.imageUrl.orEmpty(),
                  userName = homeEntity.fullName,
                  requestRatingId = homeEntity.ratingDialog?.id.orEmpty())))
      }
  }
  if (stateHolder.value.ratingRequested) {
      // When a rating was requested and a broken-streak dialog exists, it replaces the
      // internalRating list set above.
      homeEntity.brokenStreakDialog?.let {
          stateHolder.update { current ->
              current.copy(internalRating = listOf(StreakRepairData), streakRepairDialog = it.days)
          }
          overmind.trackEvent(AppOpenEvent.StreakRepairPopupEvent, null)
      }
  }

  val isDailyLessonCompleted = homeEntity.dailyLesson?.wasCompleted ?: false
  // Read before setDailyLessonCompleted overwrites it, so the GIF loads only on a change from not
  // completed to completed.
  val wasPreviouslyCompleted = dataManager.getDailyLessonCompleted() == true
  if (isDailyLessonCompleted && !wasPreviouslyCompleted) {
      viewModel.loadCompletionGifForSelectedTopic()
  }
  dataManager.setDailyLessonCompleted(isDailyLessonCompleted)

  viewModel.updateDailyCardImageUrl()

  viewModel.showLanguageDialogIfNeeded(homeEntity)

  viewModel.isFirstLoadDone = true

  viewModel.showFreeLessonGiftPopupIfNeeded(homeEntity)
}
}
