/*
 * Draws the unlock-lesson dialog body from one UnlockLessonInfo. An outer column uses the themed
 * background and dialog shape, and an inner column holds an image, a title, a description and one
 * action. The title and description come from UnlockStateMapping's switch map, while the action is
 * chosen from the raw ordinal, so the two choices are made separately. Ordinal 0 shows an icon
 * button with the amount and ordinal 1 a clickable icon-and-text row; both pass the same info to
 * onUnlock through a remembered lambda. Ordinal 2 shows a Got it button bound to onDismiss, and
 * other ordinals add no action.
 */
package com.rentavo.presentation.ui.screens.home.ui.unlockLesson

import I0.f_2

import L.W_2
import L.j

import W.g_2

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2

import com.rentavo.presentation.ui.composetheme.LocalAppColors
import com.rentavo.presentation.ui.composetheme.LocalAppShapes
import com.rentavo.presentation.ui.composetheme.LocalAppTypography
import com.rentavo.presentation.ui.composeviews.button.AppButton
import com.rentavo.presentation.ui.composeviews.button.AppIconButton
import com.rentavo.presentation.ui.screens.home.UnlockState

import mapping.UnlockStateMapping

import model.UnlockLessonInfo

import sa.l_2

import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import theme.Palette

import y.h_2

/**
 * The info and both callbacks are fixed for the life of one instance, and invoke reads them on
 * every call, so showing different info needs a new instance.
 */
