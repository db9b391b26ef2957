package com.rentavo.presentation.ui.screens.main.userprofile

import com.rentavo.app.R

/**
 * A null word still navigates, with an empty word.
 */
private suspend fun UserProfileViewModel.navigateToDailyWord(word: OwnedWordUI?) {
    navigate(
        OpenDailyWord(R.id.action_fragment_user_profile_to_myDailyWordFragment, word?.text.orEmpty()),
        null
    )
}
