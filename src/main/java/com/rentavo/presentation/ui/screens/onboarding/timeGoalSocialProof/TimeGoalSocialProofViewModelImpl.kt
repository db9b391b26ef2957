/*
 * Builds the social-proof step of onboarding from the saved onboarding answers. The stored daily
 * speaking goal picks a TimeGoalSocialProofData entry. The self-evaluated level then picks a
 * beginner or advanced pair of samples from TimeGoalProofTable. Both results, plus progress for
 * this step, are exposed as state flows. The level lookup is launched only after selectedOption is
 * set, because it uses that value as its table key.
 */
package com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.AudioData
import unnamed.OnboardingPracticeTimeGoalFollowupEvent
import unnamed.OnboardingProgress
import unnamed.TimeGoalProofTable
import unnamed.TimeGoalSocialProofViewModel
import unnamed.asAudioData

class TimeGoalSocialProofViewModelImpl
@Inject
constructor(
    analytics: AnalyticsImpl,
    private val userManager: AppDataStore,
    private val onboardingCoordinator: OnboardingFlowController,
) : TimeGoalSocialProofViewModel() {

    // The type is StateFlow, but the object is a MutableStateFlow that updateProgressBar casts
    // back in order to write to it. It holds null until progress has been computed.
    override val progress: StateFlow<OnboardingProgress?> = MutableStateFlow(null)

    override val selectedOption = MutableStateFlow<TimeGoalSocialProofData?>(null)
    override val items = MutableStateFlow<List<AudioData>>(emptyList())

    init {
        // The event is tracked once for each view model instance, not on each screen start.
        analytics.trackEvent(OnboardingPracticeTimeGoalFollowupEvent.INSTANCE, null)
        updateProgressBar()
    }

    override fun updateScreenData() {
        launchSingleAction(onError = { showError(it) }) {
            // With no onboarding info or no daily goal, neither selectedOption nor items changes.
            userManager.getOnboardingInfo()?.dailySpeakingGoal?.let { levelRate ->
                val option =
                    TimeGoalSocialProofData.entries.firstOrNull {
                        // When more than one entry has the same kind, the first one in declaration
                        // order is used.
                        it.kind == levelRate
                    }

                // Becomes null when no entry's kind equals the stored goal, which hides the page.
                selectedOption.value = option

                // This runs after the assignment, so the lookup sees the new option. The
                // onboarding info is read a second time there.
                getUserLevel()
            }
        }
    }

    private fun getUserLevel() {
        launchSingleAction {
            val userLevel =
                userManager.getOnboardingInfo()?.let { info -> NewUserLevel.entries.firstOrNull { it.levelName == info.selfEvalLevel } }

            // When the info is missing or no levelName equals selfEvalLevel, items keeps its
            // earlier value.
            userLevel?.let {
                // A null option, or an option with no row in the table, gives null here and leaves
                // items unchanged.
                val samples = TimeGoalProofTable.timeGoalProofs[selectedOption.value]
                if (samples != null) {
                    val matchPair =
                        when (userLevel) {
                            // Both beginner levels share one pair and all three advanced levels
                            // share the other. As an expression, this when must cover every
                            // NewUserLevel value in order to compile.
                            NewUserLevel.BEGINNER_LVL1, NewUserLevel.BEGINNER_LVL2 -> samples.beginner

                            NewUserLevel.ADVANCED_LVL1,
                            NewUserLevel.ADVANCED_LVL2,
                            NewUserLevel.ADVANCED_LVL3,
                            -> samples.advanced
                        }

                    // The order is kept: the pair's first element becomes the first item.
                    items.value = listOf(matchPair.first.asAudioData(), matchPair.second.asAudioData())
                }
            }
        }
    }

    override fun onContinueClick() {
        launchSingleAction {
            // The next destination comes from the coordinator for this step and is not fixed in
            // this screen.
            val nextDirection =
                onboardingCoordinator.resolveNextNavDirection(
                    OnboardingStep.SPEAKING_GOAL_SOCIAL_PROOF
                )

            navigate(nextDirection, null)
        }
    }

    private fun updateProgressBar() {
        launchSingleAction(onError = { showError(it) }) {
            // Progress is computed for the same step that onContinueClick passes to the
            // coordinator.
            val progress = onboardingCoordinator.computeOnboardingProgress(OnboardingStep.SPEAKING_GOAL_SOCIAL_PROOF)
            (this.progress as MutableStateFlow<OnboardingProgress?>).value = progress
        }
    }

    override fun onBackClick() {
        navigateBack(null)
    }
}
