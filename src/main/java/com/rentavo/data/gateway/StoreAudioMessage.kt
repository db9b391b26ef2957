/*
 * Saves an audio message and its text through the chat data source.
 */
package com.rentavo.data.gateway

import chatmodels.AudioMessage

suspend fun ChatRepositoryImpl.storeAudioMessage(text: String, message: AudioMessage) {
    chatDataSource.saveAudioMessage(text, message)
}
