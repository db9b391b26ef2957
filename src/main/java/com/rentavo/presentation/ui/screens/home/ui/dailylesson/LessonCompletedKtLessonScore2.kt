/*
 * Stores two nullable scores and the change flags so DailyLessonViews.LessonScore can be called
 * again with the same values.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import L.j
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts LessonScore with the captured arguments on recomposition.
internal class LessonCompletedKtLessonScore2(
    @JvmField val score: Int?,
    @JvmField val maxScore: Int?,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // score and maxScore pass through unchanged, null included; no defaulting happens here,
        // only changed is ORed with 1.
        DailyLessonViews.LessonScore(score, maxScore, composer, j.K(changed or 1))
    }
}
