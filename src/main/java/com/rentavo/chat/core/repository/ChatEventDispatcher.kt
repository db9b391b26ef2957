package com.rentavo.chat.core.repository

import com.rentavo.analytics.AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.protocol.DeleteAcknowledged
import com.rentavo.chat.protocol.TopicsMessage as ChatStarted
import com.rentavo.chat.protocol.TranscriptionErrorMessage
import kotlinx.coroutines.launch
import unnamed.AbortAcknowledged
import unnamed.AbortAcknowledgedState
import unnamed.AbortIdleState as Idle
import unnamed.AbortingState
import unnamed.CancelMessage
import unnamed.ChallengeRef
import unnamed.ChatEntry as ChatEvent
import unnamed.ChatMessageResponse
import unnamed.GoalsEarned
import unnamed.GoalsRevoked
import unnamed.LessonEnded
import unnamed.Logger
import unnamed.RentavoAudio
import unnamed.RentavoFeedback
import unnamed.RentavoMessageEvent
import unnamed.RentavoResponse
import unnamed.MessageEdited
import unnamed.ProgressUpdate
import unnamed.StartFailedState
import unnamed.StoredAudioMessage
import unnamed.StudentAudio
import unnamed.SuggestionsReceived
import unnamed.TopicSwitched
import unnamed.WebSocketEvent

/**
 * Routes each ChatEvent to its handler. Lesson-bound work goes through launchWithLessonId, and the
 * rest runs on repository scope.
 */
