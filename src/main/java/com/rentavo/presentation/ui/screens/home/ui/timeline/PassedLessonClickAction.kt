/*
 * Binds one lesson to a lesson callback, giving a no-argument click handler that forwards that
 * lesson.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

import lessons.Lesson

private class PassedLessonClickAction(
    private val onClick: (Lesson) -> Unit,
    private val lesson: Lesson,
) : () -> Unit {
    override fun invoke() = onClick(lesson)
}
