package com.rentavo.chat.core.repository

import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.model.ChatEditDeleteMessage
import com.rentavo.chat.model.ChatReceiveMessage
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.model.UserMessageType
import com.rentavo.domain.ChatEditor
import com.rentavo.domain.feature_toggles.TransportSelection
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsOff
import unnamed.AnalyticsOn
import unnamed.AppLogger
import unnamed.AudioRecord
import unnamed.CancelMessage
import unnamed.CancelMessageSkipped
import unnamed.ChatController
import unnamed.ChatData2
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatMessageResponse
import unnamed.ChatStatusOff
import unnamed.ChatStatusOn
import unnamed.ChatStreamHolder
import unnamed.ConfigProvider2
import unnamed.ConnectionFailed
import unnamed.ConnectionManager
import unnamed.ConnectionSessionEvent
import unnamed.IoDispatcher2
import unnamed.JoinedRentavoBanner
import unnamed.LessonAborted
import unnamed.LessonFeedback2
import unnamed.LessonFeedbackInfo
import unnamed.RentavoResponse
import unnamed.MessageDeleted
import unnamed.NamedOperation
import unnamed.OnClosed
import unnamed.OnFailure
import unnamed.OnSuccess
import unnamed.ResumableCallback
import unnamed.RoomTransactionRunner
import unnamed.UserGatewayImpl
import unnamed.WebSocketEvent

