/*
 * Stores the arguments of one Lesson call and repeats that call whenever the block is invoked with
 * a composer, passing the stored callbacks and lesson in their constructor order.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import functions.Action0
import functions.Callback1
import functions.ComposableContent2

import runtime.ComposeSupport

import androidx.compose.runtime.d_2

import model.DailyLesson

internal class LessonRecomposeBlock(
    private val onItemClick: Callback1,
    private val onLessonClick: Callback1,
    private val onPrimaryClick: Action0,
    private val onSecondaryClick: Action0,
    private val lesson: DailyLesson,
    private val changed: Int,
) : ComposableContent2 {
    override fun invoke(
        o1: Any,
        o2: Any,
    ): Any {
        val composer = o1 as d_2
        (o2 as Number).toInt()
        Lesson(
            onItemClick,
            onLessonClick,
            onPrimaryClick,
            onSecondaryClick,
            lesson,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
