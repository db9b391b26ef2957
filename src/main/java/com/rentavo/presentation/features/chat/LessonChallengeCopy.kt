package com.rentavo.presentation.features.chat

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.domain.usecase.lesson.RolePlay
import kotlinx.parcelize.Parcelize

/**
 * The copy for a lesson challenge: the gender and an optional character name.
 */
@Parcelize
data class LessonChallengeCopy(
    val gender: RolePlay.GenderType,
    val characterName: String?,
) : Parcelable
