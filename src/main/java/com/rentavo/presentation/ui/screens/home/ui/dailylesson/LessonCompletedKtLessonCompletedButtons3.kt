/*
 * Keeps two no-argument callbacks and change flags for DailyLessonViews.LessonCompletedButtons so
 * that call can be repeated with the same handlers.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import L.j
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts LessonCompletedButtons with the captured arguments on recomposition.
internal class LessonCompletedKtLessonCompletedButtons3(
    @JvmField val onShare: () -> Unit,
    @JvmField val onContinue: () -> Unit,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // onShare here takes no argument, unlike the LessonResult-taking onShare in the
        // LessonCompleted holder; changed has its lowest bit set before use.
        DailyLessonViews.LessonCompletedButtons(onShare, onContinue, composer, j.K(changed or 1))
    }
}
