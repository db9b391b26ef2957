/*
 * Translates deserialized inbound chat DTOs into the client's ChatContent models, and returns null
 * for a frame whose required fields are missing. toReceiveMessage dispatches on the DTO's runtime
 * type and delegates to the smaller helpers for coach marks, text spans, word suggestions and
 * audio. When the feature toggle is on, the shared CoachmarkState object carries coach-mark
 * choices across messages. A student transcription sets its flags and per-index overrides, and a
 * later Rentavo response or student feedback consumes them. Every read and write of CoachmarkState
 * here happens inside a block synchronized on that object, so one message's steps are not
 * interleaved with another thread's.
 */
package com.rentavo.chat.protocol

import com.rentavo.chat.model.ChatCoachmarkType
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.CompletedGoal
import unnamed.AudioPath
import unnamed.CancelMessage
import unnamed.CancelMessageDto
import unnamed.ChatContent
import unnamed.ChatMessageResponse
import unnamed.ChatTopic
import unnamed.DeleteAcknowledgedDto
import unnamed.ErrorReporter
import unnamed.GeneratedSuggestionsDto
import unnamed.LessonFeedbackInfo
import unnamed.MessageAudio
import unnamed.OptionalIntHolder
import unnamed.RangesItem
import unnamed.RangesItemDto
import unnamed.RealTimeFeedback
import unnamed.RealTimeFeedbackDto
import unnamed.RentavoAudio
import unnamed.RentavoFeedback
import unnamed.RentavoResponse
import unnamed.RentavoResponseDto
import unnamed.StudentAudio
import unnamed.StudentAudioResponseDto
import unnamed.StudentFeedbackDto
import unnamed.StudentTranscriptionDto
import unnamed.SuggestionsReceived
import unnamed.TopicSwitchDto
import unnamed.TopicSwitched
import unnamed.TranscriptionErrorDto
import unnamed.UserMessage
import unnamed.parseAudioUrl

internal object ChatMessageMapper {

    /**
     * Builds the RentavoResponse for a tutor reply. The resent parameter is stored as
     * isLastMessage, and toReceiveMessage passes the result of its closer-type check into it.
     */
    fun toChatCoachmark(
        messageIndex: Int?,
        transactionUniqueId: String?,
        text: String?,
        audio: MessageAudio,
        resent: Boolean,
        coachMarkTypeRaw: String?,
        lessonFeedbackInfo: LessonFeedbackInfo?,
        wordCount: Int?,
        duration: Float?,
        isVoiceError: Boolean?,
    ): RentavoResponse? {
        // Of the nullable inputs, only the index and the text are required.
        if (messageIndex == null || text == null) return null
        // A raw type that does not parse, or is not in ALLOWED_FROM_RESPONSE, becomes null, which
        // also makes the response non-interactive.
        val coachMarkType = coachMarkTypeRaw
            ?.let(ChatCoachmarkType::fromString)
            ?.takeIf { it in ChatCoachmarkType.ALLOWED_FROM_RESPONSE }
        // One clock reading fills both the client receive time and the server timestamp, so the
        // two are always equal; createdAtMonotonic stays 0.
        val currentTimeMillis = System.currentTimeMillis()
        return RentavoResponse(
            createdAtMonotonic = 0L,
            messageIndex = messageIndex,
            transactionUniqueId = transactionUniqueId,
            elapsedRealtimeReceivedAtClient = currentTimeMillis,
            serverTimestamp = currentTimeMillis,
            text = text,
            audioUrl = audio.audioUrl,
            hasAudio = audio.hasRemoteAudio,
            isLastMessage = resent,
            coachMarkType = coachMarkType,
            isInteractive = coachMarkType != null,
            lessonFeedbackInfo = lessonFeedbackInfo,
            wordCount = wordCount,
            duration = duration,
            isVoiceError = isVoiceError,
        )
    }

    /**
     * Converts a start/length range into a span with an inclusive end: start 3 and length 4 give
     * end 6, and length 0 gives end 2, one before the start. A range missing any field is dropped.
     */
    fun toTextSpan(range: RangesItemDto): RangesItem? {
        val text = range.text
        val length = range.length
        if (text == null || range.start == null || length == null) {
            return null
        }
        val (start, end) = range.start to range.start + length - 1
        return RangesItem(text = range.text, start, end)
    }

