/*
 * Fetches lesson data and message audio links from the student API through the user request
 * runner, and turns raw lesson responses into chat messages. Audio lookups are shared: callers
 * with the same message id, index and speaker await one deferred that stays in a concurrent map
 * until its request ends. Lesson loading maps each raw message by speaker and drops any it cannot
 * map. Any failure is turned into a chat initialization exception, so callers see one error type.
 */
package com.rentavo.chat.core.data.network

import com.rentavo.chat.model.ChatException
import com.rentavo.chat.model.Speaker
import com.rentavo.chat.protocol.ChatMessageMapper
import com.rentavo.data.gateway.authentication.UserRequestRunner
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.SerializationException
import unnamed.AudioUrlKey
import unnamed.ChallengeRef
import unnamed.ChatMessage
import unnamed.ChatMessageResponse
import unnamed.ChatNetworkDataDto
import unnamed.CoroutineContextProvider
import unnamed.StudentApi
import unnamed.readableMessage

class ChatNetworkDataSource(
    private val studentApi: StudentApi,
    private val requestRunner: UserRequestRunner,
    private val scope: CoroutineContextProvider,
) {

    // Concurrent callers asking for the same audio share one request.
    private val inFlightRequests = ConcurrentHashMap<AudioUrlKey, Deferred<Result<String?>>>()

    suspend fun getAudioUrl(
        messageId: String,
        messageIndex: Int,
        speaker: Speaker,
    ): Result<String?> {
        // Two calls share a request only when the key built from all three arguments matches an
        // entry already in the map.
        val key = AudioUrlKey(
            transactionUniqueId = messageId,
            messageIndex = messageIndex,
            speaker = speaker,
        )

        // computeIfAbsent inserts atomically, so when several callers race, only one creates the
        // deferred and the others receive that same instance.
        val deferred = inFlightRequests.computeIfAbsent(key) {
            // The lazy start means building the deferred inside computeIfAbsent does no network
            // work. The first await below starts the request, and every waiter gets the same
            // Result, failures included.
            scope.async(start = CoroutineStart.LAZY) {
                try {
                    requestRunner.callWithDefaults(
                        executor = { userId ->
                            studentApi.getMessageAudioUrl(
                                userId = userId,
                                transactionUniqueId = messageId,
                                messageIndex = messageIndex.toString(),
                                speaker = speaker.audioKind,
                            )
                        },
                    ).map { it.url }
                } finally {
                    // Removing the key once the request ends, whether it succeeded, failed or was
                    // cancelled, makes the next call for the same audio send a fresh request
                    // instead of reusing a finished result.
                    inFlightRequests.remove(key)
                }
            }
        }

        return deferred.await()
    }

    suspend fun getLesson(transactionUniqueId: String): Result<ChatNetworkDataDto> {
        val result = requestRunner.callWithDefaults(
            requestKey = { transactionUniqueId },
            executor = { userId ->
                studentApi.getLesson(
                    userId = userId,
                    transactionUniqueId = transactionUniqueId,
                )
            },
        ).map { dto ->
            if (dto != null) {
                // Messages that map to null are dropped and the rest keep their order, so a null
                // message list yields an empty list.
                val messages = dto.messages.orEmpty()
                    .mapNotNull { messageDto ->
                        val speaker = messageDto.speaker.orEmpty()
                        val audioUrl = messageDto.audioUrl
                        var result: ChatMessage? = null
                        // The speaker text is matched against each Speaker's kind ignoring case. A
                        // missing speaker becomes an empty string, and when nothing matches,
                        // result stays null and the message is skipped.
                        val speakerObject = Speaker.entries.firstOrNull { it.kind.equals(speaker, true) }
                        if (speakerObject != null) {
                            result = when (speakerObject) {
                                // Tutor messages always pass true as the voice flag when building
                                // audio content. When lessonFeedbackInfo is present, its score
                                // title becomes the challenge reference.
                                Speaker.TUTOR -> ChatMessageMapper.toChatCoachmark(
                                    messageIndex = messageDto.messageIndex,
                                    transactionUniqueId = messageDto.transactionUniqueId,
                                    text = messageDto.text,
                                    audio = ChatMessageMapper.toMessageContent(audioUrl, true),
                                    suggestion = false,
                                    reason = null,
                                    challengeTitle = messageDto.lessonFeedbackInfo?.let { lessonFeedbackInfoDto ->
                                        ChallengeRef(
                                            title = lessonFeedbackInfoDto.scoreTitle,
                                        )
                                    },
                                    replyTitle = null,
                                    remedy = null,
                                    underline = null,
                                )

                                Speaker.STUDENT -> {
                                    // The value is lowercased before comparing, so "VOICE" or
                                    // "Voice" counts as voice, while null or any other value gives
                                    // false.
                                    val isVoice = messageDto.inputType?.lowercase() == "voice"
                                    val messageIndex = messageDto.messageIndex
                                    val messageTransactionId = messageDto.transactionUniqueId
                                    val text = messageDto.text
                                    val content = ChatMessageMapper.toMessageContent(audioUrl, isVoice)
                                    val realTimeFeedback = messageDto.realTimeFeedback
                                    val stars = messageDto.stars
                                    // A student message missing its index, transaction id or text
                                    // is dropped rather than built with defaults.
                                    if (messageIndex != null && messageTransactionId != null && text != null) {
                                        // Both timestamps are set to the mapping time, not a time
                                        // from the response, and a single clock read keeps them
                                        // equal.
                                        val now = System.currentTimeMillis()
                                        ChatMessageResponse(
                                            messageIndex = messageIndex,
                                            transactionUniqueId = messageTransactionId,
                                            timeStamp = now,
                                            registered = now,
                                            user = null,
                                            score = stars,
                                            text = text,
                                            audio = content.audio,
                                            isVoice = content.isVoice,
                                            feedback = realTimeFeedback?.let { feedback ->
                                                ChatMessageMapper.toWordSuggestion(
                                                    feedback
                                                )
                                            },
                                            grammarErrors = emptyList(),
                                            typing = false,
                                            forceEnglish = null,
                                            signposting = false,
                                            muted = false,
                                            color = false,
                                        )
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                        result
                    }

                ChatNetworkDataDto(
                    progress = dto.progress,
                    messages = messages,
                )
            } else {
                // A successful response with no body becomes zero progress and no messages rather
                // than a failure.
                ChatNetworkDataDto(
                    progress = 0,
                    messages = emptyList(),
                )
            }
        }

        val error = result.exceptionOrNull() ?: return result
        // Decode failures get a fixed prefix plus a readable form of the error, with no cause
        // attached. Any other error keeps its message and is attached as the cause.
        val chatError = if (error is SerializationException) {
            ChatException.ChatInitializationException(
                "lesson response decode failed: ${readableMessage(error)}",
                null,
            )
        } else {
            ChatException.ChatInitializationException(error.message, error)
        }
        return Result.failure(chatError)
    }
}
