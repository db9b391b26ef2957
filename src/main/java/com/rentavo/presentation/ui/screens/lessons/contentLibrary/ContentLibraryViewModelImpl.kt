/*
 * Loads the content library previews and checks the streak repair offer as soon as the view model
 * is built, and exposes both through StateFlows the screen observes. Click handlers route the
 * learner: when isFree is true to the middle paywall with an opening context, otherwise to role
 * plays, articles or today's lesson, which picks lesson challenges, the daily word or the daily
 * chat. Work that leads to navigation runs through launchSingleAction, with busy or navigating
 * flags set in onStart and cleared in onFinish, and errors go to showError. The repair offer
 * check, the dismiss handler and the repair handler share the repairing, repairStreakPopupVisible
 * and repairCost state.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import android.content.Context
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.feature_toggles.ILessonGoalsFeature
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.streak.ShouldShowRepairStreakPopupUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.domain.usecase.user.GetUserProfileUseCase
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import androidx.navigation.NavDirections
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import unnamed.ActionContentLibraryToMiddlePaywallFragment
import unnamed.AppLogger
import unnamed.ContentLibraryToLessonChallengesAction
import unnamed.ContentLibraryToReadAndTalkArgs
import unnamed.ContentLibraryToRolePlayArgs
import unnamed.ScenarioItemMapper
import unnamed.toArticleItemUi
import unnamed.ChatSession
import unnamed.ContentLibraryEvents
import unnamed.ContentLibraryPreviews
import unnamed.NavigateToDestination
import unnamed.StreakRepairRepairButtonEvent

/**
 * The lessons library (role plays and articles) with the streak repair offer. Its inputs are
 * those its provider (ProviderFactory13 case 1) hands.
 */
