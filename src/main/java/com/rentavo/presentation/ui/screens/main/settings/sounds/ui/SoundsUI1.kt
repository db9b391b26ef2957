/*
 * A composable lambda that builds the sounds screen for one SoundsViewModel as a single layout
 * node. It sets up the node's measure policy, locals and key hash, then composes the header, the
 * lesson sound effects switch and the separator in that order. The switch's checked state comes
 * from lessonSoundsEffectsEnabled.value, and its clicks go to onClickLessonSoundsEffects.
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds.ui

import L.W_2
import L.j
import W.a_2
import W.g_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composeviews.button.ButtonKt
import com.rentavo.presentation.ui.screens.main.settings.sounds.SoundsViewModel
import y.h_2

internal final class SoundsUI1(
    private val viewModel: SoundsViewModel,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if ((changed and 11) == 2 && composer.D()) {
            composer.R()
        } else {
            val modifier = q_2.d(g_2.b, 1.0f)
            // Column holding the header, the lesson sounds switch and the separator
            composer.W(-483455358)
            val measurePolicy = h_2.a(androidx.compose.foundation.layout.a_2.c, a_2.D, composer)
            composer.W(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val content = androidx.compose.ui.layout.d_2.h(modifier)
            if (composer.a !is L.b_2) {
                j.A()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.e, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
            // compositeKeyHash was read from composer.P before the node was set up; a_2.t runs
            // when composer.O is true or when composer.M() no longer equals that saved hash.
            if (composer.O || composer.M() != compositeKeyHash) {
                android.support.v4.media.session.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, content, W_2(composer), composer, 2058660585)
            HeaderUI(viewModel, composer, 0)
            // The click lambda ignores the switch's new value and calls
            // onClickLessonSoundsEffects, so the view model alone decides the next state, just as
            // the toggleable row in SoundsScreen does.
            ButtonKt.SwitchButton(
                null,
                2132017684,
                null,
                null,
                viewModel.lessonSoundsEffectsEnabled.value,
                { viewModel.onClickLessonSoundsEffects() },
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                false,
                0,
                0,
                0,
                composer,
                0,
                0,
                131021,
            )
            SeparatorUI(0, composer)
            // These four u calls come after all three children, so anything that belongs inside
            // the layout must be composed above them.
            composer.u(false)
            composer.u(true)
            composer.u(false)
            composer.u(false)
        }
    }
}
