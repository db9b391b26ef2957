/*
 * Overwrites the transcript flow with the app language read from the provider.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import kotlinx.coroutines.flow.update

internal suspend fun DailyWordViewModelImpl.refreshTranscript() =
    transcript.update { appLanguageProvider.readAppLanguage() }
