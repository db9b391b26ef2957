/*
 * Calls the supplied no-argument callback once and does nothing else.
 */
package com.rentavo.presentation.features.chat.views

suspend fun invokeOnAction(highlightAnimationDurationMs: () -> Unit) {
    highlightAnimationDurationMs()
}
