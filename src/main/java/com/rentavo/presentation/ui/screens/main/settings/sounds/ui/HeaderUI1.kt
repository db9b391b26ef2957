/*
 * A composable lambda bound to one SoundsViewModel that draws an ImageButton with a fixed drawable
 * id and a modifier from b_2.k(g_2.b, 18f, 0.0f, 2), and sends its clicks to onClickClose.
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds.ui

import W.g_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composeviews.button.ButtonKt
import com.rentavo.presentation.ui.screens.main.settings.sounds.SoundsViewModel

internal final class HeaderUI1(
    private val viewModel: SoundsViewModel,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if ((changed and 11) == 2 && composer.D()) {
            composer.R()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.k(g_2.b, 18f, 0.0f, 2)
            // The click lambda captures viewModel, so every click calls onClickClose on the
            // instance this object was built with.
            ButtonKt.ImageButton(
                2131231027,
                { viewModel.onClickClose() },
                modifier,
                0L,
                null,
                composer,
                384,
                24,
            )
        }
    }
}
