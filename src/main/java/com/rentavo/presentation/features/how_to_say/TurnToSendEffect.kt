/*
 * Collects each translated message from the view model's turn events, passes it to onSend and
 * closes the sheet, with onDismiss called once it is hidden.
 */
package com.rentavo.presentation.features.how_to_say

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import unnamed.TranslatedMessage

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TurnToSendEffect(
    viewModel: HowToSayViewModel,
    onSend: (TranslatedMessage) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    LaunchedEffect(viewModel) {
        // The block has no suspension point, so collectLatest never cuts a handler short and each
        // event gets both onSend and the hide.
        viewModel.turnEvents.collectLatest { event ->
            onSend(event)
            // Hiding follows onSend, so the event is handled before the sheet goes.
            hideBottomSheet(scope, sheetState, onDismiss)
        }
    }
}
