/*
 * Bundles one challenge's display data into a single parcelable value that can travel through a
 * Bundle or saved state, with content choosing which body variant is shown.
 */
package com.rentavo.presentation.parcelable.lessonchallenge

import android.os.Parcelable
import com.rentavo.domain.entities.LessonChallengeLevel
import com.rentavo.domain.entities.LessonChallengeType
import kotlinx.parcelize.Parcelize

@Parcelize
data class LessonChallengeUiState(
    val id: String,
    val type: LessonChallengeType,
    val level: LessonChallengeLevel,
    val gems: Int,
    val stars: Int,
    val owned: Boolean,
    val title: String,
    val content: LessonChallengeContentUi,
) : Parcelable
