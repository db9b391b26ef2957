/*
 * Keeps a title string and the change flags needed to call DailyLessonViews.LessonCompletedTitles
 * again with the same text.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import L.j
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts LessonCompletedTitles with the captured arguments on recomposition.
internal class LessonCompletedKtLessonCompletedTitles1(
    @JvmField val title: String,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The title goes through unchanged; changed is ORed with 1 and handed to j.K in place of
        // the ignored incoming flags.
        DailyLessonViews.LessonCompletedTitles(title, composer, j.K(changed or 1))
    }
}
