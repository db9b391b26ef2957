package com.rentavo.presentation.features.personalization.views

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.e

/**
 * There is no break, so this returns only by an exception, such as cancellation.
 */
private suspend fun thumbPointerLoop(scope: e) {
    // Consume every pointer change so no other handler receives it
    while (true) {
        scope.a(PointerEventPass.Main).changes.forEach { it.consume() }
    }
}
