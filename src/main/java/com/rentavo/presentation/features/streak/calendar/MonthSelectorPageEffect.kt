/*
 * Copies the given page into a mutable int state each time the page value changes, through a keyed
 * effect.
 */
package com.rentavo.presentation.features.streak.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.AbstractMutableIntState

@Composable
private fun MonthSelectorPageEffect(
    pagerState: AbstractMutableIntState,
    page: Int,
) {
    LaunchedEffect(page) {
        pagerState.intValue = page
    }
}
