/*
 * Routes one chat result by its type. Failures are tracked in analytics, and only WebSocket
 * disconnects that are neither ordinary network closes nor retryable become a localized status
 * message. Requests, user messages, actions, stream events, messages, edits and status updates are
 * stored or handled through withActiveChatId. Some steps are launched into the repository scope,
 * so the handler can return before they finish. Shared state is touched along the way:
 * lessonIdFlow and the two value flows are filled only while null, and isSending and
 * messageEditEnabled are updated.
 */
package com.rentavo.chat_core.repository

import an.ChatEvent
import an.ChatFailureFatal
import an.ChatFailureNonFatal
import an.ChatFailureResult
import an.ChatMessage
import an.ChatMessageChange
import an.ChatMessageWithTwoValues
import an.ChatRequest
import an.ChatResult
import an.ChatStatusUpdate
import an.ChatStreamEvent
import an.SpeakingEvent
import an.UiChatAction
import an.UiChatHint
import an.UiChatNotice
import an.UiChatPlaceholder
import an.UiChatRequest
import an.UserTextMessage
import an.WsDisconnectFailure
import com.rentavo.app.R
import com.rentavo.chat_core.models.ChatException
import com.rentavo.domain.analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import r6.RequestFactory
import tn.ChatFailureEvent
import tn.ChatFailureNotice
import tn.MessageSentEvent
import tn.UserMessageSentEvent
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import uy.AppLog

