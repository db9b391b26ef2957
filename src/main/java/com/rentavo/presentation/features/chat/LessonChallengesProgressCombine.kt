/*
 * Returns completed count over challenge count, clamped to 0..1; 3 of 4 gives 0.75, an empty list
 * gives 0.
 */
package com.rentavo.presentation.features.chat

import unnamed.LessonChallenge

internal class LessonChallengesProgressCombine {
    suspend operator fun invoke(
        t: List<LessonChallenge>,
        completedIds: Set<Int>,
    ): Float {
        val total = t.size
        return if (total == 0) 0.0f else (completedIds.size.toFloat() / total).coerceIn(0f, 1f)
    }
}
