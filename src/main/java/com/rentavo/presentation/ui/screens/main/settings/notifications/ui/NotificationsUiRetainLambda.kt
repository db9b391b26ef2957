/*
 * Re-runs NotificationsUI with its eight captured arguments in positional order, plus changed with
 * bit 0 set, and ignores invoke's changedFlags. The field order here differs from
 * NotificationsUiLambda's: timeState and pickerState come first, and onSaveClick sits between
 * onEditClick and onDismiss.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.runtime.d_2
import callbacks.Action0
import callbacks.ComposableContent2
import composition.ComposeSupport
import composition.MutableTextState
import kotlin.jvm.internal.Lambda

internal class NotificationsUiRetainLambda(
    val timeState: MutableTextState,
    val pickerState: MutableTextState,
    val onBackClick: Action0,
    val onEditClick: Action0,
    val onSaveClick: Action0,
    val onDismiss: Action0,
    val enabled: Boolean,
    val onTimeClick: Action0,
    val changed: Int,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(composer: d_2, changedFlags: Int) {
        NotificationsUI(
            timeState,
            pickerState,
            onBackClick,
            onEditClick,
            onSaveClick,
            onDismiss,
            enabled,
            onTimeClick,
            composer,
            ComposeSupport.updateChangedFlags(changed or 1),
        )
    }
}
