/*
 * Each public method wraps one LearningApi call in requestExecutor.runRequestWithUser. It passes
 * log's callback as block and a lambda that takes the login, and it returns the Result that comes
 * back. The two upload methods first build their request body through recording. The body holds
 * the card's text and the audio file as Base64.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.AudioPath
import unnamed.AudioRecordingRequestDto
import unnamed.AppFileStore
import unnamed.LearningApi
import unnamed.LogHolder
import unnamed.TakeawayFillMissingAudioRecordingResponseDto
import unnamed.TakeawayPronunciationAudioRecordingResponseDto
import unnamed.TakeawayResponseDto

/**
 * A lesson's takeaway on the learning service, each call made with the user's token and id; the
 * recordings are read as Base64 through the app's file store.
 */
class TakeawayGateway(
    private val client: LearningApi,
    private val requestExecutor: UserRequestRunner,
    private val manager: AppFileStore,
) {
    /**
     * The callback formats each attempt as a log line. For example, attempt 1 with no error logs
     * "[1, null] putTakeawaySave...".
     */
    private fun log(request: String): (Int, Throwable?) -> Unit =
        { attempt, error -> LogHolder.logger.log("[$attempt, $error] $request...") }

    /**
     * This is the only request name that carries the ids, for example "fetchTakeawayInfo/t1/l1".
     * The client gets lessonId before takeawayId, the reverse of this method's parameter order.
     */
    suspend fun fetchTakeaway(takeawayId: String, lessonId: String): Result<TakeawayResponseDto> =
        requestExecutor.runRequestWithUser(block = log("fetchTakeawayInfo/$takeawayId/$lessonId")) { login ->
            client.getTakeaway(login.xToken, login.userId, lessonId, takeawayId)
        }

    /**
     * The flag calls return Result<Unit>, so a caller learns only whether the request succeeded or
     * the failure the runner reports.
     */
    suspend fun putTakeawayClicked(lessonId: String, takeawayId: String): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putTakeawayClicked")) { login ->
            client.markClicked(login.xToken, login.userId, lessonId, takeawayId)
        }

    suspend fun putTakeawaySave(lessonId: String, takeawayId: String): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putTakeawaySave")) { login ->
            client.saveTakeaway(login.xToken, login.userId, lessonId, takeawayId)
        }

    /**
     * Save and unsave are separate requests with no ordering between them here. A caller that
     * fires both in quick succession depends on the order in which they complete.
     */
    suspend fun putTakeawayUnsave(lessonId: String, takeawayId: String): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putTakeawayUnsave")) { login ->
            client.unsaveTakeaway(login.xToken, login.userId, lessonId, takeawayId)
        }

    /** The flag goes out as the text "true" or "false". */
    suspend fun putWasHelpful(lessonId: String, takeawayId: String, wasHelpful: Boolean): Result<Unit> =
        requestExecutor.runRequestWithUser(block = log("putWasHelpful")) { login ->
            client.submitFeedback(login.xToken, login.userId, lessonId, takeawayId, wasHelpful.toString())
        }

    /** A fill-missing-words card's recording, sent with the card's text, checked by the backend. */
    suspend fun uploadFillMissingAudioRecording(
        lessonId: String,
        takeawayId: String,
        index: Int,
        audioPath: AudioPath,
        text: String,
    ): Result<TakeawayFillMissingAudioRecordingResponseDto> =
        requestExecutor.runRequestWithUser(block = log("uploadFillMissingAudioRecording")) { login ->
            client.practiceFillMissing(login.xToken, login.userId, lessonId, takeawayId, index, recording(audioPath, text))
        }

    /** A pronunciation card's recording, sent with the card's text, scored by the backend. */
    suspend fun uploadPronunciationAudioRecording(
        lessonId: String,
        takeawayId: String,
        index: Int,
        audioPath: AudioPath,
        text: String,
    ): Result<TakeawayPronunciationAudioRecordingResponseDto> =
        requestExecutor.runRequestWithUser(block = log("uploadPronunciationAudioRecording")) { login ->
            client.practicePronunciation(login.xToken, login.userId, lessonId, takeawayId, index, recording(audioPath, text))
        }

    /**
     * recording runs inside the request lambda, so the file is read each time that lambda runs,
     * not once before the request.
     */
    private fun recording(audioPath: AudioPath, text: String) =
        AudioRecordingRequestDto(text, manager.readBase64File(audioPath.path))
}