class ContentLibraryViewModelImpl(
    private val chatUseCase: GetLessonIdUseCase,
    private val analytics: AnalyticsImpl,
    private val context: Context,
    private val dailyWordUseCase: GetDailyWordUseCase,
    private val lessonChallengesUseCase: GetLessonChallengesUseCase,
    private val contentLibraryUseCase: ContentLibraryUseCase,
    private val chatSession: ChatSession,
    private val streakStatusUseCase: StreakUseCase,
    private val streakRepairUseCase: ShouldShowRepairStreakPopupUseCase,
    private val userUseCase: GetUserProfileUseCase,
    private val lessonUseCase: ShouldShowLessonChallengesUseCase,
    private val lessonGoalsFeature: ILessonGoalsFeature,
) : NavDirectionsViewModelImpl() {

  /**
   * Blocks a second onLessonClick while the first one's lookup runs; it is set in onStart and
   * cleared in onFinish, so a failed lookup also frees it.
   */
  var isNavigating = false

  /**
   * Starts as empty previews with a zero count, and keeps its last value if a load fails, because
   * only onSuccess writes it.
   */
  val contentItems = MutableStateFlow(ContentLibraryPreviews(emptyList(), emptyList(), 0))
  /**
   * True only between onStart and onFinish of the preview load.
   */
  val isLoading = MutableStateFlow(false)

  /**
   * True while onRepairClick's work runs, so repeat taps are ignored; handleInsufficientGems also
   * clears it.
   */
  val repairing = MutableStateFlow(false)
  val selectedTab = MutableStateFlow(0)
  /**
   * Raised for two seconds by handleInsufficientGems, separately from the repair offer flag below.
   */
  val repairPopupVisible = MutableStateFlow(false)
  /** Raised when the streak broken yesterday may be repaired (the repair offer is shown). */
  val repairStreakPopupVisible = MutableStateFlow(false)

  /** Whether the library hides its "see more" entries, as the stored user config says. */
  val seeMoreReadNTalkHidden = contentLibraryUseCase.observeHideSeeMoreReadNTalk()
    .stateIn(viewModelScope, SharingStarted.Eagerly, false)
  /**
   * Both flows collect eagerly in viewModelScope from construction, so they read false until the
   * stored value arrives.
   */
  val seeMoreRolePlayHidden = contentLibraryUseCase.observeHideSeeMoreRolePlay()
    .stateIn(viewModelScope, SharingStarted.Eagerly, false)

  /** Cleared by the screen on each resume (ContentLibraryFragment.onResume). */
  var resumed = false

  /** The repair's cost, read when the repair offer is shown. */
  val repairCost = MutableStateFlow<Int?>(null)

  /**
   * The page-opened event is tracked before the preview load and the repair check are started.
   */
  init {
    analytics.trackEvent(ContentLibraryEvents.PageOpened, null)
    loadContentLibraryPreview()
    evaluateRepairStreakPopup()
  }

  /**
   * Asks once per view model whether today's repair offer applies (a broken streak of at least 2
   * with a repair for today, see ShouldShowRepairStreakPopupUseCase).
   */
  private fun evaluateRepairStreakPopup() =
      launchAction(
          onError = { showError(it) },
          onSuccess = {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            val shouldShow = streakRepairUseCase.invoke(today).getOrThrow()
            if (shouldShow) {
              // Tracked only when the popup is actually shown, not on every broken streak.
              analytics.trackEvent(StreakRepairRequestedEvent, null)
              // The cost is set before the popup flag is raised, so the popup never appears
              // without its cost.
              repairCost.value = streakStatusUseCase.getStreakRepairCost()
              repairStreakPopupVisible.value = true
            }
          },
      )

  /**
   * getOrThrow turns a failed Result into an exception that reaches onError; a successful value is
   * cast to ContentLibraryPreviews.
   */
  private fun loadContentLibraryPreview() =
      launchSingleAction(
          onError = { showError(it) },
          onStart = { isLoading.value = true },
          onFinish = { isLoading.value = false },
          onSuccess = { contentItems.value = it as ContentLibraryPreviews },
          action = { contentLibraryUseCase.fetchFullContentLibrary().getOrThrow() },
      )

  /**
   * A null daily word and a failed load both give false, with the failure only logged, so
   * onLessonClick falls through to the daily chat.
   */
  private suspend fun hasDailyWord(): Boolean =
      dailyWordUseCase()
          .fold(
              onSuccess = { it != null },
              onFailure = {
                  AppLogger.logError(it, "Daily Word load failed, opening daily chat")
                  false
              },
          )

  /**
   * Gives true only for a successful, non-empty list; a failed load and an empty list both give
   * false.
   */
  private suspend fun hasLessonChallenges(): Boolean =
      lessonChallengesUseCase().getOrNull()?.isNotEmpty() == true

  /**
   * healthAmount goes into the event with the insufficient outcome; after the 2000 ms pause the
   * popup is hidden and repairing is cleared.
   */
  private suspend fun handleInsufficientGems(healthAmount: Int) {
    repairPopupVisible.value = true
    analytics.trackEvent(StreakRepairRepairButtonEvent(healthAmount, AnalyticsEvent.StreakRepairOutcome.insufficient), null)
    delay(2000L)
    repairPopupVisible.value = false
    repairing.value = false
  }

      /**
       * If the lesson id call fails, getOrThrow throws before chatArgs is written, and the error
       * reaches onLessonClick's onError.
       */
      private suspend fun buildDailyChatDirection(): NavigateToDestination {
          val chatId = chatUseCase(true).getOrThrow()
          // Chat data is stored on the chat session before the direction is returned, so it is in
          // place when the navigation runs.
          chatSession.chatArgs = ChatData(
              chatType = ChatType.Daily,
              lessonUuid = chatId,
              isNewChat = true,
              hasDailyWord = false,
              chatTitle = context.getString(R.string.chat_title_daily_lesson),
              cachedInitialMessages = null,
          ).toModel(null)
          return NavigateToDestination(R.id.action_contentLibrary_to_chatFragment)
      }

  /** Today's lesson: the lesson challenges first where they are shown and set, else the day's word before its chat, else the daily chat. */
  fun onLessonClick(isDisabled: Boolean) {
    // A disabled entry, or a lookup already under way, does nothing.
    if (isDisabled || isNavigating) return
    // Because of short-circuiting, hasLessonChallenges runs only when lessonUseCase() is true; for
    // example, if challenges are shown but the list is empty and a daily word exists, the daily
    // word screen opens.
    launchSingleAction(
        onError = { showError(it) },
        onStart = { isNavigating = true; setBusy() },
        onFinish = { isNavigating = false; clearBusy() },
        onSuccess = { navigate(it as NavDirections, null) },
        action = {
          if (lessonUseCase() && hasLessonChallenges()) ContentLibraryToLessonChallengesAction()
          else if (hasDailyWord()) NavigateToDestination(R.id.action_contentLibrary_to_dailyWordFragment)
          else buildDailyChatDirection()
        },
    )
  }

  /**
   * Role play entries pass the scenario opening context and article entries pass content_based, so
   * the paywall knows which section sent the learner.
   */
  fun onSeeAllRolePlaysClick(isFree: Boolean) =
      openOrPaywall(isFree, OpeningContext.scenario, NavigateToDestination(R.id.action_contentLibrary_to_rolePlayFragment))

  fun onCreateRolePlayClick(isFree: Boolean) =
      openOrPaywall(isFree, OpeningContext.scenario, NavigateToDestination(R.id.action_contentLibrary_to_createRolePlayFragment))

  fun onSeeAllArticlesClick(isFree: Boolean) =
      openOrPaywall(isFree, OpeningContext.content_based, NavigateToDestination(R.id.action_contentLibrary_to_articlesFragment))

  /** "More" under the articles: the full articles list, as "see all". */
  fun onCreateArticleClick(isFree: Boolean) = onSeeAllArticlesClick(isFree)

  /**
   * When isFree is true it opens the scenario paywall without fetching anything; otherwise it
   * fetches the scenario by id, maps it and navigates, and a failed fetch reaches onError.
   */
  fun onRolePlayClick(itemId: String, isFree: Boolean) {
    if (isFree) return openOrPaywall(true, OpeningContext.scenario, null)
    launchSingleAction(onError = { showError(it) }, onStart = { setBusy() }, onFinish = { clearBusy() }) {
      val scenario = contentLibraryUseCase.fetchScenario(itemId).getOrThrow()
      navigate(ContentLibraryToRolePlayArgs(ScenarioItemMapper.toScenarioItem(scenario)), null)
    }
  }

  /**
   * Same flow as onRolePlayClick, but for an article, with the content_based paywall context.
   */
  fun onArticleClick(itemId: String, isFree: Boolean) {
    if (isFree) return openOrPaywall(true, OpeningContext.content_based, null)
    launchSingleAction(onError = { showError(it) }, onStart = { setBusy() }, onFinish = { clearBusy() }) {
      val article = contentLibraryUseCase.fetchArticle(itemId).getOrThrow()
      navigate(ContentLibraryToReadAndTalkArgs(article.toArticleItemUi()), null)
    }
  }

  /** A free learner gets the paywall in [context]; else [directions] (none: nothing). */
  private fun openOrPaywall(isFree: Boolean, context: OpeningContext, directions: NavDirections?) {
    // The paywall wins, so directions is ignored when isFree is true; onRolePlayClick and
    // onArticleClick rely on this by passing null.
    if (isFree) navigate(ActionContentLibraryToMiddlePaywallFragment(context), null)
    else if (directions != null) navigate(directions, null)
  }

  fun swipeRolePlayAnalytics() = analytics.trackEvent(ContentLibraryEvents.RolePlaysSwiped, null)

  fun swipeArticlesAnalytics() = analytics.trackEvent(ContentLibraryEvents.ArticlesSwiped, null)

  fun onCloseClicked() = navigateBack(null)

  /**
   * The popup is hidden before the dismissal is stored, so it stays hidden even when storing fails
   * and an error is shown.
   */
  fun onDismissRepairDialog() {
    repairStreakPopupVisible.value = false
    launchAction(onError = { showError(it) }) { streakStatusUseCase.putDismissRepairStreakDialog().getOrThrow() }
  }

  /** Repairs the broken streak, then shows the repaired streak. */
  fun onRepairClick() {
    // Ignores taps while a repair is in progress.
    if (repairing.value) return
    launchSingleAction(
        onError = { showError(it) },
        onStart = { repairing.value = true },
        onFinish = { repairing.value = false },
    ) {
      // The streak is read before the repair is stored, so the event records the value from before
      // the repair; a missing streak counts as 0.
      val streak = streakStatusUseCase.getCurrentSteak()?.currentStreak ?: 0
      // If storing the repair fails, the event, the popup hiding and the navigation are all
      // skipped; onError shows the error and onFinish clears repairing.
      streakStatusUseCase.putRepairStreak(true).getOrThrow()
      analytics.trackEvent(StreakRepairRepairButtonEvent(streak, AnalyticsEvent.StreakRepairOutcome.repaired), null)
      repairStreakPopupVisible.value = false
      navigate(NavigateToDestination(R.id.repairStreakFragment), null)
    }
  }
}
