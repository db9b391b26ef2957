/*
 * Keeps the count state, modifier and flag values, and calls AnimationView with them each time it
 * is invoked with a composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.d_2

// Recomposes AnimationView with the captured arguments.
internal class AnimationViewContent(
    private val countState: l0_2<Int>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, unused: Int) {
        // AnimationView takes the j.K value and defaultBits before the state and modifier, unlike
        // AnimationContainerView.
        AnimationView(
            j.K(changed or 1),
            defaultBits,
            countState,
            modifier,
            composer,
        )
    }
}
