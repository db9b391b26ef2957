package com.rentavo.chat.core.data.network

import com.rentavo.chat.model.Speaker
import com.rentavo.data.gateway.authentication.UserRequestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import unnamed.AudioUrlKey
import unnamed.LessonResponseDto
import unnamed.StudentApi

class ChatNetworkDataSource(
    private val inFlightRequests: MutableMap<AudioUrlKey, Deferred<Result<String>>>,
    private val scope: CoroutineScope,
    private val authGateway: StudentApi,
    private val authGateway2: UserRequestRunner,
) {

    suspend fun getAudioUrl(
        text: String,
        contentVersion: Int,
        speaker: Speaker,
    ): Result<String> {
        // The version is part of the key, so a new content version starts its own request.
        val key = AudioUrlKey(text, speaker, contentVersion)

        // Requests for the same text, speaker and version share one pending call.
        val deferred = inFlightRequests.getOrPut(key) {
            // The request runs in the injected scope, not the caller's, so cancelling one waiting
            // caller does not cancel the shared request for the others.
            scope.async {
                authGateway2.call(
                    shouldRetry = { true },
                    describe = { "getAudioUrl $key" },
                ) { session ->
                    authGateway.getMessageBySpeaker(
                        session.accessToken,
                        session.userId,
                        text,
                        speaker.id,
                        contentVersion,
                    ).audioUrl
                }
            }
        }

        // Every caller sharing the key gets the same Result, failures included.
        return deferred.await()
    }

    suspend fun getLesson(lessonId: String): Result<LessonResponseDto> {
        return authGateway2.call(
            shouldRetry = { true },
        ) { session ->
            authGateway.getLesson(session.accessToken, session.userId, lessonId).lesson
        }
    }

}
