package com.rentavo.presentation.ui.screens.main.userprofile

import unnamed.DailyWordDirection

/**
 * A null word still navigates, with a null lessonId.
 */
private suspend fun UserProfileViewModel.navigateToDailyWord(word: OwnedWordUI?) {
    navigate(
        DailyWordDirection(word?.lessonId),
        null
    )
}
