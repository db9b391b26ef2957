/*
 * Runs the live chat of one lesson and publishes what the screen shows. A current-lesson state
 * drives the stored messages, completion progress and student turns, and buffered shared flows and
 * a channel carry one-off events: audio clips, toasts, errors, goals and close signals. User
 * actions either go through a queue that supplies the current lesson id or are launched on the
 * repository's own IO scope with the lesson id read at call time. launchNewChat sets up the lesson
 * in prepareChat before the session opens, and handleConnectionInfo turns transport events into
 * connecting state, analytics and toasts. A shutdown close cancels the scope, so later launches on
 * it do not run their bodies.
 */
package com.rentavo.chat.core.repository

import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.Base64FileStore
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.core.repository.cleanupInactiveChatsAndAudios as cleanupInactiveNow
import com.rentavo.chat.model.ChatEditDeleteMessage
import com.rentavo.chat.model.ChatReceiveMessage
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.model.UserMessageType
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AbortAwareChatSignals
import unnamed.AbortIdleState
import unnamed.AnalyticsOff
import unnamed.AnalyticsOn
import unnamed.AudioFileNamer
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
import unnamed.ConnectionFailed
import unnamed.GoalEvent
import unnamed.GoalsEarned
import unnamed.JoinedRentavoBanner
import unnamed.ChatLoadFailure
import unnamed.LessonFeedbackInfo
import unnamed.RentavoResponse
import unnamed.MessageDeleted
import unnamed.MicroWinAnim
import unnamed.OnClosed
import unnamed.OnFailure
import unnamed.OnMessage
import unnamed.OnSuccess
import unnamed.RemoteConfig
import unnamed.RestartingMarker
import com.rentavo.domain.feature_toggles.IResumeChatNewImplFeature
import unnamed.WebSocketEvent

