/*
 * Supplies the dialog body: it emits TimePicker bound to the captured timeState with false as its
 * second argument. This is the same MutableTextState that NotificationsUiLambda formats into its
 * time label.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.runtime.d_2
import callbacks.ComposableContent2
import com.rentavo.presentation.ui.composeviews.timepicker.TimePicker
import composition.MutableTextState
import kotlin.jvm.internal.Lambda

internal class NotificationsTimePickerLambda(
    val timeState: MutableTextState,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if (((changed and 0xb) != 0x2) || !composer.D()) {
            TimePicker(
                timeState,
                false,
                composer,
                0x30,
                0x0,
            )
        } else {
            composer.R()
        }
    }
}
