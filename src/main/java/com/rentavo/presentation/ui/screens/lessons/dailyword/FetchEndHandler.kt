/*
 * Ends a daily word fetch by clearing the busy flag.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

internal fun DailyWordViewModelImpl.onFetchEnded() = clearBusy()
