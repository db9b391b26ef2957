package com.rentavo.presentation.ui.screens.main.userprofile

import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState
import unnamed.AllAchievementsDirection
import unnamed.findAchievementType
import unnamed.toAchievementUi

private suspend fun UserProfileViewModel.buildAchievementsScreen() {
    // With no cached profile, returns without navigating.
    val profile = userUseCase.getCachedProfile() ?: return
    // Achievements whose toAchievementUi gives null are dropped; types other than the three read
    // below are ignored.
    val uiByType = profile.achievements.groupBy { it.type.findAchievementType() }.mapValues {
        it.value.mapNotNull { ach -> ach.toAchievementUi(context) }
    }
    navigate(
        AllAchievementsDirection(
            AchievementsScreenUiState(
                dailyLessons = uiByType[AchievementType.CompletedLessons].orEmpty(),
                streaks = uiByType[AchievementType.DayStreak].orEmpty(),
                vocabulary = uiByType[AchievementType.DailyWordsOwned].orEmpty()
            )
        ),
        null
    )
}
