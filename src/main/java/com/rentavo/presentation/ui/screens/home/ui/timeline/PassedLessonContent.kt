/*
 * Wraps a PassedLesson call as a (Composer, Int) lambda that captures the lesson, the highlight
 * flag, the click callback and change flags.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

import L.j
import androidx.compose.runtime.Composer
import lessons.Lesson

private class PassedLessonContent(
    private val lesson: Lesson,
    private val highlighted: Boolean,
    private val onClick: (Lesson) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored, and the captured flags go to j.K with bit 0 set.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = PassedLesson(lesson, highlighted, onClick, composer, j.K(changedFlags or 1))
}
