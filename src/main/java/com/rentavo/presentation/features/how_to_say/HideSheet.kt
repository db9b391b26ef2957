package com.rentavo.presentation.features.how_to_say

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}

/** Hides the sheet; once the hide has ended with the sheet gone, [onDismiss] is called. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun hideBottomSheet(scope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit) {
    scope.launch { hideSheet(sheetState) }.invokeOnCompletion {
        if (!sheetState.isVisible) onDismiss()
    }
}
