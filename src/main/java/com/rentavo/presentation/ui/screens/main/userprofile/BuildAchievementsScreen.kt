/*
 * Opens the achievements screen from the cached profile: achievements are grouped by the type read
 * from each title, mapped to UI items and split into three lists, and any other type is left out.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState
import unnamed.ActionFragmentUserProfileToAchievementsFragment

/** All achievements: the cached profile's achievements by kind, handed to the screen. */
internal suspend fun UserProfileViewModel.buildAchievementsScreen() {
    // Without a cached profile the function returns and nothing navigates.
    val profile = userUseCase.getCachedProfile() ?: return
    val uiByType = profile.achievements.groupBy { it.title.findAchievementType() }.mapValues {
        // Achievements whose mapping returns null are dropped.
        it.value.mapNotNull { ach -> ach.toAchievementUi(context) }
    }
    navigate(
        ActionFragmentUserProfileToAchievementsFragment(
            AchievementsScreenUiState(
                dailyLessons = uiByType[AchievementType.CompletedLessons].orEmpty(),
                streaks = uiByType[AchievementType.DayStreak].orEmpty(),
                vocabulary = uiByType[AchievementType.DailyWordsOwned].orEmpty()
            )
        ),
        null
    )
}