@OptIn(ExperimentalCoroutinesApi::class)
class ChatRepositoryImpl(
    network: ChatNetworkDataSource,
    chatController: ChatController,
    internal val chatDatabase: ChatLocalDataSource,
    private val analyticsImpl: AnalyticsImpl,
    private val remoteConfig: ConfigProvider2,
    private val userRepository: IoDispatcher2,
    settingsInfo: GetSettingsInfoUseCase,
    private val analyticsTracker: TurnaroundTimeTracker,
    private val featureToggleSource: ResumableCallback,
    private val featureToggle: TransportSelection,
    dispatchers: UserGatewayImpl,
    private val chatState: ChatState2,
    mutationQueue: RoomTransactionRunner,
    private val connectivity: ConnectionManager,
    internal val chatEditor: ChatEditor,
    logger: ChatDispatchers,
) {
    /**
     * Null means the edit-button visibility has never been refreshed on this instance.
     */
    private var messageEditButtonsShown: Boolean? = null
    internal var completedChat: Boolean = false
    internal var chatType: ChatType? = null

    private val chatStatus = chatState.status
    private val messageSender = ChatStreamHolder(chatController, chatStatus)
    private val messageStream = ChatUiHelpers(mutationQueue, messageSender, chatDatabase)

    val prefetchCache = ChatInitializer(
        chatDatabase,
        network,
        messageSender,
        featureToggleSource,
        featureToggle,
        dispatchers,
    )

    // Swallows uncaught failures of the chat coroutines.
    internal val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    val lessonId = MutableStateFlow<String?>(null)
    private val commandQueue = LessonOperationQueue(scope, lessonId)
    private val pendingBuffer = mutableMapOf<String, Any>()

    val started = AtomicBoolean(false)
    private val streamOpen = AtomicBoolean(false)

    // Connection event that is sent to analytics once the connection ends.
    private val activeStreamJob = AtomicReference<ConnectionSessionEvent?>(null)

    val topic = MutableStateFlow<String?>(null)
    val topics = MutableStateFlow<List<*>?>(null)
    val voiceTurns = MutableStateFlow<LessonFeedbackInfo?>(null)

    /**
     * flatMapLatest drops the previous lesson's query when lessonId changes. Eagerly starts
     * collecting at construction and exposes an empty list until the first database result.
     */
    val messages = lessonId
        .flatMapLatest { lesson -> chatDatabase.observeMessages(lesson) }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends, and a burst keeps only the newest
     * pending event for a slow collector.
     */
    private val audioAttachmentEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val audioAttachments: SharedFlow<Any> = audioAttachmentEvents.asSharedFlow()

    val chatAudioAttachments = ChatAudioAttachments(
        chatDatabase,
        remoteConfig,
        userRepository,
        settingsInfo,
        analyticsTracker,
        analyticsImpl,
        scope,
        logger,
        audioAttachmentEvents::emit,
    )

    /**
     * Only repeated progress values are filtered. chatType is read when each value is emitted, so
     * it reflects the latest prepareChat call.
     */
    val chatCompletionProgress = lessonId
        .flatMapLatest { lesson -> chatDatabase.observeCompletionProgress(lesson) }
        .distinctUntilChanged()
        .map { progress -> progress to chatType }

    val signalFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val errorEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * UNLIMITED capacity means trySend and send never wait, and each value goes to a single
     * collector of closeSignalEvents.
     */
    private val closeSignal = Channel<Any>(Channel.UNLIMITED)
    val closeSignalEvents = closeSignal.receiveAsFlow()
    val toastEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val messageEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val controllerEvents = chatController.events()

    private suspend fun refreshMessageEditButtonVisibility() {
        // Only the very first call per instance forces a refresh: null gives true, then the stored
        // value is set to true, and every later call sees a non-null value and passes false.
        val forceRefresh = messageEditButtonsShown === null
        messageEditButtonsShown = forceRefresh
        commandQueue.enqueue("refresh") {
            messageStream.refreshEditButtons(forceRefresh)
        }
    }

    fun handleStartUserSpeakingAction() {
        // After a shutdown the scope is cancelled, and this check keeps work from being queued
        // into it.
        if (scope.isActive) {
            commandQueue.enqueue("startUserSpeaking") {
                messageStream.onUserStartedSpeaking()
            }
        }
    }

    fun changeTopic(topic: String) {
        scope.launch {
            messageSender.changeTopic(topic)
        }
    }

    fun clearProgressMessages() {
        if (!scope.isActive) {
            return
        }
        commandQueue.channel.trySend(
            NamedOperation("clearProgressMessages") {
                messageStream.clearProgressMessages()
            },
        )
    }

    fun hideMessageEditButtons() {
        if (scope.isActive) {
            commandQueue.enqueue("hide") {
                messageStream.hideEditButtons()
            }
        }
    }

    /**
     * This does nothing when no lesson is loaded. The lesson id is captured at call time, not when
     * the coroutine runs.
     */
    fun launchWithLessonId(action: suspend (String) -> Unit) {
        lessonId.value?.let { lesson ->
            scope.launch {
                action(lesson)
            }
        }
    }

    fun sendTextMessage(text: String, isSuggestion: Boolean, type: UserMessageType = UserMessageType.TEXT) {
        launchWithLessonId { lesson ->
            messageSender.sendText(lesson, text, isSuggestion, type)
        }
    }

    fun sendAudioRecord(audio: AudioRecord, isTranslatedMessage: Boolean, messageType: UserMessageType) {
        launchWithLessonId { lesson ->
            chatAudioAttachments.sendAudioRecord(lesson, audio, messageType, isTranslatedMessage)
        }
    }

    fun sendTranslatedMessage(translation: String, audio: AudioRecord?) {
        // With audio, the translated audio is sent. Without audio, the translation goes out as a
        // TRANSLATED text message.
        if (audio != null) {
            scope.launch {
                chatAudioAttachments.sendTranslatedAudio(audio)
            }
            return
        }
        sendTextMessage(translation, false, UserMessageType.TRANSLATED)
    }

    fun closeMessagesStream(shutdown: Boolean) {
        AppLogger.tree.info("closeMessagesStream")
        streamOpen.set(false)
        // getAndSet(null) hands the pending connection event to exactly one caller, so closing
        // here and a later OnClosed or OnFailure never report the same session twice.
        activeStreamJob.getAndSet(null)?.let { analyticsImpl.emit(it, null) }
        messageSender.close()
        // Shutdown ends the close-signal flow for its collectors and cancels every chat coroutine,
        // so the instance cannot start new work afterwards. Without shutdown the scope stays alive
        // and only the chat state is stopped.
        if (shutdown) {
            closeSignal.close()
            scope.cancel()
            return
        }
        chatState.stop()
    }

    fun launchNewChat(loadedChat: ChatData2, isProOrTrial: Boolean) {
        val lessonUuid = loadedChat.lessonUuid
        val abortedState = chatState.abortedState.value
        // A lesson the user aborted is never reconnected, even if it is loaded again.
        if (abortedState is LessonAborted && abortedState.lessonId == lessonUuid) {
            AppLogger.tree.info("launchNewChat refused: lesson $lessonUuid was aborted")
            return
        }
        completedChat = false
        scope.launch {
            // prepareChat runs first so lessonId and chatType are set before the connection
            // delivers anything for this lesson.
            prepareChat(loadedChat)
            messageSender.connect(loadedChat, isProOrTrial)
        }
    }

    fun launchCompletedChat(loadedChat: ChatData2) {
        completedChat = true
        scope.launch {
            prepareChat(loadedChat)
        }
    }

    suspend fun handleCancelMessage(lessonId: String, cancel: CancelMessage) {
        if (!featureToggleSource.isEnabled()) {
            AppLogger.tree.debug("cancel_message: ignored, resume-chat-new-impl disabled")
            return
        }

        // An explicit transaction id wins. Otherwise the id stored with the local message at that
        // index is used, and message types without one yield null.
        val transactionId =
            cancel.transactionIdentifier
                ?: when (val existing = chatDatabase.getMessage(cancel.messageIndex, lessonId)) {
                    is ChatMessageResponse -> existing.remoteId
                    is RentavoResponse -> existing.remoteId
                    is LessonFeedback2 -> existing.transactionUniqueId
                    else -> null
                }

        // Without a transaction id no delete request can be sent, so the skip is only recorded.
        if (transactionId == null) {
            AppLogger.tree.info("cancel_message: no transactionId for msg_index=${cancel.messageIndex}, skipping delete")
            analyticsImpl.emit(CancelMessageSkipped(msgIndex = cancel.messageIndex), null)
            return
        }

        AppLogger.tree.debug("cancel_message: deleting msg_index=${cancel.messageIndex}")
        analyticsImpl.emit(MessageDeleted(cancel.messageIndex), null)
        messageSender.send(
            ChatEditDeleteMessageInfo(
                cancel.messageIndex,
                transactionId,
                ChatEditDeleteMessage.Type.DeleteMessage,
            ),
        )
    }

    suspend fun handleConnectionInfo(webSocketEvent: WebSocketEvent) {
        when (webSocketEvent) {
            is OnFailure -> {
                activeStreamJob.getAndSet(null)?.let { analyticsImpl.emit(it, null) }
                val disposition = webSocketEvent.disposition
                val throwable = webSocketEvent.throwable
                // EXPECTED_CLOSE_FROM_SERVER stops the chat without a toast, and
                // CLIENT_INITIATED_CLOSE_WITH_RETRY leaves the chat state running because the
                // transport still retries. Only the two final dispositions stop the chat and
                // surface a toast.
                val effect = when (disposition) {
                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.EXPECTED_CLOSE_FROM_SERVER -> {
                        chatState.stop()
                        AppLogger.tree.warn(throwable, "chat disconnect ignored: expected close (no toast)")
                        return
                    }

                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.CLIENT_INITIATED_CLOSE_WITH_RETRY -> {
                        AppLogger.tree.warn(throwable, "chat disconnect ignored: transport still has retry attempts")
                        return
                    }

                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.CLIENT_INITIATED_CLOSE_FINAL_UX_EFFECT ->
                        JoinedRentavoBanner(throwable)

                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.CLIENT_INITIATED_CLOSE_FINAL_UX_EFFECT_RETRY ->
                        ConnectionFailed(throwable)
                }
                chatState.stop()
                AppLogger.tree.warn(throwable, "chat disconnect: $disposition, surfacing toast to user")
                toastEvents.emit(effect)
            }

            is OnClosed -> {
                activeStreamJob.getAndSet(null)?.let { analyticsImpl.emit(it, null) }
                chatState.stop()
            }

            is OnSuccess -> {
                val isUsingLiveKit = featureToggle.useLiveKit()
                // The event is only held here and is emitted when the connection fails, closes or
                // is closed by closeMessagesStream.
                activeStreamJob.set(if (isUsingLiveKit) ChatStatusOn else ChatStatusOff)
                analyticsImpl.emit(if (isUsingLiveKit) AnalyticsOn else AnalyticsOff, null)
            }
        }
    }

    suspend fun prepareChat(loadedChat: ChatData2) {
        // lessonId is set first because it switches the messages and progress flows to the new
        // lesson.
        lessonId.update { loadedChat.lessonUuid }
        chatType = loadedChat.chatType
        chatEditor.isEditing.value = false

        topic.update { loadedChat.isNewChat }
        topics.update { loadedChat.topics }
        voiceTurns.update { loadedChat.lessonFeedbackInfo }
        // This clears stream state left over from the previous chat.
        messageStream.state.value = null

        try {
            // If the audio cleanup throws, the edit-button refresh is skipped as well.
            chatDatabase.cleanOutdatedAudios(loadedChat.lessonUuid).also {
                refreshMessageEditButtonVisibility()
            }
        } catch (e: Throwable) {
            // Failures are ignored unless the coroutine was cancelled.
            coroutineContext.ensureActive()
        }
    }

    fun cleanupInactiveChatsAndAudios() {
        scope.launch {
            chatAudioAttachments.cleanupInactive()
        }
    }

    /**
     * Database failures come back as a failed Result instead of being thrown.
     */
    suspend fun persistTranslatedVoiceTurn(messageIndex: Int, audio: AudioRecord): Result<Unit> =
        withContext(connectivity.io) {
            runCatching { saveTranslatedText(messageIndex, audio.translation) }
        }

    suspend fun discardTranslatedVoiceTurn(messageIndex: Int) {
        // When no lesson is loaded, nothing is deleted and no error is logged.
        val lessonId = lessonId.value ?: return
        try {
            chatDatabase.deleteMessagesFromId(messageIndex, lessonId)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            AppLogger.tree.error(e, "discardTranslatedVoiceTurn failed")
        }
    }

    suspend fun getMyMessageIndex(): Int? {
        val lessonId = lessonId.value ?: return null
        val lastIndex = chatDatabase.getLastMessageId(lessonId) ?: -1
        // Worked numbers: last index 4 gives 5, last index 5 gives 6 and then 7, and no messages
        // (-1) gives 0 and then 1.
        var targetIndex = lastIndex + 1
        // The user's messages use odd indices.
        while (targetIndex % 2 == 0) targetIndex++
        return targetIndex
    }

    fun editMessage(
        messageIndex: Int,
        newText: String,
        originalText: String?,
    ) {
        launchWithLessonId { lesson ->
            messageSender.editMessage(lesson, messageIndex, newText, originalText)
        }
    }

    internal suspend fun saveTranslatedText(messageId: Int, translatedText: String) {
        chatDatabase.dao.updateTranslatedText(messageId, translatedText, System.currentTimeMillis())
    }

    internal suspend fun sendAbortSignal(): Result<Unit> {
        val lessonId = lessonId.value
        // lessonId may be null here when no lesson has been loaded.
        return chatState.requestAbort(lessonId) {
            messageSender.sendAbort()
        }
    }
}
