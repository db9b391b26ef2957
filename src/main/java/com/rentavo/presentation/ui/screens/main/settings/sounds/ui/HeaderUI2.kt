/*
 * Runs HeaderUI again for the stored view model and ignores the changed argument, passing j.K of
 * changedFlags with its lowest bit set, so 0 becomes j.K(1).
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds.ui

import L.j
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.screens.main.settings.sounds.SoundsViewModel

internal final class HeaderUI2(
    private val viewModel: SoundsViewModel,
    private val changedFlags: Int,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        HeaderUI(viewModel, composer, j.K(changedFlags or 1))
    }
}
