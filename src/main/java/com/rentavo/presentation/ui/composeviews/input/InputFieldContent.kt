/*
 * Draws the decoration around an inner text field: a column holding a row and then an underline.
 * Inside the row, a weighted box holds a placeholder string, shown only while text is empty,
 * followed by the inner field passed in as arg0. When isPassword is set, an icon follows the box,
 * and clicking it flips passwordVisible through InputFieldToggleAction. The column, the row and
 * the box are each emitted with the same sequence of calls: measure policy, then locals, then key
 * hash, then content. The underline colour comes from ThemeLocals.colors and depends on hasError
 * and on the current text.
 */
package com.rentavo.presentation.ui.composeviews.input

import functions.Action0
import functions.ComposableContent2
import functions.ComposableContent3

import composeruntime.ComposeSupport
import composeruntime.ComposerConstants
import composeruntime.MutableFlagState
import composeruntime.MutableTextState
import composeruntime.NodeApplier
import composeruntime.UpdaterScope

import composeui.Alignments
import composeui.EmptyModifier

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.material3.r_2
import androidx.compose.runtime.d_2

import appcolors.AppColors

import com.rentavo.presentation.ui.composetheme.ThemeLocals

import composegroups.GroupEnds

import layoutpolicy.ColumnPolicy
import layoutpolicy.RowPolicy

import ranges.FloatRanges

import resources.PainterResources
import resources.StringResources

import shapes.Shapes

import textstyle.TextAppearance

/**
 * Holds the state read while drawing. text decides whether the placeholder shows and, together
 * with hasError, picks the underline colour. passwordVisible selects the icon and is the state
 * that the toggle flips. placeholderRes and textStyle are used only for the placeholder text.
 */
