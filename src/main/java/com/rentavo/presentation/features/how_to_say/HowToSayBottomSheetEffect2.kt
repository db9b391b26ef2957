/*
 * Tells sheetController each time the bottom sheet settles in the expanded state.
 */
package com.rentavo.presentation.features.how_to_say

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.FieldState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HowToSayBottomSheetEffect2(
    sheetState: SheetState,
    sheetController: FieldState
) {
    // Because the effect restarts on each change of currentValue, going hidden, then expanded,
    // then partially expanded, then expanded again calls onSheetExpanded twice, while
    // recompositions that leave the value unchanged call it no more.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == SheetValue.Expanded) {
            sheetController.onSheetExpanded()
        }
    }
}
