/*
 * Collects the view model's sent events while this stays composed, reporting each one and then
 * closing the sheet.
 */
package com.rentavo.presentation.features.how_to_say

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TurnSentEffect(
    viewModel: HowToSayViewModel,
    onSent: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // Collection is cancelled on leaving composition and restarted for a new view model; the hide
    // itself runs in scope, so it can outlive this effect.
    LaunchedEffect(viewModel) {
        viewModel.sentEvents.collectLatest {
            onSent()
            // onSent runs first, then the sheet is hidden, for every emission.
            hideBottomSheet(scope, sheetState, onDismiss)
        }
    }
}
