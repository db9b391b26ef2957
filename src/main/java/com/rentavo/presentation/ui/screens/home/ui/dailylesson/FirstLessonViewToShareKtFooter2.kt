/*
 * Holds the modifier and the two masks for DailyLessonViews.Footer so the footer call can run
 * again with the same inputs.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts Footer with the captured arguments on recomposition.
internal class FirstLessonViewToShareKtFooter2(
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // For example, changed = 4 becomes 5 before going through j.K; defaults passes as given.
        DailyLessonViews.Footer(modifier, composer, j.K(changed or 1), defaults)
    }
}
