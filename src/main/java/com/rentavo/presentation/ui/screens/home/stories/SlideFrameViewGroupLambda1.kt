/*
 * One shared instance whose invoke draws nothing.
 */
package com.rentavo.presentation.ui.screens.home.stories

import androidx.compose.runtime.d_2
import y.g_2

// Empty composable content; renders nothing.
internal object SlideFrameViewGroupLambda1 : Function3<g_2, d_2, Int, Unit> {
    override fun invoke(scope: g_2, composer: d_2, flags: Int) {
        // Masking with 0x51 gives 16 only when bit 4 is set and bits 0 and 6 are clear, as with
        // 0x10. Any other value falls through, which also draws nothing.
        if ((flags and 0x51) == 16 && composer.D()) {
            composer.R()
            return
        }
    }
}
