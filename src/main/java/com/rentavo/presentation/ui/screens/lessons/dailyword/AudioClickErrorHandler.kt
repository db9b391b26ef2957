/*
 * Sends any failure from the audio click to the shared showError handler.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

internal fun DailyWordViewModelImpl.onAudioClickError(e: Throwable) = showError(e)
