package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.streak.ShouldShowRepairStreakPopupUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.domain.usecase.user.UserUseCase
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.AppLogger
import unnamed.ContentLibraryPreviews
import unnamed.ContentLibraryScreenEvent
import unnamed.ContentLibraryViewModel
import unnamed.DispatcherProvider
import unnamed.FlowSharingConfig
import unnamed.NavigateToDestination
import unnamed.ChatSession
import unnamed.StreakRepairRepairButtonEvent

internal class ContentLibraryViewModelImpl(
    private val chatUseCase: GetLessonIdUseCase,
    private val analytics: AnalyticsImpl,
    private val context: Context,
    private val dailyWordUseCase: GetDailyWordUseCase,
    private val lessonChallengesUseCase: GetLessonChallengesUseCase,
    private val contentLibraryUseCase: ContentLibraryUseCase,
    private val navigator: ChatSession,
    private val streakStatusUseCase: StreakUseCase,
    private val streakRepairUseCase: ShouldShowRepairStreakPopupUseCase,
    private val userUseCase: UserUseCase,
    private val lessonUseCase: RevokeLessonRewardsUseCase,
    private val dispatchers: DispatcherProvider,
) : NavDirectionsViewModelImpl(), ContentLibraryViewModel {

  var isNavigating = false

  /**
   * Starts empty with a count of 0 until the preview load succeeds. A failed load leaves it empty.
   */
  override val contentItems = MutableStateFlow(ContentLibraryPreviews(emptyList(), emptyList(), 0))
  override val isLoading = MutableStateFlow(false)

  override val hideSeeMoreReadNTalk =
      contentLibraryUseCase.contentManager
          .observeDataKeysUnit()
          .map {
            // Recomputed each time the data keys change. True only when at least one daily read
            // loads.
            contentLibraryUseCase.contentManager
                .fetchList(userDataKey.dailyReads)
                .getOrElse { error ->
                  AppLogger.logError(error, "Failed to load daily reads for see-more visibility")
                  // A failed load counts as no items, so the flag falls back to false instead of
                  // ending the flow.
                  emptyList()
                }
                .isNotEmpty()
          }
          .stateIn(
              viewModelScope,
              FlowSharingConfig.defaultScope,
              false,
          )

  override val hideSeeMoreRolePlay =
      contentLibraryUseCase.contentManager
          .observeDataKeysUnit()
          .map {
            // Recomputed each time the data keys change. True only when at least one completed
            // scenario loads.
            contentLibraryUseCase.contentManager
                .fetchList(userDataKey.everCompletedScenarios)
                .getOrElse { error ->
                  AppLogger.logError(error, "Failed to load scenarios for see-more visibility")
                  emptyList()
                }
                .isNotEmpty()
          }
          .stateIn(
              viewModelScope,
              FlowSharingConfig.defaultScope,
              false,
          )

  override val repairing = MutableStateFlow(false)
  override val selectedTab = MutableStateFlow(0)
  override val repairPopupVisible = MutableStateFlow(false)

  init {
    analytics.track(ContentLibraryScreenEvent)
    loadContentLibraryPreview()
    evaluateRepairStreakPopup()
  }

  /**
   * Suspends until the streak reports BrokenYesterday, so the popup check runs at most once per
   * view model. It may never run if that state never arrives.
   */
  private fun evaluateRepairStreakPopup() =
      launch(
          onError = ::showError,
          action = {
            streakStatusUseCase
                .observeStreakInfo(submitActivityIfNeeded = true)
                .map { it.streakStatus.type is StreakInfo.StreakTransition.BrokenYesterday }
                .first { it }

            val shouldShow = streakRepairUseCase.shouldShowRepairStreakPopup().getOrThrow()
            if (shouldShow) {
              // Tracked only when the popup is actually shown, not on every broken-yesterday
              // streak.
              analytics.track(StreakRepairRequestedEvent())
              emit(ContentLibraryScreenDirection.ShowRepairStreakPopup)
            }
          },
      )

  private fun loadContentLibraryPreview() =
      launchWithResult(
          onError = ::showError,
          action = { contentLibraryUseCase.getContentLibraryPreview() },
          showLoading = ::showLoading,
          hideLoading = ::hideLoading,
          onSuccess = { contentItems.value = it },
      )

  /**
   * A missing daily word and a failed load both give false. Only the failure is logged.
   */
  private suspend fun hasDailyWord(): Boolean =
      dailyWordUseCase
          .fetch()
          .fold(
              onSuccess = { it != null },
              onFailure = {
                  AppLogger.logError(it, "Daily Word load failed, opening daily chat")
                  false
              },
          )

  /**
   * A failed fetch and an empty list both give false, with nothing logged.
   */
  private suspend fun hasLessonChallenges(): Boolean =
      lessonChallengesUseCase.fetchChallenges().getOrNull()?.isNotEmpty() == true

  private suspend fun handleInsufficientGems(healthAmount: Int) {
    repairPopupVisible.value = true
    analytics.track(StreakRepairRepairButtonEvent(
            gemsToSpend = healthAmount,
            outcome = AnalyticsEvent.StreakRepairOutcome.insufficient,
        ))
    // Keeps the insufficient-gems popup up for 2 seconds. Then it hides the popup and clears
    // repairing so the button works again.
    delay(2000L)
    repairPopupVisible.value = false
    repairing.value = false
  }

      private suspend fun buildDailyChatDirection(): NavigateToDestination {
          val chatId = chatUseCase(true).getOrThrow()
          // Chat data is stored on the navigator before the direction is returned, so it is in
          // place when the navigation runs.
          navigator.chatArgs = ChatData.createDailyData(
              chatId, true, false, context.getString(R.string.chat_title_daily_lesson), null
          ).toModel(null)
          return NavigateToDestination(R.id.action_contentLibrary_to_chatFragment)
      }
}
