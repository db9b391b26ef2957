/*
 * Re-runs HeaderUI with the captured onClick and changed value, ignoring the changedFlags passed
 * to invoke.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.runtime.d_2
import callbacks.Action0
import callbacks.ComposableContent2
import composition.ComposeSupport
import kotlin.jvm.internal.Lambda

internal class HeaderUiLambda(
    val changed: Int,
    val onClick: Action0,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // Bit 0 is forced on before the flags go out, so a captured changed of 4 reaches
        // updateChangedFlags as 5.
        HeaderUI(
            onClick,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
        )
    }
}
