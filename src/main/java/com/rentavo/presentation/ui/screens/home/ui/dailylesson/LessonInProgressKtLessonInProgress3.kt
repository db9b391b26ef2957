/*
 * Holds a click handler, the LessonProgress it concerns and the change flags, so
 * LessonInProgressViews.LessonInProgress can be called again with those inputs.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import L.j
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import model.LessonProgress

// Restarts LessonInProgress with the captured arguments on recomposition.
internal class LessonInProgressKtLessonInProgress3(
    @JvmField val onClick: (LessonProgress) -> Unit,
    @JvmField val progress: LessonProgress,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; for example, changed = 2 becomes 3 before going through
        // j.K.
        LessonInProgressViews.LessonInProgress(onClick, progress, composer, j.K(changed or 1))
    }
}
