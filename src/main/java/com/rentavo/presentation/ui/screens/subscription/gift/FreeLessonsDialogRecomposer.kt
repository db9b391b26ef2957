package com.rentavo.presentation.ui.screens.subscription.gift

import L.j
import N0.c_2
import androidx.compose.runtime.Composer

/**
 * Runs [FreeLessonsDialog] again with the same arguments when its scope is recomposed.
 */
internal class FreeLessonsDialogRecomposer(
    private val onDismiss: () -> Unit,
    private val lessonCount: Int,
    private val modifier: c_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Sets the low bit of changed before j.K; onDismiss, lessonCount, modifier and defaults
        // pass through as captured.
        FreeLessonsDialog(onDismiss, lessonCount, modifier, composer, j.K(changed or 1), defaults)
    }
}
