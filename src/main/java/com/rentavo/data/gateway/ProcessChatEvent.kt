/*
 * Routes each incoming chat event to its effect on the repository. Status errors become
 * user-facing strings on statusFlow. Message events update the chat text through updateChat, whose
 * handler receives the current text. They also fill the lesson name, title, subtitle and message
 * count, and feed analytics. The finish signal and lesson-finished handling run in coroutines
 * launched on the repository scope, so the caller does not wait for them. Ok, done, audio and
 * ignored events produce nothing.
 */
package com.rentavo.data.gateway

import chatmodel.ChatEvent
import chatmodel.ChatMessage
import chatmodel.ChatStatusDone
import chatmodel.ChatStatusError
import chatmodel.ChatStatusEvent
import chatmodel.ChatStatusOk
import chatmodel.IgnoredLooraMessage
import chatmodel.LessonFinishedMessage
import chatmodel.LessonInfo
import chatmodel.LessonRequest
import chatmodel.LooraChatMessage
import chatmodel.LooraMessage
import chatmodel.LooraMessageUpdate
import chatmodel.AudioMessage
import chatmodel.MicroWinMessage
import chatmodel.PairMessage
import chatmodel.ProgressMessage
import com.rentavo.data.R
import com.rentavo.domain.analytics.AnalyticsEvent.LooraMessage.AnalyticsMsgLocation
import com.rentavo.domain.exceptions.ChatException
import kotlinx.coroutines.launch
import analyticsevents.LooraMessageAnalyticsEvent
import logging.Logger

internal suspend inline fun ChatRepositoryImpl.processChatEvent(event: ChatEvent) {
    Logger.d("process chat message: $event")
    when (event) {
        is ChatStatusEvent -> when (event) {
            is ChatStatusOk, is ChatStatusDone -> Unit
            is ChatStatusError -> statusFlow.emit(
                resources.getString(
                    if (event.exception is ChatException.WSMessagesReconnectionException) {
                        // A reconnection exception gets its own string; any other exception on a
                        // ChatStatusError falls back to the generic error string.
                        R.string.ws_obs_ws_reconection
                    } else {
                        R.string.ws_obs_ws_error_repeated_100ms
                    }
                )
            )
        }

        is ChatMessage -> when (event) {
            is LooraChatMessage -> when (event) {
                is LooraMessage -> {
                    // The finish signal is launched rather than awaited, so the updates and
                    // analytics below run without waiting and may finish before it does.
                    if (event.isLast) {
                        scope.launch { sendFinishLessonSignal() }
                    }
                    // Only the first non-null lesson name is kept. A message whose lesson name is
                    // null leaves the value null, so a later message can still fill it.
                    if (lessonName.value == null) {
                        lessonName.value = event.lessonName
                    }
                    updateChat { text -> handleRentavoMessage(event, text) }
                    // Track Rentavo message analytics
                    val location = if (event.isLast) {
                        // isLast is checked before the index, so a single message that is both
                        // index 0 and last is tagged last, not first.
                        AnalyticsMsgLocation.last
                    } else if (event.index == 0) {
                        AnalyticsMsgLocation.first
                    } else {
                        AnalyticsMsgLocation.middle
                    }
                    // The word count splits on single spaces, so "hi  there" with two spaces
                    // counts 3 and an empty text counts 1.
                    analytics.track(
                        LooraMessageAnalyticsEvent(
                            location = location,
                            index = event.index,
                            wordCount = event.text.split(" ").size
                        )
                    )
                }

                is LessonRequest -> updateChat { text ->
                    handleRentavoMessage(event, text)
                }

                is AudioMessage, is IgnoredLooraMessage -> Unit

                is LooraMessageUpdate -> updateChat { text ->
                    handleRentavoMessage(event, text)
                }
            }

            is LessonInfo -> updateChat { text ->
                handleRentavoMessage(event, text)
            }

            is MicroWinMessage -> {
                // Only micro-wins flagged as counting raise messageCount, and this happens before
                // the chat text is updated.
                if (event.countsAsMessage) {
                    messageCount.value += 1
                }
                updateChat { text ->
                    handleMicroWinMessage(
                        repository = this,
                        event = event,
                        message = text
                    )
                }
                // The micro-win is tracked only when both microWin and its type are non-null,
                // after the chat update.
                event.microWin?.type?.let { microWinTracker.trackMicroWin(it) }
            }

            is LessonFinishedMessage -> scope.launch { handleLessonFinished(this@processChatEvent, event) }
            is PairMessage -> {
                // Title and subtitle are each set independently from the first pair message that
                // supplies a non-null value, and are kept afterwards.
                if (lessonTitle.value == null) {
                    lessonTitle.value = event.title
                }
                if (lessonSubtitle.value == null) {
                    lessonSubtitle.value = event.subtitle
                }
            }

            is ProgressMessage -> updateChat { text ->
                handleProgressMessage(
                    repository = this,
                    text = text,
                    event = event
                )
            }
        }
    }
}
