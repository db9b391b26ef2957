/*
 * Wraps the scope's a call in press and release callbacks; the finally block runs onRelease even
 * on an exception or cancellation.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.foundation.gestures.m_2

internal suspend fun voiceRecordingRelease(scope: m_2, onPress: () -> Unit, onRelease: () -> Unit) {
    onPress()
    try {
        scope.a()
    } finally {
        onRelease()
    }
}
