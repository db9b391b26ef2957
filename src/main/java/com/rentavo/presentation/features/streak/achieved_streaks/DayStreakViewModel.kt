/*
 * Backs a day-streak screen: fetchData loads the streak through the use case, picks the
 * achievement and milestone texts, writes them into one UI state flow, logs an analytics event,
 * sets two goal flags and then starts a short animation timer. onContinueClick reads those goal
 * flags to choose where to go, so before a fetch succeeds it falls through to the home branch.
 * Sharing shows a pop-up, waits, builds a plural share text from the current streak count and
 * passes it with the image to the IntentSender.
 */
package com.rentavo.presentation.features.streak.achieved_streaks

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext
import com.rentavo.app.R
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.streak.MilestoneTextOptionProvider
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import com.rentavo.presentation.ui.core.navdirections.reportError
import com.rentavo.presentation.features.streak.StreakGoalStatusUi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.Objects
import unnamed.AchievedStreakText
import unnamed.AchievedStreakTexts
import unnamed.ChatConfig
import unnamed.DayStreakToCompletedGoalFragment
import unnamed.DayStreakToSetGoalFragmentAction
import unnamed.ShareStreakText
import unnamed.StreakScreenBackToHome
import unnamed.StreakScreenContinueButton
import unnamed.StreakScreenEvent
import unnamed.StreakScreenShareButton
import unnamed.StreakInfoUi
import unnamed.StreakUiState
import unnamed.toUiState

