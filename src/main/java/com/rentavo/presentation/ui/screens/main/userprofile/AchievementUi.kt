/*
 * A parcelable record of one achievement: its number, name, icon and whether it is earned.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AchievementUi(
    val number: Int,
    val name: String,
    val isAchieved: Boolean,
    val iconResId: Int,
) : Parcelable
