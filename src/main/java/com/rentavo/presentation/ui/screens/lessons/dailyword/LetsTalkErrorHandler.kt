/*
 * Sends a lets-talk failure to the shared showError handler.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

internal fun DailyWordViewModelImpl.onLetsTalkError(e: Throwable) = showError(e)
