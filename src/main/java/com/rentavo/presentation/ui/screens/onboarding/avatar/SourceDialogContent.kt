/*
 * Lays out a dialog body: a box with the dialog background holds a full-width column with a title
 * and three buttons. The button labels come from the upload_gallery, upload_camera and delete
 * strings, and the buttons are wired to onPositiveClick, onNegativeClick and onNeutralClick in
 * that order. The box and the column go through the same node setup sequence and share nodeFactory
 * and setKeyHash. Each is matched by one of the two n_2.j calls at the end.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import I0.f_2
import L.ComposeSupport
import L.W_2
import S7.CustomColors
import S7.CustomTypography
import W.g_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.R
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import java.util.Locale
import s.n_2

class SourceDialogContent(
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit,
    private val onNeutralClick: () -> Unit,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changedValue: Int,
    ) {
        // With changedValue 0, the masked value is 0, not 2, so the layout is built. Only masked
        // bits equal to 2 together with composer.D() returning true send control to composer.R(),
        // which emits nothing here.
        if ((changedValue and 11) != 2 || !composer.D()) {
            // Outer box with the rounded dialog background
            val boxModifier = androidx.compose.foundation.e_2.e(g_2.b, CustomColors.dialogBackground, D.e_2.a(15))
            val boxAlignment = W.a_2.b
            // The box calls composer.W twice before its node setup, and the column does the same.
            // The second key, -1323940314, is used by both.
            composer.W(733328855)
            val boxMeasurePolicy = androidx.compose.foundation.layout.e_2.c(boxAlignment, false, composer)
            composer.W(-1323940314)
            // This snapshot of composer.P is taken before node setup; the later comparison against
            // composer.M() uses it.
            val boxKeyHash = composer.P
            val boxLocals = composer.p()
            // nodeFactory is read once here and reused for the column's node.
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val boxContent = androidx.compose.ui.layout.d_2.h(boxModifier)
            // ComposeSupport.A() is called whenever composer.a is not an L.b_2. The column repeats
            // the same check.
            if (composer.a !is L.b_2<*>) {
                ComposeSupport.A()
            }
            composer.Z()
            // When composer.O is true, the node is created from nodeFactory through composer.o;
            // otherwise composer.l0() runs. The column branches the same way.
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            // The measure policy is passed to e_2.n first, paired with d_2.f. The locals captured
            // above follow, paired with d_2.e.
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.f, composer, boxMeasurePolicy)
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.e, composer, boxLocals)
            // setKeyHash is read once here and reused for the column.
            val setKeyHash = androidx.compose.ui.node.d_2.i
            // a_2.t runs when composer.O is true or when composer.M() differs from the snapshot,
            // for example a snapshot of 7 against an M() of 9; otherwise it is skipped.
            if (composer.O || composer.M() != boxKeyHash) {
                android.support.v4.media.session.a_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, boxContent, W_2(composer), composer, 2058660585)
            // Full-width column holding the title and the three buttons
            val columnModifier = q_2.e(g_2.b, 1.0F)
            val verticalArrangement = androidx.compose.foundation.layout.a_2.e
            val horizontalAlignment = W.a_2.E
            composer.W(-483455358)
            // The column's measure policy combines arrangement a_2.e with alignment W.a_2.E,
            // whereas the box's policy takes only an alignment.
            val columnMeasurePolicy = y.h_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val columnKeyHash = composer.P
            val columnLocals = composer.p()
            val columnContent = androidx.compose.ui.layout.d_2.h(columnModifier)
            if (composer.a !is L.b_2<*>) {
                ComposeSupport.A()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.f, composer, columnMeasurePolicy)
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.e, composer, columnLocals)
            if (composer.O || composer.M() != columnKeyHash) {
                android.support.v4.media.session.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, columnContent, W_2(composer), composer, 2058660585)
            val title = sa.d_2.G(R.string.how_would_you_like_to_add_an_image, composer)
            // The title modifier starts from the same full-width q_2.e call as the column and is
            // then passed to b_2.i with 10.
            val titleModifier = androidx.compose.foundation.layout.b_2.i(q_2.e(g_2.b, 1.0F), 10)
            val titleStyle = (composer.m(LocalCustomTypography) as CustomTypography).title
            val titleAlign = f_2(3)
            F_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
            // Locale.ROOT makes uppercasing independent of the device locale. In a Turkish default
            // locale, "delete" would uppercase with a dotted capital İ, whereas ROOT always gives
            // "DELETE".
            val locale = Locale.ROOT
            val positiveLabel = sa.d_2.G(R.string.upload_gallery, composer).toUpperCase(locale)
            // The buttons are emitted in this order, gallery, camera, delete, each with zero for
            // both flags. Swapping callbacks here changes which action each label triggers.
            DialogPositiveButton(0, 0, onPositiveClick, composer, positiveLabel)
            val negativeLabel = sa.d_2.G(R.string.upload_camera, composer).toUpperCase(locale)
            DialogNegativeButton(0, 0, onNegativeClick, composer, negativeLabel)
            val neutralLabel = sa.d_2.G(R.string.delete, composer).toUpperCase(locale)
            DialogNeutralButton(0, 0, onNeutralClick, composer, neutralLabel)
            // n_2.j runs twice, matching in count the two nested layouts set up above (the column
            // inside the box). Adding or removing a layout would change that count.
            n_2.j(composer, false, true, false, false)
            n_2.j(composer, false, true, false, false)
        } else {
            composer.R()
        }
    }
}
