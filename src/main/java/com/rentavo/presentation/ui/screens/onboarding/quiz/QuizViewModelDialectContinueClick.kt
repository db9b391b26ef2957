package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import unnamed.OnboardingChooseEnglishTypeChoice
import unnamed.VoiceLists

internal suspend fun QuizViewModel.onDialectContinueClick() {
    val es = dataManager.getOnboardingInfo()
    val play = playingCard.value
    // Ordinal 1 selects the British voices; any other value, including no playing card, selects
    // American.
    val mine  = if (play?.ordinal==1) VoiceLists.british else VoiceLists.american
    answers.value = mine
    selectedCard.value = SelectedVoice.fromName(es?.selectedVoice)
    // True only when the stored voice belongs to the chosen dialect's list.
    isListening.value = selectedCard.value in mine
    quizStep.value = 1
    dataGateway.updateUsersDialect(playingCard.value?.kind?:"")
    onboardingState.invoke { it.copy(englishDialect = playingCard.value?.kind) }
    analyticsTracker.track(OnboardingChooseEnglishTypeChoice(playingCard.value?.name?:""), null)
}
