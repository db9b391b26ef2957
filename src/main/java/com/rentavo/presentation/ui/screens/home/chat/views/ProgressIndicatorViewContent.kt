/*
 * Captures the progress state, modifier and flag values, and calls ProgressIndicatorView with them
 * each time it is invoked with a composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.d_2

// Recomposes ProgressIndicatorView with the captured arguments.
internal class ProgressIndicatorViewContent(
    private val progressState: l0_2<Int>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, unused: Int) {
        // The flag values come first here, and changed has bit 0 set, so 4 becomes 5. The second
        // invoke argument is ignored.
        ProgressIndicatorView(
            j.K(changed or 1),
            defaultBits,
            progressState,
            modifier,
            composer,
        )
    }
}
