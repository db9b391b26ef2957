/*
 * Re-runs TimePickerDialog with the captured dialog arguments in their original order, ignoring
 * invoke's changedFlags; only the first flags value is altered.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.runtime.d_2
import callbacks.Action0
import callbacks.ComposableContent2
import composition.ComposeSupport
import composition.MutableTextState
import kotlin.jvm.internal.Lambda

internal class TimePickerDialogWrapper(
    val onDismiss: Action0,
    val onConfirm: Action0,
    val timeState: MutableTextState,
    val title: String?,
    val content: ComposableContent2,
    val actions: ComposableContent2,
    val changed: Int,
    val changed2: Int,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        // changed goes through updateChangedFlags with bit 0 set, so 6 becomes 7, while changed2
        // is passed on unchanged.
        TimePickerDialog(
            onDismiss,
            onConfirm,
            timeState,
            title,
            content,
            actions,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
            changed2,
        )
    }
}
