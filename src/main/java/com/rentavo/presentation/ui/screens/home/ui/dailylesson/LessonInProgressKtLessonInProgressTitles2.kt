/*
 * Captures the subscription state, title, premium flag and change flags for
 * LessonInProgressViews.LessonInProgressTitles so that call can run again with unchanged values.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import L.j
import androidx.compose.runtime.Composer
import com.rentavo.presentation.SubscriptionState
import kotlin.jvm.internal.Lambda

// Restarts LessonInProgressTitles with the captured arguments on recomposition.
internal class LessonInProgressKtLessonInProgressTitles2(
    @JvmField val subscriptionState: SubscriptionState,
    @JvmField val title: String,
    @JvmField val isPremium: Boolean,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Arguments keep field order; subscriptionState and isPremium are passed separately and
        // never combined here, and only changed is altered, with its lowest bit set.
        LessonInProgressViews.LessonInProgressTitles(subscriptionState, title, isPremium, composer, j.K(changed or 1))
    }
}
