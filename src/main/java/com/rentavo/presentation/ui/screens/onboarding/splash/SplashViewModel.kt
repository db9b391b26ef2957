/*
 * Decides where the app goes after the splash screen and measures how long the splash stays up.
 * onResume records the start time once, starts a tick event every second and calls
 * navigateNextScreen. That method runs the start-direction use case, then preloads or releases the
 * splash animation and navigates according to the result's ordinal. While navigatingState is true,
 * retry and logout clicks are ignored, and a failure sets showLoader so the retry and logout
 * buttons appear. The finished flag makes sure the duration event is sent at most once, whether
 * the splash ends through navigation or through logout.
 */
package com.rentavo.presentation.ui.screens.onboarding.splash

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.usecase.initial.GetAppStartDirectionUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.utils.coroutines.launchPeriodic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AuthGateway
import unnamed.ErrorEvent
import unnamed.Logger
import unnamed.ResourceSource
import unnamed.SplashDurationEvent
import unnamed.SplashTimerTickEvent

class SplashViewModel(
    private val startingScreenUseCase: GetAppStartDirectionUseCase,
    private val mediaPlayer: MediaPreloader,
    private val authRepository: AuthGateway,
    private val analytics: AnalyticsImpl,
    private val clock: () -> Long,
) : NavDirectionsViewModelImpl() {

    companion object {
        /**
         * Interval between timer tick events, in milliseconds.
         */
        private const val DEFAULT_DELAY_MILLIS = 1000L
    }

    /**
     * Public and mutable; in this class only onStartingScreenError sets it, and only to true.
     */
    val showLoader = MutableStateFlow(false)

    private val navigatingState = MutableStateFlow(false)
    /**
     * Points to the same MutableStateFlow instance, so code outside this class can also write to
     * it.
     */
    val navigating = navigatingState

    /**
     * Counts timer ticks: each tick reports the current value and then increments it, so the first
     * tick sends 0 and the second sends 1. It is never reset.
     */
    private var retryCount = 0
    private val splashAnimation = ResourceSource(R.raw.onboarding_v2_final_final)

    private var navigationJob: Job? = null

    private var timerJob: Job? = null
    private var navigationScheduled = false
    /**
     * Zero means the splash has not started. onResume sets it only once, so stopping and resuming
     * do not restart the measured duration.
     */
    private var startTimeMillis = 0L
    /**
     * Set by trackSplashDuration. Once it is true, onResume no longer starts the timer.
     */
    private var finished = false

    private fun onStartingScreenError(error: Throwable) {
        Logger.e(error, "Failed resolving starting screen.")
        analytics.trackEvent(ErrorEvent("Failed resolving starting screen.", error), null)
        // The retry and log-out buttons come up once the start could not be resolved.
        showLoader.value = true
    }


    /**
     * A call while navigationJob is still active is ignored; otherwise it replaces navigationJob.
     * navigatingState stays true for the whole attempt and onFinish resets it on success, failure
     * or cancellation.
     */
    fun navigateNextScreen() {
        // Only an active job blocks a new attempt; a completed or cancelled job is simply
        // replaced.
        if (navigationJob?.isActive == true) return
        navigationJob = launchSingleAction(
            onError = ::onStartingScreenError,
            onFinish = { navigatingState.value = false },
        ) {
            navigatingState.value = true
            startingScreenUseCase()
                .onSuccess { destination ->
                    trackSplashDuration()
                    // Branches follow the declaration order of AppStartDestination.
                    when (destination.ordinal) {
                        // This is the only branch that releases the animation; the other branches
                        // preload it for the next screen.
                        0 -> {
                            mediaPlayer.release(splashAnimation)
                            navigate(ActionOnlyNavDirections(R.id.navInitial), null)
                        }

                        1 -> {
                            mediaPlayer.preload(splashAnimation)
                            navigate(ActionOnlyNavDirections(R.id.navOnboardingGraph), null)
                        }

                        2 -> {
                            mediaPlayer.preload(splashAnimation)
                            navigate(ActionOnlyNavDirections(R.id.toMainHostFragment), null)
                        }

                        3 -> {
                            mediaPlayer.preload(splashAnimation)
                            navigate(ActionOnlyNavDirections(R.id.navExistingUserLogin), null)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                .onFailure { onStartingScreenError(it) }
        }
    }

    private fun trackSplashDuration() {
        // For example, with a start time of 5000 and a clock reading of 7300, the event reports
        // 2300 ms, and any later call returns here.
        if (finished) return
        finished = true
        val endTime = clock()
        val duration = endTime - startTimeMillis
        analytics.trackEvent(SplashDurationEvent(duration), null)
    }

    fun onRetryClick() {
        // A click during a running attempt is dropped.
        if (!navigatingState.value) {
            navigateNextScreen()
        }
    }

    fun onClickLogout() {
        // Logout is possible only when no attempt is running, for example after a failure has
        // shown the buttons.
        if (navigatingState.value) return
        launchSingleAction {
            authRepository.logout(true)
            trackSplashDuration()
            navigate(ActionOnlyNavDirections(R.id.navInitial), null)
        }
    }

    fun onDevOptionsClick() {
        // Cancelling the attempt in flight lets the next onResume start a fresh one after the user
        // returns from developer options.
        navigationJob?.cancel()
        navigationJob = null
        navigationScheduled = true
        doSingleAction("onDevOptionsClick") {
            navigate(ActionOnlyNavDirections(R.id.to_developerOptions), null)
        }
    }

    fun onResume() {
        navigationScheduled = false
        // A timer cancelled by stopTimer is restarted on the next resume, and retryCount continues
        // from where it left off.
        if (timerJob?.isActive != true && !finished) {
            if (startTimeMillis == 0L) {
                startTimeMillis = clock()
            }
            timerJob = launchPeriodic(viewModelScope, DEFAULT_DELAY_MILLIS, context = Dispatchers.Main.immediate) {
                analytics.trackEvent(SplashTimerTickEvent(retryCount++), null)
            }
        }
        // Called on every resume after the timer setup, so the start lookup is tried again each
        // time the screen comes back.
        navigateNextScreen()
    }

    fun stopTimer() {
        timerJob?.cancel()
        // Clearing the reference, together with the isActive check in onResume, allows a fresh
        // timer to start on the next resume.
        timerJob = null
    }

}