suspend fun ChatRepositoryImpl.launchNewChatEventHandler(result: ChatResult) {
    val analyticsTracker = analyticsTracker
    val firstValueFlow = firstValueFlow
    val secondValueFlow = secondValueFlow
    val scope = scope

    // Results that match none of the listed subtypes fall through these when statements with no
    // effect.
    when (result) {
        is ChatFailureResult -> {
            when (result) {
                is WsDisconnectFailure -> {
                    // Every disconnect is counted as a notice before the code decides whether the
                    // user sees anything.
                    analyticsTracker.track(ChatFailureNotice, null)
                    val t = result.error
                    // These are treated as an expected close and are only logged: timeouts, socket
                    // errors, end of stream, interrupted I/O, and SSL errors whose message
                    // contains "closed" in any case or whose cause is an EOFException. For
                    // example, an SSLException whose message is "Connection Closed" emits nothing.
                    if (
                        t is SocketTimeoutException ||
                        t is SocketException ||
                        t is EOFException ||
                        t is InterruptedIOException ||
                        (t is SSLException &&
                            ((t.message?.contains("closed", ignoreCase = true) == true) || t.cause is EOFException))
                    ) {
                        AppLog.log(t, "WS disconnect ignored: expected close (no toast)")
                    } else if (result.hasRetryAttempts) {
                        AppLog.log(t, "WS disconnect ignored: has retry attempts")
                    } else {
                        // Only a non-network error with no retries left gets here. A reconnection
                        // exception picks the reconnection string, and any other error picks the
                        // generic connection string.
                        val chatStatusMessage = context.getString(
                            if (t is ChatException.WSMessagesReconnectionException) {
                                R.string.chat_ws_messages_reconnection_exception
                            } else {
                                R.string.chat_ws_messages_connection_exception
                            },
                        )
                        _chatStatusFlow.emit(chatStatusMessage)
                    }
                }
                is ChatFailureNonFatal -> {
                    // Non-fatal failures go only to analytics; no status message is emitted.
                    analyticsTracker.track(ChatFailureNotice, null)
                }
                is ChatFailureFatal -> {
                    // Fatal failures are tracked under their own event and are not surfaced to the
                    // status flow here.
                    analyticsTracker.track(ChatFailureEvent, null)
                }
            }
        }

        is ChatEvent -> {
            when (result) {
                is UiChatRequest -> {
                    val lessonIdFlow = lessonIdFlow
                    when (result) {
                        is ChatRequest -> {
                            val request = result
                            val position = request.position
                            val isLast = request.isLast
                            if (isLast) {
                                // The finish signal runs in its own coroutine, so storing and
                                // tracking the request below do not wait for it.
                                scope.launch { sendFinishLessonSignal() }
                            }
                            // The first ChatRequest fixes the lesson id, and later requests never
                            // overwrite a non-null value.
                            if (lessonIdFlow.value == null) {
                                lessonIdFlow.value = request.lessonId
                            }
                            withActiveChatId { chatId ->
                                storeChatRequest(result, chatId)
                            }
                            // isLast takes precedence, so a request at position 0 that is also
                            // last is tracked as last. Otherwise position 0 is first and any other
                            // position is middle.
                            val location =
                                if (isLast) {
                                    AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation.last
                                } else if (position == 0) {
                                    AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation.first
                                } else {
                                    AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation.middle
                                }
                            analyticsTracker.track(
                                MessageSentEvent(
                                    messagePosition = position,
                                    wordsNum = request.text.split(" ").size,
                                    messageLocation = location,
                                ),
                                null,
                            )
                        }

                        is UserTextMessage -> {
                            withActiveChatId { chatId ->
                                val event = result
                                chatMessageDao.saveUserMessage(chatId, event)
                                isSending.set(false)
                                // Editing is enabled only while no edit state has been recorded yet.
                                val editable = messageEditEnabled == null
                                // After the first user message the field is non-null. So the first
                                // message gets true and every later one gets false, as long as the
                                // field stays set.
                                messageEditEnabled = editable
                                refreshMessageEditButtonVisibility(editable)
                                // The pending tracker is cleared only after the message has been
                                // saved.
                                pendingMessageTracker.clear()
                                analyticsTracker.track(
                                    UserMessageSentEvent(
                                        messageId = event.messageId,
                                        wordsNum = event.text.split(" ").size,
                                        messageType = event.audio?.let {
                                            // This reads activeChatId again rather than using the
                                            // block's chatId. A null value makes any audio message
                                            // count as voice.
                                            val chatIdValue = activeChatId.value
                                            // Message types are assigned as follows. With no audio
                                            // the type is text. With audio whose id is listed for
                                            // the active chat in videoCallMessageIds the type is
                                            // video_call. Any other audio is voice.
                                            if (
                                                chatIdValue != null &&
                                                videoCallMessageIds.getOrDefault(chatIdValue, emptyList())
                                                    .contains(event.messageId)
                                            ) {
                                                AnalyticsEvent.UserMessageSent.AnalyticsMsgType.video_call
                                            } else {
                                                AnalyticsEvent.UserMessageSent.AnalyticsMsgType.voice
                                            }
                                        } ?: AnalyticsEvent.UserMessageSent.AnalyticsMsgType.text,
                                    ),
                                    null,
                                )
                            }
                        }

                        is UiChatAction -> {
                            withActiveChatId { chatId ->
                                val event = result
                                // The action is built into an update for the same chat id before
                                // it is handed to the DAO.
                                chatMessageDao.updateMessageStatus(chatId, RequestFactory.build(event, chatId))
                            }
                        }

                        is UiChatNotice,
                        is UiChatHint,
                        is UiChatPlaceholder,
                        -> Unit
                    }
                }

                is ChatStreamEvent -> {
                    withActiveChatId { chatId ->
                        handleStreamEvent(result, chatId)
                    }
                }

                is ChatMessage -> {
                    // handleFinalMessage and processChatMessage are launched as separate
                    // coroutines, so this code does not fix the order in which they run. Storing
                    // the message happens inline, between the two launches.
                    if (result.isFinal) {
                        scope.launch { handleFinalMessage() }
                    }
                    withActiveChatId { chatId ->
                        storeChatMessage(result, chatId)
                    }
                    scope.launch {
                        processChatMessage(result)
                    }
                }

                is SpeakingEvent -> {
                    // Speaking events are handled asynchronously, and the handler returns without
                    // waiting.
                    scope.launch {
                        handleSpeakingEvent(result)
                    }
                }

                is ChatMessageWithTwoValues -> {
                    // Each value is checked on its own and kept once set. If a message carries a
                    // null first value, the flow stays null and a later message can still fill it.
                    if (firstValueFlow.value == null) {
                        firstValueFlow.value = result.first
                    }
                    if (secondValueFlow.value == null) {
                        secondValueFlow.value = result.second
                    }
                }

                is ChatMessageChange -> {
                    // Edits and status updates, like stream events, are handled with the chat id
                    // from withActiveChatId.
                    withActiveChatId { chatId ->
                        handleMessageChange(result, chatId)
                    }
                }

                is ChatStatusUpdate -> {
                    withActiveChatId { chatId ->
                        handleStatusUpdate(result, chatId)
                    }
                }
            }
        }
    }
}
