package com.rentavo.chat.core.repository

import com.rentavo.chat.model.UserMessageType
import unnamed.AudioRecord as Audio
import unnamed.Logger
import unnamed.TranslatedAudioUnsupported

/**
 * When LiveKit is on, the recording is never forwarded.
 */
internal suspend fun ChatRepositoryImpl.sendTranslatedMessage(audioRecord: Audio) {
    if (!featureToggle.useLiveKit()) {
        // Without LiveKit, post the prerecorded audio as a TRANSLATED message.
        sendAudioRecord(audioRecord, false, UserMessageType.TRANSLATED)
    } else {
        // LiveKit transport: prerecorded audio is not supported, so log it
        // and emit a toast event instead.
        Logger.warn(
            "sendTranslatedMessage: prerecorded TRANSLATED audio is not supported on the LiveKit transport"
        )
        // Nothing is sent on this path; the toast event is the only result.
        toastEvents.emit(TranslatedAudioUnsupported)
    }
}
