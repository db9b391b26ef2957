/*
 * Empty content slot: nothing is emitted whatever the changed bits and composer.D() decide, and
 * composer.R() is called only on the other branch.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.runtime.d_2
import callbacks.ComposableContent2
import kotlin.jvm.internal.Lambda

internal object TimePickerDialogLambda1 : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if (((changed and 0xb) != 0x2) || !composer.D()) {
            // Empty content: nothing is emitted
        } else {
            composer.R()
        }
    }
}
