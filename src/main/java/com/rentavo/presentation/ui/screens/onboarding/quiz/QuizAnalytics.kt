package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import unnamed.OnboardingChooseVoiceScreen
import unnamed.OnboardingQuizIntroScreenEvent

/** The quiz's first step, the English type (dialect) choice, was shown. */
internal object OnboardingChooseEnglishTypeScreen : AnalyticsEvent {
    override val name: String get() = "onboarding_choose_english_type_screen"
}

/** The quiz's third step, the speaking speed choice, was shown. */
internal object OnboardingChooseSpeakingSpeedScreen : AnalyticsEvent {
    override val name: String get() = "onboarding_choose_speaking_speed_screen"
}

/**
 * The screen event of the quiz step shown: 0 the English type, 1 the voice, 2 the speaking speed
 * (the order `QuizViewModel.handleBack` steps back through).
 */
internal fun AnalyticsImpl.trackQuizStepViewed(step: Int) {
    val event = when (step) {
        0 -> OnboardingChooseEnglishTypeScreen
        1 -> OnboardingChooseVoiceScreen.INSTANCE
        2 -> OnboardingChooseSpeakingSpeedScreen
        else -> return
    }
    trackEvent(event, null)
}

/** The avatar's introduction to the answers was shown. */
internal fun AnalyticsImpl.trackQuizAnswersViewed() = trackEvent(OnboardingQuizIntroScreenEvent.INSTANCE, null)
