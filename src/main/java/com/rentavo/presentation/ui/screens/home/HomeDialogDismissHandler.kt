/*
 * Wraps a dismiss callback so that a suspending caller can pass it the DialogDismissEvent object.
 */
package com.rentavo.presentation.ui.screens.home

import kotlin.Unit
import unnamed.DialogDismissEvent

internal class HomeDialogDismissHandler(
    private val onDismiss: (DialogDismissEvent) -> Unit,
) {
    suspend fun handle() {
        onDismiss(DialogDismissEvent)
    }
}
