/*
 * Starts suggestion blinking on an INACTIVE event and ignores any other event.
 */
package com.rentavo.presentation.features.chat

import unnamed.SharedHolder

private fun ChatViewModelDelegate.onUserInactivity(event: SharedHolder) {
    when (event) {
        SharedHolder.INACTIVE -> startSuggestionBlinking()
    }
}
