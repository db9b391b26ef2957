/*
 * Replays SaveButton with its captured save callback and saved state against the Composer supplied
 * at invoke time.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class SaveButtonComposable(
    val changedFlags: Int,
    val onSave: () -> Unit,
    val isSaved: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // SaveButton takes the adjusted flags first and isSaved last, while the other replays put
        // the flags after the Composer.
        SaveButton(updateChangedFlags(changedFlags or 1), onSave, p1, isSaved)
    }
}
