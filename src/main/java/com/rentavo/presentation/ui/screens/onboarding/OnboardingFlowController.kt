package com.rentavo.presentation.ui.screens.onboarding

import androidx.navigation.NavDirections
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import unnamed.NavigatorActions
import unnamed.OnboardingProgress
import unnamed.OnboardingScreenComposition

class OnboardingFlowController(
    val dataManager: AppDataStore,
    val navigator: OnboardingNavigator,
    val useCase: OnboardingAndSsoUseCase
) {

    suspend fun getCurrentStep(): OnboardingStep {
        val current = dataManager.getOnboardingCurrentStep()
        // The step is stored under its name (see resolveNextNavDirection); an unknown one is UNDEFINED.
        return OnboardingStep.entries.firstOrNull { it.name == current } ?: OnboardingStep.UNDEFINED
    }

    suspend fun resolveNextNavDirection(currentStep: OnboardingStep): NavDirections {
        val next = getNextScreenComposition(currentStep)?.step ?: OnboardingStep.COMPLETED
        // The next step is stored before the direction is chosen, so an unmatched step still
        // leaves it persisted; with no next screen, COMPLETED is stored.
        dataManager.storeOnboardingCurrentStep(next.name)
        return directionTo(next)
    }

    /** The direction to the screen of [next] (the onboarding dispatch opens the stored step with it). */
    suspend fun directionTo(next: OnboardingStep): NavDirections {
        // The branches were written against the ordinals of the step enum this flow was built
        // with (marketing and parental consent at 18 and 19); the domain's OnboardingStep declares
        // its entries in another order, so each branch names its step. NATIVE_LANGUAGE and
        // UNDEFINED both lead to the languages screen.
        return when (next) {
            OnboardingStep.NATIVE_LANGUAGE -> NavigatorActions.directionTo(navigator, R.id.toLanguagesGlobal)
            OnboardingStep.ENTER_NAME -> NavigatorActions.directionTo(navigator, R.id.toEnterNameGlobal)
            OnboardingStep.CHOOSE_AVATAR -> navigator.toAvatar()
            OnboardingStep.QUIZ -> NavigatorActions.directionTo(navigator, R.id.toQuizGlobal)
            OnboardingStep.SELECTED_AGE -> NavigatorActions.directionTo(navigator, R.id.toAgeGlobal)
            OnboardingStep.SELECT_ENGLISH_LEVEL -> NavigatorActions.directionTo(navigator, R.id.toLevelGlobal)
            OnboardingStep.SELECT_REASON -> NavigatorActions.directionTo(navigator, R.id.toReasonGlobal)
            OnboardingStep.REASON_SOCIAL_PROOF -> NavigatorActions.directionTo(navigator, R.id.toGreatChoiceGlobal)
            OnboardingStep.SELECT_MAIN_CHALLENGE -> NavigatorActions.directionTo(navigator, R.id.toChallengeGlobal)
            OnboardingStep.CHALLENGE_SOCIAL_PROOF -> NavigatorActions.directionTo(navigator, R.id.toChallengeSocialProofGlobal)
            OnboardingStep.FEEDBACK_FREQUENCY -> NavigatorActions.directionTo(navigator, R.id.toFeedbackFrequencyGlobal)
            OnboardingStep.FEEDBACK_FREQUENCY_FOLLOW_UP -> NavigatorActions.directionTo(navigator, R.id.toFeedbackFrequencyFollowUpGlobal)
            OnboardingStep.SELECT_INTERESTS -> NavigatorActions.directionTo(navigator, R.id.toInterestsGlobal)
            OnboardingStep.INTERESTS_SOCIAL_PROOF -> NavigatorActions.directionTo(navigator, R.id.toInterestsSocialProofGlobal)
            OnboardingStep.SELECT_ACQUISITION_SOURCE -> NavigatorActions.directionTo(navigator, R.id.toFindOutRentavoGlobal)
            OnboardingStep.SELECT_SPEAKING_GOAL -> NavigatorActions.directionTo(navigator, R.id.toTimeGoalGlobal)
            OnboardingStep.SPEAKING_GOAL_SOCIAL_PROOF -> NavigatorActions.directionTo(navigator, R.id.toTimeGoalSocialProofGlobal)
            OnboardingStep.REMINDERS_SCREEN -> NavigatorActions.directionTo(navigator, R.id.toRemindersGlobal)
            OnboardingStep.MARKETING_CONSENT -> NavigatorActions.directionTo(navigator, R.id.toMarketingConsentGlobal)
            OnboardingStep.PARENT_CONSENT -> NavigatorActions.directionTo(navigator, R.id.toParentConsentGlobal)
            OnboardingStep.COMPLETED -> NavigatorActions.directionTo(navigator, R.id.toCraftingExperienceGlobal)
            OnboardingStep.UNDEFINED -> NavigatorActions.directionTo(navigator, R.id.toLanguagesGlobal)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun computeOnboardingProgress(currentScreen: OnboardingStep): OnboardingProgress {
        // Screens without the progress bar and UNDEFINED ones are excluded here, though
        // getNextScreenComposition still steps onto screens without it.
        val screens = useCase.getOnboardingScreens()
            .filter { it.step != OnboardingStep.UNDEFINED && it.progressEnabled }
        if (screens.isEmpty()) return OnboardingProgress.DEFAULT
        val idx = screens.indexOfFirst { it.step == currentScreen }
        if (idx == -1) return OnboardingProgress.DEFAULT

        val total = screens.size
        // With 5 screens and idx 2 the range is 40 to 60; the last screen, idx 4, gives 80 to 100.
        val from = (idx * 100) / total
        val to = if (idx == total - 1) 100 else ((idx + 1) * 100) / total
        return OnboardingProgress(from, to)
    }

    suspend fun getNextScreenComposition(currentStep: OnboardingStep): OnboardingScreenComposition? {
        val screens = useCase.getOnboardingScreens()
        // An unknown currentStep drops every screen and yields null; with duplicate kinds the
        // first match is used.
        return screens.dropWhile { it.step != currentStep }
            .drop(1)
            .firstOrNull { it.step != OnboardingStep.UNDEFINED }
    }
}
