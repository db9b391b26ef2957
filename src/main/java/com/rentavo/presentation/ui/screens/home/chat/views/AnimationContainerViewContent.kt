/*
 * Holds the width state, progress state, modifier and flag values given at construction, and
 * passes them to AnimationContainerView each time it is invoked with a composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.d_2

// Recomposes AnimationContainerView with the captured arguments.
internal class AnimationContainerViewContent(
    private val widthState: l0_2<Int>,
    private val progressState: l0_2<Int>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, unused: Int) {
        // The second invoke argument is ignored, and changed has its lowest bit set before going
        // through j.K, so 6 becomes 7.
        AnimationContainerView(
            widthState,
            progressState,
            modifier,
            composer,
            j.K(changed or 1),
            defaultBits,
        )
    }
}
