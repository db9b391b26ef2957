package com.rentavo.presentation.ui.screens.onboarding.level

import com.rentavo.app.R
import com.rentavo.domain.OnboardingStep
import unnamed.OnboardingEnglishLevelChoice
import unnamed.OnboardingNewLevelItem
import unnamed.ValueState

// The launch bodies of OnboardingLevelViewModelImpl.

/** The bar shows the English level step's share of the flow. */
suspend fun OnboardingLevelViewModelImpl.updateProgressBar() {
    progressState.value = onboardingFlowController.computeOnboardingProgress(OnboardingStep.SELECT_ENGLISH_LEVEL)
}

/** Title, subtitle, then one row per level, easiest first. */
suspend fun OnboardingLevelViewModelImpl.updateScreenData() {
    data.add(title)
    data.add(subtitle)
    data.addAll(NewUserLevel.entries.map { level -> OnboardingNewLevelItem(level, context.getString(level.titleRes()), 0, 0) })
}

/** The picked row's level is stored as the onboarding info's self-evaluated level and tracked. */
suspend fun OnboardingLevelViewModelImpl.saveSelectedLevel(item: ValueState) {
    val level = item.computeValue() as NewUserLevel
    updateOnboardingInfoUseCase { it.copy(selfEvalLevel = level.levelName) }
    analytics.trackEvent(OnboardingEnglishLevelChoice(level.levelName, level.id, NewUserLevel.entries.size), null)
}

/** Once stored, the flow moves on from the level step. */
suspend fun OnboardingLevelViewModelImpl.navigateNext() {
    navigate(onboardingFlowController.resolveNextNavDirection(OnboardingStep.SELECT_ENGLISH_LEVEL))
}

internal fun NewUserLevel.titleRes(): Int =
    when (this) {
        NewUserLevel.BEGINNER_LVL1 -> R.string.onboarding_level_beginner_lvl1
        NewUserLevel.BEGINNER_LVL2 -> R.string.onboarding_level_beginner_lvl2
        NewUserLevel.ADVANCED_LVL1 -> R.string.onboarding_level_advanced_lvl1
        NewUserLevel.ADVANCED_LVL2 -> R.string.onboarding_level_advanced_lvl2
        NewUserLevel.ADVANCED_LVL3 -> R.string.onboarding_level_advanced_lvl3
    }
