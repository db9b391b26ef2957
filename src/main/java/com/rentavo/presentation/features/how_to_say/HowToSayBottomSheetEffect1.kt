/*
 * Logs the analytics view event, with null data, once per view model instance in composition.
 */
package com.rentavo.presentation.features.how_to_say

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.ViewEvents

@Composable
internal fun HowToSayBottomSheetEffect1(
    viewModel: HowToSayViewModel
) {
    LaunchedEffect(viewModel) {
        viewModel.analytics.track(ViewEvents.HOW_TO_SAY_VIEW, null)
    }
}
