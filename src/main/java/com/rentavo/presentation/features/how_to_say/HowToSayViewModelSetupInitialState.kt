package com.rentavo.presentation.features.how_to_say

import unnamed.TranslationIdle

internal suspend fun HowToSayViewModel.setupInitialStateAction() {
        // The idle default supplies the fallback text.
        val defaultState = TranslationIdle()
        val nativeCode = appLanguageSetting.userNativeLanguageCode()
        val remoteConfig = dataManager.getUserRemoteConfigInfo()
        // Falls back to the default text when no non-blank text is configured for the native language.
        val initialText =
            remoteConfig
                ?.sayInEnglishNativeTexts
                ?.sayInEnglishNativeTexts
                ?.get(nativeCode)
                ?.let { it.ifBlank { null } }
                ?: defaultState.text
        translationState.value = TranslationIdle(initialText)
    }
