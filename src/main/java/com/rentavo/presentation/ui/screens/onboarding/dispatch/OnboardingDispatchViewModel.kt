/*
 * Works out, as soon as it is created, where onboarding should resume and navigates there. Init
 * starts onboarding screen recording, then runs one action under the busy flag. If onboarding info
 * is stored and the age block applies to it, the learner goes to the unavailable screen; otherwise
 * navigateTo turns the flow controller's current step into a direction. That mapping covers each
 * named step itself, loads avatars for the avatar step, and hands any other step to the flow
 * controller.
 */
package com.rentavo.presentation.ui.screens.onboarding.dispatch

import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.manager.isAgeRestrictionBlockEnabled
import com.rentavo.domain.screen_recording.ScreenRecordingContext
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.screens.onboarding.ToOnboardingAvatar
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import javax.inject.Inject
import unnamed.AvatarsEntity
import kotlinx.serialization.json.Json
import unnamed.NavDirections
import unnamed.NavigateToDestination
import unnamed.isBlockedByAge

class OnboardingDispatchViewModel @Inject constructor(
    private val onboardingRepository: OnboardingFlowController,
    private val getAvatarsUseCase: GetAvatarsUseCase,
    private val sessionManager: AppDataStore,
    private val json: Json,
    screenRecorder: ScreenRecordingManager
) : NavDirectionsViewModelImpl() {

    init {
        // Recording starts in init, before the dispatch action is launched, so it begins once for
        // each view model instance.
        screenRecorder.startRecording(ScreenRecordingContext.ONBOARDING, false)
        // The busy flag is cleared as the final step after success, error and the early return alike.
        launchSingleAction(
            onError = { showError(it) },
            onFinish = { clearBusy() },
            action = {
                setBusy()
                val onboardingInfo = sessionManager.getOnboardingInfo()
                if (onboardingInfo != null) {
                    // The age check runs only when onboarding info is stored; with none, the
                    // current step alone decides where to go.
                    val isAgeRestriction = sessionManager.isAgeRestrictionBlockEnabled()
                    if (onboardingInfo.isBlockedByAge(isAgeRestriction)) {
                        navigate(NavigateToDestination(R.id.to_onboardingAgeRentavoUnavailableFromDispatch), null)
                        // Leaving the action here skips the current-step lookup, so an age-blocked
                        // learner is sent to one destination only.
                        return@launchSingleAction Unit
                    }
                }
                val currentStep = onboardingRepository.getCurrentStep()
                navigate(navigateTo(step = currentStep), null)
            }
        )
    }

    /**
     * Steps this mapping does not name open the screen the onboarding flow opens for them. It
     * suspends because the avatar step fetches avatars first.
     */
    private suspend fun navigateTo(step: OnboardingStep): NavDirections {
        // Versioned pairs share a screen, for example REASON_V1 and REASON_V2 both open the reason
        // fragment, so this mapping does not tell the versions apart.
        return when (step) {
            OnboardingStep.LANGUAGE -> NavigateToDestination(R.id.to_languageFragment)
            OnboardingStep.ENTER_NAME -> NavigateToDestination(R.id.to_enterNameFragment)
            // Avatars are fetched before navigating and handed over as a JSON string argument; if
            // the fetch throws, the action ends without navigating.
            OnboardingStep.AVATAR_SELECTION -> ToOnboardingAvatar(
                json.encodeToString(
                    AvatarsEntity.serializer(),
                    getAvatarsUseCase()
                )
            )

            OnboardingStep.QUIZ -> NavigateToDestination(R.id.to_quizFragment)
            OnboardingStep.AGE_STEP -> NavigateToDestination(R.id.to_onboardingAgeFragment)
            OnboardingStep.LEVEL -> NavigateToDestination(R.id.to_onboardingLevelFragment)
            OnboardingStep.REASON_V1 -> NavigateToDestination(R.id.to_onboardingReasonFragment)
            OnboardingStep.REASON_V2 -> NavigateToDestination(R.id.to_onboardingReasonFragment)
            OnboardingStep.CHALLENGE_V1 -> NavigateToDestination(R.id.to_onboardingChallengeFragment)
            OnboardingStep.CHALLENGE_V2 -> NavigateToDestination(R.id.to_onboardingChallengeFragment)
            OnboardingStep.FEEDBACK_FREQUENCY_V1 -> NavigateToDestination(R.id.to_onboardingFeedbackFrequencyFragment)
            OnboardingStep.FEEDBACK_FREQUENCY_V2 -> NavigateToDestination(R.id.to_onboardingFeedbackFrequencyFragment)
            OnboardingStep.INTERESTS_V1 -> NavigateToDestination(R.id.to_onboardingInterestsFragment)
            OnboardingStep.INTERESTS_V2 -> NavigateToDestination(R.id.to_onboardingInterestsFragment)
            OnboardingStep.FIND_OUT_RENTAVO -> NavigateToDestination(R.id.to_onboardingFindOutRentavoFragment)
            OnboardingStep.TIME_GOAL_V1 -> NavigateToDestination(R.id.to_onboardingTimeGoalFragment)
            OnboardingStep.TIME_GOAL_V2 -> NavigateToDestination(R.id.to_onboardingTimeGoalFragment)
            OnboardingStep.REMINDERS -> NavigateToDestination(R.id.to_remindersFragment)
            OnboardingStep.MARKETING -> NavigateToDestination(R.id.to_marketingConsentFragment)
            OnboardingStep.PARENT_CONSENT -> NavigateToDestination(R.id.to_parentConsentFragment)
            // DONE leaves the step screens for the main navigation graph.
            OnboardingStep.DONE -> NavigateToDestination(R.id.to_main_nav_graph)
            // PROFILE_DETAILS opens the same language screen as LANGUAGE.
            OnboardingStep.PROFILE_DETAILS -> NavigateToDestination(R.id.to_languageFragment)
            // The steps of the flow's own version open their screens as the flow does.
            else -> onboardingRepository.directionTo(step)
        }
    }

}
