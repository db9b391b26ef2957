/*
 * Forwards takeaway requests for one lesson to the learning API client. Each method wraps its
 * client call in the runner's callWithDefaults, passing a request name as a lambda, and returns
 * the Result that comes back. The file store passed to the constructor is held but not used by
 * these methods.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.AudioPath
import unnamed.AppFileStore
import unnamed.LearningApi

internal class TakeawayGatewayImpl(private val client: LearningApi,
    private val requestExecutor: UserRequestRunner,
    private val manager: AppFileStore,
) {
    suspend fun fetchTakeawayInfo(takeawayId: String, lessonId: String): Result<Takeaway> {
        // Only this request puts the ids into its name: takeaway t1 in lesson l2 gives
        // "fetchTakeawayInfo/t1/l2". The other methods use a fixed name.
        return requestExecutor.callWithDefaults(requestName = { "fetchTakeawayInfo/$takeawayId/$lessonId" }) { client.fetchTakeawayInfo(takeawayId, lessonId) }
    }

    suspend fun putTakeawayClicked(takeawayId: String, lessonId: String): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "putTakeawayClicked" }) { client.putTakeawayClicked(takeawayId, lessonId) }
    }

    suspend fun putTakeawaySave(takeawayId: String, lessonId: String): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "putTakeawaySave" }) { client.putTakeawaySave(takeawayId, lessonId) }
    }

    suspend fun putTakeawayUnsave(takeawayId: String, lessonId: String): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "putTakeawayUnsave" }) { client.putTakeawayUnsave(takeawayId, lessonId) }
    }

    /**
     * The flag is passed straight through, so this one call records both positive and negative
     * feedback.
     */
    suspend fun putWasHelpful(takeawayId: String, lessonId: String, wasHelpful: Boolean): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "putWasHelpful" }) { client.putWasHelpful(takeawayId, lessonId, wasHelpful) }
    }

    suspend fun uploadPronunciationAudioRecording(takeawayId: String, lessonId: String, exerciseIndex: Int, audio: AudioPath, fileName: String): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "uploadPronunciationAudioRecording" }) { client.uploadPronunciationAudioRecording(takeawayId, lessonId, exerciseIndex, audio, fileName) }
    }

    /**
     * The arguments reach the client unchanged, as in the pronunciation upload; the two methods
     * differ only in the client endpoint they call.
     */
    suspend fun uploadFillMissingAudioRecording(takeawayId: String, lessonId: String, exerciseIndex: Int, audio: AudioPath, fileName: String): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "uploadFillMissingAudioRecording" }) { client.uploadFillMissingAudioRecording(takeawayId, lessonId, exerciseIndex, audio, fileName) }
    }
}
