/*
 * Holds the three achievement lists, each empty by default, and is Parcelable through @Parcelize
 * so it can be written to a Parcel.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allachievements

import android.os.Parcelable
import com.rentavo.presentation.ui.screens.main.userprofile.AchievementUi
import kotlinx.parcelize.Parcelize

@Parcelize
data class AchievementsScreenUiState(
    val dailyLessons: List<AchievementUi> = emptyList(),
    val streaks: List<AchievementUi> = emptyList(),
    val vocabulary: List<AchievementUi> = emptyList(),
) : Parcelable
