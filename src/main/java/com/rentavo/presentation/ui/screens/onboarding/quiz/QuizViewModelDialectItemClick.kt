/*
 * Resolves the label resource for a dialect: the name of the stored onboarding voice, or of that
 * dialect's classic voice when none is stored, provided that voice is in the dialect's list;
 * otherwise the dialect title.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import unnamed.VoiceLists

internal suspend fun QuizViewModel.dialectVoiceLabelRes(englishType: EnglishType): Int {
    val serverSelected = dataManager.getOnboardingInfo()?.selectedVoice
    val serverVoice = SelectedVoice.findVoiceByName(serverSelected)
    val fallback = when (englishType.ordinal) {
        0 -> SelectedVoice.Classic_American
        1 -> SelectedVoice.Classic_British
        else -> throw NoWhenBranchMatchedException()
    }

    val voiceToShow = serverVoice ?: fallback

    // Default label from the dialect, adjusted when the server voice is in the list for that dialect
    var labelRes = englishType.titleRes
    val pool = when (englishType.ordinal) {
        0 -> VoiceLists.americanVoices
        1 -> VoiceLists.britishVoices
        else -> throw NoWhenBranchMatchedException()
    }
    // A stored voice outside this pool keeps the title, because the classic fallback is used only
    // when no voice is stored.
    pool.firstOrNull { it == voiceToShow }?.let { labelRes = it.nameRes }
    return labelRes
}
