/*
 * A draw callback that builds a brush from two custom colors, calls a on its u_2 scope and then
 * hands that brush to d_2.m. It is used through one shared instance.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

import e0.d_2
import r0.u_2
import Y6.a_2
import theme.CustomColors

private class LockedItemsOverlayDraw : Function1<u_2, Unit> {
    override fun invoke(scope: u_2) {
        val brush =
            a_2.v(
                listOf(
                    CustomColors.UnknownTaskBackgroundLeft,
                    CustomColors.UnknownTaskBackgroundFade,
                ),
            )
        // Draws the content first, then the gradient over it.
        scope.a()
        d_2.m(scope, brush, 0L, 0L, 0.0F, null, 6, 62)
    }

    companion object {
        val instance = LockedItemsOverlayDraw()
    }
}