internal class UnlockLessonDialogContent(
    private val state: UnlockLessonInfo,
    private val onUnlock: (UnlockLessonInfo) -> Unit,
    private val onDismiss: () -> Unit
) : (d_2, Int) -> Unit {
    /**
     * id is masked with 0xB, and the body is skipped through composer.R() only when the result is
     * 2 and composer.D() is true: id 2 or 6 gives 2 and may skip, while id 3 gives 3 and always
     * draws.
     */
    override fun invoke(composer: d_2, id: Int) {
        if ((id and 0xB) == 2 && composer.D()) {
            composer.R()
        } else {
            val companion = g_2.b
            // The color and shape come from LocalAppColors and LocalAppShapes; the `as` casts
            // throw ClassCastException if those locals hold other types.
            val outerModifier = androidx.compose.foundation.e_2.e(
                q_2.e(q_2.p(companion, null, 3), 1.0F),
                (composer.m(LocalAppColors) as AppColors).background,
                (composer.m(LocalAppShapes) as AppShapes).dialog
            )
            val centerHorizontally = W.a_2.E
            composer.W(-483455358)
            val top = androidx.compose.foundation.layout.a_2.c
            // top and centerHorizontally are reused for the inner column's policy, so both columns
            // are built from the same pair.
            val outerPolicy = h_2.a(top, centerHorizontally, composer)
            composer.W(-1323940314)
            val outerKeyHash = composer.P
            val outerLocals = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val outerContent = androidx.compose.ui.layout.d_2.h(outerModifier)
            // hasApplier is read once from composer.a and reused before the inner column and the
            // row; if composer.a is not an L.b_2, j.A() runs and a NullPointerException is thrown
            // before o or l0 is called.
            val hasApplier = composer.a is L.b_2
            if (!hasApplier) {
                j.A()
                throw NullPointerException()
            }
            composer.Z()
            // composer.O decides between o(nodeFactory) and l0(); the inner column and the row
            // repeat the same choice and the same three setter steps that follow.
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
            // a_2.t is called only when composer.O is true or the value from composer.M() differs
            // from the hash read earlier from composer.P.
            if (composer.O || composer.M() != outerKeyHash) {
                android.support.v4.media.session.a_2.t(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, outerContent, W_2(composer), composer, 2058660585)

            // innerModifier starts from the bare companion, not from outerModifier, so it carries
            // none of the outer background or shape.
            val innerModifier = androidx.compose.foundation.layout.b_2.i(companion, 30.0F)
            composer.W(-483455358)
            val innerPolicy = h_2.a(top, centerHorizontally, composer)
            composer.W(-1323940314)
            val innerKeyHash = composer.P
            val innerLocals = composer.p()
            val innerContent = androidx.compose.ui.layout.d_2.h(innerModifier)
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
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, innerPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, innerLocals)
            if (composer.O || composer.M() != innerKeyHash) {
                android.support.v4.media.session.a_2.t(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, innerContent, W_2(composer), composer, 2058660585)

            // The image from resource 2131231193 is placed with
            // HorizontalAlignElement(centerHorizontally), the same alignment both columns receive.
            androidx.compose.foundation.e_2.b(
                ca.d_2.H(2131231193, composer), null,
                androidx.compose.foundation.layout.b_2.m(
                    q_2.e(HorizontalAlignElement(centerHorizontally), 1.0F), 41.0F, 0.0F, 45.0F, 0.0F, 10
                ),
                null, null, 0.0F, null, composer, 56, 120
            )

            val info = state
            val titleState: UnlockState = info.unlockState
            composer.W(-1033833262)
            // switchMap is indexed by the state's ordinal and reused for the description; a mapped
            // value of 1 picks one title resource, and any other value picks the other.
            val switchMap = UnlockStateMapping.`$SwitchMap$com$rentavo$presentation$ui$screens$home$UnlockState`
            val title: String
            when (switchMap[titleState.ordinal]) {
                1 -> {
                    composer.W(-420382732)
                    title = sa.d_2.G(2132017822, composer)
                }
                else -> {
                    composer.W(-420380535)
                    title = sa.d_2.G(2132017819, composer)
                }
            }
            // Two u(false) calls follow, as many as the W calls made since the one before the
            // when: that one and the one in the chosen branch.
            composer.u(false)
            composer.u(false)
            val typography = LocalAppTypography
            val titleStyle = (composer.m(typography) as AppTypography).title
            // Only the title passes an explicit color, Palette.textPrimary; the description passes
            // 0L in the same position.
            val titleColor = Palette.textPrimary
            F_2.b(
                title, androidx.compose.foundation.layout.b_2.m(companion, 0.0F, 7.0F, 0.0F, 0.0F, 13), titleColor, 0L,
                null, null, null, 0L, null, f_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016
            )

            composer.W(-689009606)
            val unlockState: UnlockState = info.unlockState
            val mappedState = switchMap[unlockState.ordinal]
            val amount = info.amount
            val description: String
            when (mappedState) {
                1 -> {
                    composer.W(-349133209)
                    // Math.abs drops the sign, so amounts of -5 and 5 both format as 5; if the
                    // chosen string has no placeholder, String.format ignores the extra argument.
                    description = String.format(sa.d_2.G(2132017793, composer), Math.abs(amount))
                }
                else -> {
                    composer.W(-349129252)
                    description = String.format(sa.d_2.G(2132017791, composer), Math.abs(amount))
                }
            }
            composer.u(false)
            composer.u(false)
            val bodyStyle = (composer.m(typography) as AppTypography).body
            F_2.b(
                description, androidx.compose.foundation.layout.b_2.m(companion, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L,
                null, null, null, 0L, null, f_2(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65020
            )

            // The action follows the raw ordinal, not the switch map: 0 gives the icon button, 1
            // the row, 2 the Got it button, and any other ordinal only calls W and u(false).
            val ordinal = unlockState.ordinal
            val empty = L.e_2.a
            val unlockCallback = onUnlock
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        composer.W(-398790060)
                        val buttonBackground = Palette.buttonBackground
                        val buttonContent = Palette.buttonContent
                        // buttonModifier carries 20.0F through b_2.m and 55.0F through q_2.f, then
                        // s.n_2.c with centerHorizontally; the ordinal 0 button uses the same two
                        // numbers without s.n_2.c.
                        val buttonModifier = s.n_2.c(
                            centerHorizontally,
                            q_2.f(
                                androidx.compose.foundation.layout.b_2.m(companion, 0.0F, 20.0F, 0.0F, 0.0F, 13),
                                55.0F
                            )
                        )
                        // Got it is a literal, not a resource, and this button only ever calls
                        // onDismiss, never onUnlock.
                        AppButton(
                            null, 0L, "Got it", buttonBackground, buttonContent, true, false, onDismiss,
                            buttonModifier, null, composer, 1769856, 515
                        )
                        composer.u(false)
                    } else {
                        composer.W(-398138905)
                        composer.u(false)
                    }
                } else {
                    composer.W(-400012266)
                    // rowModifier carries 35.0F through b_2.m where both buttons carry 20.0F, and
                    // it adds HorizontalAlignElement(centerHorizontally).
                    val rowModifier = androidx.compose.foundation.layout.b_2.m(
                        q_2.q(companion, null, 3), 0.0F, 35.0F, 0.0F, 0.0F, 13
                    ).e(HorizontalAlignElement(centerHorizontally))
                    composer.W(1649672984)
                    // Kotlin's `or` does not short-circuit, so g runs on both keys; the lambda is
                    // rebuilt and stored with i0 when either call returns true or M() returns the
                    // empty value, otherwise the stored one is reused.
                    val keysChanged = composer.g(unlockCallback) or composer.g(info)
                    var rememberedClick = composer.M()
                    if (keysChanged || rememberedClick === empty) {
                        // The lambda captures unlockCallback and info, so a stored lambda keeps
                        // passing the info it was built with until a key check rebuilds it.
                        rememberedClick = { unlockCallback(info) }
                        composer.i0(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val rowClick = rememberedClick as () -> Unit
                    composer.u(false)
                    val clickableRow = androidx.compose.foundation.e_2.h(rowModifier, rowClick)
                    val centerVertically = W.a_2.B
                    composer.W(693286680)
                    // The row gets its policy from y.z_2.a with a_2.a and centerVertically, where
                    // both columns use h_2.a with top and centerHorizontally.
                    val rowPolicy = y.z_2.a(androidx.compose.foundation.layout.a_2.a, centerVertically, composer)
                    composer.W(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.p()
                    val rowContent = androidx.compose.ui.layout.d_2.h(clickableRow)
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
                    androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.e_2.n(setLocals, composer, rowLocals)
                    if (composer.O || composer.M() != rowKeyHash) {
                        android.support.v4.media.session.a_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    android.support.v4.media.session.a_2.u(0, rowContent, W_2(composer), composer, 2058660585)
                    val iconModifier = androidx.compose.foundation.layout.b_2.m(companion, 0.0F, 0.0F, 6.0F, 0.0F, 11)
                        .e(VerticalAlignElement())
                    // The icon from resource 2131231058 carries 6.0F through b_2.m and
                    // VerticalAlignElement, and the text from 2132017820 follows it.
                    androidx.compose.foundation.e_2.c(
                        l_2.i0(2131231058, composer), iconModifier, null, null, null, composer, 48, 120
                    )
                    val rowText = sa.d_2.G(2132017820, composer)
                    val labelStyle = (composer.m(typography) as AppTypography).label
                    F_2.b(
                        rowText, null, 0L, 0L, null, null, null, 0L, null, f_2(3), 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 0, 0, 65022
                    )
                    // s.n_2.j runs with the same arguments once here and twice at the end, one
                    // call after each of the three blocks started with composer.Z().
                    s.n_2.j(composer, false, true, false, false)
                    composer.u(false)
                }
            } else {
                composer.W(-400904291)
                val buttonBackground = Palette.buttonBackground
                val buttonContent = Palette.buttonContent
                // amount.toString() keeps the sign, so -5 appears here as -5, unlike the Math.abs
                // value in the description.
                val amountText = amount.toString()
                val amountColor = Palette.accent
                val buttonModifier = q_2.f(
                    androidx.compose.foundation.layout.b_2.m(companion, 0.0F, 20.0F, 0.0F, 0.0F, 13),
                    55.0F
                )
                val labelRes: Int? = 2132017209
                composer.W(1649647896)
                // The same keyed reuse as the row's click: both keys are checked with g, and the
                // lambda is rebuilt on a change or when M() returns the empty value.
                val keysChanged = composer.g(unlockCallback) or composer.g(info)
                var rememberedClick = composer.M()
                if (keysChanged || rememberedClick === empty) {
                    rememberedClick = { unlockCallback(info) }
                    composer.i0(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val unlockClick = rememberedClick as () -> Unit
                composer.u(false)
                AppIconButton(
                    null, labelRes, buttonBackground, buttonContent, true, false, amountText, amountColor,
                    2131231079, unlockClick, buttonModifier, 0, composer, 221184, 6, 2049
                )
                composer.u(false)
            }
            // These two calls come after the inner column and the outer column, once the chosen
            // action has been added.
            s.n_2.j(composer, false, true, false, false)
            s.n_2.j(composer, false, true, false, false)
        }
    }
}