/**
 * network, chatController, settingsInfo and dispatchers are plain parameters used only while the
 * fields below are built; the other dependencies stay reachable as properties.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChatRepositoryImpl(
    network: ChatNetworkDataSource,
    chatController: ChatController,
    internal val chatDatabase: ChatLocalDataSource,
    internal val analyticsImpl: AnalyticsImpl,
    internal val fileStore: Base64FileStore,
    internal val audioFileNamer: AudioFileNamer,
    settingsInfo: GetSettingsInfoUseCase,
    internal val analyticsTracker: TurnaroundTimeTracker,
    private val featureToggleSource: IResumeChatNewImplFeature,
    internal val featureToggle: TransportSelection,
    dispatchers: RemoteConfig,
    internal val chatState: AbortTracker,
    internal val replayStore: MessageReplayDataStoreImpl,
) {
    /**
     * Null until the first refreshMessageEditButtonVisibility call, which stores true; every later
     * call stores false, so the flag records whether that call was the forced first one.
     */
    internal var messageEditButtonsShown: Boolean? = null
    /**
     * True after launchCompletedChat and false after launchNewChat; the last of the two to run
     * decides it.
     */
    internal var completedChat: Boolean = false
    /**
     * Set in prepareChat and read lazily by chatCompletionProgress, so each progress value is
     * paired with whatever type is current when it is emitted.
     */
    internal var chatType: ChatType? = null
    internal var readModeActive: Boolean = false

    /**
     * The same abort state that launchNewChat inspects and prepareChat resets; the sender below
     * gets it too.
     */
    private val chatStatus = chatState.state
    /**
     * Every outgoing chat signal in this class (close, abort, edit/delete) goes through this one
     * wrapper.
     */
    internal val messageSender = AbortAwareChatSignals(chatController, chatStatus)

    /** The reply suggestions of this chat's messages, kept in the chat database. */
    val suggestionRepository = ChatSuggestionsRepository(chatDatabase.suggestionDao, messageSender, chatDatabase)

    val chatInitializer = ChatInitializer(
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

    /**
     * Root of the lesson-bound state: messages and chatCompletionProgress switch with
     * flatMapLatest, so setting a new id drops the previous lesson's database observation, and
     * null means no chat.
     */
    val lessonId = MutableStateFlow<String?>(null)
    /**
     * Actions given to enqueueForCurrentLesson receive their lesson id from this queue rather than
     * from the caller.
     */
    private val commandQueue = LessonOperationQueue(scope, lessonId)
    /** Indices of translated recordings, per lesson, whose transcription is awaited. */
    internal val pendingTranscriptions = mutableMapOf<String, List<Int>>()

    val started = AtomicBoolean(false)
    /**
     * Cleared by every closeMessagesStream call, with or without shutdown.
     */
    val streamOpen = AtomicBoolean(false)

    // Connection event that is sent to analytics once the connection ends.
    private val activeStreamJob = AtomicReference<com.rentavo.analytics.AnalyticsEvent?>(null)

    /**
     * Reset to null by prepareChat, while topics and voiceTurns take the loaded chat's values.
     */
    val topic = MutableStateFlow<String?>(null)
    val topics = MutableStateFlow<List<*>?>(null)
    val voiceTurns = MutableStateFlow<unnamed.LessonFeedbackInfo?>(null)

    /** Set when a student message arrives that is not a resend: its feedback is awaited. */
    val pendingFeedback = MutableStateFlow<Boolean?>(null)

    /**
     * Started eagerly on the repository scope with an empty list. Once an error reaches catch the
     * upstream is finished, so the state stops following lessonId.
     */
    val messages = lessonId
        .flatMapLatest { lesson -> if (lesson == null) flowOf(emptyList()) else withSuggestion(lesson, chatDatabase.observeMessages(lesson)) }
        .catch { handleMessagesError(it) }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** The lesson's messages with the suggestion the learner asked for shown after its message. */
    private fun withSuggestion(lesson: String, stored: Flow<List<unnamed.ChallengeRef>>) =
        kotlinx.coroutines.flow.combine(stored, suggestionRepository.selectedMessageIndex, suggestionRepository.suggestionIndex) { list, selected, _ ->
            if (selected == null) list else suggestionRepository.injectSuggestionIntoMessages(list, selected, lesson)
        }

    /**
     * With a buffer of one and DROP_OLDEST, emit never suspends. A slow collector sees only the
     * newest pending clip, and a clip emitted while nobody collects is lost.
     */
    private val audioAttachmentEvents = MutableSharedFlow<unnamed.AudioMessageToPlay>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val audioAttachments: SharedFlow<unnamed.AudioMessageToPlay> = audioAttachmentEvents.asSharedFlow()

    /** The (lesson, message index) pairs whose audio was played; a live clip of one is not played again. */
    private val playedAudio: MutableSet<Pair<String, Int>> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /**
     * Keys pair the lesson with the index, so index 3 of lesson A and index 3 of lesson B are
     * tracked separately. The concurrent set lets the IO coroutines and callers on other threads
     * add and check together.
     */
    fun markAudioPlayed(messageIndex: Int, lessonId: String) {
        playedAudio.add(lessonId to messageIndex)
    }

    fun isAudioPlayed(messageIndex: Int, lessonId: String): Boolean = (lessonId to messageIndex) in playedAudio

    /**
     * Hands over the emit of the same flow that audioAttachments exposes, so clips it publishes
     * reach that flow's collectors.
     */
    val chatAudioAttachments = ChatAudioAttachments(
        chatDatabase,
        fileStore,
        audioFileNamer,
        settingsInfo,
        analyticsTracker,
        analyticsImpl,
        scope,
        replayStore,
        audioAttachmentEvents::emit,
    )

    /**
     * Cold flow: each collector starts its own database observation. distinctUntilChanged runs
     * before pairing, so a chatType change alone emits nothing. Progress 3, 3, 4 yields (3, type)
     * and (4, type), and a null lesson yields 0.
     */
    val chatCompletionProgress = lessonId
        .flatMapLatest { lesson -> if (lesson == null) flowOf(0) else chatDatabase.observeCompletionProgress(lesson) }
        .catch { chatCompletionProgressFailure(this, it) }
        .distinctUntilChanged()
        .map { progress -> progress to chatType }

    /**
     * Like the other buffered event flows here, emitting never waits; only the latest unread event
     * is kept, and nothing is kept while no one collects.
     */
    val signalFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val errorEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Unlike the shared flows, items wait here until read, and each item goes to only one
     * collector of closeSignalEvents. A shutdown close closes the channel, after which send
     * throws.
     */
    internal val closeSignal = Channel<Any>(Channel.UNLIMITED)
    val closeSignalEvents = closeSignal.receiveAsFlow()
    /**
     * Receives JoinedRentavoBanner or ConnectionFailed from handleConnectionInfo.
     */
    val toastEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val messageEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val controllerEvents = chatController.chatFlow

    /**
     * The goals and micro-wins each student turn earned, and the turns taken back, as
     * ChatEventDispatcher reads them from the server's feedback and deletions. Replay 0: an event
     * emitted while the screen does not collect is lost.
     */
    internal val goalEventsFlow = MutableSharedFlow<GoalEvent>(extraBufferCapacity = 16)
    val goalEvents: SharedFlow<GoalEvent> = goalEventsFlow.asSharedFlow()

    /** Each micro-win a turn earned, to be shown on that turn's message. */
    val microWins: Flow<MicroWinAnim> = goalEvents
        .filterIsInstance<GoalsEarned>()
        .flatMapConcat { earned -> earned.microWins.map { MicroWinAnim(earned.turn, it, 0f) }.asFlow() }

    /** The student's stored turns of the current lesson. */
    val turnEvents = messages.map { list -> list.filterIsInstance<ChatMessageResponse>() }

    /** True from launchNewChat until the connection opens, fails for good or is closed. */
    val isConnecting = MutableStateFlow(false)

    /** The student's turns the server could not transcribe, as ChatEventDispatcher receives them. */
    val turnRejections = MutableSharedFlow<com.rentavo.chat.protocol.TranscriptionErrorMessage>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Emits each time launchNewChat has prepared a new chat, before its stream opens. */
    val sessionStarts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    internal suspend fun refreshMessageEditButtonVisibility() {
        // First call: null, so forceRefresh is true and true is stored. Second call: true is not
        // null, so false. The flag is stored before enqueueing, so it advances even if the queued
        // action never runs.
        val forceRefresh = messageEditButtonsShown === null
        messageEditButtonsShown = forceRefresh
        commandQueue.enqueueForCurrentLesson("refresh") { lesson ->
            refreshMessageEditButtonVisibility(lesson, forceRefresh)
        }
    }

    fun handleStartUserSpeakingAction() {
        // After a shutdown cancels the scope, nothing more is queued.
        if (scope.isActive) {
            commandQueue.enqueueForCurrentLesson("startUserSpeaking") { lesson ->
                chatDatabase.clearProgressMessagesAndAddUserProgressMessage(lesson)
            }
        }
    }

    /**
     * A hands-free capture started a turn: its progress message waits for the capture to stop
     * (handleStartUserSpeakingAction). The start flag stays set until the student's message comes
     * back (UiChatMessageAnalytics) or the turn is reset.
     */
    fun markHandsFreeTurnStarted() {
        started.set(true)
    }

    /** The turn under way produced nothing (its capture failed to stop): its start flag is cleared. */
    fun resetTurn() {
        started.set(false)
    }

    /**
     * Launched on the scope directly, without a lesson id; changeTopicAction gets only the topic.
     */
    fun changeTopic(topic: String) {
        scope.launch {
            changeTopicAction(topic)
        }
    }

    fun clearProgressMessages() {
        if (!scope.isActive) {
            return
        }
        commandQueue.enqueueForCurrentLesson("clearProgressMessages") { lesson ->
            clearProgressMessagesAction(lesson)
        }
    }

    fun hideMessageEditButtons() {
        if (scope.isActive) {
            // Queues a prepared action object instead of a lambda; the object gets the repository
            // itself.
            commandQueue.enqueueForCurrentLesson("hide", HideEditButtonsForLesson(this))
        }
    }

    /**
     * Reads the lesson id at call time. With no lesson the action is dropped silently, and if the
     * lesson changes later the action still runs with the old id.
     */
    fun launchWithLessonId(action: suspend (String) -> Unit) {
        lessonId.value?.let { lesson ->
            scope.launch {
                runLessonLaunch(lesson, action)
            }
        }
    }

    fun sendTextMessage(text: String, isSuggestion: Boolean, type: UserMessageType = UserMessageType.TEXT) {
        launchWithLessonId { lesson ->
            sendTextMessage(lesson, text, isSuggestion, type)
        }
    }

    fun sendAudioRecord(audio: AudioRecord, isTranslatedMessage: Boolean, messageType: UserMessageType) {
        launchWithLessonId { lesson ->
            sendAudioRecord(lesson, audio, isTranslatedMessage, messageType)
        }
    }

    /**
     * With audio, the translation text is not sent. The audio path is launched without reading
     * lessonId, so it runs even when no lesson is set.
     */
    fun sendTranslatedMessage(translation: String, audio: AudioRecord?) {
        if (audio != null) {
            scope.launch {
                sendTranslatedMessage(audio)
            }
            return
        }
        sendTextMessage(translation, false, UserMessageType.TRANSLATED)
    }

    /**
     * Flags and the pending connection event are settled before the chat is closed. With shutdown
     * the method returns before clearAbortRequest, so the abort request is cleared only on a
     * non-shutdown close.
     */
    fun closeMessagesStream(shutdown: Boolean) {
        AppLogger.tree.info("closeMessagesStream")
        streamOpen.set(false)
        isConnecting.value = false
        activeStreamJob.getAndSet(null)?.let { analyticsImpl.trackEvent(it, null) }
        messageSender.closeChat()
        if (shutdown) {
            closeSignal.close()
            scope.cancel()
            return
        }
        chatState.clearAbortRequest()
    }

    /**
     * Refused only when a restart marker names this same lesson; other lessons go ahead.
     * isConnecting turns true at once, before the coroutine. Inside it, prepareChat sets the
     * lesson and resets the abort state, then sessionStarts fires, and only then does the session
     * open.
     */
    fun launchNewChat(loadedChat: ChatData2, isProOrTrial: Boolean) {
        val lessonUuid = loadedChat.lessonUuid
        val abortedState = chatState.state.value
        if (abortedState is RestartingMarker && abortedState.abortedLessonUuid == lessonUuid) {
            AppLogger.tree.info("launchNewChat refused: lesson $lessonUuid was aborted")
            return
        }
        completedChat = false
        isConnecting.value = true
        scope.launch {
            prepareChat(loadedChat)
            sessionStarts.emit(Unit)
            launchNewChatSession(loadedChat, isProOrTrial)
        }
    }

    /**
     * Does not touch isConnecting or the abort state, unlike launchNewChat.
     */
    fun launchCompletedChat(loadedChat: ChatData2) {
        completedChat = true
        scope.launch {
            CompletedChatLaunch(this@ChatRepositoryImpl, loadedChat).invoke(this)
        }
    }

    /**
     * With the feature off nothing is sent or tracked.
     */
    suspend fun handleCancelMessage(lessonId: String, cancel: CancelMessage) {
        if (!featureToggleSource.isEnabled()) {
            AppLogger.tree.debug("cancel_message: ignored, resume-chat-new-impl disabled")
            return
        }

        // The id carried by the cancel wins. Otherwise it comes from the stored message at that
        // index: for example, a cancel for index 7 without an id whose stored message is a
        // ChatMessageResponse uses that message's transactionUniqueId. Any other message type, or
        // no message, gives null.
        val transactionId =
            cancel.transactionIdentifier
                ?: when (val existing = chatDatabase.getMessage(cancel.messageIndex, lessonId)) {
                    is ChatMessageResponse -> existing.transactionUniqueId
                    is RentavoResponse -> existing.transactionUniqueId
                    else -> null
                }

        if (transactionId == null) {
            AppLogger.tree.info("cancel_message: no transactionId for msg_index=${cancel.messageIndex}, skipping delete")
            analyticsImpl.trackEvent(CancelMessageSkipped(cancel.messageIndex), null)
            return
        }

        AppLogger.tree.debug("cancel_message: deleting msg_index=${cancel.messageIndex}")
        analyticsImpl.trackEvent(MessageDeleted(cancel.messageIndex), null)
        messageSender.postEditDeleteMessage(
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
                // Runs for every failure, including a retrying one, so the connection event is
                // tracked as soon as any failure arrives.
                activeStreamJob.getAndSet(null)?.let { analyticsImpl.trackEvent(it, null) }
                val disposition = webSocketEvent.disposition
                val throwable = webSocketEvent.throwable
                val effect = when (disposition) {
                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Expected -> {
                        isConnecting.value = false
                        chatState.clearAbortRequest()
                        AppLogger.tree.warn(throwable, "chat disconnect ignored: expected close (no toast)")
                        return
                    }

                    // Returns without clearing isConnecting, so the screen stays in its connecting
                    // state while the transport retries.
                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Retrying -> {
                        AppLogger.tree.warn(throwable, "chat disconnect ignored: transport still has retry attempts")
                        return
                    }

                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Fatal ->
                        JoinedRentavoBanner(throwable)

                    ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.RetriesExhausted ->
                        ConnectionFailed(throwable)
                }
                // Only Fatal and RetriesExhausted reach this point; both end connecting, clear the
                // abort request and show a toast.
                isConnecting.value = false
                chatState.clearAbortRequest()
                AppLogger.tree.warn(throwable, "chat disconnect: $disposition, surfacing toast to user")
                toastEvents.emit(effect)
            }

            is OnClosed -> {
                isConnecting.value = false
                activeStreamJob.getAndSet(null)?.let { analyticsImpl.trackEvent(it, null) }
                chatState.clearAbortRequest()
            }

            is OnSuccess -> {
                isConnecting.value = false
                // The On or Off event is both tracked now and stored, to be tracked again when the
                // connection ends.
                val isUsingLiveKit = featureToggle.useLiveKit()
                activeStreamJob.set(if (isUsingLiveKit) ChatStatusOn else ChatStatusOff)
                analyticsImpl.trackEvent(if (isUsingLiveKit) AnalyticsOn else AnalyticsOff, null)
            }

            // Frames are decoded by the transport before they reach the repository.
            is OnMessage -> Unit
        }
    }

    suspend fun prepareChat(loadedChat: ChatData2) {
        // All lesson state is set before any database work, so the derived flows switch to the new
        // lesson even if cleanup fails.
        lessonId.update { loadedChat.lessonUuid }
        chatType = loadedChat.chatType
        readModeActive = loadedChat.isReadMode
        topic.update { null }
        topics.update { loadedChat.topics }
        voiceTurns.update { loadedChat.lessonFeedbackInfo }
        // Resets the abort state to idle, which removes any restart marker that launchNewChat
        // would refuse on.
        chatState.mutableState.value = AbortIdleState

        try {
            // The edit-button refresh runs only if cleanOutdatedAudios returns normally.
            chatDatabase.cleanOutdatedAudios().also {
                refreshMessageEditButtonVisibility()
            }
        } catch (e: Throwable) {
            // Failures are ignored unless the coroutine was cancelled.
            coroutineContext.ensureActive()
        }
    }

    fun cleanupInactiveChatsAndAudios() {
        // Fire-and-forget on the repository scope; callers cannot wait for it or see its errors.
        scope.launch { cleanupInactiveNow() }
    }

    /**
     * Runs the action on the IO dispatcher and returns its Result unchanged.
     */
    suspend fun persistTranslatedVoiceTurn(messageIndex: Int, audio: AudioRecord): Result<Unit> =
        withContext(Dispatchers.IO) {
            persistTranslatedVoiceTurnAction(messageIndex, audio)
        }

    /**
     * With no lesson nothing is deleted. Failures are logged, not thrown, unless the coroutine was
     * cancelled.
     */
    suspend fun discardTranslatedVoiceTurn(messageIndex: Int) {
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
        // Examples: last index 4 gives 5; last index 5 gives 6, then 7; no stored message gives
        // -1, then 0, then 1.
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
        // A null original text is passed on as an empty string.
        launchWithLessonId { lesson ->
            editMessageAction(lesson, messageIndex, newText, originalText.orEmpty())
        }
    }

    internal suspend fun sendAbortSignal(): Boolean {
        val lessonId = lessonId.value
        // The lesson id may be null and is passed through as is. The result comes from
        // requestAbort, which is handed the abort post to run.
        return chatState.requestAbort(lessonId) {
            messageSender.postAbortSignal()
        }
    }
}
