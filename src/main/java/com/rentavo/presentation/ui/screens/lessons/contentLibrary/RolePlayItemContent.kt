/*
 * Draws one row of role-play cards for a list item, as a four-argument lambda that receives the
 * item scope, the row index, the composer and a change bitmask. Each element of items is one row
 * of RolePlayEntry values. Each entry becomes a RolePlayCard with equal weight, and onClick and
 * enabled are passed to every card. A row with fewer than two entries gets a filler spacer, and
 * every row ends with a spacer whose height depends on state.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import composition.KeyHashes
import content.RolePlayEntry
import functions.QuadFunction
import kotlin.jvm.internal.Lambda
import layout.RowPolicies
import layout.RowWeights
import layout.Spacers
import lists.ItemScope
import runtime.ValueState
import ui.Alignments
import ui.EmptyModifier

class RolePlayItemContent(
    val items: ArrayList<*>,
    val state: ValueState,
    val onClick: (Any?) -> Unit,
    val enabled: Boolean,
) : Lambda<Any?>(4), QuadFunction {
    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val itemsIndexed = scopeArg as ItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as d_2
        val changed = (changedArg as Number).toInt()
        // Skips the row when neither the scope nor the index changed.
        val index2 = if ((changed and 6) == 0) changed or (if (composer.f(itemsIndexed)) 4 else 2) else changed
        // The index is handled the same way, with bits 16 and 32 under mask 48. Example: changed =
        // 128 gives index2 = 130 and i = 146, and 146 and 147 is 146, so when composer.y() is true
        // the else branch calls composer.M(). With changed = 0, bit 128 stays clear, so the row is
        // always built.
        val i = if ((changed and 48) == 0) index2 or (if (composer.d(index)) 32 else 16) else index2
        if ((i and 147) != 146 || !composer.y()) {
            // Each element of items must be a List; an index past its end or another element type
            // throws.
            val row = items[index] as List<*>
            composer.R(513437562)
            // The state value must be an Iterable. The index that B_2.g returns for d0(…, 2, 2)
            // over it is compared with index to choose the bottom spacer height.
            val lastFullRow = kotlin.collections.B_2.g(kotlin.collections.CollectionsKt.d0(state.getValue() as Iterable<*>, 2, 2))
            val isLastRow = index == lastFullRow
            val m = r_2.d(EmptyModifier.INSTANCE, 1.0f)
            val arrangement = androidx.compose.foundation.layout.b_2.g(12)
            val vertical = Alignments.vertical
            val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, vertical, composer, 54)
            val keyHash = composer.P
            val localMap = composer.m()
            val modifier = androidx.compose.ui.b_2.c(composer, m)
            val factory = androidx.compose.ui.node.d_2.b
            composer.V()
            if (composer.O) composer.l(factory) else composer.e0()
            e_2.q(composer, measurePolicy, androidx.compose.ui.node.d_2.g)
            e_2.q(composer, localMap, androidx.compose.ui.node.d_2.f)
            val setKeyHash = androidx.compose.ui.node.d_2.j
            if (composer.O || composer.H() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            e_2.q(composer, modifier, androidx.compose.ui.node.d_2.d)
            composer.R(776611785)
            // Every card gets weight 1.0, so the cards in a row share its width equally. An entry
            // that is not a RolePlayEntry throws a ClassCastException.
            row.forEachIndexed { _, value1 ->
                val value = value1 as RolePlayEntry
                RolePlayCards.RolePlayCard(value.image, value.title, value.id, onClick, enabled, 165, 140, RowWeights.weight(EmptyModifier.INSTANCE, 1.0f), composer, 1769472, 0)
            }
            composer.p(false)
            composer.R(776627031)
            // A row with a single item is padded so the item keeps half the width.
            if (row.size < 2) {
                Spacers.spacer(composer, RowWeights.weight(EmptyModifier.INSTANCE, 1.0f))
            }
            composer.p(false)
            composer.p(true)
            // Example: with lastFullRow = 3, row 3 ends with an 80 spacer and rows 0 to 2 end with
            // 24.
            Spacers.spacer(composer, r_2.e(EmptyModifier.INSTANCE, if (isLastRow) 80 else 24))
            composer.p(false)
        } else {
            composer.M()
        }
        return Unit
    }
}
