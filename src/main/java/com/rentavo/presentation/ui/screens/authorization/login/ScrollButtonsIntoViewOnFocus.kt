/*
 * Waits 300 ms, then asks the given requester to scroll its whole element into view.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

private suspend fun scrollButtonsIntoViewOnFocus(
    bringButtonsIntoView: BringIntoViewRequester,
) {
    delay(300)
    bringButtonsIntoView.bringIntoView(null)
}
