/*
 * Keeps one PracticeZone call's callback, item and flags, so that calling it with a Composer runs
 * PracticeZone again with the same arguments.
 */
package com.rentavo.presentation.ui.screens.home.ui.practicezone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import model.PracticeItem

internal class PracticeZoneContent(
    val onItemSelected: (PracticeItem) -> Unit,
    val item: PracticeItem,
    val changedFlags: Int,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest flag bit is set before the runtime's flag update.
        val changed = updateChangedFlags(changedFlags or 1)
        PracticeZone(onItemSelected, item, p1, changed)
    }
}
