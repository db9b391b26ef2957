/*
 * Drives the screen shown after a streak goal is reached, keeping all of its UI data in one
 * MutableStateFlow that is exposed read-only. On creation it fills the headings from a randomly
 * chosen text variant. fetchData loads the streak, derives today's gem reward, plays a sound and
 * raises the animation flag briefly. Sharing shows a popup, waits, then launches the share intent
 * with a plural-formatted message, and onViewCreated logs the stored streak to analytics.
 */
package com.rentavo.presentation.features.streak.reached_goal

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.streak.StreakGoalStatusUi
import com.rentavo.presentation.player.playSoundOnce
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.core.navdirections.reportError
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import unnamed.ReachedStreakGoalScreenState
import unnamed.ReachedStreakTextSource
import unnamed.ShareStreakText
import unnamed.StreakAnalyticsEvent
import unnamed.currentDate
import unnamed.toUiState

class ReachedStreakGoalViewModel(
    private val streakUseCase: StreakUseCase,
    private val shareHelper: IntentSender,
    private val context: Context,
    private val textSource: ReachedStreakTextSource,
    private val analytics: AnalyticsImpl,
    private val appDataStore: AppDataStore,
) : NavDirectionsViewModelImpl() {

    /**
     * Starts with both flags off and both counts at zero; initializeTexts and fetchData fill in
     * the rest.
     */
    private val uiState = MutableStateFlow(ReachedStreakGoalScreenState(false, 0, 0, "", "", "", "", "", false))
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Each successful fetchData appends its sound job here.
     */
    val jobs = mutableListOf<Job>()
    private var animationJob: Job? = null
    var animationRunning = false

    init {
        initializeTexts()
    }

    private fun initializeTexts() {
        viewModelScope.launch {
            // Texts are picked at random from the available variants
            val text = textSource.texts.random()
            uiState.update {
                it.copy(
                    streakSubtitle = context.getString(R.string.story_day_streak_title),
                    title = context.getString(text.titleRes),
                    subtitle = context.getString(text.subtitleRes),
                    setGoalBtnTitle = context.getString(text.setGoalRes),
                    declineGoalBtnTitle = context.getString(text.declineRes),
                )
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            // Failures go to reportError and leave the state untouched.
            streakUseCase(false)
                .onFailure { reportError(it) }
                .onSuccess {
                    val state = it.toUiState()
                    // Reward of the goal completed today, if any
                    val newGems =
                        state.goals.find { goal -> goal.status == StreakGoalStatusUi.COMPLETED && goal.completedAt == LocalDate.currentDate() }?.gemsReward
                            ?: 0
                    uiState.update { it.copy(gems = newGems, streak = state.currentStreak, showStreakAnimation = true) }
                    jobs += playSound()
                    // Cancelling the previous timer stops an older run from clearing the flag
                    // partway through the new run's 300 ms.
                    animationJob?.cancel()
                    animationJob = viewModelScope.launch {
                        playAnimation()
                    }
                }
        }
    }

    /**
     * Keeps showStreakAnimation true for STREAK_ANIMATION_DELAY_IN_MILLIS, then turns it off.
     */
    suspend fun playAnimation(){
        delay(STREAK_ANIMATION_DELAY_IN_MILLIS)
        uiState.update { it.copy(showStreakAnimation = false) }
    }

    private fun playSound() = viewModelScope.launch {
        playSoundOnce(context, R.raw.streak_goal_reached, "goal_reached")
    }

    fun onDismissStreakSharePopUp() {
        viewModelScope.launch {
            // Hides the popup 700 ms after dismissal rather than at once.
            delay(700)
            uiState.update { it.copy(showSharingPopup = false) }
        }
    }

    fun onShareClick(activity: FragmentActivity, bitmap: Bitmap) {
        viewModelScope.launch {
            uiState.update { it.copy(showSharingPopup = true) }
            // The popup stays visible for 700 ms before the share intent launches; the streak is
            // read after this wait, so it reflects any update made meanwhile.
            delay(700)
            val streakCount = uiState.value.streak
            val link =
                context.resources.getQuantityString(R.plurals.share_streak_text, streakCount, streakCount)
            shareHelper.sendAndLaunch(activity, bitmap, ShareStreakText(link))
        }
    }

    fun onViewCreated() {
        viewModelScope.launch {
            // If no streak is stored, no event is sent.
            val streak = appDataStore.getCurrentStreak() ?: return@launch
            analytics.trackEvent(StreakAnalyticsEvent(streak), null)
        }
    }

}

private const val STREAK_ANIMATION_DELAY_IN_MILLIS = 300L
