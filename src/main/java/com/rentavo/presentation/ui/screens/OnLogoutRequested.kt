/*
 * Turns a logout request into a MainEvent.LogoutRequested sent through emitEvent.
 */
package com.rentavo.presentation.ui.screens

internal suspend fun MainViewModel.onLogoutRequested() {
    emitEvent(MainEvent.LogoutRequested)
}
