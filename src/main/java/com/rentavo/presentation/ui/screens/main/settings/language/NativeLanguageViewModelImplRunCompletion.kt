/*
 * Runs the given callback once, directly in the calling coroutine.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

private suspend fun runCompletion(onDone: () -> Unit) {
    onDone()
}
