/*
 * Stores a lesson result, a shared boolean state, a share flag and two bit masks, so
 * DailyLessonViews.FirstLessonViewToShare can be called again with exactly those values.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import androidx.compose.runtime.MutableState
import L.j
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import model.LessonResult

// Restarts FirstLessonViewToShare with the captured arguments on recomposition.
internal class FirstLessonViewToShareKtFirstLessonViewToShare3(
    @JvmField val lesson: LessonResult,
    @JvmField val showState: MutableState<Boolean>,
    @JvmField val showShare: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // showState is the same MutableState the caller owns, so writes made during the repeated
        // call reach the caller too. The defaults mask passes untouched, while changed is ORed
        // with 1 first.
        DailyLessonViews.FirstLessonViewToShare(lesson, showState, showShare, composer, j.K(changed or 1), defaults)
    }
}
