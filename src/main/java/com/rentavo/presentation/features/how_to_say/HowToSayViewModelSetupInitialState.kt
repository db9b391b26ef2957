package com.rentavo.presentation.features.how_to_say

import unnamed.TranslationIdle

internal suspend fun HowToSayViewModel.setupInitialStateAction() {
        // The idle default supplies both the fallback text and the mode kept below.
        val defaultState = TranslationIdle()
        val nativeCode = appLanguageSetting.userNativeLanguageCode()
        val remoteConfig = dataManager.getUserRemoteConfigInfo()
        // Falls back to the default text when no non-blank text is configured for the native language.
        val initialText =
            remoteConfig
                ?.howToSayConfig
                ?.sayInEnglishNativeTexts
                ?.get(nativeCode)
                ?.let { it.ifBlank { null } }
                ?: defaultState.text
        // Only the text depends on the config; the mode is always the default's.
        translationState.value = TranslationIdle(initialText, defaultState.mode)
    }
