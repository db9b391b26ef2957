/*
 * Captures the five inputs of DailyLessonViews.AvatarVsAchievements, two of them bit masks, so
 * that call can be made again with identical values.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import B2.h_2
import androidx.compose.runtime.MutableState
import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts AvatarVsAchievements with the captured arguments on recomposition.
internal class FirstLessonViewToShareKtAvatarVsAchievements2(
    @JvmField val modifier: h_2,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val windowSizeClass: Modifier,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Arguments go by position in field order: the field named modifier holds an h_2 and
        // windowSizeClass holds a Modifier, so renaming or reordering fields must keep this order.
        // Only changed gets its low bit set; defaults passes unchanged.
        DailyLessonViews.AvatarVsAchievements(modifier, visibleState, windowSizeClass, composer, j.K(changed or 1), defaults)
    }
}