internal class InputFieldContent(
    private val hasError: MutableTextState,
    private val text: MutableFlagState,
    private val isPassword: Boolean,
    private val passwordVisible: MutableTextState,
    private val placeholderRes: Int,
    private val textStyle: TextAppearance
) : ComposableContent3 {
    /**
     * Expects arg0 to be the inner text field content, arg1 the composer and arg2 a Number holding
     * the incoming flag bits. Arguments of any other type fail the casts at once, and the result
     * is always Unit.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        val innerTextField = arg0 as ComposableContent2
        val composer = arg1 as d_2
        val default = (arg2 as Number).toInt()
        var defaultsInvalid = default
        // When bits 1 to 3 of the incoming flags are all zero, composer.i(innerTextField) decides
        // which bit to add: true adds 4 and false adds 2. For example, flags of 16 become 20 or
        // 18.
        if (defaultsInvalid and 0b1110 == 0) {
            defaultsInvalid = defaultsInvalid or if (composer.i(innerTextField)) 4 else 2
        }
        // The body is skipped in favour of composer.R() only when the bits selected by 0b01011011
        // equal exactly 0b00010010 and composer.D() is true. Flags of 18 reach that second test.
        // Flags of 20 give 20 and 91 = 16, which differs, so the body runs.
        if (defaultsInvalid and 0b01011011 != 0b00010010 || !composer.D()) {
            // Column holding the input row and the underline
            composer.W(-483455358)
            val modifier = EmptyModifier.instance
            val columnPolicy = ColumnPolicy.measurePolicy(
                androidx.compose.foundation.layout.a_2.c, Alignments.start, composer
            )
            composer.W(-1323940314)
            val columnKey = composer.P
            val columnLocals = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val columnContent = androidx.compose.ui.layout.d_2.h(modifier)
            // Computed once from composer.a and reused for the row and box checks, so all three
            // nodes rely on the applier type seen here.
            val validApplier = composer.a is NodeApplier
            // If the applier is not a NodeApplier, the code reports it through
            // ComposeSupport.reportInvalidApplier and then throws a NullPointerException before
            // composer.Z() is reached.
            if (!validApplier) {
                ComposeSupport.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.d_2.e
            androidx.compose.runtime.e_2.n(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.d_2.i
            if (composer.O || composer.M() != columnKey) {
                android.support.v4.media.session.a_2.t(columnKey, composer, columnKey, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, columnContent, UpdaterScope(composer), composer, 2058660585)

            // Row with the text box and the optional visibility toggle
            val rowModifier = q_2.e(modifier, 1.0f)
            composer.W(693286680)
            val rowPolicy = RowPolicy.measurePolicy(
                androidx.compose.foundation.layout.a_2.a, Alignments.top, composer
            )
            composer.W(-1323940314)
            val rowKey = composer.P
            val rowLocals = composer.p()
            val rowContent = androidx.compose.ui.layout.d_2.h(rowModifier)
            if (!validApplier) {
                ComposeSupport.reportInvalidApplier()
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
            if (composer.O || composer.M() != rowKey) {
                android.support.v4.media.session.a_2.t(rowKey, composer, rowKey, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, rowContent, UpdaterScope(composer), composer, 2058660585)
            if (!(1.0f > 0.0)) {
                val message = android.support.v4.media.session.a_2.l(
                    "invalid weight ", 1.0f,
                    "; must be greater than zero"
                )
                throw IllegalArgumentException(message.toString())
            }

            // Weighted box with the placeholder and the inner text field
            val weightElement = LayoutWeightElement(FloatRanges.coerceAtMost(1.0f, Float.MAX_VALUE), true)
            composer.W(733328855)
            val boxPolicy = androidx.compose.foundation.layout.e_2.c(Alignments.topStart, false, composer)
            composer.W(-1323940314)
            val boxKey = composer.P
            val boxLocals = composer.p()
            val boxContent = androidx.compose.ui.layout.d_2.h(weightElement)
            if (!validApplier) {
                ComposeSupport.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, boxLocals)
            if (composer.O || composer.M() != boxKey) {
                android.support.v4.media.session.a_2.t(boxKey, composer, boxKey, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, boxContent, UpdaterScope(composer), composer, 2058660585)
            composer.W(-2020907060)
            // The placeholder appears only when text's value has length 0, so a single space
            // (length 1) already hides it. It is emitted before innerTextField, inside the same
            // weighted box.
            if ((text.value as CharSequence).length == 0) {
                F_2.b(
                    StringResources.stringResource(placeholderRes, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle,
                    composer, 0, 0, 65534
                )
            }
            composer.u(false)
            // Only bits 1 to 3 of the flags are passed on, so flags of 18 reach the inner field as
            // 2.
            innerTextField.invoke(composer, defaultsInvalid and 0xe)
            composer.u(false)
            composer.u(true)
            composer.u(false)
            composer.u(false)

            composer.W(-920050716)
            // The icon and its click action exist only for password fields; otherwise nothing
            // follows the weighted box in the row.
            if (isPassword) {
                // Drawable resources for the visibility toggle icon
                val visibleIcon = if (passwordVisible.value as Boolean) 2131231153 else 2131231152
                val painter = PainterResources.painterResource(visibleIcon, composer)
                val iconModifier = androidx.compose.foundation.layout.b_2.m(
                    VerticalAlignElement(), 16f, 0.0f, 0.0f, 0.0f, 14
                )
                composer.W(-920029901)
                // When composer.M() returns ComposerConstants.empty, a new InputFieldToggleAction
                // wrapping passwordVisible is built and handed to composer.i0. Any other returned
                // object is used as the click action and must be an Action0, or the cast fails.
                var toggle = composer.M()
                if (toggle === ComposerConstants.empty) {
                    toggle = InputFieldToggleAction(passwordVisible)
                    composer.i0(toggle)
                }
                val onToggle = toggle as Action0
                composer.u(false)
                // The toggle action is attached to the icon modifier through
                // androidx.compose.foundation.e_2.h, and the icon is given a null content
                // description.
                r_2.b(painter, null, androidx.compose.foundation.e_2.h(iconModifier, onToggle), 0L, composer, 48, 8)
            }
            GroupEnds.endGroups(composer, false, false, true, false)
            composer.u(false)

            // Underline below the input
            val lineModifier = q_2.f(
                androidx.compose.foundation.layout.b_2.m(q_2.e(modifier, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13),
                1f
            )
            val lineColor: Long
            // The outline colour is used only when hasError is false and the text is either empty
            // or passes kotlin.text.b_2.p. When hasError is true, accentColor is always chosen.
            // With no error and text of length 0, the first branch is taken without calling b_2.p.
            if (!(hasError.value as Boolean) && ((text.value as CharSequence).length <= 0
                        || kotlin.text.b_2.p(text.value as CharSequence))
            ) {
                composer.W(1602013744)
                lineColor = (composer.m(ThemeLocals.colors) as AppColors).outlineColor
            } else {
                composer.W(1602011336)
                lineColor = (composer.m(ThemeLocals.colors) as AppColors).accentColor
            }
            composer.u(false)
            // The underline is drawn as a lineColor background with Shapes.rectangle on
            // lineModifier.
            androidx.compose.foundation.layout.e_2.a(
                androidx.compose.foundation.e_2.e(lineModifier, lineColor, Shapes.rectangle),
                composer,
                0
            )
            composer.u(false)
            composer.u(true)
            composer.u(false)
            composer.u(false)
        } else {
            // Reached only on the skip path tested above, so no node, placeholder or icon is
            // emitted on this call.
            composer.R()
        }
        return Unit
    }
}
