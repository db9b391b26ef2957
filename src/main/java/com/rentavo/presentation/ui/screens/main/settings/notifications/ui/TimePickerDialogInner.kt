/*
 * Lays out the dialog's contents. A column using Alignments.centerHorizontally holds an optional
 * title and the caller's content, then a row of the caller's actions, a weighted spacer, and
 * Cancel and OK text buttons wired to onDismiss and onConfirm. The column's node is set up first,
 * and the row's node is set up inside it only after the content has run. nodeFactory, the three
 * node setters and the NodeApplier check result are fetched once for the column and reused for the
 * row.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import callbacks.Action0
import callbacks.ComposableContent2
import composition.ComposeSupport
import composition.NodeApplier
import composition.UpdaterScope
import grouping.ComposerGroups
import kotlin.jvm.internal.Lambda
import layoutkit.ColumnLayout
import layoutkit.RowLayout
import materialtheme.ThemeTypography
import mathutil.FloatRanges
import uicore.Alignments
import uicore.EmptyModifier
import uihelpers.ComposeHelpers

internal class TimePickerDialogInner(
    val title: String?,
    val content: ComposableContent2,
    val actions: ComposableContent2,
    val onDismiss: Action0,
    val onConfirm: Action0,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if (((changed and 0xb) != 0x2) || !composer.D()) {
            val companion = EmptyModifier.instance
            val modifier = androidx.compose.foundation.layout.b_2.i(companion, 24f)
            val alignment = Alignments.centerHorizontally
            // Column layout, expanded inline
            composer.W(-483455358)
            val columnPolicy = ColumnLayout.measurePolicy(
                androidx.compose.foundation.layout.a_2.c,
                alignment,
                composer,
            )
            composer.W(-1323940314)
            val columnKeyHash = composer.P
            val columnLocals = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val columnContent = androidx.compose.ui.layout.d_2.h(modifier)
            // The check runs once here, and the row below reuses this result instead of reading
            // composer.a again. Either failure path calls invalidApplier() and throws
            // NullPointerException before any node step.
            val hasNodeApplier = composer.a is NodeApplier
            if (!hasNodeApplier) {
                ComposeSupport.invalidApplier()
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
            // This step runs on the composer.O path, or when composer.M() differs from the column
            // hash read above; an unchanged hash skips it.
            if (composer.O || composer.M() != columnKeyHash) {
                android.support.v4.media.session.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, columnContent, UpdaterScope(composer), composer, 2058660585)
            composer.W(-235901330)
            val titleStr = this.title
            // A null title emits nothing, yet the calls on both sides of this if still run, so the
            // composer gets the same call sequence with or without a title.
            if (titleStr != null) {
                F_2.b(
                    titleStr,
                    androidx.compose.foundation.layout.b_2.m(q_2.e(companion, 1.0f), 0.0f, 0.0f, 0.0f, 20f, 7),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.m(androidx.compose.material3.H_2.a) as ThemeTypography).titleStyle,
                    composer,
                    48,
                    0,
                    65532,
                )
            }
            composer.u(false)
            // The caller's content runs inside the column after the title and before the button
            // row, always with 0 as its changed value.
            this.content.invoke(composer, 0x0)
            val rowModifier = q_2.e(q_2.f(companion, 40f), 1.0f)
            // Row layout, expanded inline
            composer.W(693286680)
            val rowPolicy = RowLayout.measurePolicy(
                androidx.compose.foundation.layout.a_2.a,
                Alignments.top,
                composer,
            )
            composer.W(-1323940314)
            val rowKeyHash = composer.P
            val rowLocals = composer.p()
            val rowContent = androidx.compose.ui.layout.d_2.h(rowModifier)
            if (!hasNodeApplier) {
                ComposeSupport.invalidApplier()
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
            android.support.v4.media.session.a_2.u(0, rowContent, UpdaterScope(composer), composer, 2058660585)
            // The row's order is actions, then a spacer with weight 1.0f and fill true, then
            // Cancel and OK.
            this.actions.invoke(composer, 0x0)
            // The weight is the constant 1.0f, so this check passes and the message is never
            // built. A weight of 0 or less would raise IllegalArgumentException here.
            if (!(1.0f > 0.0)) {
                val message = android.support.v4.media.session.a_2.l(
                    "invalid weight ",
                    1.0f,
                    "; must be greater than zero",
                )
                throw IllegalArgumentException(message.toString())
            }
            ComposeHelpers.spacer(LayoutWeightElement(FloatRanges.atMost(1.0f, Float.MAX_VALUE), true), composer)
            val cancelLabel = TimePickerDialogSingletons.cancelLabel
            // Both buttons pass the same trailing argument values and differ only in callback and
            // label: onDismiss goes with cancelLabel, onConfirm with okLabel.
            androidx.compose.material3.d_2.j(
                this.onDismiss,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                cancelLabel,
                composer,
                805306368,
                510,
            )
            val okLabel = TimePickerDialogSingletons.okLabel
            androidx.compose.material3.d_2.j(
                this.onConfirm,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                okLabel,
                composer,
                805306368,
                510,
            )
            // Two endGroups calls follow the row's and then the column's children. Both must stay
            // after the OK button so that every row item is emitted before they run.
            ComposerGroups.endGroups(composer, false, true, false, false)
            ComposerGroups.endGroups(composer, false, true, false, false)
        } else {
            composer.R()
        }
    }
}
