/*
 * Commits the dialect choice: swaps in that dialect's voice list, preselects the stored onboarding
 * voice, moves the quiz to step 1, then records the dialect remotely, in onboarding state and in
 * analytics.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import unnamed.OnboardingChooseEnglishTypeChoice
import unnamed.VoiceLists

internal suspend fun QuizViewModel.onDialectContinueClick() {
    val es = dataManager.getOnboardingInfo()
    val play = playingCard.value
    // Ordinal 1 means British; any other ordinal, or no card, means American.
    val mine  = if (play?.ordinal==1) VoiceLists.britishVoices else VoiceLists.americanVoices
    answers.value = mine
    selectedCard.value = SelectedVoice.findVoiceByName(es?.selectedVoice)
    isListening.value = selectedCard.value in mine
    quizStep.value = 1
    dataGateway.updateUsersDialect(playingCard.value?.id?:"")
    onboardingState.invoke { it.copy(englishDialect = playingCard.value?.id) }
    analyticsTracker.trackEvent(OnboardingChooseEnglishTypeChoice(playingCard.value?.name?:""), null)
}
