/*
 * Re-invokes HorDivider with the captured changed value with bit 0 set, so 0 is passed as 1, and
 * ignores the changedFlags given to invoke.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.runtime.d_2
import callbacks.ComposableContent2
import composition.ComposeSupport
import kotlin.jvm.internal.Lambda

internal class HorDividerLambda(
    val changed: Int,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        HorDivider(ComposeSupport.updateChangedFlags(changed or 1), composer)
    }
}