internal class ChatEventDispatcher(private val repository: ChatRepositoryImpl)  : suspend (ChatEvent) -> Unit {
    override suspend fun invoke(event: ChatEvent) {
        // Connection events are handled here alone and never reach the when below.
        if (event is WebSocketEvent) {
            repository.handleConnectionInfo(event)
            return
        }
        when (event) {
            is ChallengeRef -> {
                when (event) {
                    is RentavoResponse -> {
                        val messageIndex = event.messageIndex
                        val isLastMessage = event.isLastMessage
                        // The finish signal is launched before the message itself is handed on.
                        if (isLastMessage) repository.scope.launch { repository.sendFinishLessonSignal() }
                        repository.launchWithLessonId(handleUiChatMessage(repository, event))
                        // Last is checked first, so a one-message lesson at index 0 is tracked as
                        // last.
                        val validLocation = when {
                            isLastMessage -> AnalyticsMsgLocation.last
                            messageIndex == 0 -> AnalyticsMsgLocation.first
                            else -> AnalyticsMsgLocation.middle
                        }
                        // Unlike student messages, blank text here counts as one word.
                        repository.analyticsImpl.trackEvent(RentavoMessageEvent(messageIndex, event.text.split(" ").size, validLocation), null)
                    }

                    is ChatMessageResponse -> {
                        // Moves pendingFeedback from null to true only. A value already set is
                        // kept, and resent messages never set it.
                        // A student message carries the transcription's resent flag as isLastMessage.
                        if (!event.isLastMessage) repository.pendingFeedback.compareAndSet(null, true)
                        repository.launchWithLessonId(UiChatMessageAnalytics(repository, event))
                    }

                    is TopicSwitched -> {
                        repository.launchWithLessonId(UiTopicSwitchedHandler(repository, event))
                    }

                    // Suggestions and the progress placeholders need nothing here.
                    else -> Unit
                }
            }

            is RentavoAudio -> repository.launchWithLessonId { lesson -> repository.handleChatMessageAudio(lesson, event) }
            is RentavoFeedback -> {
                val completedGoals = event.completedGoals
                val microWins = event.microWins
                // Perfect-message handling runs on repository scope, apart from the lesson-bound
                // feedback step below.
                if (event.isMessagePerfect) repository.scope.launch { repository.handleChatMessageCompleted() }
                repository.launchWithLessonId { lesson -> repository.handleChatMessageFeedback(lesson, event) }
                // A micro win is signalled to the screen apart from the stored feedback.
                if (microWins.isNotEmpty()) repository.scope.launch { repository.signalFlow.emit(Unit) }
                // Emit LessonFeedbackRequest whenever the server sent any win
                // payload.
                if (microWins.isNotEmpty() || completedGoals.isNotEmpty()) {
                    repository.closeSignal.send(LessonFeedbackRequest(microWins, completedGoals, event.messageIndex, event.transactionUniqueId))
                    repository.goalEventsFlow.emit(GoalsEarned(event.messageIndex, event.transactionUniqueId, completedGoals, microWins))
                }
            }

            is StudentAudio -> repository.launchWithLessonId { lesson -> repository.chatAudioAttachments.onStudentAudio(lesson, event) }
            // The message's audio is stored server-side: it can be replayed.
            is StoredAudioMessage -> repository.launchWithLessonId { lesson -> repository.handleChatMessageAudioCapable(lesson, event) }
            // The screen learns from the close signal that the server ended the lesson.
            is LessonEnded -> repository.scope.launch { repository.closeSignal.send(event) }
            is CancelMessage -> repository.launchWithLessonId { lesson -> repository.handleCancelMessage(lesson, event) }
            is ChatStarted -> {
                val incomingTopic = event.topicId
                val storedTopic = repository.topic
                val chatType = repository.chatType
                // Scenario chats keep the first non-blank topic. Other chats take the first topic
                // even if it is blank.
                if (chatType == ChatType.Scenario || chatType == ChatType.ScenarioEndless) {
                    if (incomingTopic.isNotBlank()) storedTopic.compareAndSet(null, incomingTopic)
                } else if (storedTopic.value == null) {
                    storedTopic.value = incomingTopic
                }

                val messagesStore = repository.topics
                // Topics are taken from the first ChatStarted only; later ones are ignored.
                if (messagesStore.value == null) messagesStore.value = event.topics
            }

            is AbortAcknowledged -> {
                val state = repository.chatState
                val ackLessonUuid = event.lessonUuid
                val current = state.mutableState.value
                // Accept the ack only if it matches the currently in-flight
                // abort. A null ackLessonUuid matches any abort request.
                val targetsCurrentAbort = when {
                    ackLessonUuid == null -> true
                    current is AbortingState && current.lessonUuid == ackLessonUuid -> true
                    else -> false
                }
                // AbortAcknowledgedState keeps the lessonUuid of the current request, not the ack's, which
                // may be null.
                if (current is AbortingState && targetsCurrentAbort) {
                    // Fails if another update changed the state after it was read; that case is
                    // logged, not retried.
                    if (!state.mutableState.compareAndSet(
                            current,
                            AbortAcknowledgedState(current.lessonUuid)
                        )
                    ) {
                        Logger.warn("abort_acknowledged for $ackLessonUuid lost a race, state=${state.mutableState.value}")
                    }
                } else {
                    val reason = when {
                        current is Idle -> "no abort in flight"
                        current is AbortingState && !targetsCurrentAbort ->
                            "different lesson (${current.lessonUuid})"
                        else -> "already advanced"
                    }
                    Logger.warn("abort_acknowledged for $ackLessonUuid ignored: $reason, state=$current")
                }
            }

            is ProgressUpdate -> {
                // The state update is emitted before the lesson-bound handler is launched.
                repository.closeSignal.send(ChatStateUpdate(event.id, event.value))
            }

            // The deleted turns and every later one lose what they earned.
            is DeleteAcknowledged -> {
                repository.goalEventsFlow.emit(GoalsRevoked(event.messageIndex, event.transactionUniqueId))
                repository.launchWithLessonId { lesson -> repository.chatDatabase.deleteMessagesFromId(event.messageIndex, lesson) }
            }
            is MessageEdited -> repository.launchWithLessonId { lesson -> repository.chatDatabase.editMessageApplied(event.messageIndex, lesson) }
            // The stream could not start: the screen is told through a toast event.
            is StartFailedState -> NewChatEventEmitter(repository).invoke(event)
            // A turn the server could not transcribe is rejected on the screen.
            is TranscriptionErrorMessage -> repository.turnRejections.emit(event)
            // The reply suggestions of a tutor's message are kept with the lesson's messages.
            is SuggestionsReceived -> repository.launchWithLessonId { lesson -> repository.suggestionRepository.handleSuggestionsReceived(lesson, event) }
            // Written feedback is handled where it is observed, not here.
            else -> Unit
        }
    }
}

/**
 * Stores the tutor's message through the audio attachments (attaching audio that came first), then
 * resets its coachmark animation after five seconds.
 */
private fun handleUiChatMessage(repository: ChatRepositoryImpl, message: RentavoResponse): suspend (String) -> Unit = { lessonId ->
    repository.chatAudioAttachments.onRentavoResponse(lessonId, message)
    repository.chatDatabase.resetCoachmarkAnimDelayed(lessonId, message, 5000)
}
