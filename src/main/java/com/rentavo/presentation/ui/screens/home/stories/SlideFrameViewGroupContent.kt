/*
 * Keeps the content and overlay lambdas and the flag values, and hands them to SlideFrameViewGroup
 * each time it is invoked with a composer.
 */
package com.rentavo.presentation.ui.screens.home.stories

import L.j
import androidx.compose.runtime.d_2
import y.g_2

// Recomposes SlideFrameViewGroup with the captured arguments.
internal class SlideFrameViewGroupContent(
    private val content: Function3<g_2, d_2, Int, Unit>,
    private val overlay: Function3<g_2, d_2, Int, Unit>,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, unused: Int) {
        // content and overlay share one type, so the compiler would not catch them being swapped.
        // Bit 0 of changed is set, so 2 becomes 3.
        SlideFrameViewGroup(
            content,
            overlay,
            composer,
            j.K(changed or 1),
            defaultBits,
        )
    }
}
