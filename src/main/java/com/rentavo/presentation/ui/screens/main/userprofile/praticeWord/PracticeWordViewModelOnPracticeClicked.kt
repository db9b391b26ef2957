package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

import com.rentavo.presentation.parcelable.savedwords.WordUiState
import com.rentavo.presentation.ui.core.launchSingleAction
import unnamed.WordInfo
import unnamed.WordNormalizer

/**
 * Practice tapped: the typed text, normalized once, is looked up in the user's native language
 * (busy meanwhile); a found word opens its details, a failure is tracked and reported by
 * onLookupError. The practicing flag is cleared at once, not when the lookup ends.
 */
@Suppress("UNCHECKED_CAST")
fun PracticeWordViewModel.onPracticeClicked() {
    val text = WordNormalizer.normalize(selectedText.value)
    launchSingleAction(
        onError = { PracticeWordLookupErrorHandler(this, text)(it) },
        onSuccess = { PracticeWordLookupResultHandler(this, text)(it as Result<WordInfo>) },
        onStart = { PracticeWordLookupStart(this)() },
        onFinish = { PracticeWordLookupFinish(this)() },
    ) { PracticeWordLookup(this, text)() }
    isPracticing.value = false
}

/** The user's native language code from the onboarding answers; empty when there is none. */
internal suspend fun PracticeWordViewModel.getNativeLanguage(): String =
    settingsManager.getOnboardingInfo()?.nativeLanguage?.code.orEmpty()

/** The word as the details screen shows it; its audio is the base64 data the lookup answered. */
internal fun WordInfo.toWordUiState(): WordUiState =
    WordUiState(word, transcription, definition, translation, audioBase64.data, isSaveSelected)