    /**
     * Returns null when the feedback has no text. Missing range lists become empty lists, and
     * toTextSpan drops each range that lacks a field.
     */
    fun toWordSuggestion(feedback: RealTimeFeedbackDto): RealTimeFeedback? {
        return RealTimeFeedback(
            userResponse = feedback.text ?: return null,
            grammarFeedbackItems = feedback.grammarRanges?.mapNotNull(::toTextSpan).orEmpty(),
            pronunciationFeedbackItems = feedback.pronunciationRanges?.mapNotNull(::toTextSpan).orEmpty(),
        )
    }

    /**
     * Maps one deserialized frame to its ChatContent, or null when required fields are absent or
     * the type is not handled. featureToggle decides whether CoachmarkState steers coach marks,
     * and replyAudioPath is used only for student transcriptions.
     */
    fun toReceiveMessage(
        message: OptionalIntHolder,
        replyAudioPath: AudioPath?,
        featureToggle: Boolean,
    ): ChatContent? =
        when (message) {
            is RentavoResponseDto -> {
                val messageIndex = message.messageIndex
                val transactionUniqueId = message.transactionUniqueId
                val text = message.text
                // hasAudio is fixed to true here, so whether audio is present depends only on the
                // URL; see toMessageContent.
                val audio = toMessageContent(message.audioUrl, true)
                // True only when the type matches the RentavoCloser kind. A null or unknown type
                // counts as not last.
                val isLastMessage = message.type?.let {
                    RentavoResponseType.entries.find { t -> t.kind == it}
                } == RentavoResponseType.RentavoCloser
                // With the toggle on, the one-shot flags set by an earlier transcription override
                // the server's coach mark and are reset as they are read, so each affects a single
                // response. clearFlag is tested first: a feedback or edit transcription sets it
                // and removes the coach mark, while a lookup transcription forces word_look_up.
                val rawCoachMarkType = if (featureToggle) {
                    synchronized(CoachmarkState) {
                        when {
                            CoachmarkState.clearFlag -> {
                                CoachmarkState.clearFlag = false
                                null
                            }

                            CoachmarkState.wordLookupFlag -> {
                                CoachmarkState.wordLookupFlag = false
                                "word_look_up"
                            }

                            else -> message.coachMarkType
                        }
                    }
                } else {
                    message.coachMarkType
                }
                // Only scoreTitle is carried over from the lesson feedback.
                val lessonFeedbackInfo = message.lessonFeedbackInfo?.let { lsfb ->
                    LessonFeedbackInfo(
                        scoreTitle = lsfb.scoreTitle,
                    )
                }
                // wordCount is the size of the words list, or null when the list is absent; a null
                // index or text makes this branch return null.
                toChatCoachmark(
                    messageIndex = messageIndex,
                    transactionUniqueId = transactionUniqueId,
                    text = text,
                    audio = audio,
                    resent = isLastMessage,
                    coachMarkTypeRaw = rawCoachMarkType,
                    lessonFeedbackInfo = lessonFeedbackInfo,
                    wordCount = message.words?.size,
                    duration = message.ttsDurationSec,
                    isVoiceError = message.isVoiceError,
                )
            }

            is StudentTranscriptionDto -> {
                // Spoken commands are matched after trimming and lowercasing, so " Lookup "
                // counts. Any other text leaves CoachmarkState untouched, and nothing is recorded
                // unless both the index and the text are present.
                if (featureToggle) {
                    val transcription = message.messageIndex to message.text
                    synchronized(CoachmarkState) {
                        val (index, spoken) = transcription
                        if (index != null && spoken != null) {
                            when (spoken.trim().lowercase()) {
                                // Explicit lookup completion.
                                "lookup" -> {
                                    // Marks the index so the matching StudentFeedbackDto gets no
                                    // coach mark, and arms wordLookupFlag for the next Rentavo
                                    // response.
                                    CoachmarkState.coachmarkByIndex.remove(index)
                                    CoachmarkState.wordLookupFlag = true
                                    CoachmarkState.clearFlag = false
                                    CoachmarkState.lookedUp.add(index)
                                }

                                "feedback" -> {
                                    // Stores a per-index override for the matching
                                    // StudentFeedbackDto, and arms clearFlag so the next Rentavo
                                    // response carries no coach mark.
                                    CoachmarkState.coachmarkByIndex[index] =
                                        ChatCoachmarkType.Feedback
                                    CoachmarkState.clearFlag = true
                                    CoachmarkState.wordLookupFlag = false
                                    CoachmarkState.lookedUp.remove(index)
                                }

                                "edit" -> {
                                    // Same as feedback, but the stored override is EditMessage.
                                    CoachmarkState.coachmarkByIndex[index] =
                                        ChatCoachmarkType.EditMessage
                                    CoachmarkState.clearFlag = true
                                    CoachmarkState.wordLookupFlag = false
                                    CoachmarkState.lookedUp.remove(index)
                                }
                            }
                        }
                    }
                }
                val messageIndex = message.messageIndex
                val transactionUniqueId = message.transactionUniqueId
                val text = message.text
                val replyAudio = replyAudioPath
                // A null resent counts as false.
                val isLastMessage = message.resent == true
                // The index, the transaction id and the text must all be present, or the branch
                // yields null; the flag updates above have already taken effect either way.
                messageIndex?.let { index ->
                    transactionUniqueId?.let { transId ->
                        text?.let { transText ->
                            val currentTimeMillis = System.currentTimeMillis()
                            // hasAudio reflects only whether the caller matched a pending
                            // recording to this index.
                            ChatMessageResponse(
                                createdAtMonotonic = 0L,
                                messageIndex = index,
                                transactionUniqueId = transId,
                                elapsedRealtimeReceivedAtClient = currentTimeMillis,
                                serverTimestamp = currentTimeMillis,
                                text = transText,
                                audioPath = replyAudio,
                                hasAudio = replyAudio != null,
                                isLastMessage = isLastMessage,
                            )
                        }
                    }
                }
            }

            is StudentFeedbackDto -> {
                val messageIndex = message.messageIndex
                val progress = message.progress
                // Both the index and the progress are required. isMessagePerfect is true for a
                // streak of 1 or more, and a missing streak counts as 0.
                messageIndex?.let { index ->
                    progress?.let { prog ->
                        RentavoFeedback(
                            messageIndex = index,
                            progress = prog,
                            realTimeFeedback = message.realTimeFeedback?.let { toWordSuggestion(it) },
                            isMessagePerfect = ((message.greatResponseStreak ?: 0) >= 1),
                            microWins = message.microWinInfo?.mapNotNull { microWin ->
                                val type = microWin?.microWinType ?: return@mapNotNull null
                                // Entries that are null, that lack a type, or whose type
                                // findMicroWinType does not recognize are dropped; a missing list
                                // becomes empty.
                                ChatMicroWinInfo.Type.findMicroWinType(type)?.let { microWinType ->
                                    ChatMicroWinInfo(microWinType, microWin.startIndex, microWin.length)
                                }
                            } ?: emptyList(),
                            coachmarkType =
                                (if (featureToggle) {
                                    // A looked-up index gets no coach mark and is cleared from
                                    // lookedUp. Otherwise a stored override is removed and its
                                    // kind is used, falling back to the server value. The result
                                    // must parse and be in ALLOWED_FROM_MESSAGE, or it becomes
                                    // null.
                                    synchronized(CoachmarkState) {
                                        if (CoachmarkState.lookedUp.remove(index)) null
                                        else CoachmarkState.coachmarkByIndex.remove(index)?.kind ?: message.coachmarkType
                                    }
                                } else message.coachmarkType)?.let(ChatCoachmarkType::fromString)?.takeIf { it in ChatCoachmarkType.ALLOWED_FROM_MESSAGE },
                            stars = message.msgStars,
                            completedGoals = message.completedGoals?.mapNotNull { goal ->
                                val id = goal.id ?: return@mapNotNull null
                                // Goals with a missing or blank id are dropped, and so are goals
                                // whose type is not one of the two listed below.
                                if (id.isBlank()) return@mapNotNull null

                                val type = when (goal.type) {
                                    "daily_word" -> CompletedGoal.GoalType.DAILY_WORD
                                    "challenge" -> CompletedGoal.GoalType.CHALLENGE
                                    else -> return@mapNotNull null
                                }

                                CompletedGoal(
                                    id = id,
                                    type = type
                                )
                            } ?: emptyList(),
                            transactionUniqueId = message.transactionUniqueId
                        )
                    }
                }
            }

            is StudentFeedbackResponseDto -> {
                // The index and the transaction id are required; perfectGrammar defaults to false
                // when the field is missing.
                val messageIndex = message.messageIndex
                val transactionUniqueId = message.transactionUniqueId
                messageIndex?.let { index ->
                    transactionUniqueId?.let { transId ->
                        ChatFeedback(
                            messageIndex = index,
                            transactionId = transId,
                            message = message.text,
                            perfectGrammar = message.isMessagePerfect ?: false,
                        )
                    }
                }
            }

            is TranscriptionErrorDto -> {
                // Built even when messageIndex is null, unlike the other branches.
                TranscriptionErrorMessage(
                    messageIndex = message.messageIndex,
                )
            }

            is CancelMessageDto -> {
                // Only the index is required; the transaction identifier is passed on as it is.
                val messageIndex = message.messageIndex
                messageIndex?.let { index ->
                    CancelMessage(
                        messageIndex = index,
                        message.transactionIdentifier,
                    )
                }
            }

            is TopicsDto -> {
                val topicId = message.topicId
                // A missing topicId drops the frame; a missing topics list is passed on as null,
                // not as an empty list.
                topicId?.let { id ->
                    val topics = message.topics?.map { topic ->
                        ChatTopic(id = topic.topicId, displayValue = topic.topicValue)
                    }
                    TopicsMessage(topicId = id, topics = topics)
                }
            }

            is DeleteAcknowledgedDto -> {
                // The index is required; the transaction id may be null.
                val messageIndex = message.messageIndex
                messageIndex?.let { index ->
                    DeleteAcknowledged(messageIndex = index, transactionUniqueId = message.transactionUniqueId)
                }
            }

            is UserMessageDto -> UserMessage(
                content = message.content
            )

            is TopicSwitchDto -> {
                val messageIndex = message.messageIndex
                messageIndex?.let { index ->
                    TopicSwitched(
                        createdAtMonotonic = 0L,
                        messageIndex = index,
                        topic = message.topic.let {
                            ChatTopic(
                                id = it.topicId,
                                displayValue = it.topicValue,
                            )
                        },
                    )
                }
            }

            is RentavoAudioResponseDto -> {
                val messageIndex = message.messageIndex
                // audioData must be present here; a null value throws NullPointerException out of
                // this mapper and out of processInbound.
                val audioData = message.audioData!!
                // Missing viseme or caption lists become empty lists, and a null resent counts as
                // false.
                val visemes = message.visemes?.map { it.toViseme() } ?: emptyList()
                val captions = message.captions?.map { it.toCaption() } ?: emptyList()
                val resent = message.resent == true

                RentavoAudio(
                    messageIndex = messageIndex,
                    audioBase64 = audioData,
                    visemes = visemes,
                    captions = captions,
                    isResent = resent
                )
            }

            is StudentAudioResponseDto -> StudentAudio(
                messageIndex = message.messageIndex,
                audioData = message.audioData!!,
                resent = message.resent == true
            )

            is GeneratedSuggestionsDto -> {
                // Both the index and the transaction id are required; a null force flag counts as
                // false.
                val messageIndex = message.msgIndex
                val key = message.transactionUniqueId
                if (messageIndex == null || key == null) null
                else SuggestionsReceived(messageIndex, key, message.suggestions, message.force == true)
            }

            else -> {
                // Any DTO type not listed above is reported and mapped to null.
                ErrorReporter.report()
                null
            }
        }

    /**
     * The URL is kept only when hasAudio is true, and hasRemoteAudio also needs a non-blank URL,
     * so a blank URL with hasAudio true gives hasRemoteAudio false.
     */
    fun toMessageContent(audioUrl: String?, hasAudio: Boolean): MessageAudio =
        MessageAudio(
            audioUrl = audioUrl.parseAudioUrl()?.takeIf { hasAudio },
            hasRemoteAudio = (!audioUrl.isNullOrBlank()) && hasAudio,
        )
}
