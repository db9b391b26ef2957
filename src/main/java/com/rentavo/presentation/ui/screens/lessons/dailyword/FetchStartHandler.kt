/*
 * Marks the view model busy when a daily word fetch starts.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

internal fun DailyWordViewModelImpl.onFetchStarted() = setBusy()
