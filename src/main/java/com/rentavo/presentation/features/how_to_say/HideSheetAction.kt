/*
 * Packages hideBottomSheet with its scope, sheet and onDismiss as a plain no-argument callback.
 */
package com.rentavo.presentation.features.how_to_say

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : () -> Unit  {
    override fun invoke() {
        // Returns at once; onDismiss follows only if the sheet ends hidden.
        hideBottomSheet(scope, sheetState, onDismiss)
    }
}
