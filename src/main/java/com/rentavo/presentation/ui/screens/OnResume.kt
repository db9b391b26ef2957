/*
 * Emits MainEvent.ResumeRequested through emitEvent each time onResume is called.
 */
package com.rentavo.presentation.ui.screens

internal suspend fun MainViewModel.onResume() {
    emitEvent(MainEvent.ResumeRequested)
}
