/*
 * Sends a daily word fetch failure to the shared showError handler.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

internal fun DailyWordViewModelImpl.onFetchError(e: Throwable) = showError(e)
