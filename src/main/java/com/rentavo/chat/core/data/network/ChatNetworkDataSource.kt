package com.rentavo.chat.core.data.network

import com.rentavo.chat.model.Speaker
import com.rentavo.data.gateway.authentication.UserRequestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import unnamed.AudioUrlKey
import unnamed.LessonResponseDto
import unnamed.LogHolder
import unnamed.StudentApi

class ChatNetworkDataSource(
    private val inFlightRequests: MutableMap<AudioUrlKey, Deferred<Result<String>>>,
    private val scope: CoroutineScope,
    private val studentApi: StudentApi,
    private val requestRunner: UserRequestRunner,
) {

    suspend fun getAudioUrl(
        text: String,
        contentVersion: Int,
        speaker: Speaker,
    ): Result<String> {
        // The version is part of the key, so a new content version starts its own request.
        val key = AudioUrlKey(text, contentVersion, speaker)

        // Requests for the same text, speaker and version share one pending call.
        val deferred = inFlightRequests.getOrPut(key) {
            // The request runs in the injected scope, not the caller's, so cancelling one waiting
            // caller does not cancel the shared request for the others.
            // LAZY: the body starts at the first await, after the map holds it, so the removal below
            // always finds it.
            scope.async(start = CoroutineStart.LAZY) {
                requestRunner.runRequestWithUser(
                    block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] getAudioUrl $key...") },
                ) { session ->
                    studentApi.getMessageBySpeaker(
                        session.xToken,
                        session.userId,
                        text,
                        speaker.kind,
                        contentVersion,
                    ).audioUrl
                }
            }.also { request ->
                // Nothing is kept once the request ends, so a failed one is asked again next time.
                request.invokeOnCompletion { inFlightRequests.remove(key, request) }
            }
        }

        // Every caller sharing the key gets the same Result, failures included.
        return deferred.await()
    }

    suspend fun getLesson(lessonId: String): Result<LessonResponseDto> {
        return requestRunner.runRequestWithUser(
            block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] getLesson $lessonId...") },
        ) { session ->
            studentApi.getLesson(session.xToken, session.userId, lessonId).body()!!
        }
    }

}
