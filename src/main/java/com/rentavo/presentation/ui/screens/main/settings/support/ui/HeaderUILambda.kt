/*
 * Draws the support screen's centered top app bar: a one-line title cut with an ellipsis when too
 * long, and a left-arrow button that forwards taps to the view model's onBack. The bar's scrolling
 * reaction comes from the state passed in.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.rentavo.R
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import com.rentavo.presentation.ui.composeviews.button.IconButton
import scroll.SupportUiState
import support.SupportViewModel

/**
 * Renders support top bar with title and back button
 *
 * @param viewModel View model
 * @param state Scroll state shared with the screen
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HeaderUI(
    viewModel: SupportViewModel,
    state: SupportUiState,
) {
    // The state only affects the bar when its nested scroll connection is also attached to the
    // scrolling container, as SupportUI does.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.support_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalCustomTypography.current.headline,
            )
        },
        navigationIcon = {
            IconButton(
                drawableResId = R.drawable.arrow_left,
                modifier = Modifier.padding(horizontal = 18.dp),
                onClick = { viewModel.onBack() },
            )
        },
        scrollBehavior = state,
    )
}
