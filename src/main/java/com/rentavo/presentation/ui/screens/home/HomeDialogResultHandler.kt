/*
 * Wraps a result callback, and each handle call passes it the DialogResultEvent object.
 */
package com.rentavo.presentation.ui.screens.home

import kotlin.Unit
import unnamed.DialogResultEvent

internal class HomeDialogResultHandler(
    private val onResult: (DialogResultEvent) -> Unit,
) {
    suspend fun handle() {
        onResult(DialogResultEvent)
    }
}
