/*
 * Starts auto recording by calling the receiver starter's invoke operator.
 */
package com.rentavo.presentation.features.chat

public suspend fun AutoRecordingStarter.onAutoRecordStart() {
    invoke()
}
