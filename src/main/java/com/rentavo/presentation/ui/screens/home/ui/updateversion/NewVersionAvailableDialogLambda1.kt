/*
 * Builds a dialog body as two nested layout nodes: an outer one styled with the theme's background
 * color and dialog shape, and an inner one holding a top element, a title, a message and an
 * ActionButton wired to onClick. Both nodes are set up by the same steps in the same order: read a
 * measure policy, key hash and local map, check the applier, create or reuse the node, then set
 * policy, locals and hash before opening content. Colors, shapes and text styles are read from the
 * custom theme locals on every run, so nothing is kept between runs.
 */
package com.rentavo.presentation.ui.screens.home.ui.updateversion

import H9.e_2
import I0.f_2
import L.W_2
import L.j
import S7.ButtonColor
import S7.ButtonTextColor
import S7.CustomColors
import S7.CustomShape
import S7.CustomTypography
import S7.TitleColor
import W.g_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composetheme.LocalCustomColors
import com.rentavo.presentation.ui.composetheme.LocalCustomShapes
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import com.rentavo.presentation.ui.composeviews.button.ActionButton
import kotlin.jvm.internal.Lambda
import s.n_2
import u9.o_2
import y.h_2

/**
 * Captures only onClick. Arity 2 means invoke receives the composer and an Int mask.
 */
internal class NewVersionAvailableDialogLambda1(val onClick: H9.a_2<Any?>) : Lambda<Any?>(2), e_2<Any?, Any?, Any?> {

    /**
     * Always returns o_2.a, whether the body is skipped or drawn. With p2 = 2, 2 and 0xb = 2, so
     * skipping then depends on composer.D(). With p2 = 3 the result is 3, and the body is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as d_2
        // Nothing changed and the composer may skip this group
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.D()) {
            composer.R()
        } else {
            val modifier = g_2.b
            // The outer modifier starts from the base modifier and takes its color and shape from
            // LocalCustomColors and LocalCustomShapes. A theme change therefore restyles the
            // dialog with no edit here.
            val background = androidx.compose.foundation.e_2.e(
                q_2.e(q_2.p(modifier, null, 3), 1.0f),
                (composer.m(LocalCustomColors) as CustomColors).background,
                (composer.m(LocalCustomShapes) as CustomShape).dialogShape
            )
            val alignment = W.a_2.E
            composer.W(-483455358)
            val verticalArrangement = androidx.compose.foundation.layout.a_2.c
            val measurePolicy = h_2.a(verticalArrangement, alignment, composer)
            composer.W(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val content = androidx.compose.ui.layout.d_2.h(background)
            // Checked once and reused for the inner node. If the applier is not an L.b_2, the code
            // calls j.A() and throws NullPointerException before any node is touched.
            val hasApplier = composer.a is L.b_2
            if (!hasApplier) {
                j.A()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, measurePolicy)
            val setLocalMap = androidx.compose.ui.node.d_2.e
            androidx.compose.runtime.e_2.n(setLocalMap, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i
            // The hash is written when composer.O holds or when M() no longer equals the hash read
            // above, so an unchanged hash is not rewritten.
            if (composer.O || composer.M() != compositeKeyHash) {
                android.support.v4.media.session.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, content, W_2(composer), composer, 2058660585)
            // One value serves three places: the inner node's modifier, the top element's modifier
            // and the button's modifier. Changing it moves all three together.
            val padding = 20f
            val contentModifier = androidx.compose.foundation.layout.b_2.k(modifier, padding, 0.0f, 2)
            // The inner node repeats the outer setup step for step, with its own policy, key hash
            // and local map. Only its modifier differs.
            composer.W(-483455358)
            val innerMeasurePolicy = h_2.a(verticalArrangement, alignment, composer)
            composer.W(-1323940314)
            val innerKeyHash = composer.P
            val innerLocalMap = composer.p()
            val innerContent = androidx.compose.ui.layout.d_2.h(contentModifier)
            if (!hasApplier) {
                j.A()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, innerMeasurePolicy)
            androidx.compose.runtime.e_2.n(setLocalMap, composer, innerLocalMap)
            if (composer.O || composer.M() != innerKeyHash) {
                android.support.v4.media.session.a_2.t(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, innerContent, W_2(composer), composer, 2058660585)
            androidx.compose.foundation.e_2.b(
                ca.d_2.H(2131231133, composer), null,
                androidx.compose.foundation.layout.b_2.m(q_2.p(q_2.e(modifier, 1.0f), null, 3), 0.0f, 30f, 0.0f, padding, 5),
                null, null, 0.0f, null, composer, 56, 120
            )
            val title = sa.d_2.G(2132017821, composer)
            val typographyLocal = LocalCustomTypography
            val titleStyle = (composer.m(typographyLocal) as CustomTypography).titleText
            val titleColor = TitleColor
            F_2.b(
                title, androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, 4f, 7), titleColor, 0L, null, null, null, 0L,
                null, f_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016
            )
            val message = sa.d_2.G(2132017792, composer)
            val messageStyle = (composer.m(typographyLocal) as CustomTypography).bodyText
            F_2.b(
                message, null, 0L, 0L, null, null, null, 0L, null, f_2(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0,
                65022
            )
            val buttonText = sa.d_2.G(2132017361, composer)
            val buttonColor = ButtonColor
            val buttonTextColor = ButtonTextColor
            val buttonModifier = q_2.f(androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, padding, 1), 55f)
            // onClick is passed through unchanged, so the caller alone decides what the button
            // does. Its modifier adds a fixed 55 through q_2.f on top of the shared inset.
            ActionButton(
                null, 0L, buttonText, buttonColor, buttonTextColor, true, false, onClick, buttonModifier, null, composer,
                102432768, 515
            )
            // These trailing calls follow both nested setups. Any node added to or removed from
            // the nesting above has to be matched here.
            android.support.v4.media.session.a_2.x(composer, false, true, false)
            n_2.j(composer, false, false, true, false)
            composer.u(false)
        }
        return o_2.a
    }
}
