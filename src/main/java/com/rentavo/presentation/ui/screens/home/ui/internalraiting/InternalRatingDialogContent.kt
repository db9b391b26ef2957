/*
 * Builds the rating dialog body as nested layout nodes. A themed outer column holds a padded inner
 * column, which stacks an avatar box (image plus frame), a title, a subtitle, a star bar, and then
 * either a loading indicator or a submit button. The title and subtitle are chosen from
 * ratingState and rating. The submit click goes through InternalRatingDialogOnClick, which sets
 * ratingState to true before calling onSubmit, so later passes show the submitted texts. The outer
 * column, inner column and box are each emitted by the same sequence of composer calls, and their
 * closing calls must stay in step with them.
 */
package com.rentavo.presentation.ui.screens.home.ui.internalraiting

import I0.f_2

import androidx.compose.runtime.MutableState
import L.W_2
import L.j
import L.l0_2

import W.g_2

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2

import com.rentavo.presentation.ui.composetheme.LocalCustomColorScheme
import com.rentavo.presentation.ui.composetheme.LocalCustomShape
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import com.rentavo.presentation.ui.composeviews.button.AppButton
import com.rentavo.presentation.ui.screens.main.userprofile.LoadingIndicator

import model.RatingItem

import s.n_2

import theme.CustomColorScheme
import theme.CustomColors
import theme.CustomShape
import theme.CustomTypography

import y.h_2

/**
 * ratingState selects the submitted or pending texts, isRatingEnabled decides between the loading
 * indicator and the button, and isEnabled is handed to AppButton both as the state object and as
 * its current value.
 */
