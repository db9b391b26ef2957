/*
 * Fetches the daily word and stores it, or null if the fetch failed.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ChatViewModelDelegate.loadDailyWord() {
    val result = this.dailyWordUseCase.getDailyWord()
    dailyWordState.value = result.getOrNull()
}
