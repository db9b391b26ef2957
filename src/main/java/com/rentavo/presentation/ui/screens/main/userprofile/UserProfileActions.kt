package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import kotlinx.coroutines.launch
import unnamed.NavigateToDestination
import unnamed.UserProfileToAllDailyWordsArgs

/** The profile screen's clicks: each opens its screen in the profile's graph. */
fun UserProfileViewModel.onSeeAllDailyWordsClicked() {
    val words = userProfile.value.dailyWords.map { OwnedWordUI(text = it) }
    navigate(UserProfileToAllDailyWordsArgs(words.toTypedArray()), null)
}

fun UserProfileViewModel.onDailyWordClicked(word: String) {
    navigate(OpenDailyWord(R.id.action_fragment_user_profile_to_myDailyWordFragment, word), null)
}

fun UserProfileViewModel.onAllAchievementsClicked() {
    viewModelScope.launch { buildAchievementsScreen() }
}

fun UserProfileViewModel.onSettingsClick() {
    navigate(NavigateToDestination(R.id.action_fragment_user_profile_to_settingsFragment), null)
}

/** The streak card opens the streak screen with the shown gems; no screen shows gems or stars. */
fun UserProfileViewModel.onProgressStatCardClick(type: ProgressStatCardType) {
    if (type == ProgressStatCardType.Streak) {
        navigate(OpenStreak(R.id.action_fragment_user_profile_to_streakFragment, userProfile.value.gems), null)
    }
}
