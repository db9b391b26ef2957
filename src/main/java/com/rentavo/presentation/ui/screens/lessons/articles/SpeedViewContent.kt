/*
 * Keeps a speed value, a changed mask and a click action so that invoke can replay one SpeedView
 * call with a new composer.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.runtime.d_2
import functions.Action0
import functions.ComposableContent2
import results.UnitResult
import state.ComposeSupport

internal class SpeedViewContent(
    @JvmField val speed: Float,
    @JvmField val changed: Int,
    @JvmField val onClick: Action0,
) : ComposableContent2<d_2, Int, UnitResult> {

    override fun invoke(
        composer: d_2,
        unusedFlags: Int,
    ): UnitResult {
        val flags = ComposeSupport.updateChangedFlags(changed or 0x1)
        // SpeedView takes onClick before speed, unlike the constructor order, and receives no
        // defaults mask.
        SpeedView(onClick, speed, composer, flags)
        return UnitResult.INSTANCE
    }
}
