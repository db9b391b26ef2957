/*
 * Runs SeparatorUI again with j.K(changedFlags or 1) first and the composer second; for
 * changedFlags 4 that is j.K(5).
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds.ui

import L.j
import androidx.compose.runtime.d_2

internal final class SeparatorUI1(
    private val changedFlags: Int,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        SeparatorUI(j.K(changedFlags or 1), composer)
    }
}
