/*
 * Replays PracticeWordDetailsTopView with its seven captured arguments and two flag words against
 * the Composer supplied at invoke time.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class PracticeWordDetailsTopViewComposable(
    val word: String,
    val translation: String,
    val phonetic: String,
    val example: String,
    val isSaved: Boolean,
    val onListen: () -> Unit,
    val onSave: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first flag word gets its lowest bit set and goes through updateChangedFlags;
        // changedFlags1 is passed on unchanged.
        PracticeWordDetailsTopView(
            word,
            translation,
            phonetic,
            example,
            isSaved,
            onListen,
            onSave,
            p1,
            updateChangedFlags(changedFlags or 1),
            changedFlags1
        )
    }
}