class DayStreakViewModel(
    private val streakUseCase: StreakUseCase,
    private val shareImageUseCase: IntentSender,
    private val context: Context,
    private val streakTexts: AchievedStreakTexts,
    private val streakInfoProvider: MilestoneTextOptionProvider,
    private val analyticsTracker: AnalyticsImpl,
    private val dispatchers: ChatConfig,
) : NavDirectionsViewModelImpl() {
    private val _uiState =
        MutableStateFlow(StreakUiState(false, null, 0, "", "", "", "", false, false, "", "", null))
    val uiState: StateFlow<StreakUiState> = _uiState.asStateFlow()

    /**
     * Written only by fetchData and read by onContinueClick. It is true when some goal is
     * COMPLETED and its goalStreak equals the current streak.
     */
    private val hasCompletedGoal = MutableStateFlow(false)
    private val hasActiveGoal = MutableStateFlow(false)
    /**
     * Kept so that a repeated fetchData cancels the earlier animation timer before it starts a new
     * one.
     */
    private var animationJob: Job? = null

    fun onContinueClick() {
        analyticsTracker.trackEvent(StreakScreenContinueButton, null)
        val streakDays = _uiState.value.streakDays
        // A completed goal is checked first, so it takes priority over the set-goal prompt. For
        // example, with no active goal, streak 3 opens set-goal with three_days_streak, while
        // streak 2 falls through to home.
        when {
            hasCompletedGoal.value -> navigate(DayStreakToCompletedGoalFragment(), null)
            !hasActiveGoal.value && streakDays in listOf(1, 3) -> {
                val context = if (streakDays == 1) {
                    SetGoalContext.one_day_streak
                } else {
                    SetGoalContext.three_days_streak
                }
                navigate(DayStreakToSetGoalFragmentAction(context), null)
            }
            else -> {
                // Only this fallback branch logs the back-to-home event, on top of the continue
                // event that every click logs.
                analyticsTracker.trackEvent(StreakScreenBackToHome, null)
                navigateBackTo(R.id.fragment_home, false)
            }
        }
    }

    /** The close button leaves for home. */
    fun onCloseClick() {
        navigateBackTo(R.id.fragment_home, false)
    }

    fun fetchData() {
        viewModelScope.launch {
            val result =
                streakUseCase(forceRefresh = false)
                    .onFailure { error -> reportError(error) }

            // The failure has already been reported. The state, goal flags and animation are left
            // as they were.
            if (result.isFailure) return@launch

            val uiState: StreakInfoUi = result.getOrThrow().toUiState()
            val streakDays = uiState.currentStreak
            val achievedText =
                withContext(dispatchers.default) { getAchievedStreakText(streakDays) }
            val isMilestone = streakInfoProvider.isMilestone(streakDays)
            // This string only feeds the analytics event below, in English whatever the app's
            // language. The state uses the plain getString call.
            val englishContext = context.createConfigurationContext(
                Configuration(context.resources.configuration).apply { setLocale(Locale.ENGLISH) },
            )
            val achievedStreakText = englishContext.getString(achievedText.textResId)
            val milestone = streakInfoProvider.milestoneValue(streakDays)
            // Picks a random milestone text on each fetch. Kotlin's random() throws if the list is
            // empty.
            val milestoneText = streakInfoProvider.milestoneTexts.random()

            _uiState.update {
                it.copy(
                    goalDays = uiState.goalDays,
                    streakDays = streakDays,
                    title = context.getString(R.string.story_day_streak_title),
                    achievedText = context.getString(achievedText.textResId),
                    achievedSubtitle = context.getString(achievedText.subtitleResId),
                    achievedDescription = context.getString(achievedText.descriptionResId),
                    isStreakAchieved = isMilestone,
                    milestoneTitle = context.getString(milestoneText.titleResId),
                    milestoneDescription = context.getString(milestoneText.descriptionResId),
                    weekProgress = uiState.weekProgress,
                )
            }
            analyticsTracker.trackEvent(
                StreakScreenEvent(
                    streak = streakDays,
                    copyId = achievedStreakText,
                    isMilestone = isMilestone,
                    milestoneValue = milestone,
                ),
                null,
            )

            val goals = uiState.goals
            // For example, with a current streak of 7, a COMPLETED goal with goalStreak 7 sets
            // this flag, but one with goalStreak 3 does not.
            hasCompletedGoal.update {
                goals.any { it.status == StreakGoalStatusUi.COMPLETED && it.goalStreak == uiState.currentStreak }
            }
            hasActiveGoal.update {
                goals.any { it.status == StreakGoalStatusUi.ACTIVE }
            }

            animationJob?.cancel()
            animationJob =
                viewModelScope.launch {
                    playAnimation()
                }
        }
    }

    private fun getAchievedStreakText(streakDays: Int): AchievedStreakText {
        // A streak of 1 takes a random one-day text. A streak from 2 to 30 needs an exact midTexts
        // entry keyed by the day count, or requireNotNull throws; for example, 15 reads
        // midTexts[15]. A streak of 31 or more takes a random long text.
        require(streakDays >= 1)
        return if (streakDays == 1) {
            streakTexts.oneDayTexts.random()
        } else if (streakDays in 2..30) {
            requireNotNull(streakTexts.midTexts[streakDays])
        } else {
            streakTexts.longTexts.random()
        }
    }

    fun onDismissStreakSharePopUp() {
        viewModelScope.launch {
            // Waits before hiding the pop-up.
            delay(700L)
            _uiState.update { it.copy(showShareStreakPopUp = false) }
        }
    }

    fun onShareClick(
        context: Context,
        shareImage: Bitmap,
    ) {
        viewModelScope.launch {
            analyticsTracker.trackEvent(StreakScreenShareButton.instance, null)
            _uiState.update { it.copy(showShareStreakPopUp = true) }
            // The pop-up is shown before this wait. The passed context is used only for launching
            // the share, while resources come from the ViewModel's own context.
            delay(700L)
            val shareText =
                ShareStreakText(
                    Objects.requireNonNull(
                        this@DayStreakViewModel.context.resources.getQuantityString(
                            R.plurals.share_streak_text,
                            _uiState.value.streakDays,
                            _uiState.value.streakDays,
                        ),
                    ),
                )
            shareImageUseCase.sendAndLaunch(context, shareImage, shareText)
        }
    }

    suspend fun playAnimation() {
        // Runs inside animationJob. It clears isAnimating after 300 ms unless a newer fetch
        // cancels it first.
        delay(300L)
        _uiState.update { it.copy(isAnimating = false) }
    }
}
