/*
 * Keeps the click handler, header data and change flags that HeaderViews.HeaderUI takes, so the
 * same call can be repeated later with unchanged inputs.
 */
package com.rentavo.presentation.ui.screens.home.ui

import L.j
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import model.HeaderData

// Restarts HeaderUI with the captured arguments on recomposition.
internal class HeaderUIKtHeaderUI2(
    @JvmField val onClick: () -> Unit,
    @JvmField val data: HeaderData,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored changed value, with its lowest bit forced on,
        // is passed through j.K instead.
        HeaderViews.HeaderUI(onClick, data, composer, j.K(changed or 1))
    }
}
