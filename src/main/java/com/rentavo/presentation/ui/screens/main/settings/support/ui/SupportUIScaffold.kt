/*
 * Builds the support screen: a scaffold with the header on top and a lazy list of one button per
 * view-model item. One scroll state is shared two ways, on the scaffold's nestedScroll and as the
 * header's scroll behavior, so list scrolling reaches the bar. Button taps go straight to the
 * caller's onClick with that item.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import scroll.rememberSupportUiState
import support.SupportItem
import support.SupportViewModel
import theme.BackgroundGradient

/**
 * Renders support screen
 *
 * @param onClick Callback to trigger when the button is clicked
 * @param viewModel View model
 */
@Composable
internal fun SupportUI(
    onClick: (SupportItem) -> Unit,
    viewModel: SupportViewModel,
) {
    // One instance must feed both the header and the nestedScroll modifier; separate instances
    // would leave the bar unaware of the list's scrolling.
    val state = rememberSupportUiState()
    Scaffold(
        modifier =
            Modifier
                .nestedScroll(
                    connection = state.nestedScrollConnection,
                    dispatcher = null,
                )
                .background(BackgroundGradient),
        topBar = { HeaderUI(viewModel = viewModel, state = state) },
    ) { innerPadding ->
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(innerPadding)
                    .background(BackgroundGradient),
        ) {
            // One lazy item per support entry: the button followed by a separator
            for (supportItem in viewModel.items) {
                // Button and separator share one lazy item, so a separator follows every button,
                // including the last.
                item {
                    SupportButtonUI(
                        onClick = onClick,
                        item = supportItem,
                    )
                    SeparatorUI()
                }
            }
        }
    }
}
