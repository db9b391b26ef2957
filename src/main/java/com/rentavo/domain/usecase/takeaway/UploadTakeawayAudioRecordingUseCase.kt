/*
 * Hands a takeaway's recorded audio to the gateway, with one method for fill-missing recordings
 * and one for pronunciation recordings. Each passes its arguments on unchanged and returns
 * whatever the gateway returns.
 */
package com.rentavo.domain.usecase.takeaway

import com.rentavo.data.gateway.TakeawayGateway
import unnamed.AudioPath

class UploadTakeawayAudioRecordingUseCase(
    private val gateway: TakeawayGateway,
) {
    suspend fun uploadRecording(
        lessonId: String,
        takeawayId: String,
        index: Int,
        audioPath: AudioPath,
        recordingPath: String,
    ) = gateway.uploadFillMissingAudioRecording(lessonId, takeawayId, index, audioPath, recordingPath)

    suspend fun uploadPronunciation(
        lessonId: String,
        takeawayId: String,
        index: Int,
        audioPath: AudioPath,
        recordingPath: String,
    ) = gateway.uploadPronunciationAudioRecording(lessonId, takeawayId, index, audioPath, recordingPath)
}
