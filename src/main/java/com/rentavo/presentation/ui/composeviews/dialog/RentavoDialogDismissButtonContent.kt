/*
 * Replays a RentavoDialogDismissButton call from captured flags, onClick and text, setting bit 0
 * of changed and leaving defaultFlags as captured.
 */
package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0
import functions.ComposableContent2
import common.ComposeSupport
import androidx.compose.runtime.d_2

internal class RentavoDialogDismissButtonContent(
    private val changed: Int,
    private val defaultFlags: Int,
    private val onClick: Action0,
    private val text: String,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // A captured 6 therefore arrives as updateChangedFlags(7).
        val updatedChanged = ComposeSupport.updateChangedFlags(changed or 1)
        RentavoDialogDismissButton(updatedChanged, defaultFlags, onClick, composer, text)
    }
}
