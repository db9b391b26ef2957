package com.rentavo.presentation.ui.screens.onboarding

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
        return OnboardingStep.fromString(current)
    }

    suspend fun resolveNextNavDirection(currentStep: OnboardingStep): Any? {
        val next = getNextScreenComposition(currentStep)?.kind ?: OnboardingStep.COMPLETED
        // The next step is stored before the direction is chosen, so an unmatched ordinal still
        // leaves it persisted; with no next screen, COMPLETED is stored.
        dataManager.storeOnboardingCurrentStep(next.key)

        // Branches follow the declaration order of OnboardingStep.
        return when (next.ordinal) {
            // Reordering OnboardingStep entries silently changes these targets; ordinals 0 and 21
            // both lead to the languages screen.
            0 -> NavigatorActions.directionTo(navigator, R.id.toLanguagesGlobal)
            1 -> NavigatorActions.directionTo(navigator, R.id.toEnterNameGlobal)
            2 -> navigator.toAvatar()
            3 -> NavigatorActions.directionTo(navigator, R.id.toQuizGlobal)
            4 -> NavigatorActions.directionTo(navigator, R.id.toAgeGlobal)
            5 -> NavigatorActions.directionTo(navigator, R.id.toLevelGlobal)
            6 -> NavigatorActions.directionTo(navigator, R.id.toReasonGlobal)
            7 -> NavigatorActions.directionTo(navigator, R.id.toGreatChoiceGlobal)
            8 -> NavigatorActions.directionTo(navigator, R.id.toChallengeGlobal)
            9 -> NavigatorActions.directionTo(navigator, R.id.toChallengeSocialProofGlobal)
            10 -> NavigatorActions.directionTo(navigator, R.id.toFeedbackFrequencyGlobal)
            11 -> NavigatorActions.directionTo(navigator, R.id.toFeedbackFrequencyFollowUpGlobal)
            12 -> NavigatorActions.directionTo(navigator, R.id.toInterestsGlobal)
            13 -> NavigatorActions.directionTo(navigator, R.id.toInterestsSocialProofGlobal)
            14 -> NavigatorActions.directionTo(navigator, R.id.toFindOutRentavoGlobal)
            15 -> NavigatorActions.directionTo(navigator, R.id.toTimeGoalGlobal)
            16 -> NavigatorActions.directionTo(navigator, R.id.toTimeGoalSocialProofGlobal)
            17 -> NavigatorActions.directionTo(navigator, R.id.toRemindersGlobal)
            18 -> NavigatorActions.directionTo(navigator, R.id.toMarketingConsentGlobal)
            19 -> NavigatorActions.directionTo(navigator, R.id.toParentConsentGlobal)
            20 -> NavigatorActions.directionTo(navigator, R.id.toCraftingExperienceGlobal)
            21 -> NavigatorActions.directionTo(navigator, R.id.toLanguagesGlobal)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun computeOnboardingProgress(currentScreen: OnboardingStep): OnboardingProgress {
        // Hidden and UNDEFINED screens are excluded here, though getNextScreenComposition still
        // steps onto hidden ones.
        val screens = useCase.getOnboardingScreens()
            .filter { it.kind != OnboardingStep.UNDEFINED && it.visible }
        if (screens.isEmpty()) return OnboardingProgress.DEFAULT
        val idx = screens.indexOfFirst { it.kind == currentScreen }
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
        return screens.dropWhile { it.kind != currentStep }
            .drop(1)
            .firstOrNull { it.kind != OnboardingStep.UNDEFINED }
    }
}
