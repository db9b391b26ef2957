/*
 * Keeps the chat screen's state and actions for a view model. Read-only StateFlows are built from
 * the repository's messages, the playback manager, the recorder, the editor and the session store,
 * and the init block starts long-lived collectors in viewModelScope. Those collectors react to
 * hands-free mode, captions, undelivered messages, micro wins, video calls, inactivity and
 * recording, and they drive the hint and suggestion button flags. One cancellable blink job is
 * shared by tryToShowSuggestionBlinking and hideSuggestionBlinking. Suggested-reply audio uses the
 * chatConfigProvider's request counter so that only the newest request may play or clear the
 * playing flag. Daily analytics go through trackOncePerDay, which stores the last day each event
 * was sent.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.repository.regenerate
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.TurnaroundTimeTracker as AnalyticsService
import com.rentavo.analytics.impl.AnalyticsImpl as AnalyticsTracker
import com.rentavo.chat.core.repository.ChatRepositoryImpl as ChatRepository
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.UserMessageType
import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.data.manager.AppDataStore as UserDataManager
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.usecase.HandsFreeModeUseCase
import com.rentavo.domain.usecase.SmoothTransitionUseCase as PerfectMessageUseCase
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase as DailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase as LessonChallengeUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase as LessonRefreshUseCase
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase as ContentLibrary
import com.rentavo.domain.usecase.practice.GetPracticePlanUseCase as PracticeUseCase
import com.rentavo.presentation.HomeUseCaseImpl as LessonProgressUseCase
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase as CommonActionUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase as SpeechSynthesizer
import com.rentavo.presentation.player.PlaybackSessionHolder as AudioPlayer
import com.rentavo.presentation.player.AudioSources as TtsPlayer
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import com.rentavo.presentation.recorder.RecordingDelegate
import com.rentavo.presentation.ui.core.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.BottomActionController
import unnamed.ChatTurnTarget
import unnamed.AudioChannelHolder as ChallengeTracker
import unnamed.ChatEnvironment
import unnamed.ChatMessage
import unnamed.ChatInputPanelState as ChatRuntimeProvider
import unnamed.ChatScreenOpenedEvent
import unnamed.ChatSuggestion
import unnamed.StudentTurn as ChatSessionStarter
import unnamed.ReplayKey as CancelledMessageInfo
import unnamed.ConnectedState
import unnamed.DailyChatScreenOpenedEvent
import unnamed.DailyFirstStudentMessageEvent
import unnamed.DailyLessonCompletedEvent
import unnamed.EditorSending
import unnamed.EditorTyping
import unnamed.ChatConfig as DispatcherProvider
import unnamed.LessonCompletedEvent
import unnamed.Logger
import unnamed.PendingMessage
import unnamed.PlaybackRequest
import unnamed.RecordingCancelledEvent
import unnamed.RestartingMarker
import unnamed.ChatMessageResponse as StudentMessage
import unnamed.ChatTopic
import unnamed.SuggestionBlinkingShownEvent
import unnamed.TrackableEvent
import unnamed.UserConfiguration
import unnamed.VideoCallTarget
import unnamed.RentavoResponse as TutorMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * The opt-ins cover flatMapLatest (experimental coroutines API) and debounce (flow preview), which
 * the flows below use.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class ChatViewModelDelegate(
    val chatRepository: ChatRepository,
    val userDataManager: UserDataManager,
    val analyticsTracker: AnalyticsTracker,
    val commonActionUseCase: CommonActionUseCase,
    val viewModelScope: CoroutineScope,
    val chatData: ChatData,
    val audioRecorder: RecordingDelegate,
    val audioPlayer: AudioPlayer,
    val ttsPlayer: TtsPlayer,
    val playbackManager: ChatPlaybackManager,
    val liveCaptionController: LiveCaptionController,
    val lessonChallengeUseCase: LessonChallengeUseCase,
    val lessonRefreshUseCase: LessonRefreshUseCase,
    val dailyWordUseCase: DailyWordUseCase,
    val chatLifecycleHelper: ChatAnimationChangesHandler,
    val practiceUseCase: PracticeUseCase,
    val perfectMessageUseCase: PerfectMessageUseCase,
    val chatSessionStore: AvatarStateManager,
    val handsFreeModeUseCase: HandsFreeModeUseCase,
    val analyticsService: AnalyticsService,
    val speechSynthesizer: SpeechSynthesizer,
    val lessonProgressUseCase: LessonProgressUseCase,
    val contentLibrary: ContentLibrary,
    val rentavoSpeakingController: UserInactivityWatcher,
    val chatSessionStarter: ChatSessionStarter,
    val dispatcherProvider: DispatcherProvider,
    val chatInfrastructureProvider: suspend () -> ChatInfrastructure,
    val chatConfigProvider: SuggestedReplyAudio,
    val videoCallStateProvider: ChatAnimationChangesHandler,
    val bottomActionController: BottomActionController,
    val chatEnvironment: ChatEnvironment,
    val suggestedReplyHelper: CapturePolicyImpl,
    val chatRuntimeProvider: ChatRuntimeProvider,
    val challengeTracker: ChallengeTracker,
) : RentavoReplayMessageProcessor {
    // Set when the local recorder turns active or the server turn enters Hearing.
    // cancelRecordingInternal subtracts it from the current time to get the cancelled recording's
    // length, and a null value gives a length of 0.
    var recordingStartTime: Long? = null
    // Makes the daily lesson-completed event fire at most once per delegate, while the plain
    // LessonCompletedEvent is sent on every call.
    var lessonCompleteTracked = false
    // Written by onPlaybackProgress and read inside liveCaptions' map. A change therefore shows
    // only on the caption controller's next emission, not at once.
    var isReplayPending = false
    // Once set, trackFirstStudentMessage skips every later message list for the rest of the
    // delegate's life.
    var firstStudentMessageTracked = false
    var requestCounter: Int = 0
    // Holds at most one running blink coroutine. tryToShowSuggestionBlinking replaces it and
    // hideSuggestionBlinking cancels and clears it.
    var suggestionBlinkJob: Job? = null
    // The coroutine of the newest non-read-mode launch. A new launch or cancelChatLaunch cancels
    // it.
    var launchChatJob: Job? = null

    // The repository's voice turns, shared as state and seeded from the chat data's feedback info.
    // While the value is non-null, the init block shows it as the feedback dialog and the
    // bottom-action combine keeps both buttons disabled.
    val lessonFeedback =
        chatRepository.voiceTurns
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), chatData.toModel(null).lessonFeedbackInfo)

    val chatEvents = MutableSharedFlow<Any>()

    // A one-time snapshot taken at construction: the chat data's cached messages, as the
    // dependencies holder (built from the same chat data) holds them, none when there are none. It
    // only seeds displayedChatMessages.
    val initialMessages: List<ChatMessage> =
        chatData.toModel(null).cachedInitialMessages.orEmpty().also { messages ->
            for (message in messages) {
                Logger.d("Initial message: $message")
            }
        }

    // Receives each non-null lessonFeedback value from the init block.
    val _lessonFeedbackDialog = MutableStateFlow<Any?>(null)
    val lessonFeedbackDialog = _lessonFeedbackDialog.asStateFlow()

    // The first onEach and the catch run on the io dispatcher, before flowOn; the blink is hidden
    // on the collector's side for every new list. An upstream error ends the flow quietly and the
    // last list stays. The upstream is kept for 5 seconds after the last collector leaves, and
    // initialMessages is shown until the repository emits.
    val displayedChatMessages: StateFlow<List<ChatMessage>> =
        chatRepository.messages
            .onEach { messages -> trackFirstStudentMessage(messages) }
            .catch { }
            .flowOn(dispatcherProvider.io)
            .onEach { hideSuggestionBlinking() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialMessages)

    // Turned on by onTopicLimitReached and off by hideInfoPopup, which clearTransientUi also
    // calls.
    val _isInfoPopupVisible = MutableStateFlow(false)
    val isInfoPopupVisible = _isInfoPopupVisible.asStateFlow()

    // Each recorder level is converted to a Float; the value is 0 until the first level arrives.
    val recordingAmplitude =
        audioRecorder.levelFlow
            .map { amplitude -> amplitude.toFloat() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0.0f)

    // Collected on the io dispatcher. While a replay is pending the captions are replaced by an
    // empty string, so the text of an older message is not shown.
    val liveCaptions =
        liveCaptionController.captionsFlow
            .map { captions -> if (isReplayPending) "" else captions }
            .flowOn(dispatcherProvider.io)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    // Null values from the store are dropped, so auto-play reads as true until a stored value
    // arrives.
    val isAutoPlayEnabled =
        userDataManager.observeAutoPlay()
            .map { autoPlay -> autoPlay }
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    // True from the start of showBlinking until its delay ends or hideSuggestionBlinking runs.
    val _isSuggestionBlinking = MutableStateFlow(false)
    val isSuggestionBlinking = _isSuggestionBlinking.asStateFlow()

    // Written by the bottom-action combine in init as hint-enabled and suggestions-available;
    // disableBottomActions forces it to false.
    val _isSuggestionButtonEnabled = MutableStateFlow(false)
    val isSuggestionButtonEnabled = _isSuggestionButtonEnabled.asStateFlow()

    // Written by the bottom-action combine in init; disableBottomActions forces it to false.
    val _isHintButtonEnabled = MutableStateFlow(false)
    val isHintButtonEnabled = _isHintButtonEnabled.asStateFlow()

    /** Whether a message's translation is shown. */
    val isTranslationVisible = MutableStateFlow(false)

    // In spite of its name, it holds the enableSuggestions flag of the stored user config, or of
    // the default config when none is stored.
    val _isDailyWordVisible = MutableStateFlow(false)
    val isDailyWordVisible = _isDailyWordVisible.asStateFlow()

    // Set through refreshSuggestions. In a first lesson, each non-null value arriving while no
    // blink runs starts a blink.
    val _suggestedReply = MutableStateFlow<Any?>(null)

    // True while the newest displayed message is the student's. The speaking-state combine in init
    // treats that as the tutor being busy, because a reply is still due.
    val hasLastNumOfMessagesShort =
        displayedChatMessages
            .map { messages -> messages.lastOrNull() is StudentMessage }
            .distinctUntilChanged()
            .catch { }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Started eagerly, so the value is current even when nothing collects it; it is true only when
    // the speed is low and a video call is active at once.
    val isVideoCallLowSpeedOnOff =
        combine(bottomActionController.isLowSpeed, chatSessionStore.uiState.map { it.isVideoCallActive }) { isLowSpeed, isVideoCallActive ->
            isLowSpeed && isVideoCallActive
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The first displayed message whose messageIndex equals the playback's messageId at normal
    // speed. With no playback, playback?.isSlowMo == false is false, so the result is null. For
    // example, playback (messageId 4, isSlowMo false) over messages indexed 3, 4 and 5 gives the
    // message indexed 4.
    val playingMessage =
        combine(playbackManager.playbackStateFlow, displayedChatMessages) { playback, messages ->
            messages.firstOrNull { message -> playback?.messageId == message.messageIndex && playback?.isSlowMo == false }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // The same match as playingMessage, but only for playback with isSlowMo true. At most one of
    // the two is non-null for a given playback state.
    val playingMessageSlowly =
        combine(playbackManager.playbackStateFlow, displayedChatMessages) { playback, messages ->
            messages.firstOrNull { message -> playback?.messageId == message.messageIndex && playback?.isSlowMo == true }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /** The student's daily word as [InitDailyWordAction] loads it; null until then or when there is none. */
    val _dailyWord = MutableStateFlow<StudentDailyWordUi?>(null)
    val dailyWord = _dailyWord.asStateFlow()

    /** Topic picks in this chat; the view model counts them against its limit. */
    var topicSelections = 0

    // Before the repository emits, the chat data's own topic list decides visibility; afterwards,
    // true means a non-empty list.
    val isTopicsVisible =
        chatRepository.topics
            .map { topics -> !topics.isNullOrEmpty() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), !chatData.topics.isNullOrEmpty())

    /** The text input's visibility is the chat runtime's, which the view model sets. */
    val isInputVisible get() = chatRuntimeProvider.textInputVisible

    // Read by value when a recording starts, so it is kept up to date eagerly.
    val isAvatarFullScreen =
        chatSessionStore.uiState
            .map { state -> state.chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The message editor's state: a message being written, or being sent.
    val isEditing =
        suggestedReplyHelper.editorState.state
            .map { state -> state is EditorTyping }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val isSending =
        suggestedReplyHelper.editorState.state
            .map { state -> state is EditorSending }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /** The suggested replies among the displayed messages. */
    val suggestedReplies =
        displayedChatMessages
            .map { messages -> messages.filterIsInstance<ChatSuggestion>() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /** True while a progress placeholder is the last displayed message: a reply is awaited. */
    val isLoading =
        displayedChatMessages
            .map { messages -> messages.lastOrNull() is PendingMessage }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Message indexes that are non-null only while Rentavo's speech is Speaking, one for each
    // playback speed.
    val audibleMessageId = audibleMessageId(false, playingMessage)
    val audibleMessageIdSlowly = audibleMessageId(true, playingMessageSlowly)

    // Kotlin runs property initializers and init blocks in their textual order, so this block must
    // stay below the flows it reads (displayedChatMessages, lessonFeedback,
    // hasLastNumOfMessagesShort). All the collectors started here live until viewModelScope is
    // cancelled.
    init {
        // Hands-free mode
        handsFreeModeUseCase.observeHandsFreeModeState().map { it is ConnectedState }
            .onEach { isHandsFree -> if (!isHandsFree) stopSuggestedReplyAudio() }
            .catch { }
            .launchIn(viewModelScope)

        // The live captions follow the tutor's audio on the controller's own clock; once they
        // show, the suggested-reply audio stops.
        liveCaptionController.captionsFlow
            .filter { captions -> !captions.isNullOrEmpty() }
            .onEach { stopSuggestedReplyAudio() }
            .launchIn(viewModelScope)

        // Undelivered messages: the chat is launched again with each, so it is sent once more.
        chatRepository.controllerEvents
            .onEach { message ->
                disableBottomActions()
                onUndeliveredMessage(message)
            }
            .flowOn(dispatcherProvider.io)
            .catch { error -> onUndeliveredMessagesError(error) }
            .launchIn(viewModelScope)

        // Daily word refresh requests
        chatRepository.microWins
            .filter { win -> win.metadata.type == ChatMicroWinInfo.Type.DailyWord }
            .onEach { refreshDailyWordOrChallenges() }
            .catch { }
            .launchIn(viewModelScope)

        // The daily word or the challenges are loaded once at construction when the chat data says
        // it has a daily word; later refreshes come from micro wins and recorded turns.
        if (chatData.hasDailyWord) {
            viewModelScope.launch { refreshDailyWordOrChallenges() }
        }

        // Video call state
        chatSessionStore.uiState
            .map { state -> state.isVideoCallActive }
            .distinctUntilChanged()
            .filter { isActive -> isActive }
            .onEach { stopAllAudio() }
            .catch { }
            .launchIn(viewModelScope)

        // Suggestion actions
        // Suggestions are shown as the stored user config enables them; with none stored, as the
        // default config does.
        userDataManager.observeUserRemoteConfigInfo()
            .map { config -> (config ?: UserConfiguration.Default).enableSuggestions }
            .onEach { show -> _isDailyWordVisible.value = show }
            .flatMapLatest { observeShowSuggestedReplyInFirstLesson() }
            .catch { }
            .launchIn(viewModelScope)

        // Bottom action state
        combine(
            displayedChatMessages
                .map { messages -> messages.lastOrNull() as? TutorMessage }
                .distinctUntilChanged()
                .filterNotNull()
                .flatMapLatest { message -> chatRepository.suggestionRepository.hasSuggestions(chatData.lessonUuid, message.messageIndex) },
            displayedChatMessages.map { messages -> messages.lastOrNull() }.distinctUntilChanged(),
            chatEnvironment.isRecording,
            lessonFeedback,
            chatRepository.chatState.state.map { state -> state is RestartingMarker },
        ) { hasSuggestions, lastMessage, isRecording, feedback, isAborted ->
            val enabled = lastMessage is TutorMessage && !isRecording && feedback == null && !isAborted
            // Example: if the last message is a TutorMessage, no recording runs, there is no
            // feedback and no restart, but hasSuggestions is false, the hint button is enabled and
            // the suggestion button is disabled. The hasSuggestions source emits only after the
            // last message has been a TutorMessage at least once.
            _isSuggestionButtonEnabled.value = enabled && hasSuggestions
            _isHintButtonEnabled.value = enabled
        }.launchIn(viewModelScope)

        // Lesson feedback
        lessonFeedback
            .filterNotNull()
            .onEach { feedback -> _lessonFeedbackDialog.value = feedback }
            .launchIn(viewModelScope)

        // User inactivity
        rentavoSpeakingController.inactivityEvents
            .onEach { tryToShowSuggestionBlinking() }
            .launchIn(viewModelScope)

        // Abort state
        chatRepository.chatState.state.map { state -> state is RestartingMarker }
            .onEach { isAborted -> if (isAborted) disableBottomActions() }
            .launchIn(viewModelScope)

        // Rentavo speaking state
        combine(
            audioPlayer.playingFlowReadOnly,
            displayedChatMessages.map { messages -> messages.lastOrNull() }.distinctUntilChanged(),
            chatRuntimeProvider.awaitingResponse,
            hasLastNumOfMessagesShort,
        ) { isPlaying, lastMessage, isAwaitingResponse, isShort ->
            if (lastMessage == null) null else isPlaying || isAwaitingResponse || isShort
        }.filterNotNull()
            .debounce(100L)
            .distinctUntilChanged()
            .onEach(rentavoSpeakingController::onRentavoSpeakingStateChanged)
            .launchIn(viewModelScope)

        // Recording state
        audioRecorder.activeFlow
            .onEach { isRecording ->
                if (isRecording) {
                    // Only a change to active is handled; when recording stops, nothing happens
                    // here.
                    recordingStartTime = System.currentTimeMillis()
                    hideSuggestionBlinking()
                    ObserveRecordingStateStarted(this).invoke(isRecording)
                }
            }
            .catch { error -> ObserveRecordingStateError().invoke(null, error) }
            .launchIn(viewModelScope)

        // A turn recorded on the device is sent as the student's voice message; its challenges
        // are then refreshed.
        challengeTracker.events
            .onEach { audio ->
                chatRepository.sendAudioRecord(audio, false, UserMessageType.AUDIO)
                // Runs after sendAudioRecord returns, inside the same collector, so the next
                // recorded turn waits until this refresh finishes.
                refreshDailyWordOrChallenges()
            }
            .launchIn(viewModelScope)
    }

    // Clears both flags at once. The bottom-action combine in init sets them again on its next
    // emission.
    fun disableBottomActions() {
        Logger.d("Disabling bottom action buttons")
        _isHintButtonEnabled.value = false
        _isSuggestionButtonEnabled.value = false
    }

    // Maps the chat type's ordinal to an analytics chat type; ordinals 1 and 3 both report
    // scenario, and any ordinal above 5 throws. The screen-opened event is sent each time, after
    // chatInfrastructureProvider is awaited for its name, and the daily event goes through
    // trackOncePerDay.
    suspend fun trackScreenOpened() {
        val lessonUuid = chatData.lessonUuid
        val chatType =
            when (chatData.chatType.ordinal) {
                0 -> AnalyticsEvent.ChatScreen.AnalyticChatType.classic
                1 -> AnalyticsEvent.ChatScreen.AnalyticChatType.scenario
                2 -> AnalyticsEvent.ChatScreen.AnalyticChatType.scenario_endless
                3 -> AnalyticsEvent.ChatScreen.AnalyticChatType.scenario
                4 -> AnalyticsEvent.ChatScreen.AnalyticChatType.content_based
                5 -> AnalyticsEvent.ChatScreen.AnalyticChatType.practice_zone
                else -> throw NoWhenBranchMatchedException()
            }
        val infrastructure = chatInfrastructureProvider()
        analyticsTracker.trackEvent(
            event = ChatScreenOpenedEvent(lessonUuid, chatType, infrastructure.name),
            properties = null,
        )
        trackOncePerDay(DailyChatScreenOpenedEvent)
    }

    // The running blink job is cancelled first, so a new request restarts the blink and its timer
    // instead of adding a second one.
    fun tryToShowSuggestionBlinking() {
        suggestionBlinkJob?.cancel()
        suggestionBlinkJob = viewModelScope.launchSafely { showBlinking() }
    }

    // Combines the given playing-message flow with whether Rentavo is Speaking. The message index
    // is passed through only while Speaking, and repeated values are dropped.
    fun audibleMessageId(
        slowly: Boolean,
        message: StateFlow<ChatMessage?>,
    ): StateFlow<Any?> {
        val isAudible =
            playbackManager.rentavoSpeech.map { speech -> speech == RentavoSpeech.Speaking }
        // Example: if the message indexed 7 is playing but the speech state is not Speaking, the
        // result is null; once Speaking starts, it becomes 7.
        return combine(message, isAudible) { playing, audible -> if (audible) playing?.messageIndex else null }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    /** The screen's start: the chat is launched and its playback observed. */
    fun start() {
        // A null title launches the chat without an undelivered message to resend.
        launchChat(null)
        observePlayback()
    }

    /** Each time the screen shows, its opening is tracked (the daily event once a day). */
    fun onScreenShown() {
        // The opening event is sent on every showing; trackOncePerDay limits only the daily event.
        viewModelScope.launch { trackScreenOpened() }
    }

    /** The chat is left: its pending launch, the blink timer and the audio stop. */
    fun finishSession() {
        // The launch is cancelled before audio stops, so a launch still under way starts no new
        // playback afterwards.
        cancelChatLaunch()
        hideSuggestionBlinking()
        stopAllAudio()
    }

    /** Hides what a user action dismisses: the suggestion blinking and the info popup. */
    fun clearTransientUi() {
        hideSuggestionBlinking()
        hideInfoPopup()
    }

    /** The screen went to the background: the blink timer and the suggested-reply audio stop. */
    fun onScreenHidden() {
        hideSuggestionBlinking()
        stopSuggestedReplyAudio()
    }

    /** The lesson's final message arrived: its completion is tracked. */
    fun onFinalMessage() {
        viewModelScope.launch { trackLessonComplete() }
    }

    /** Plays the last tutor message again. */
    suspend fun replay() {
        // When no tutor message is displayed, nothing happens. playStopMessage also cancels any
        // recording before playing.
        val message = displayedChatMessages.value.lastOrNull { it is TutorMessage } ?: return
        playStopMessage(message, false)
    }

    /** The server hears the student: as for a local recording, the start is noted and the blinking hidden. */
    fun onServerTurnStateChanged(
        previous: ServerTurnState,
        current: ServerTurnState,
    ) {
        // Only the change into Hearing counts, so repeated Hearing states do not move the start
        // time forward.
        if (current == ServerTurnState.Hearing && previous != ServerTurnState.Hearing) {
            recordingStartTime = System.currentTimeMillis()
            hideSuggestionBlinking()
        }
    }

    /** A request to check auto-recording; the check runs once when the view model starts observing. */
    val autoRecordRequests: Flow<Unit> = flow { emitAutoRecordTrigger() }

    /** Auto-recording starts only when the view model's condition holds and the capture policy allows it. */
    fun canAutoRecord(conditionMet: Boolean): Boolean {
        // The target is VideoCallTarget during a video call and ChatTurnTarget otherwise; the
        // capture policy also gets whether audio is playing now.
        if (!conditionMet) return false
        val target = if (chatSessionStore.uiState.value.isVideoCallActive) VideoCallTarget else ChatTurnTarget
        return suggestedReplyHelper.shouldAutoRecord(audioPlayer.playingFlowReadOnly.value, target)
    }

    /** The capture began: as with a local recording, the suggestion blinking is hidden. */
    fun onCaptureReady() {
        hideSuggestionBlinking()
    }

    /** The capture stopped: its lock is released, as a cancelled recording releases it. */
    fun onCaptureStopped() {
        // Only the lock is released; the recording flag is left as it is.
        chatEnvironment.setRecordingLocked(false)
    }

    /**
     * A replay is pending while an earlier message than the newest tutor one plays locally and
     * Rentavo's speech has not finished; the live captions stay hidden meanwhile.
     */
    fun onPlaybackProgress(
        messages: List<ChatMessage>,
        playback: LocalRentavoPlayback,
        speechFinished: Boolean,
    ) {
        // The message playing at either speed is compared by identity with the newest tutor
        // message. Example: if the message indexed 2 plays while the newest tutor message is
        // indexed 6 and speech has not finished, a replay is pending; if the newest one plays,
        // none is.
        val playing = playingMessage.value ?: playingMessageSlowly.value
        val newest = messages.lastOrNull { it is TutorMessage }
        isReplayPending = playback != LocalRentavoPlayback.Idle && !speechFinished && playing != null && playing !== newest
    }

    /** Sets the suggested reply that the first lesson's blinking follows; null clears it. */
    fun refreshSuggestions(reply: Any?) {
        // When not in the first lesson, the value is stored but no collector acts on it.
        _suggestedReply.value = reply
    }

    /** The fifth topic choice reaches the limit: the info popup tells of it until the next user action. */
    fun onTopicLimitReached() {
        // Stays visible until clearTransientUi or hideInfoPopup hides it.
        _isInfoPopupVisible.value = true
    }

    /** The tutor answers the student's last message anew: it is sent again as an edit of its own text. */
    fun regenerate() {
        // When the student has sent nothing, nothing happens; otherwise only the newest student
        // message is regenerated, by its index.
        val message = displayedChatMessages.value.lastOrNull { it is StudentMessage } as? StudentMessage ?: return
        chatRepository.regenerate(message.messageIndex)
    }

    /** The topic after the current one among those offered (the first after the last) is chosen. */
    fun nextTopic() {
        // Only ChatTopic entries count. Example: for topics a, b and c with c current, index 2
        // gives (2+1)%3 = 0, so a is chosen. When the current topic is not found, index -1 gives
        // 0, the first topic.
        val topics = chatRepository.topics.value.orEmpty().filterIsInstance<ChatTopic>()
        if (topics.isEmpty()) return
        val current = topics.indexOfFirst { it.id == chatRepository.topic.value }
        val next = topics[(current + 1) % topics.size]
        // The repository's topic value is set before changeTopic runs, so observers see the new id
        // first.
        chatRepository.topic.value = next.id
        chatRepository.changeTopic(next.id)
    }

    /** The lesson of this chat is shared, as the home shares a finished lesson. */
    suspend fun share() {
        // A failed share is rethrown to the caller.
        lessonProgressUseCase.shareLesson(chatData.lessonUuid).getOrThrow()
    }

    /** A reported message is tracked as the report-a-problem sheet's event. */
    fun reportMessage() {
        analyticsTracker.trackEvent(ReportProblemEvent, null)
    }

    /** The report sheet opens over a silent chat. */
    fun prepareReport() {
        stopAllAudio()
    }

    /** Requests for the message list to scroll to its newest message. */
    val scrollRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // tryEmit never suspends. With one buffer slot, a request made while the collector is busy is
    // kept and further ones are dropped; with no collector, the request is lost.
    fun scrollToBottom() {
        scrollRequests.tryEmit(Unit)
    }

    val isSkipping = MutableStateFlow(false)

    fun setSkipping(skipping: Boolean) {
        isSkipping.value = skipping
    }

    /** The tutor's speech under way is skipped. */
    suspend fun skip() {
        // Stops the playback manager and resets the live captions, through stopPlayback.
        stopPlayback()
    }

    // Only a flag kept for the view model; setTranslating is the only writer here.
    val isTranslating = MutableStateFlow(false)
    /** The translated reply's message index and its translation. */
    val translation = MutableStateFlow<Pair<Int, String>?>(null)

    fun setTranslating(translating: Boolean) {
        isTranslating.value = translating
    }

    /** The last tutor message in the student's native language (by the use case's translation form). */
    suspend fun translate(translator: CommonActionUseCase) {
        // When there is no tutor message, nothing changes. A failed translation is rethrown and
        // the previous translation stays.
        val message = displayedChatMessages.value.lastOrNull { it is TutorMessage } as? TutorMessage ?: return
        translation.value = message.messageIndex to translator.translateText(message.text).getOrThrow()
    }

    /** The edit buttons show again once hands-free capture ends and hide while it runs. */
    suspend fun setEditButtonsVisible(visible: Boolean) {
        if (visible) {
            chatRepository.refreshMessageEditButtonVisibility()
        } else {
            chatRepository.hideMessageEditButtons()
        }
    }

    // Cancelling an absent or finished job does nothing; the field is cleared so the next launch
    // starts fresh.
    fun cancelChatLaunch() {
        launchChatJob?.cancel()
        launchChatJob = null
    }

    // Cleans up an unfinished student turn in a fixed order: analytics reset, optional cancel
    // event, session cancel, recording flags, progress messages, and a turn reset only if
    // something was under way. playStopMessage and playSuggestedAudio call it before their audio
    // starts.
    suspend fun cancelRecordingInternal(
        onError: (Throwable) -> Unit,
        trackCancellation: Boolean,
    ) {
        // The analytics reset needs the student's current message index and is skipped when there
        // is none.
        val messageIndex = chatRepository.getMyMessageIndex()
        if (messageIndex != null) {
            analyticsService.reset(CancelledMessageInfo(chatData.lessonUuid, messageIndex))
        }
        val wasRecording = chatEnvironment.isRecording.value
        if (wasRecording && trackCancellation) {
            val startTime = recordingStartTime
            // Example: a recording started at 10 000 ms and cancelled at 13 500 ms reports 3500;
            // with no start time, 0 is reported.
            val duration = if (startTime != null) System.currentTimeMillis() - startTime else 0L
            analyticsTracker.trackEvent(event = RecordingCancelledEvent(duration), properties = null)
        }
        // Captured before cancel(), which may change it.
        val wasSessionActive = chatSessionStarter.isActive.value
        val result = chatSessionStarter.cancel()
        // A failed cancel is passed to onError, but the cleanup below still runs.
        result.exceptionOrNull()?.let { error -> onError(error) }
        chatEnvironment.setRecording(false)
        chatEnvironment.setRecordingLocked(false)
        chatRepository.clearProgressMessages()
        // The repository's turn is reset only when a recording or a session was active before the
        // cancel.
        if (!wasRecording && !wasSessionActive) return
        chatRepository.resetTurn()
    }

    fun hideInfoPopup() {
        _isInfoPopupVisible.value = false
    }

    // Clears the content library's caches, both prefixed fetcher caches, and then refreshes the
    // lessons.
    suspend fun dropCaches() {
        contentLibrary.clearLibraryAndCategoriesCaches()
        contentLibrary.fetcher.clearAllByPrefix("ARTICLES")
        contentLibrary.fetcher.clearAllByPrefix("SCENARIOS")
        lessonProgressUseCase.refreshLessons()
    }

    // When lesson sound effects may play, onResult gets true, then false after 2 seconds;
    // otherwise it gets false at once. Cancelling during the delay leaves the last result at true.
    suspend fun handlePerfectMessageAnimation(onResult: (Boolean) -> Unit) {
        if (perfectMessageUseCase.canPlayLessonSoundEffects()) {
            onResult(true)
            delay(2000L.milliseconds)
            onResult(false)
        } else {
            onResult(false)
        }
    }

    // Loads the home without the flag set; a failure is logged and counts as not the first lesson.
    suspend fun isFirstLesson(): Boolean =
        lessonProgressUseCase.loadHome(false)
            .map { progress -> progress.isFirstLesson }
            .getOrElse { error ->
                Logger.e(error, "Error while checking if it's first lesson")
                false
            }

    // The title is passed to the model as undeliveredMessage, which launches the chat again so the
    // message is sent once more.
    fun launchChat(title: String?) {
        // The default chat data launches nothing.
        if (chatData == ChatData.DEFAULT) {
            Logger.w("ChatData is stub, skipping launch")
            return
        }
        val params = chatData.toModel(undeliveredMessage = title)
        val resolvedTitle = params.chatTitle
        // In read mode the completed chat is loaded at once, with no job, so cancelChatLaunch does
        // not affect it.
        if (chatData.isReadMode) {
            Logger.d("Launch completed chat in read mode, $resolvedTitle")
            chatRepository.launchCompletedChat(params)
            return
        }
        Logger.d("Launch new chat, $resolvedTitle")
        launchChatJob?.cancel()
        // UNDISPATCHED makes launchNewChat run in the caller's frame until its first suspension,
        // and only then is the job stored.
        launchChatJob =
            viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
                chatRepository.launchNewChat(params, true)
            }
    }

    // Outside the first lesson the flow is empty, so flatMapLatest in init ends up observing
    // nothing. As a StateFlow, _suggestedReply gives its current value at once; each non-null
    // reply that arrives while no blink runs starts one.
    suspend fun observeShowSuggestedReplyInFirstLesson(): Flow<Any?> {
        if (!isFirstLesson()) return emptyFlow()
        return _suggestedReply
            .filter { reply -> reply != null && !_isSuggestionBlinking.value }
            .onEach { tryToShowSuggestionBlinking() }
    }

    // Blank text succeeds without playing. Otherwise all audio stops first, then the text is
    // synthesized into a temporary MP3 and played; a synthesis failure is returned as is.
    suspend fun playLessonChallengeAudio(text: String): Result<Unit> {
        if (text.isBlank()) return Result.success(Unit)
        stopAllAudio()
        val tts = speechSynthesizer.convertTextToSpeech(text = text).getOrElse { error -> return Result.failure(error) }
        val audio = ttsPlayer.ofBase64(base64Encoded = tts.data, fileName = "temp_audios/chat_tts.mp3")
        audioPlayer.play(PlaybackRequest(audio))
        return Result.success(Unit)
    }

    // The view model's play and stop requests cancel any recording, tracking the cancellation,
    // before the playback manager acts.
    override suspend fun playStopMessage(
        message: ChatMessage,
        slowly: Boolean,
    ) {
        cancelRecordingInternal(onError = {}, trackCancellation = true)
        playbackManager.playStopMessage(message, slowly)
    }

    // Works as a toggle. When no tutor message plays and the player is idle, a new request id is
    // taken and synthesis starts. When no tutor message plays but the player is busy, the counter
    // is bumped so any synthesis in flight will not play, the flag is cleared and the player
    // stops. When a tutor message plays, it is stopped and the suggestion plays. Example: the
    // counter goes from 3 to 4 on a tap; a second tap makes it 5 and stops the player, and request
    // 4 is never played.
    suspend fun playSuggestedAudio(text: String): Result<Unit> {
        val requestIds = chatConfigProvider.requestCounter
        val playingState = chatConfigProvider.isSuggestedAudioPlayingState
        if (chatEnvironment.isRecording.value) {
            cancelRecordingInternal(onError = {}, trackCancellation = true)
        }
        val playing = playingMessage.value ?: playingMessageSlowly.value
        if (playing !is TutorMessage) {
            if (!audioPlayer.playingFlowReadOnly.value) {
                val requestId = requestIds.incrementAndGet()
                playingState.value = true
                return synthesizeAndPlay(requestId = requestId, text = text)
            }
            requestIds.incrementAndGet()
            playingState.value = false
            audioPlayer.stop()
            return Result.success(Unit)
        }
        val requestId = requestIds.incrementAndGet()
        playingState.value = true
        audioPlayer.stop()
        return synthesizeAndPlay(requestId = requestId, text = text)
    }

    // Challenges are refreshed with failures only logged; otherwise the daily word is initialized.
    suspend fun refreshDailyWordOrChallenges() {
        if (dailyWordUseCase.shouldShowChallenges()) {
            lessonRefreshUseCase()
                .onFailure { error -> Logger.w(error, "Failed refreshing lesson challenges") }
        } else {
            InitDailyWordAction(this).invoke()
        }
    }

    // The blink lasts 7000 ms in a first lesson whose suggestion was never clicked, and 4200 ms
    // otherwise. When the job is cancelled during the delay, the flag, the timer and the
    // hint-shown store below are skipped; hideSuggestionBlinking handles the first two.
    suspend fun showBlinking() {
        Logger.d("Show blinking...")
        _isSuggestionBlinking.value = true
        analyticsTracker.trackEvent(event = SuggestionBlinkingShownEvent, properties = null)

        // No stored value counts as not clicked.
        val wasOnSuggestionClicked = userDataManager.getWasSuggestionClicked() ?: false
        val isFirst = isFirstLesson()
        val time = if (isFirst && !wasOnSuggestionClicked) 7000L else 4200L
        delay(time)

        Logger.d("Stop blinking. Time: $time, isFirstLesson: $isFirst, wasOnSuggestionClicked: $wasOnSuggestionClicked")
        _isSuggestionBlinking.value = false
        rentavoSpeakingController.onStopTimer()

        if (!isFirst) return

        userDataManager.storeWasSuggestedHintShown(true)
    }

    // For a tutor message, its suggestion is shown; for a progress placeholder, the selection is
    // cleared. In a first lesson, the click is stored, which shortens later blinks to 4200 ms.
    suspend fun showSuggestion() {
        val suggestedReply = displayedChatMessages.value.lastOrNull() ?: return
        hideSuggestionBlinking()
        if (suggestedReply is TutorMessage) {
            chatRepository.suggestionRepository.showSuggestionFor(suggestedReply.messageIndex)
        } else if (suggestedReply is PendingMessage) {
            chatRepository.suggestionRepository.selectedMessageIndex.value = null
        }

        if (!isFirstLesson()) return
        userDataManager.storeOnSuggestionClick(true)
    }

    // The playback manager's observers start here; start calls this once.
    fun observePlayback() {
        playbackManager.observeChatAudioMessages()
        playbackManager.observeActiveSession()
    }

    // The chat config is reset, which also drops the suggested-audio state, before the player
    // stops.
    fun stopAllAudio() {
        chatConfigProvider.reset()
        audioPlayer.stop()
    }

    // Unlike stopPlayback, this leaves the live captions as they are.
    fun releasePlayback() {
        playbackManager.stopPlayback()
    }

    override suspend fun stopPlayback() {
        playbackManager.stopPlayback()
        liveCaptionController.reset()
    }

    // Does nothing unless suggested-reply audio is marked as playing, so tutor audio is not
    // stopped by this call alone.
    fun stopSuggestedReplyAudio() {
        if (chatConfigProvider.isSuggestedAudioPlaying.value) {
            Logger.d("Stopping suggested-reply audio")
            stopAllAudio()
        }
    }

    // Cancels and clears the blink job, sets the flag to false and stops the inactivity timer,
    // whether or not a blink was running.
    fun hideSuggestionBlinking() {
        suggestionBlinkJob?.cancel()
        suggestionBlinkJob = null
        _isSuggestionBlinking.value = false
        rentavoSpeakingController.onStopTimer()
    }

    // Synthesizes the text and plays it only if requestId is still the newest. When synthesis
    // fails, the playing flag is cleared, but only by the request that still owns it.
    suspend fun synthesizeAndPlay(
        requestId: Int,
        text: String,
    ): Result<Unit> {
        val requestIds = chatConfigProvider.requestCounter
        val playingState = chatConfigProvider.isSuggestedAudioPlayingState
        val tts =
            speechSynthesizer.convertTextToSpeech(text = text).getOrElse { error ->
                if (requestIds.get() == requestId) {
                    playingState.value = false
                }
                return Result.failure(error)
            }
        return try {
            val audio = ttsPlayer.ofBase64(base64Encoded = tts.data, fileName = "temp_audios/chat_tts.mp3")
            // A newer request may have replaced this one while the audio was prepared
            if (requestIds.get() == requestId) {
                audioPlayer.play(PlaybackRequest(audio))
            }
            Result.success(Unit)
        } catch (error: Throwable) {
            // When the coroutine was cancelled, this rethrows, so a cancellation is not returned
            // as a failure and the flag is left alone.
            coroutineContext.ensureActive()
            if (requestIds.get() == requestId) {
                playingState.value = false
            }
            Result.failure(error)
        }
    }

    /** Stores the chat's auto-play setting, which [isAutoPlayEnabled] then reports. */
    fun setAutoPlay(enabled: Boolean) {
        // The write runs in viewModelScope, so the setting changes after this call returns.
        viewModelScope.launch { userDataManager.setAutoPlay(enabled) }
    }

    fun toggleLiveCaptions() {
        // An unknown (null) setting counts as enabled, so it is switched off.
        viewModelScope.launch { userDataManager.setChatLiveCaptionsMode(userDataManager.isChatLiveCaptionsEnabled() == false) }
    }

    // Runs on each message list, but the daily event is tried only when the list holds exactly one
    // student message and it has not yet been tracked. For example, a list with two student
    // messages tracks nothing.
    suspend fun trackFirstStudentMessage(chatMessages: List<ChatMessage>) {
        val messages = chatMessages.filterIsInstance<StudentMessage>()
        if (firstStudentMessageTracked || messages.size != 1) return
        trackOncePerDay(DailyFirstStudentMessageEvent)
        firstStudentMessageTracked = true
    }

    // The chat type's name is sent as the topic name, and the daily event is tried only until it
    // has been tracked once.
    suspend fun trackLessonComplete() {
        val lessonUuid = chatData.lessonUuid
        val chatType = chatData.chatType

        analyticsTracker.trackEvent(
            event = LessonCompletedEvent(chatType.name, lessonUuid),
            properties = null,
        )

        if (lessonCompleteTracked) return

        trackOncePerDay(
            event =
                DailyLessonCompletedEvent(
                    topicName = chatType.name,
                    lessonUuid = lessonUuid,
                ),
        )
        lessonCompleteTracked = true
    }

    // The day is the local date in yyyy-MM-dd format, compared with the day stored under the
    // event's name. On a new day the practice use case is updated, the event is tracked and the
    // day is stored, in that order.
    suspend fun trackOncePerDay(event: TrackableEvent) {
        val currentDay = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val savedDay = userDataManager.getEventDay(event.name)

        if (savedDay == currentDay) return

        practiceUseCase.update(true)
        analyticsTracker.trackEvent(event, null)
        userDataManager.storeEventDay(event.name, currentDay)
    }
}
