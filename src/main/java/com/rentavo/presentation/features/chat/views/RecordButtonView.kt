package com.rentavo.presentation.features.chat.views

import androidx.compose.foundation.gestures.k

private suspend fun k.gestureScope(onStart: () -> Unit, onRelease: () -> Unit) {
    onStart()
    try {
        b()
    } finally {
        onRelease()
    }
}
