package com.rentavo.presentation.features.chat

import com.rentavo.presentation.ui.core.navdirections.reportError

/**
 * The `onError` callback used by [startRecording]; forwards the error to [reportError].
 */
internal fun ChatViewModel.startRecordingErrorCallback(): (Throwable) -> Unit = { error ->
    reportError(error)
}
