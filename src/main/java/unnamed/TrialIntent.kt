package unnamed

import com.rentavo.analytics.AnalyticsEvent

/**
 * What the trial paywall's screen and fragment send its view model (TrialViewModel.onIntent):
 * the opening context the screen was opened with, the avatar's pause and resume with the screen's
 * stop and start, replaying the pending intent, close, the other plans, start trial and restore.
 */
sealed interface TrialIntent

data class OpeningContextReceived(
    val openingContext: AnalyticsEvent.PaywallScreen.OpeningContext?,
) : TrialIntent

data object PauseAvatar : TrialIntent

data object ResumeAvatar : TrialIntent

data object ReplayPendingIntent : TrialIntent

data object Close : TrialIntent

data object SeeAllPlans : TrialIntent

data object StartTrial : TrialIntent

data object RestorePurchases : TrialIntent
