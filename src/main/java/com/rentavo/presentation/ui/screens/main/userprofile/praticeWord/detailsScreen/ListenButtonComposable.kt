/*
 * Replays ListenButton with its captured click callback against the Composer supplied when
 * invoked.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class ListenButtonComposable(
    val changedFlags: Int,
    val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The captured flags, with the lowest bit set, are passed through updateChangedFlags.
        ListenButton(onClick, p1, updateChangedFlags(changedFlags or 1))
    }
}
