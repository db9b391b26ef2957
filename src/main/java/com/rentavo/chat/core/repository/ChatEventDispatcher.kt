package com.rentavo.chat.core.repository

import com.rentavo.analytics.AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation
import com.rentavo.chat.model.ChatType
import unnamed.AbortAcknowledged
import unnamed.AbortRequested
import unnamed.AbortingOtherLesson
import unnamed.Acknowledged
import unnamed.CancelMessage
import unnamed.ChallengeCompleted
import unnamed.ChallengeRef
import unnamed.ChallengeSkipped
import unnamed.ChatEvent
import unnamed.ChatMessageResponse
import unnamed.ChatStarted
import unnamed.ChatStateUpdate
import unnamed.Idle
import unnamed.LessonEnded
import unnamed.LessonFeedbackRequest
import unnamed.Logger
import unnamed.RentavoAudio
import unnamed.RentavoFeedback
import unnamed.RentavoMessageEvent
import unnamed.RentavoResponse
import unnamed.MessageDeleted
import unnamed.MessageEdited
import unnamed.NoOpChallenge
import unnamed.ProgressUpdate
import unnamed.StudentAudio
import unnamed.TopicSwitched
import unnamed.WebSocketEvent
import unnamed.launchCoroutineWithDefaults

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
                val settings = repository.chatSettings
                when (event) {
                    is RentavoResponse -> {
                        val messageIndex = event.messageIndex
                        val isLastMessage = event.isLastMessage
                        // The finish signal is launched before the message itself is handed on.
                        if (isLastMessage) launchCoroutineWithDefaults(repository.scope, block = sendFinishLessonSignal(null, repository))
                        // Only the first response's settings are kept; later responses never
                        // overwrite them.
                        if (settings.value == null) settings.value = event.settings
                        repository.launchWithLessonId(handleUiChatMessage(repository, event))
                        // Last is checked first, so a one-message lesson at index 0 is tracked as
                        // last.
                        val validLocation = when {
                            isLastMessage -> AnalyticsMsgLocation.last
                            messageIndex == 0 -> AnalyticsMsgLocation.first
                            else -> AnalyticsMsgLocation.middle
                        }
                        // Unlike student messages, blank text here counts as one word.
                        repository.analyticsImpl.track(RentavoMessageEvent(messageIndex, event.text.split(" ").size, validLocation), null)
                    }

                    is ChatMessageResponse -> {
                        // Moves pendingFeedback from null to true only. A value already set is
                        // kept, and resent messages never set it.
                        if (!event.isResent) repository.lessonStore.pendingFeedback.compareAndSet(null, true)
                        repository.launchWithLessonId(UiChatMessageAnalytics(repository, event))
                    }

                    is TopicSwitched -> {
                        repository.launchWithLessonId(UiTopicSwitchedHandler(repository, event))
                    }

                    is NoOpChallenge, is ChallengeCompleted, is ChallengeSkipped -> Unit
                }
            }

            is RentavoAudio -> repository.launchWithLessonId(handleChatMessageStep1(event, null, repository))
            is RentavoFeedback -> {
                val completedGoals = event.completedGoals
                val microWins = event.microWins
                // Perfect-message handling runs on repository scope, apart from the lesson-bound
                // feedback step below.
                if (event.isMessagePerfect) launchCoroutineWithDefaults(repository.scope, block = handleChatMessageStep2(null, repository))
                repository.launchWithLessonId(handleChatMessageStep3(event, null, repository))
                launchCoroutineWithDefaults(repository.scope, block = handleChatMessageStep4(event, null, repository))
                // Emit LessonFeedbackRequest whenever the server sent any win
                // payload.
                if (microWins.isNotEmpty() || completedGoals.isNotEmpty()) repository.closeSignal.emit(LessonFeedbackRequest(microWins, completedGoals, event.messageIndex, event.transactionUniqueId))
            }

            is StudentAudio -> repository.launchWithLessonId(handleChatMessageStep5(event, null, repository))
            is LessonEnded -> launchCoroutineWithDefaults(repository.scope, block = handleChatMessageStep6(event, null, repository))
            is CancelMessage -> repository.launchWithLessonId(handleChatMessageStep7(event, null, repository))
            is ChatStarted -> {
                val incomingTopic = event.topic
                val storedTopic = repository.topic
                val chatType = repository.chatType
                // Scenario chats keep the first non-blank topic. Other chats take the first topic
                // even if it is blank.
                if (chatType == ChatType.Scenario || chatType == ChatType.ScenarioEndless) {
                    if (incomingTopic.isNotBlank()) storedTopic.compareAndSet(null, incomingTopic)
                } else if (storedTopic.value == null) {
                    storedTopic.value = incomingTopic
                }

                val messagesStore = repository.messages
                // Messages are taken from the first ChatStarted only; later ones are ignored.
                if (messagesStore.value == null) messagesStore.value = event.messages
            }

            is AbortAcknowledged -> {
                val state = repository.chatState
                val ackLessonUuid = event.lessonUuid
                val current = state.state.value
                // Accept the ack only if it matches the currently in-flight
                // abort. A null ackLessonUuid matches any abort request.
                val targetsCurrentAbort = when {
                    ackLessonUuid == null -> true
                    current is AbortingOtherLesson && current.lessonUuid == ackLessonUuid -> true
                    else -> false
                }
                // Acknowledged keeps the lessonUuid of the current request, not the ack's, which
                // may be null.
                if (current is AbortRequested && targetsCurrentAbort) {
                    // Fails if another update changed the state after it was read; that case is
                    // logged, not retried.
                    if (!state.state.compareAndSet(
                            current,
                            Acknowledged(current.lessonUuid)
                        )
                    ) {
                        Logger.warn("abort_acknowledged for $ackLessonUuid lost a race, state=${state.state.value}")
                    }
                } else {
                    val reason = when {
                        current is Idle -> "no abort in flight"
                        current is AbortingOtherLesson && !targetsCurrentAbort ->
                            "different lesson (${current.lessonUuid})"
                        else -> "already advanced"
                    }
                    Logger.warn("abort_acknowledged for $ackLessonUuid ignored: $reason, state=$current")
                }
            }

            is ProgressUpdate -> {
                // The state update is emitted before the lesson-bound handler is launched.
                repository.closeSignal.emit(ChatStateUpdate(event.id, event.value))
                repository.launchWithLessonId(handleChatMessageStep8(event, null, repository))
            }

            is MessageDeleted -> repository.launchWithLessonId(handleChatMessageStep9(event, null, repository))
            is MessageEdited -> repository.launchWithLessonId(handleChatMessageStep10(event, null, repository))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
