/*
 * Captures the changed flags of one SeparatorUI call and repeats that call, with bit 0 set,
 * whenever invoked.
 */
package com.rentavo.presentation.ui.composeviews.button

import functions.ComposableContent2
import common.ComposeSupport
import androidx.compose.runtime.d_2

internal class SeparatorUIContent(
    private val changed: Int,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        SeparatorUI(ComposeSupport.updateChangedFlags(changed or 1), composer)
    }
}
