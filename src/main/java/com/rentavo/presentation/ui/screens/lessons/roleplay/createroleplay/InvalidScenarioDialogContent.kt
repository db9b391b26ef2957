/*
 * Builds the invalid-scenario dialog body as two nested layout nodes: an outer box carrying the
 * 240×170 surface card, and a full-width column inside it holding the title, message, divider and
 * confirm button in that order. Each node goes through the same composer sequence: measure policy,
 * then locals, then key hash, then content. The two trailing s.n_2.j calls close the nodes in
 * reverse order. Text styles come from LocalCustomTypography, and the button just forwards to
 * onConfirm.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import I0.f_2
import L.W_2
import W.g_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import theme.CustomColors
import theme.CustomTypography

/** Dialog body: a rounded 240×170 card with [title], [message], a divider and a confirm button that calls [onConfirm]. */
internal class InvalidScenarioDialogContent(
    private val title: String,
    private val message: String,
    private val onConfirm: () -> Unit,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        // This gate uses mask 0xB, unlike the label's 0x51. Changed 0x2 with composer.D() true
        // takes the composer.R() path, while 0x3 masks to 0x3 and rebuilds the whole card.
        if ((changed and 0xB) == 0x2 && composer.D()) {
            composer.R()
        } else {
            val modifier = g_2.b
            // Size is applied first, then the background with CustomColors.surface and the
            // D.e_2.a(15f) value, all on the base modifier g_2.b.
            val cardModifier =
                androidx.compose.foundation.e_2.e(
                    q_2.l(modifier, 240f, 170f),
                    CustomColors.surface,
                    D.e_2.a(15f),
                )

            // Box layout node holding the card
            val boxAlignment = W.a_2.a
            composer.W(733328855)
            val boxPolicy = androidx.compose.foundation.layout.e_2.c(boxAlignment, false, composer)
            composer.W(-1323940314)
            val boxKeyHash = composer.P
            val boxLocals = composer.p()
            val createNode = androidx.compose.ui.node.d_2.b
            val boxContent = androidx.compose.ui.layout.d_2.h(cardModifier)
            // This check is computed once and reused for the column. If composer.a is not an
            // L.b_2, L.j.A() runs and a NullPointerException aborts the dialog's composition.
            val hasValidApplier = composer.a is L.b_2
            if (!hasValidApplier) {
                L.j.A()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(createNode)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, boxPolicy)
            val setLocals = androidx.compose.ui.node.d_2.e
            androidx.compose.runtime.e_2.n(setLocals, composer, boxLocals)
            val setKeyHash = androidx.compose.ui.node.d_2.i
            // The key hash setter runs when composer.O is true, or when composer.M() no longer
            // equals the hash read from composer.P before the node began.
            if (composer.O || composer.M() != boxKeyHash) {
                android.support.v4.media.session.a_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, boxContent, W_2(composer), composer, 2058660585)

            // Full-width column layout node inside the card
            val columnModifier = q_2.e(modifier, 1.0f)
            val verticalArrangement = androidx.compose.foundation.layout.a_2.e
            val horizontalAlignment = W.a_2.E
            composer.W(-483455358)
            val columnPolicy = y.h_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val columnKeyHash = composer.P
            val columnLocals = composer.p()
            val columnContent = androidx.compose.ui.layout.d_2.h(columnModifier)
            if (!hasValidApplier) {
                L.j.A()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(createNode)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, columnPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, columnLocals)
            if (composer.O || composer.M() != columnKeyHash) {
                android.support.v4.media.session.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, columnContent, W_2(composer), composer, 2058660585)

            // Title padding passes 5, 20, 5, 5 and message padding passes 5, 0, 5, 20, so the 20
            // gap sits in the second slot for the title and in the fourth slot for the message.
            val smallPadding = 5f
            val largePadding = 20f
            val titleModifier =
                androidx.compose.foundation.layout.b_2.l(
                    q_2.e(modifier, 1.0f),
                    smallPadding,
                    largePadding,
                    smallPadding,
                    smallPadding,
                )
            val typography = LocalCustomTypography
            // Typography is read separately for the title and the message. Each cast to
            // CustomTypography throws if the local holds another type. Both texts pass f_2(3) and
            // the mask 65020.
            val titleStyle = (composer.m(typography) as CustomTypography).titleStyle
            F_2.b(
                title,
                titleModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                f_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                0,
                0,
                65020,
            )
            val messageModifier =
                androidx.compose.foundation.layout.b_2.m(
                    q_2.e(modifier, 1.0f),
                    smallPadding,
                    0.0f,
                    smallPadding,
                    largePadding,
                    2,
                )
            val messageStyle = (composer.m(typography) as CustomTypography).messageStyle
            F_2.b(
                message,
                messageModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                f_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                messageStyle,
                composer,
                0,
                0,
                65020,
            )
            // A divider of thickness 1 spans the full column width in CustomColors.divider and
            // sits between the message and the button.
            androidx.compose.material3.d_2.f(
                q_2.e(modifier, 1.0f),
                1f,
                CustomColors.divider,
                composer,
                54,
                0,
            )
            // The button label is resolved from a string resource on each pass.
            // DialogConfirmButton gets zero for both flag words, so it does not inherit this
            // lambda's changed bits.
            val string = sa.d_2.G(2132017569, composer)
            DialogConfirmButton(
                text = string,
                onClick = onConfirm,
                composer = composer,
                changedFlags = 0,
                changedFlags1 = 0,
            )
            // Closes the column and the box
            s.n_2.j(composer, false, true, false, false)
            s.n_2.j(composer, false, true, false, false)
        }
    }
}
