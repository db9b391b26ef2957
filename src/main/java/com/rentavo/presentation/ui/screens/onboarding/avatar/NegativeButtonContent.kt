/*
 * A function object that calls DialogNegativeButton with its captured text, click action and
 * flags. Bit 0 of changed is set before the value goes through K, so 4 becomes 5, and the
 * changedValue passed in is never read.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import L.ComposeSupport
import androidx.compose.runtime.d_2

class NegativeButtonContent(
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changedValue: Int,
    ) {
        DialogNegativeButton(ComposeSupport.K(changed or 1), changed1, onClick, composer, text)
    }
}
