/*
 * Draws a locked stat card as one column: a row with the icon from iconRes on a clipped
 * background, a row with the label and a second fixed icon, then a spacer and a caption from
 * resources. Each layout node is emitted the same way: build its measure policy, read the
 * composer's key hash and locals, create or reuse the node, then set policy, locals and hash
 * before its content runs. Groups are opened in nesting order and must be closed in reverse order
 * at the end.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent3
import groups.ComposerGroups
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScopeHolder
import runtime.ComposeSupport
import runtime.NodeApplier
import runtime.NodeUpdater
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.d_2
import draw.ClipModifiers
import graphics.ShapeDefaults
import kotlin.jvm.internal.Lambda
import resources.ResourceLoader
import scale.ContentScales
import shapes.IconShapes
import theme.AppColors
import widgets.ComposeHelpers

internal class UserProfileLockedOrEmptyKtLockedStatCard1(
    val iconRes: Int,
    val label: String,
) : Lambda<Unit>(3), ComposableContent3<RowScopeHolder, d_2, Int, Unit> {
    override fun invoke(scope: RowScopeHolder, composer: d_2, changed: Int) {
        // The body is skipped only when changed masked with 0x51 equals 16 and composer.D()
        // returns true; for example changed 16 gives 16 and may skip, while changed 17 gives 17
        // and always draws.
        if ((changed and 0x51) == 16 && composer.D()) {
            composer.R()
        } else {
            // Column holding the icon row, the label row and the caption text
            composer.W(-483455358)
            val modifier = EmptyModifier.instance
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                androidx.compose.foundation.layout.a_2.c,
                Alignments.columnAlignment,
                composer
            )
            composer.W(-1323940314)
            val columnKeyHash = composer.P
            val columnLocals = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val columnContent = androidx.compose.ui.layout.d_2.h(modifier)
            // Computed once and reused for all three nodes; when composer.a is not a NodeApplier,
            // the invalid applier is reported and a NullPointerException is thrown before the node
            // is emitted.
            val hasApplier = composer.a is NodeApplier
            if (!hasApplier) {
                ComposeSupport.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.Z()
            // When composer.O is true the node is built from nodeFactory through composer.o,
            // otherwise composer.l0() is called; policy and locals are set in both cases.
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
            // The key hash is written only when composer.O is true or composer.M() differs from
            // the hash read before the node, so an unchanged hash causes no write.
            if (composer.O || composer.M() != columnKeyHash) {
                android.support.v4.media.session.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, columnContent, NodeUpdater(composer), composer, 2058660585)

            // Row with the stat icon
            val iconRowModifier = q_2.e(modifier, 1.0f)
            val rowAlignment = Alignments.rowAlignment
            composer.W(693286680)
            val iconRowPolicy = RowPolicies.rowMeasurePolicy(
                androidx.compose.foundation.layout.a_2.a,
                rowAlignment,
                composer
            )
            composer.W(-1323940314)
            val iconRowKeyHash = composer.P
            val iconRowLocals = composer.p()
            val iconRowContent = androidx.compose.ui.layout.d_2.h(iconRowModifier)
            if (!hasApplier) {
                ComposeSupport.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, iconRowPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, iconRowLocals)
            if (composer.O || composer.M() != iconRowKeyHash) {
                android.support.v4.media.session.a_2.t(iconRowKeyHash, composer, iconRowKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, iconRowContent, NodeUpdater(composer), composer, 2058660585)
            // Icon painted from iconRes, clipped to IconShapes.clipShape, given 32 through q_2.k
            // and filled behind with AppColors.iconBackground in ShapeDefaults.backgroundShape.
            androidx.compose.foundation.e_2.b(
                ResourceLoader.loadPainter(iconRes, composer), null,
                androidx.compose.foundation.e_2.e(
                    q_2.k(ClipModifiers.clip(modifier, IconShapes.clipShape), 32),
                    AppColors.iconBackground,
                    ShapeDefaults.backgroundShape
                ), null,
                ContentScales.iconScale, 0.0f, null, composer, 24632, 104
            )

            // Row with the label and its trailing icon
            val labelRowModifier = q_2.e(modifier, 1.0f)
            val labelArrangement = androidx.compose.foundation.layout.a_2.g
            // Opened before any icon-row group is ended, so this row lies inside the icon row; the
            // two endNodeGroups calls below close the label row first, then the icon row.
            composer.W(693286680)
            val labelRowPolicy = RowPolicies.rowMeasurePolicy(labelArrangement, rowAlignment, composer)
            composer.W(-1323940314)
            val labelRowKeyHash = composer.P
            val labelRowLocals = composer.p()
            val labelRowContent = androidx.compose.ui.layout.d_2.h(labelRowModifier)
            if (!hasApplier) {
                ComposeSupport.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, labelRowPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, labelRowLocals)
            if (composer.O || composer.M() != labelRowKeyHash) {
                android.support.v4.media.session.a_2.t(labelRowKeyHash, composer, labelRowKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, labelRowContent, NodeUpdater(composer), composer, 2058660585)
            val labelModifier = androidx.compose.foundation.layout.b_2.k(modifier, 11, 0.0f, 2)
            // The label is drawn with RentavoTextH3 using flags 48 and 0, then a second icon
            // loaded from a fixed drawable id with its other optional arguments null.
            RentavoTextH3(label, labelModifier, composer, 48, 0)
            androidx.compose.foundation.e_2.b(
                ResourceLoader.loadPainter(2131231129, composer), null, null, null, null, 0.0f, null, composer, 56, 124
            )
            ComposerGroups.endNodeGroups(composer, false, true, false, false)
            ComposerGroups.endNodeGroups(composer, false, true, false, false)

            // Back at column level: a spacer built with q_2.f and 10 separates the rows from the
            // caption, which is loaded by resource id.
            ComposeHelpers.spacer(q_2.f(modifier, 10), composer)
            RentavoTextH4(ComposeHelpers.loadString(2132017708, composer), composer, 0)
            // The column is finished with these four composer.u calls in this fixed order, only
            // after both rows are closed.
            composer.u(false)
            composer.u(true)
            composer.u(false)
            composer.u(false)
        }
    }
}
