/*
 * Turns a refresh request into a MainEvent.RefreshRequested sent through emitEvent.
 */
package com.rentavo.presentation.ui.screens

internal suspend fun MainViewModel.onRefreshRequested() {
    emitEvent(MainEvent.RefreshRequested)
}