internal class InternalRatingDialogContent(
    private val ratingState: MutableState<Boolean>,
    private val item: RatingItem,
    private val rating: Int,
    private val onRatingChanged: (Int) -> Unit,
    private val isRatingEnabled: l0_2<Boolean>,
    private val isEnabled: l0_2<Boolean>,
    private val onSubmit: () -> Unit
) : (d_2, Int) -> Unit {
    override fun invoke(composer: d_2, changed: Int) {
        // The body is skipped only when the masked bits equal 0x02 and composer.D() is true. For
        // example, changed = 2 gives 2 and 0x0B = 2, and with D() true control goes to
        // composer.R() below. Changed = 3 gives 3, so the body runs.
        if ((changed and 0x0B) != 0x02 || !composer.D()) {
            val modifier = g_2.b
            // Outer column: full-width surface with the theme background color and shape
            val surfaceModifier = androidx.compose.foundation.e_2.e(
                q_2.e(q_2.p(modifier, null, 3), 1.0f),
                (composer.m(LocalCustomColorScheme) as CustomColorScheme).background,
                (composer.m(LocalCustomShape) as CustomShape).dialog
            )
            val horizontalAlignment = W.a_2.E
            composer.W(-483455358)
            val verticalArrangement = androidx.compose.foundation.layout.a_2.c
            val outerPolicy = h_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val outerHash = composer.P
            val outerLocals = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val outerContent = androidx.compose.ui.layout.d_2.h(surfaceModifier)
            // The check is computed once and reused before each of the three nodes, and j.A() runs
            // whenever composer.a is not an L.b_2.
            val hasApplier = composer.a is L.b_2
            if (!hasApplier) {
                j.A()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, outerPolicy)
            val setLocals = androidx.compose.ui.node.d_2.e
            androidx.compose.runtime.e_2.n(setLocals, composer, outerLocals)
            val setKeyHash = androidx.compose.ui.node.d_2.i
            // setKeyHash is applied only when composer.O is true or the value from composer.M()
            // differs from outerHash. The inner column and the box repeat this check with their
            // own hashes.
            if (composer.O || composer.M() != outerHash) {
                android.support.v4.media.session.a_2.t(outerHash, composer, outerHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, outerContent, W_2(composer), composer, 2058660585)

            // Inner column with horizontal padding
            val padding = 20f
            val innerModifier = androidx.compose.foundation.layout.b_2.k(modifier, padding, 0.0f, 2)
            composer.W(-483455358)
            val innerPolicy = h_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val innerHash = composer.P
            val innerLocals = composer.p()
            val innerContent = androidx.compose.ui.layout.d_2.h(innerModifier)
            if (!hasApplier) {
                j.A()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, innerPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, innerLocals)
            if (composer.O || composer.M() != innerHash) {
                android.support.v4.media.session.a_2.t(innerHash, composer, innerHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, innerContent, W_2(composer), composer, 2058660585)

            // Box holding the avatar image and its frame
            val wrapped = q_2.q(modifier, null, 3)
            // The value 30 is used twice, as the box's top padding and as the star size passed to
            // UserRatingBar, so one edit changes both.
            val size = 30f
            val boxModifier = androidx.compose.foundation.layout.b_2.m(wrapped, 0.0f, size, 0.0f, 0.0f, 13)
                .e(HorizontalAlignElement(horizontalAlignment))
            composer.W(733328855)
            val boxPolicy = androidx.compose.foundation.layout.e_2.c(W.a_2.a, false, composer)
            composer.W(-1323940314)
            val boxHash = composer.P
            val boxLocals = composer.p()
            val boxContent = androidx.compose.ui.layout.d_2.h(boxModifier)
            if (!hasApplier) {
                j.A()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, boxLocals)
            if (composer.O || composer.M() != boxHash) {
                android.support.v4.media.session.a_2.t(boxHash, composer, boxHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, boxContent, W_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.g_2.a
            val imageUrl = item.imageUrl
            val contentScale = p0.b_2.a
            val clipped = J9.a_2.I(modifier, D.e_2.a)
            val center = W.a_2.e
            // The avatar is loaded through coil from item.imageUrl and placed at the box's center,
            // using the clipped modifier and a size of 64.
            coil.compose.b_2.c(
                imageUrl,
                q_2.d(q_2.k(boxScope.a(clipped, center), 64f), 1.0f),
                contentScale,
                composer,
                1572912
            )
            // The 139 by 85 frame drawable is also centered. Because it is emitted after the image
            // inside the same box, it is drawn over it.
            androidx.compose.foundation.e_2.b(
                ca.d_2.H(2131231097, composer), null, q_2.l(boxScope.a(modifier, center), 139f, 85f), null, null,
                0.0f, null, composer, 56, 120
            )
            n_2.j(composer, false, true, false, false)

            // Both title variants are formatted with item.name. The submitted branch and the
            // pending branch each pass their own key to composer.W, and composer.u(false) follows
            // whichever one ran.
            val submitted: Boolean = ratingState.value
            val name = item.name
            val title: String
            if (submitted) {
                composer.W(-133190253)
                title = sa.d_2.H(2132017818, arrayOf<Any>(name), composer)
            } else {
                composer.W(-133068237)
                title = sa.d_2.H(2132017817, arrayOf<Any>(name), composer)
            }
            composer.u(false)
            val typographyLocal = LocalCustomTypography
            val titleStyle = (composer.m(typographyLocal) as CustomTypography).title
            val titleColor = CustomColors.titleText
            F_2.b(
                title, androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, padding, 0.0f, 0.0f, 13), titleColor,
                0L, null, null, null, 0L, null, f_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016
            )

            val submittedNow: Boolean = ratingState.value
            val currentRating = rating
            val subtitle: String
            // There are three cases. If submitted with a rating of 3, the first resource is used.
            // If submitted with a rating of 5, the second is used. If not submitted, any rating
            // falls to the third, and so does a submitted rating above 5, such as 6.
            if (submittedNow && currentRating < 5) {
                composer.W(-1251202285)
                subtitle = sa.d_2.G(2132017789, composer)
            } else if (ratingState.value && currentRating == 5) {
                composer.W(-1251198445)
                subtitle = sa.d_2.G(2132017790, composer)
            } else {
                composer.W(-1251195565)
                subtitle = sa.d_2.G(2132017788, composer)
            }
            composer.u(false)
            val subtitleStyle = (composer.m(typographyLocal) as CustomTypography).body
            F_2.b(
                subtitle, androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), 0L, 0L,
                null, null, null, 0L, null, f_2(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65020
            )
            // The star bar takes the current rating as its third argument and reports taps through
            // onRatingChanged. The null colors and 0L background are resolved by UserRatingBar.
            UserRatingBar(
                androidx.compose.foundation.layout.b_2.j(modifier, padding, padding),
                size,
                currentRating,
                null,
                null,
                0L,
                onRatingChanged,
                composer,
                48,
                56
            )
            // Submit button
            if (isRatingEnabled.value) {
                composer.W(-131761742)
                LoadingIndicator(
                    androidx.compose.foundation.layout.b_2.m(q_2.f(modifier, 55f), 0.0f, 0.0f, 0.0f, padding, 7),
                    composer,
                    6,
                    0
                )
                composer.u(false)
            } else {
                composer.W(-131524530)
                val buttonColor = CustomColors.submitButton
                val buttonText = sa.d_2.G(2132017786, composer)
                val buttonTextColor = CustomColors.submitButtonText
                val buttonSecondaryColor = CustomColors.submitButtonSecondary
                val enabledState = isEnabled
                val enabled: Boolean = enabledState.value
                composer.W(-1251152808)
                val submit = onSubmit
                val submitChanged = composer.g(submit)
                // Remembered click handler, recreated when the submit callback changes
                var clickHandler = composer.M()
                // A new handler is built when composer.g reports a different submit callback, or
                // when the stored slot still holds L.e_2.a. Otherwise the stored instance is
                // reused.
                if (submitChanged || clickHandler == L.e_2.a) {
                    // The handler first sets ratingState to true and then calls onSubmit. The
                    // title and subtitle therefore switch to their submitted variants even if
                    // onSubmit does nothing.
                    clickHandler = InternalRatingDialogOnClick(ratingState, submit)
                    composer.i0(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickHandler as () -> Unit
                composer.u(false)
                // The button is 55 high with a 20 bottom gap, matching the indicator, so swapping
                // between them keeps the layout height.
                AppButton(
                    enabledState, buttonColor, buttonText, buttonTextColor, buttonSecondaryColor, enabled, false,
                    onClick,
                    q_2.f(androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, padding, 7), 55f),
                    null, composer, 102236160, 512
                )
                composer.u(false)
            }
            n_2.j(composer, false, true, false, false)
            n_2.j(composer, false, true, false, false)
        } else {
            // This is reached only when the skip condition above holds, so no child nodes are
            // emitted on that pass.
            composer.R()
        }
    }
}
