/*
 * Puts the held items list into the Compose state when run is called, replacing whatever the state
 * held.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

import androidx.compose.runtime.MutableState

class CountdownStateUpdater(
    private val items: List<*>,
    private val state: MutableState<List<*>>
) {
    suspend fun run() {
        state.value = items
    }
}
