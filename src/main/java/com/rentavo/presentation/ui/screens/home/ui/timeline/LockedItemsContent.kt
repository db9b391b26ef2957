/*
 * Wraps a LockedItems call as a (Composer, Int) lambda that holds only the captured change flags.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

import L.j
import androidx.compose.runtime.Composer

private class LockedItemsContent(
    private val changedFlags: Int,
) : (
        Composer,
        Int,
    ) -> Unit {
    /**
     * The changed argument is unused, and the captured flags reach j.K with bit 0 set.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = LockedItems(j.K(changedFlags or 1), composer)
}
