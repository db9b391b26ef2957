package com.rentavo.data.chat.datasource

suspend fun removeOutdatedAudioBase64() {
    // No lesson id is passed, so the cleaner gets no lesson to limit to.
    cleaner.cleanOutdatedAudios()
}
