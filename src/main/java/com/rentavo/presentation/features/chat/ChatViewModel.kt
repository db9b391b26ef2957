/*
 * Runs the chat screen: the constructor builds the screen's collaborators in dependency order from
 * the passed bundles and memoized providers, then publishes a single ChatUiState whose fields are
 * mostly live flows derived from the repository, the LiveKit transport, the delegate and local
 * dialog flags. User actions enter through onIntent, which gates them on hands-free capture, a
 * pending reset and an active text selection, then routes them to the delegate, the capture
 * coordinator, the reset manager, navigation or local flags. Recording goes from startRecording to
 * stopRecording, coordinated by isStartPending, isStartCancelled and captureStartedAt. Earned and
 * revoked goals are kept in a ledger, the store and two sets. The screen lifecycle intents start
 * observers once, start and cancel periodic jobs, and onCleared tears the session down unless
 * isRetained is set.
 */
package com.rentavo.presentation.features.chat

import android.app.Application
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.audio.recording.SmallAudioFileException
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.model.CompletedGoal
import com.rentavo.chat.transport.api.ManualTurns
import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase
import com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragmentArguments
import com.rentavo.presentation.ui.core.ActionConflictPolicy
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.utils.hideKeyboard
import com.rentavo.utils.coroutines.launchPeriodic
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.*

// The constructor takes what the app's DI passes (DependencyFactory case 4, in this order), then
// the parameters that DI does not pass yet.
class ChatViewModel internal constructor(
    val chatData: ChatData,
    componentHolder: ComponentProviderHolder,
    val recorder: com.rentavo.presentation.recorder.RecordingDelegate,
    cacheDirectory: com.rentavo.presentation.player.PlaybackSessionHolderFactory,
    permissionsDelegate: PermissionsDelegate,
    val presenter: UserInactivityWatcher,
    val chatSoundPlayer: ChatSoundPlayer,
    dispatcherProvider: CoroutineContextProvider,
    configProvider: AppFileStore,
    liveCaptionsSyncManager: com.rentavo.chat.core.usecase.LiveCaptionsSyncManager,
    chatConfig: ChatConfig,
    val liveAvatarState: LiveCaptionClock,
    useCases: ChatUseCases,
    messageAudioRepository: com.rentavo.chat.core.repository.MessageAudioRepository,
    repositoryHolder: DependencyBundle,
    dataHolder: DependencyBundle,
    val capturePart: CapturePart,
    val contentLibrary: com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase,
    val currentChatHolder: CurrentChatHolder,
    val resources: Application,
    val appScope: CoroutineScope,
    val cardBackgroundProvider: com.rentavo.presentation.HomeUseCaseImpl,
    val screenRecorder: ScreenRecordingManager,
    val conversationTracker: TurnaroundTimeTracker,
    val keyboardController: KeyboardController,
    selectionDependencies: Pair<*, *>,
    val lessonRetry: RevokeLessonRewardsUseCase,
    val lessonChallengesUseCase: GetLessonChallengesUseCase,
    val dailyWordRepository: com.rentavo.data.manager.AppDataStore,
    val challengeAnalytics: ChallengeAnalytics,
    val appLanguage: AppLanguagesManager,
    val lessonSteps: RevokeLessonRewardsUseCase,
    resetDependencies: Triple<*, *, *>,
) : NavDirectionsViewModelImpl(), CapturePart by capturePart {
    // Read by MessageFeedbackClicked and FeedbackClicked, which drop the tap while it is true;
    // openChatFeedback sets it on start and clears it on finish.
    var isOpeningFeedback = false
    // The periodic chat-state sync started by startRecurrentSignalSend; each start cancels the
    // previous job, and ScreenHidden cancels it.
    var signalJob: Job? = null
    // The five-minute cleanup job from startRecurrentCacheClear, replaced on each ScreenResumed
    // and cancelled on ScreenHidden.
    var cacheClearJob: Job? = null
    // The auto-recording collector from startAutoRecording; observeLessonCompletion and
    // ScreenHidden also cancel it, and nothing restarts it until the next startAutoRecording.
    var autoRecordJob: Job? = null
    // The wait launched by resumeIdleHandsFreeCapture for the tap-to-resume status; the avatar
    // mode intents and ScreenHidden cancel it, so no capture is requested after those changes.
    var idleResumeJob: Job? = null
    // When true, onCleared skips the post-leave regeneration, the screen-recording stop, the
    // server VAD teardown and the stream close, and it does not set isClosing.
    var isRetained = false

    /** The chat arguments holder this chat's data came from (DependencyFactory hands it over). */
    var holder: unnamed.ChatSession? = null
    // The latest sheet-drag update; each new SheetDragged cancels it before launching its own.
    var pendingDialogJob: Job? = null
    // ScreenPaused sets it to observersInitialised, so it only becomes true once observers run;
    // ScreenStarted clears it and refreshes suggestions, and while it is true isAutoRestartAllowed
    // returns false.
    var pausedWhileObserving = false
    // Makes initialiseObservers run its body once per view model; repeated ScreenResumed intents
    // then add no duplicate collectors.
    var observersInitialised = false
    // Set by closeChat, navigateToStories and onCleared, and never cleared in this class; once
    // set, isAutoRestartAllowed stays false, so capture is not resumed when it is unsuspended.
    var isClosing = false

    /** A start is currently pending before confirmation. */
    var isStartPending = false

    /** Release/cancel arrived while start was pending. */
    var isStartCancelled = false
    // Monotonic start time of the current capture; null means nothing measurable is running, and
    // stopRecording reads it and clears it before deciding whether the capture was too short.
    var captureStartedAt: Long? = null
    // Counts consecutive too-short rejections and is passed to SmallAudioFileException as the
    // attempt number; a successful stop resets it to 0.
    var tooShortCount: Int = 0
    // The collector that closes the chat when the lesson completes; only observeLessonCompletion
    // assigns it.
    var lessonCompletionJob: Job? = null
    // An earned daily word that arrived before the word id was known; the dailyWord collector in
    // initialiseObservers saves it once an id appears, and handleRevoked can record the revoking
    // turn on it.
    var pendingDailyWordOp: PendingDailyWordOp? = null

    // The same analytics instance the delegate receives through useCases.
    val analytics: AnalyticsImpl = useCases.analytics
    // Used only by TranslateClicked, which hands it to delegate.translate.
    private val translateUseCase = useCases.translateUseCase

    // The chat screen's collaborators are built here in order: most take ones built before them.
    // Created first because the same instance is shared with the delegate and the how-to-say
    // config.
    val inputPanelState = ChatInputPanelState()
    // One holder shared by the local recording turn and the delegate, so both see the same audio
    // channel.
    private val audioChannelHolder = AudioChannelHolder()
    // Shared by the animation handler, the capture policy, the playback manager and the delegate.
    private val suggestedReplyAudio = SuggestedReplyAudio()
    // Scoped to viewModelScope and shared by the playback manager and the delegate.
    private val bottomActionController = BottomActionController(viewModelScope)
    // Holds the recording and preparing flags that startRecording and stopRecording set and that
    // the listening state and the capture policy read.
    val sessionState = ChatEnvironment()
    // Built on the view model's scope; the switching provider below receives this exact instance
    // as a fixed value.
    private val recordingStudentTurn = com.rentavo.presentation.features.chat.recording.LocalRecordingStudentTurn(
        recorder, viewModelScope, audioChannelHolder,
    )

    // The chat-level providers (the chat component the DI assembled, an R8 merge of it is
    // unnamed/AppComponentProvider), built in order from the app component's: later ones read
    // earlier ones, so the transport selection, transport and scope come before the student turn.
    private val appComponent = componentHolder.app
    // The transport selection over the chat infrastructure flag (AppComponent.keyboardProvider).
    private val transportSelectionProvider: Provider<*> = DoubleCheck.provider(
        Provider {
            // DoubleCheck memoizes this lambda, so every get() in this class returns the same
            // TransportSelection; the cast throws if the component's keyboardProvider yields
            // another type.
            com.rentavo.domain.feature_toggles.TransportSelection(
                appComponent.keyboardProvider.get() as com.rentavo.domain.feature_toggles.IChatInfrastructureFeature,
                LoggerImpl(),
            )
        },
    )

    // DependencyProvider #14: the LiveKit transport that AppComponent.shareProvider holds.
    private val transportProvider: Provider<*> =
        DoubleCheck.provider(DependencyProvider(appComponent.shareProvider, 14.toByte()))
    // InstanceFactory hands out the view model's own scope, so the selected student turn runs on
    // this screen's scope and is cancelled with it.
    private val scopeProvider: Provider<CoroutineScope> = InstanceFactory.create(viewModelScope)
    // The chat's session settings, also its audio preference:
    // the tutor's audio on the remote track unless the room names another route.
    private val audioPreferenceProvider: Provider<*> = DoubleCheck.provider(
        Provider { RemoteConfig(com.rentavo.chat.transport.api.AudioRoute.REMOTE_TRACK) },
    )

    // The chat repository is the one the avatar's bundle holds (ProviderFactory5 kind 0, first), so
    // the screen and the avatar share one.
    private val repositoryProvider: Provider<*> = InstanceFactory.create(repositoryHolder.first)

    // The recording student turn made earlier is handed on as a fixed value.
    private val studentTurnProvider: Provider<*> = DoubleCheck.provider(
        SwitchingProvider2(
            transportSelectionProvider, InstanceFactory.create(recordingStudentTurn),
            // The LiveKit student turn over the transport and the repository.
            Provider {
                // Uses the memoized transport and repository, so this turn talks over the same
                // transport instance the rest of the screen casts and observes.
                com.rentavo.chat.transport.livekit.LiveKitStudentTurn(
                    transportProvider.get() as ChatMarker,
                    repositoryProvider.get() as com.rentavo.chat.core.repository.ChatRepositoryImpl,
                )
            },
            scopeProvider, appComponent.jsonProvider,
        ),
    )

    // The repository and the viseme source come from the providers above; the transport comes
    // from the same transportProvider and is later cast to LiveKitConversationTransport.
    val chatRepository = repositoryProvider.get() as com.rentavo.chat.core.repository.ChatRepositoryImpl
    // The same memoized transport as the next line; it is cast to ConversationTransport or
    // LiveKitConversationTransport where each role is needed.
    val visemeSource = transportProvider.get() as ChatMarker
    // Because transportProvider is memoized, this, visemeSource and phraseTransport are all one
    // object.
    val transport = transportProvider.get() as ChatMarker

    // The session capabilities (the component's ToggleComponent: the transport selection and the
    // audio preference), a new one per view model.
    private val capabilitiesToggle = com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider(
        transportSelectionProvider.get() as com.rentavo.domain.feature_toggles.TransportSelection,
        audioPreferenceProvider.get() as AudioPreferenceSource,
    )

    // Created once per view model on its scope and shared by the playback state, the capture
    // policy, the playback manager, the delegate and the coordinators.
    val player = cacheDirectory.createPlayer(viewModelScope)
    // Its playbackStateFlow feeds the auto-recording condition, the UI playback progress and the
    // playback-progress observer.
    private val playbackState = ChatPlaybackState(player)
    // Takes the local playback state and the suggested-reply audio; the capture policy, the
    // capture coordinator and the delegate use it.
    val rentavoAnimations = ChatAnimationChangesHandler(playbackState, suggestedReplyAudio)

    // Student animations follow visemeSource, while Rentavo animations follow the playback state.
    val studentAnimations = ChatAnimationChangesHandler(visemeSource, playbackState)
    // The message menu (a long-pressed message's menu and its editor) is built before the capture
    // policy, which reads its editor.
    val messageMenu = MessageMenu()
    // The editor the capture policy reads, so an open editor is visible to capture decisions.
    val chatRepositoryAdapter = messageMenu.editor

    // The bundle is unpacked by position (ProviderFactory5 kind 0): first the chat repository,
    // second the replay cache, then analytics, the chat config and the replay store. The avatar
    // handle factory is the app component's (AppComponent.onboardingProvider, kind 3, as the
    // personalization screen takes it).
    val avatarState = AvatarStateManager(
        chatData,
        (componentHolder.app.onboardingProvider as Provider<*>).get() as AvatarHandleFactory,
        repositoryHolder.first as com.rentavo.chat.core.repository.ChatRepositoryImpl,
        viewModelScope,
        repositoryHolder.second as com.rentavo.domain.ConcurrentCacheImpl,
        repositoryHolder.third as AnalyticsImpl,
        repositoryHolder.fourth as ChatConfig,
        repositoryHolder.fifth as com.rentavo.chat.core.repository.MessageReplayDataStoreImpl,
    )

    // Unpacked by position the same way: first is the hands-free use case and fifth the chat
    // config. Needs avatarState, so avatarState is built before it.
    internal val handsFree = HandsFreeStateManager(
        dataHolder.first as com.rentavo.domain.usecase.HandsFreeModeUseCase,
        dataHolder.second as DeviceInfo,
        dataHolder.third as com.rentavo.data.manager.AppDataStore,
        dataHolder.fourth as AnalyticsImpl,
        chatData,
        viewModelScope,
        avatarState,
        dataHolder.fifth as ChatConfig,
    )

    // Needs the avatar, hands-free, animation and menu pieces built above, and must exist before
    // the delegate, which receives it.
    val capturePolicy = CapturePolicyImpl(
        keyboardController, sessionState, player, handsFree, capabilitiesToggle, studentAnimations, rentavoAnimations,
        suggestedReplyAudio, avatarState, chatRepositoryAdapter, chatRepository,
    )

    // Coordinates server-side voice detection over the transport; its support object reads the
    // session capabilities, and most later collaborators take it.
    internal val serverVad = ServerVadCoordinator(
        viewModelScope, transport as ConversationTransport, ServerVadSupport(capabilitiesToggle),
    )
    // The live-caption controller shared by the playback manager, the delegate, the playback
    // coordinator and the avatar visemes.
    private val speakingTracker = LiveCaptionController(
        viewModelScope, liveCaptionsSyncManager, chatConfig,
        liveAvatarState,
    )
    // The local playback manager; its rentavoSpeech flow is one of the two inputs that decide
    // whether Rentavo is speaking.
    private val speakingPlayback = ChatPlaybackManager(
        messageAudioRepository,
        player, recorder, bottomActionController, suggestedReplyAudio, chatRepository, avatarState, viewModelScope,
        capabilitiesToggle, chatData, serverVad, playbackState, speakingTracker,
    )

    // The delegate must exist before RentavoPlaybackCoordinator, which takes it. The transport
    // selection's infrastructure is a suspend function, handed on as a reference instead of being
    // called during construction.
    internal val delegate = ChatViewModelDelegate(
        chatRepository, useCases.appDataStore, useCases.analytics, useCases.lessonFeedbackUseCase, viewModelScope,
        chatData, recorder, player, useCases.audioSources, speakingPlayback, speakingTracker,
        useCases.getDailyWordUseCase, useCases.getLessonChallengesUseCase, useCases.revokeLessonRewardsUseCase,
        useCases.animationChangesHandler, useCases.getPracticePlanUseCase, useCases.smoothTransitionUseCase,
        avatarState, useCases.handsFreeUseCase, useCases.turnaroundTimeTracker, useCases.practiceFeedbackUseCase,
        useCases.homeUseCase, useCases.contentLibraryUseCase, presenter,
        studentTurnProvider.get() as StudentTurn, useCases.chatConfig,
        (transportSelectionProvider.get() as com.rentavo.domain.feature_toggles.TransportSelection)::infrastructure,
        suggestedReplyAudio, rentavoAnimations, bottomActionController, sessionState, capturePolicy,
        inputPanelState, audioChannelHolder,
    )
    // It builds its own replay VAD hold (on serverVad and itself).
    internal val playback = RentavoPlaybackCoordinator(
        visemeSource as ConversationTransport, player, delegate, viewModelScope, speakingPlayback, speakingTracker, serverVad,
    )

    // Started in the first init block below, after phrase selection also exists.
    internal val playbackBridge = LiveAvatarVisemes(visemeSource, avatarState, viewModelScope, playback, player, speakingTracker)

    // The phrase selection's transport is cast to LiveKitConversationTransport below to reach its
    // byte-stream events.
    private val phraseTransport = transportProvider.get() as ChatMarker
    // Built on the same transport instance as the rest of the screen; the init block below feeds
    // it the transport's clip events.
    val phraseSelection = PhraseSelectionManager(phraseTransport, speakingPlayback, serverVad, playback, viewModelScope)

    // This receives the constructor's configProvider, not the repository's provider. Its scope is
    // the DI's coroutine context provider.
    internal val howToSay = com.rentavo.presentation.features.how_to_say.TransportHowToSayTurn(
        com.rentavo.chat.transport.livekit.LiveKitTranslatedStudentTurn(
            transportProvider.get() as ChatMarker,
            repositoryProvider.get() as com.rentavo.chat.core.repository.ChatRepositoryImpl,
        ),
        serverVad,
        capabilitiesToggle,
        configProvider,
        recorder,
        chatRepository,
        HowToSayDependencies().also {
            // The same panel state the delegate and the UI read, so how-to-say changes appear on
            // the screen's input panel.
            it.inputPanelState = inputPanelState
            // The how-to-say flow plays its sounds through the screen's sound player.
            it.chatSoundPlayer = chatSoundPlayer
        },
        CoroutineScope(dispatcherProvider.coroutineContext),
    )

    // Kotlin runs property initializers and init blocks in declaration order, so this block can
    // use everything above but nothing declared below it.
    init {
        // Launched so construction does not wait on the bridge.
        viewModelScope.launch { playbackBridge.start() }
        // Byte-stream events are handed to phrase selection.
        (phraseTransport as LiveKitConversationTransport).clipEventsPublic
            .onEach(ByteStreamClipStart(phraseSelection))
            .launchIn(viewModelScope)
    }
    // The student's turns as the inactivity nudge follows them.
    val turnTracker = presenter
    // Wraps the delegate; show, hide and requestOptions drive the suggestion and reply-option
    // panels.
    internal val suggestions = ChatSuggestions(delegate)
    // The student's turn: what studentTurnProvider builds from the transport selection, the local
    // recording turn and the LiveKit one (the delegate's session starter is the same instance).
    val captureController = studentTurnProvider.get() as StudentTurn
    // Read once at construction; onCleared clears the holder's key only if it is still this same
    // object.
    val chatKey = currentChatHolder.currentKey

    // Runs after the screen's collaborators exist, because navigate belongs to the base class and
    // the recorder is a constructor value.
    init {
        // The stub data goes straight home without starting a screen recording, so onCleared's
        // stop finds no matching start.
        if (chatData == ChatData.DEFAULT) {
            AppLog.tree.info("ChatData is stub, navigating to HomeFragment")
            navigate(ActionDirections(R.id.to_home), null)
        } else {
            // A null context means this chat type is not recorded; onCleared makes the same check
            // before stopping.
            val context = screenRecordingContextFor(chatData.chatType)
            if (context != null) {
                screenRecorder.startRecording(context, false)
            }
        }
    }

    // The pair is read by position: first the selection use case, second the limits; a wrong order
    // fails at these casts.
    val selection = SelectionManager(
        selectionDependencies.first as com.rentavo.presentation.common.usecase.WordSelectionUseCase,
        selectionDependencies.second as SelectionLimits,
        viewModelScope,
    )

    // The reset's last failure, as the reset manager reports it.
    val resetError = MutableStateFlow<Throwable?>(null)
    // Receives the delegate's message and hint flows and this view model; its error callback
    // stores the failure for the UI and then clears focus.
    val resetManager = ChatResetManager(
        chatData,
        chatRepository,
        resetDependencies.first as AnalyticsImpl,
        resetDependencies.second as com.rentavo.domain.feature_toggles.IUnlimitedLessonResetFeature,
        resetDependencies.third as GetPracticeZoneIdUseCase,
        delegate.displayedChatMessages,
        delegate.isHintButtonEnabled,
        ResetManager(this),
        { error ->
            resetError.value = error
            // clearFocus also sends ReleaseMic, so a failed reset leaves no recording running.
            clearFocus()
        },
        appScope,
    )
    // getAndSet(null) consumes the pending key, so only the first view model built after it was
    // set can see it; the match is by identity. Example: pendingKey holds the same object as
    // currentKey, the value is true, and pendingKey is now null.
    val isReturningToSameChat: Boolean =
        (currentChatHolder.pendingKey.getAndSet(null) as ChatKey?).let { it != null && it === chatKey }
    // initialiseObservers feeds it the final tutor message and the lesson session.
    val lessonCompletionDetector = LessonCompletionDetector()
    // Shown by CloseClicked; the capture coordinator treats it as an open dialog and suspends
    // capture.
    val closeDialogVisible = MutableStateFlow(false)
    // Shown by ResetChatClicked, hidden on dismiss or confirm, and also suspends capture while
    // visible.
    val resetDialogVisible = MutableStateFlow(false)
    val helpVisible = MutableStateFlow(false)
    // Updated by SheetHeightChanged and published in the UI state.
    val feedbackSheetHeight = MutableStateFlow(Dp(0f))
    val congratulationsVisible = MutableStateFlow(false)
    // Cleared after sendUserMessage sends it; sending is enabled only when it is not blank and no
    // reset has been requested.
    val draftText = MutableStateFlow("")
    val isFeedbackVisible = MutableStateFlow(true)
    // The panel's own flag, published unchanged and read by the status hint checks.
    val captureActive = inputPanelState.captureActive

    // Seeded with Speaking when the remote side is already speaking (the LiveKit transport's playout
    // flag, set from the tutor's playout start to its end), the same rule
    // resumeIdleHandsFreeCapture applies.
    private val rentavoSpeech = SpeechFlows.rentavoSpeech(
        speakingPlayback.rentavoSpeech,
        (transport as LiveKitConversationTransport).mutedFlow,
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        if ((transport as LiveKitConversationTransport).mutedFlow.value) RentavoSpeech.Speaking
        else speakingPlayback.rentavoSpeech.value,
    )
    // The lesson's completion state: its final message arrives, then Rentavo's audio of it plays
    // out (or never starts).
    val lessonSession = LessonSession(rentavoSpeech.map { it == RentavoSpeech.Speaking })
    // The initial value is computed from the current messages, so the first read is correct before
    // any collector starts.
    private val hasRentavoMessageState = delegate.displayedChatMessages.map { hasRentavoMessage(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), hasRentavoMessage(delegate.displayedChatMessages.value))
    // Built the same way as the Rentavo check, for the student's messages.
    private val hasUserMessageState = delegate.displayedChatMessages.map { hasUserMessage(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), hasUserMessage(delegate.displayedChatMessages.value))

    val isOpeningFeedbackFlow = MutableStateFlow(false)
    // The micro-win on screen: set when showMicroWin's shown callback runs, cleared when the queue
    // is empty after a finish or a revocation.
    val currentMicroWin = MutableStateFlow<MicroWinAnim?>(null)
    // state is the win being shown and items is the waiting queue, consumed first in, first out.
    val microWinQueue = MicroWinQueue()
    // first maps (turn, messageId) to the goals and daily word earned there; second lists the
    // revoked keys that handleEarned checks.
    val goalLedger = GoalLedger()
    // Goals earned in this session; handleEarned adds to it and handleRevoked removes from it.
    val completedGoalIds = MutableStateFlow<Set<String>>(emptySet())
    // Daily-word ids earned in this session, with the same add and remove rules as the goal ids.
    val completedDailyWords = MutableStateFlow<Set<String>>(emptySet())

    // The completed ids of this lesson's stored entry; a missing entry gives an empty set.
    private val lessonCompletedGoalIds = dailyWordRepository.rewardStatePersistence.observeRevokedLessonGoalIds()
        .map { entries -> entries.firstOrNull { it.lessonId == chatData.lessonUuid }?.completedWordIds.orEmpty() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptySet())
    // The store keeps one daily word's earns, under the key they were saved with.
    private val storedDailyWords = dailyWordRepository.rewardStatePersistence.observeRevokedDailyWordId()
        .map { state -> if (state != null && state.generations.isNotEmpty()) setOf(state.date) else emptySet() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // combine emits only once all three sources have a value and passes through only the word;
    // Eagerly keeps it current even with no UI collector.
    val dailyWord = combine(delegate.dailyWord, completedDailyWords, storedDailyWords) { word, _, _ -> word }
        .stateIn(viewModelScope, SharingStarted.Eagerly, delegate.dailyWord.value)
    // Published as read-only in the UI state.
    val expandedMessageIds = MutableStateFlow<Set<String>>(emptySet())
    // Starts with every anchor at zero height; SheetAnchorsChanged replaces the height anchor and
    // SheetDragged the drag offset.
    val feedbackSheetState = MutableStateFlow(
        FeedbackSheetState(
            ListScrollState(),
            SheetDragState(),
            SheetContentState(),
            SheetAnchors({ Dp(0f) }, { Dp(0f) }, { Dp(0f) }, { Dp(0f) }),
        ),
    )
    // Set by ReportProblemClicked from the first error message and cleared by
    // ReportProblemDismissed.
    val errorReport = MutableStateFlow<ErrorReport?>(null)
    // Filled only by seedLessonChallenges and feeds the progress, the popup items and the
    // has-challenges flag.
    val lessonChallenges = MutableStateFlow<List<LessonChallenge>>(emptyList())

    // Localizes the challenge titles in the popup, as the lesson challenges screen does.
    val gates = ChallengeTitleLocalizer()
    // Changed only for lesson chats: Available or Unavailable after seeding, Unavailable on a
    // failed fetch.
    val challengesAvailability = MutableStateFlow(LessonChallengesAvailability.NotRequested)
    val isLessonInfoVisible = MutableStateFlow(false)
    // Shown until seedLessonChallenges reads the provider's background.
    val dailyCardBackground = MutableStateFlow(R.drawable.daily_card_background_7)
    // Used for the popup items until seedLessonChallenges reads the app language.
    val appLanguageCode = MutableStateFlow("en")

    // The goals the UI shows as done are the union of three sources. Example: stored {a}, earned
    // {b} and lesson-completed {a, c} give {a, b, c}.
    private val visibleCompletedGoalIds = combine(
        // Stored: the goals seeded from the challenges owned on load (the entry's seeded ids).
        dailyWordRepository.rewardStatePersistence.observeRevokedLessonGoalIds()
            .map { entries -> entries.firstOrNull { it.lessonId == chatData.lessonUuid }?.revokedWordIds.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptySet()),
        completedGoalIds,
        lessonCompletedGoalIds,
    ) { stored, earned, lessonCompleted -> stored + earned + lessonCompleted }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptySet())
    // The share of challenges whose id is visible as completed. Example: 4 challenges with 3
    // completed give 0.75; an empty list gives 0 without dividing.
    private val lessonChallengesProgress = combine(lessonChallenges, visibleCompletedGoalIds) { challenges, completed ->
        if (challenges.isEmpty()) 0f else challenges.count { it.id in completed }.toFloat() / challenges.size
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0f)
    // Recomputed whenever a challenge, a completion set or the language changes.
    private val lessonChallengesPopupItems = combine(
        lessonChallenges,
        visibleCompletedGoalIds,
        completedGoalIds,
        lessonCompletedGoalIds,
        appLanguageCode,
    ) { challenges, completed, earned, lessonCompleted, language ->
        LessonChallengesPopupItemsCombine(this)(challenges, completed, earned, lessonCompleted, language)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // The avatar manager's own UI state, published as it is and read for the full-screen checks.
    val avatarUiState = avatarState.uiState
    // Lesson handling in this class follows chatData.isReadMode.
    val isLessonChat = chatData.isReadMode
    // Capture is suspended while the screen is away, the text input, the message menu or a dialog is
    // open, the local playback blocks it or the mic is muted or busy with audio.
    internal val captureManager = ChatCaptureCoordinator(
        viewModelScope,
        ChatScreenState(
            inputPanelState.screenActive.map { !it },
            inputPanelState.textInputVisible,
            messageMenu.stateView.map { it != null },
            combine(closeDialogVisible, resetDialogVisible) { close, reset -> close || reset },
        ),
        transport as LiveKitConversationTransport,
        transport as LiveKitConversationTransport,
        playbackState,
        rentavoAnimations,
        handsFree,
    )

    // Talking shows only while the student turn is active, the server is not transcribing and
    // capture is not suspended; equal results are not re-emitted.
    private val isUserTalkingUiState = combine(
        captureController.isActive,
        (transport as LiveKitConversationTransport).serverTurnState,
        captureManager.suspended,
    ) { talking, turnState, suspended -> talking && turnState != ServerTurnState.Transcribing && !suspended }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // Any server turn state other than Off counts as server speech unless capture is suspended.
    private val isServerSpeechUiState = combine(
        (transport as LiveKitConversationTransport).serverTurnState,
        captureManager.suspended,
    ) { turnState, suspended -> turnState != ServerTurnState.Off && !suspended }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // True once the backend has answered a VAD switch with vad_unavailable.
    private val vadUnavailable = (transport as ConversationTransport).backendVadUnavailable
        .map { true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // Eagerly started with an initial value computed the same way, so handsFreeUiState.value is
    // correct from construction.
    val handsFreeUiState = combine(handsFree.uiState, vadUnavailable, ::applyVadFallback)
        .stateIn(viewModelScope, SharingStarted.Eagerly, applyVadFallback(handsFree.uiState.value, vadUnavailable.value))
    // The turn state does not enter the result, but each of its changes makes combine recompute.
    val isListeningUiState = combine(
        sessionState.isRecording,
        (transport as LiveKitConversationTransport).serverTurnState,
        captureManager.suspended,
    ) { listening, _, suspended -> listening && !suspended }
        .stateIn(viewModelScope, SharingStarted.Eagerly, sessionState.isRecording.value)
    // The mic shows as on only when the transport's mic is open, the coordinator has not muted it
    // and the screen is listening.
    private val displayedVideoCallMicOn = combine(
        (transport as LiveKitConversationTransport).micOpen,
        captureManager.isMuted,
        isListeningUiState,
    ) { micOn, muted, listening -> micOn && !muted && listening }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            (transport as LiveKitConversationTransport).micOpen.value && !captureManager.isMuted.value && isListeningUiState.value,
        )

    // Built once; most fields are flows that update themselves, so only LessonIntroDismissed
    // replaces the object. The arguments are positional and must keep the order of ChatUiState's
    // constructor.
    val _chatState: MutableStateFlow<ChatUiState> = MutableStateFlow(
        ChatUiState(
            !isLessonChat,
            isLessonChat,
            chatData.articleId != null,
            chatData.chatType != ChatType.PracticeZone,
            chatData.chatType == ChatType.PracticeZone || chatData.chatType == ChatType.Daily,
            delegate.isTopicsVisible,
            delegate.isInputVisible,
            false,
            false,
            isLessonChat,
            chatRepository.turnEvents.map { it.count() }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0),
            chatRepository.isConnecting,
            avatarUiState,
            delegate.displayedChatMessages,
            messageMenu.stateView,
            // The repository holds the chat's topics as ChatData.toModel stored them (ChatTopic).
            chatRepository.topics.map { topics ->
                topics.orEmpty().map { (it as ChatTopic).let { topic -> ChatReceiveMessageUI.TopicUi(topic.id, topic.displayValue) } }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), chatData.topics ?: emptyList()),
            isUserTalkingUiState,
            isServerSpeechUiState,
            delegate.recordingAmplitude,
            closeDialogVisible,
            dailyWord,
            snapshotFlow { snapshotEvents().isNotEmpty() }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            delegate.isAvatarFullScreen,
            isConnected(),
            lessonSession.completionState.map { it.isLessonCompleted }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            draftText,
            combine(draftText, resetManager.isAbortRequested) { text, resetting -> text.isNotBlank() && !resetting }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            delegate.isSending,
            delegate.suggestedReplies,
            inputPanelState.replyOptionsVisible,
            helpVisible,
            handsFreeUiState,
            isListeningUiState,
            captureManager.isHandsFreeCaptureActive,
            delegate.isLoading,
            captureActive,
            rentavoSpeech,
            hasRentavoMessageState,
            hasUserMessageState,
            // The transcript setting is the store's live-captions flag (off until set).
            flow { emit(dailyWordRepository.isChatLiveCaptionsEnabled() == true) }
                .catch { emit(false) }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            feedbackSheetHeight,
            avatarUiState.map { it.chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            isOpeningFeedbackFlow,
            currentMicroWin,
            expandedMessageIds.asStateFlow(),
            currentMicroWin.map { it != null }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            delegate.isAutoPlayEnabled,
            displayedVideoCallMicOn,
            handsFreeUiState.map { it.mode is ConnectedState }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            delegate.isTranslationVisible,
            delegate.liveCaptions,
            delegate.isEditing,
            feedbackSheetState,
            feedbackSheetState.map { it.isExpanded }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            // The local playback's progress: idle, preparing, playing.
            playbackState.playbackStateFlow,
            delegate.isSuggestionButtonEnabled,
            delegate.isHintButtonEnabled,
            errorReport,
            inputPanelState.hints,
            selection.actions,
            lessonChallenges.asStateFlow(),
            visibleCompletedGoalIds,
            challengesAvailability.asStateFlow(),
            lessonChallenges.map { it.isNotEmpty() }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false),
            lessonChallengesProgress,
            isLessonInfoVisible.asStateFlow(),
            lessonChallengesPopupItems,
            dailyCardBackground.asStateFlow(),
            resetDialogVisible,
            resetManager.isAbortActive,
            resetError,
            resetManager.isDone,
        ),
    )
    // The read-only view used by onIntent, closeChat and the recording methods.
    val chatState = _chatState.asStateFlow()
    // replay = 1 keeps the latest effect, so a collector that subscribes later still receives the
    // last capture request.
    val _effects = MutableSharedFlow<ChatEffectEvent>(replay = 1)
    val effects = _effects.asSharedFlow()

    // This block comes after the UI state because the handlers it starts read chatState and
    // resetManager.
    init {
        // Any input-panel event hides the keyboard.
        inputPanelState.events
            .onEach { hideKeyboard() }
            .launchIn(viewModelScope)
        // catch ends this collection silently if the restart flow fails.
        resetManager.restartFlow
            .onEach(::restartWithFreshChat)
            .catch { }
            .launchIn(viewModelScope)
        // UNDISPATCHED runs delegate.start on the current thread up to its first suspension,
        // before the constructor returns.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { delegate.start() }
        // Each micro-win from the repository is shown at once through the delegate's animation
        // helper.
        chatRepository.microWins
            .onEach { microWin -> showMicroWin(microWin) }
            .catch { }
            .launchIn(viewModelScope)
        // The coroutine ends when the status hint first equals tap-to-resume.
        viewModelScope.launch { awaitTapToResumeStatus() }
        // When the recorder stops on its own, the turn is finished through the same stopRecording
        // path as a mic release.
        recorder.activeFlow
            .onEach { recording -> if (!recording) stopRecording() }
            .catch { }
            .launchIn(viewModelScope)
        // Message-event collection starts last, so every field is already assigned before a
        // handler that receives this view model can run.
        (visemeSource as LiveKitConversationTransport).messageEvents
            .onEach { ChatSessionRuntimeHandler(this)(it) }
            .launchIn(viewModelScope)
    }

    // The reset's new practice-zone chat: ChatRestarter leaves this one and opens it.
    private suspend fun restartWithFreshChat(chatId: String) {
        // Called for each id the reset manager's restart flow emits.
        ChatRestarter(this).emit(chatId)
    }

    // Only a connected hands-free state changes. Example: Connected with vadUnavailable true
    // becomes DisconnectedState(false) with isVadListening false; any other mode is returned
    // unchanged.
    fun applyVadFallback(state: HandsFreeStateUi, vadUnavailable: Boolean): HandsFreeStateUi {
        if (vadUnavailable && state.mode is ConnectedState) {
            return state.copy(mode = DisconnectedState(false), isVadListening = false)
        }
        return state
    }

    /** Whether Rentavo (the tutor) has a message in the chat. */
    fun hasRentavoMessage(messages: List<ChatMessage>): Boolean = messages.any { it is RentavoResponse }

    /** Whether the student has a message in the chat. */
    fun hasUserMessage(messages: List<ChatMessage>): Boolean = messages.any { it is ChatMessageResponse }

    // Used on ScreenHidden while the server is transcribing, so no awaiting indicator or progress
    // rows stay behind.
    fun cancelPendingTurn() {
        inputPanelState.setAwaitingResponse(false)
        chatRepository.clearProgressMessages()
    }

    // Builds its own speech flow instead of the shared state. combine waits for all five sources,
    // and first suspends until the hint equals tap-to-resume.
    suspend fun awaitTapToResumeStatus() {
        val speech = SpeechFlows.rentavoSpeech(
            speakingPlayback.rentavoSpeech,
            (transport as LiveKitConversationTransport).mutedFlow,
        )
        combine(handsFreeUiState, isListeningUiState, captureActive, speech, delegate.displayedChatMessages) { handsFreeState, listening, active, rentavoSpeech, messages ->
            statusHintFor(handsFreeState.mode, listening, active, rentavoSpeech, hasRentavoMessage(messages), hasUserMessage(messages))
        }.first { it == R.string.str_tap_to_resume }
    }

    // isClosing is set first so the suspension collector stops resuming capture while the chat
    // tears down.
    suspend fun closeChat() {
        isClosing = true
        serverVad.onChatTeardown()
        captureManager.disable()
        // Read before navigation so the choice uses the state at close time.
        val lessonCompleted = lessonSession.completionState.value.isLessonCompleted
        val isLessonMode = chatState.value.isLessonMode
        val chatType = chatData.chatType
        // The checks run in order. Example: a completed lesson outside lesson mode goes to stories
        // even in the practice zone; an unfinished practice-zone chat goes back; anything else
        // goes home.
        val destination = if (lessonCompleted && !isLessonMode) {
            CloseToStories
        } else if (chatType == ChatType.PracticeZone) {
            CloseBack
        } else {
            CloseToHome
        }
        when (destination) {
            CloseToStories -> navigateToStories()
            CloseBack -> navigateBack(null)
            CloseToHome -> navigate(ActionDirections(R.id.to_home), null)
            else -> throw NoWhenBranchMatchedException()
        }
        // Launched so navigation does not wait for the session to finish.
        viewModelScope.launch { delegate.finishSession() }
    }

    // Emitted with replay, so the screen receives the request even if it collects later.
    suspend fun emitCaptureRequest() {
        val effect = CaptureRequestEffect
        AppLog.tree.debug("Emit effect $effect")
        _effects.emit(ChatEffectEvent(effect))
    }

    // Reads the current message list and returns null when no error row is present.
    fun firstErrorMessage(): ErrorMessageUi? =
        (_chatState.value.messages.value as Iterable<*>).filterIsInstance<ErrorMessageUi>().firstOrNull()

    // Applies a GoalsEarned event: it persists the earns, records them in the ledger unless their
    // key was revoked, updates the visible sets and reports analytics once per goal id.
    suspend fun handleEarned(event: GoalsEarned) {
        val goalIds = event.completedGoals.map { it.id }.toSet()
        // A daily word counts as earned from either a daily-word goal or a daily-word micro-win.
        val hasDailyWord = event.completedGoals.any { it.type == CompletedGoal.GoalType.DAILY_WORD } ||
            event.microWins.any { it.type == ChatMicroWinInfo.Type.DailyWord }
        // An event with no goals and no daily word changes nothing.
        if (goalIds.isEmpty() && !hasDailyWord) {
            return
        }
        val messageId = event.messageId
        val turn = event.turn
        if (goalIds.isNotEmpty()) {
            // The lesson goals are stored under (turn, messageId) before the revocation check
            // below, so they are written even for a key already revoked.
            dailyWordRepository.rewardStatePersistence.storeCompletedLessonGoalsIndexed(chatData.lessonUuid, goalIds, RewardGeneration(turn, messageId))
        }
        // With a known word id progress is saved now; otherwise the earn waits in
        // pendingDailyWordOp until the dailyWord collector sees an id.
        if (hasDailyWord) {
            val wordId = delegate.dailyWord.value?.wordId
            if (wordId != null) {
                saveDailyWordProgress(wordId, turn, messageId)
            } else {
                pendingDailyWordOp = PendingDailyWordOp(turn, messageId, null, null)
            }
        }
        val dailyWordId = if (hasDailyWord) delegate.dailyWord.value?.wordId else null
        // A key revoked earlier keeps its goals out of the ledger and the visible sets.
        if (goalLedger.isRevoked(turn, messageId)) {
            return
        }
        val ledger = goalLedger.first
        val key = Pair(turn, messageId)
        val previous = ledger[key]
        // Merges with what this key already earned. Example: a previous {a} with word w plus new
        // {b} and no word gives {a, b} with w kept.
        ledger[key] = EarnedGoals((previous?.goalIds ?: emptySet()) + goalIds, dailyWordId ?: previous?.dailyWord)
        if (goalIds.isNotEmpty()) {
            completedGoalIds.update { it + goalIds }
        }
        if (dailyWordId != null) {
            completedDailyWords.update { it + dailyWordId }
        }
        // Each goal id is reported at most once, tracked in challengeAnalytics.reportedIds, which
        // seeding also fills from the store.
        for (goal in event.completedGoals) {
            val challenge = lessonChallenges.value.firstOrNull { it.id == goal.id }
            val chatId = chatData.lessonUuid
            val reported = challengeAnalytics.reportedIds
            val goalId = goal.id
            if (!reported.contains(goalId)) {
                when (goal.type) {
                    CompletedGoal.GoalType.DAILY_WORD -> {
                        reported.add(goalId)
                        challengeAnalytics.analytics.trackEvent(DailyWordEarnedEvent, null)
                    }
                    else -> {
                        // A non-daily goal missing from the seeded challenges is logged and
                        // skipped without being marked reported, so a later event can still report
                        // it.
                        if (challenge == null) {
                            AppLog.tree.warn("Achieved challenge goal $goalId not found among seeded challenges")
                            continue
                        }
                        reported.add(goalId)
                        val type = challenge.type
                        challengeAnalytics.analytics.trackEvent(
                            ChallengeAchievedEvent(chatId, type.apiValue, challenge.title, challenge.order, challenge.level.apiValue, challenge.id),
                            null,
                        )
                    }
                }
            }
        }
    }

    // Called by stopRecording when the turn is not active; without a pending start it does
    // nothing.
    suspend fun handlePendingRecordingStart() {
        if (!isStartPending) {
            return
        }
        // Tells the suspended startRecording to abandon the start or cancel the turn once it
        // resumes.
        isStartCancelled = true
        // A transport-managed turn is rejected with the too-short message; otherwise the recording
        // is cancelled without an error.
        if (isTransportManagedTurn()) {
            AppLog.tree.debug("stopRecording: release while start pending; rejecting as too short")
            rejectAsTooShort()
            return
        }
        AppLog.tree.debug("stopRecording: release while start pending; discarding silently")
        delegate.cancelRecordingInternal(::showError, false)
    }

    // Applies a GoalsRevoked event: earns from the revoked turn onward leave the ledger and the
    // visible sets, the use case revokes lesson rewards, and micro-wins from those turns are
    // dropped.
    suspend fun handleRevoked(event: GoalsRevoked) {
        val turn = event.turn
        val messageId = event.messageId
        val revocations = goalLedger.second
        // The revoked key is recorded first, so a later earn for it is refused by
        // goalLedger.isRevoked.
        revocations.add(Revocation(turn, messageId))
        val revokedGoals = LinkedHashSet<String>()
        val revokedWords = LinkedHashSet<String>()
        val ledger = goalLedger.first
        // Every turn at or after the revoked one is undone. Example: revoking turn 3 removes
        // entries for turns 3, 4 and 5 and keeps turn 2.
        val keys = ledger.keys.filter { it.first >= turn }
        for (key in keys) {
            val earned = ledger.remove(key) ?: continue
            revokedGoals.addAll(earned.goalIds)
            val word = earned.dailyWord
            if (word != null) {
                revokedWords.add(word)
            }
            // Each removed key is also recorded as revoked, so its earns are not re-added.
            revocations.add(Revocation(key.first, key.second))
        }
        if (revokedGoals.isNotEmpty()) {
            completedGoalIds.update { it - revokedGoals }
        }
        if (revokedWords.isNotEmpty()) {
            completedDailyWords.update { it - revokedWords }
        } else {
            val pending = pendingDailyWordOp
            if (pending != null) {
                val pendingTurn = pending.turn
                if (pending.revokedTurn == null && pendingTurn >= turn) {
                    pendingDailyWordOp = PendingDailyWordOp(pendingTurn, pending.messageId, turn, messageId)
                }
            }
        }
        // The use case is called with the message id when there is one, otherwise by turn alone.
        if (messageId != null) {
            lessonSteps(chatData.lessonUuid, turn, messageId)
        } else {
            lessonSteps(turn, chatData.lessonUuid)
        }
        // The revoked reply's avatar playback stops.
        avatarState.host.stopPlayback(false)

        // Micro-wins belong to a message index; a shown or queued win from a revoked turn is
        // withdrawn.
        val current = microWinQueue.state
        val currentRevoked = current != null && current.messageIndex >= turn
        val pendingWins = microWinQueue.items
        // Same test as currentRevoked: the shown win is dropped from the queue's state.
        if (current != null && current.messageIndex >= turn) {
            microWinQueue.state = null
        }
        // Queued wins from revoked turns are removed too, so none of them is shown later.
        pendingWins.removeAll { it.messageIndex >= turn }
        var next = microWinQueue.state
        // With nothing shown, the next surviving win is promoted into the state, even when the
        // shown one was not revoked.
        if (next == null) {
            next = pendingWins.removeFirstOrNull()
            microWinQueue.state = next
        }
        // The screen changes only when the shown win was revoked; otherwise it keeps showing.
        if (!currentRevoked) {
            return
        }
        // Nothing left to show: the UI's micro-win is cleared.
        if (next == null) {
            currentMicroWin.value = null
            return
        }
        showMicroWin(next)
    }

    // Hides the keyboard through the focus manager the keyboard controller holds.
    fun hideKeyboard() {
        hideKeyboard(keyboardController.focusManager)
    }

    // A mic tap must first stop Rentavo's live playout; if that fails, the mic stays off and
    // capture is not requested.
    suspend fun interruptPlaybackThenRequestCapture() {
        delegate.clearTransientUi()
        val result = try {
            playback.interruptLiveKitPlayout()
            Result.success(Unit)
        } catch (e: Throwable) {
            // ensureActive rethrows if this coroutine was cancelled, so cancellation is not
            // reported as a playout failure.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            AppLog.tree.error(error, "Mic tap: interrupting Rentavo's playout failed, capture stays closed")
            handleErrorMessage("", error, false)
            return
        }
        (transport as LiveKitConversationTransport).setMicrophoneEnabled(true)
        requestCapture()
    }

    // Auto restart needs observers running, no pause since they started and no close under way.
    fun isAutoRestartAllowed(): Boolean = observersInitialised && !pausedWhileObserving && !isClosing

    // With the server turn Off the manual-turns capability decides; in any other server turn state
    // capture goes through the transport.
    suspend fun shouldUseTransportCapture(): Boolean {
        if ((transport as LiveKitConversationTransport).serverTurnState.value == ServerTurnState.Off) {
            return isTransportManagedTurn()
        }
        return true
    }

    // False when no start time was recorded or the turn is not transport-managed, so only timed
    // transport captures can count as too short.
    suspend fun isShortLiveKitCapture(startedAt: Long?): Boolean {
        if (startedAt == null) {
            return false
        }
        if (!isTransportManagedTurn()) {
            return false
        }
        // The threshold is the time a recording takes to reach the output's minimum file size.
        // Example: a minimum of 4,000 bytes is 32,000 bits, giving a 1 s threshold, so a release
        // after 0.6 s counts as short; 8,000 bytes needs 2 s.
        val elapsed = (SystemClock.elapsedRealtime() - startedAt).toDuration(DurationUnit.MILLISECONDS)
        // Converts the recorder's minimum output size from bytes to bits.
        val bits = recorder.outputConfig().minFileSizeBytes * 8L
        // Divides by 32,000 bits per second to get the minimum duration.
        return elapsed < (bits / 32000.0).toDuration(DurationUnit.SECONDS)
    }

    // Reads the current session capabilities on each call.
    suspend fun isTransportManagedTurn(): Boolean =
        capabilitiesToggle.current().manualTurns == ManualTurns.TransportManaged

    // Does nothing for a chat without an article; a failed fetch is shown as an error and leaves
    // the chat open.
    suspend fun navigateToArticle() {
        val articleId = chatData.articleId ?: return
        val result = contentLibrary.fetchArticle(articleId)
        val error = result.exceptionOrNull()
        if (error == null) {
            val item = result.getOrThrow().toArticleItemUi()
            navigate(ArticleDirections(item), null)
            clearFocus()
        } else {
            handleErrorMessage("", error, false)
        }
    }

    // Marks the chat closing, navigates, then ends the session, stops server VAD and closes the
    // message stream.
    suspend fun navigateToStories() {
        isClosing = true
        navigate(StoriesDirections(chatData.lessonUuid, chatData.isReadMode), null)
        congratulationsVisible.value = false
        clearFocus()
        delegate.finishSession()
        serverVad.onChatTeardown()
        chatRepository.closeMessagesStream(true)
    }

    // Both jobs are cancelled on every call; only a chat outside lesson mode gets a new observer,
    // which calls closeChat on the first completed state.
    fun observeLessonCompletion() {
        lessonCompletionJob?.cancel()
        lessonCompletionJob = null
        autoRecordJob?.cancel()
        if (!chatState.value.isLessonMode) {
            lessonCompletionJob = lessonSession.completionState
                .map { it.isLessonCompleted }
                .filter { it }
                .onEach { }
                .onEach { closeChat() }
                .launchIn(viewModelScope)
        }
    }

    // Routes one screen intent; three gates run before the dispatch below.
    fun onIntent(intent: ChatIntent) {
        val isSheetDrag = intent is SheetDragged
        // Frequent intents such as drags, typing, anchor changes and micro-win finishes are not
        // logged.
        if (!isSheetDrag && intent !is DraftTextChanged && intent !is SheetAnchorsChanged && intent !is MicroWinFinished) {
            AppLog.tree.info("intent [chat]: $intent")
        }
        // During hands-free capture, typing, hints, topics, suggestions and reply options are
        // dropped.
        if (captureManager.isHandsFreeCaptureActive.value &&
            (intent == OpenTextInput || intent == HintClicked || intent is TopicSelected ||
                intent == SuggestedReplyClicked || intent == OpenReplyOptions)
        ) {
            AppLog.tree.debug("Ignore $intent since hands-free capture is active")
            return
        }
        // While a reset is requested, intents that act on the conversation are dropped; dialog,
        // screen and layout intents still pass.
        if (resetManager.isAbortRequested.value &&
            (intent == MicLongPressed || intent == MicReleased || intent == MicPressed || intent == ReplayClicked ||
                intent == SpeakAgainClicked || intent == SuggestedReplyClicked || intent == SkipClicked ||
                intent == HintClicked || intent == OpenReplyOptions || intent == ReportMessageClicked ||
                intent == RetryConnectionClicked || intent == EditMessageClicked || intent == RegenerateClicked ||
                intent == NextTopicClicked || intent is ReplyOptionSelected || intent is MenuItemSelected ||
                intent is TopicSelected)
        ) {
            AppLog.tree.debug("Ignore $intent: a reset is in progress for this chat")
            return
        }
        // An active selection is cleared by any intent outside the exempt list. Mic intents clear
        // it only outside hands-free (ConnectedState), so hands-free mic events leave it in place.
        if (selection.state.value is SelectionState) {
            // The hands-free mode decides below whether mic intents clear the selection.
            val mode = chatState.value.handsFree.value.mode
            val exempt = intent is TextSelected || intent is TextSelectionChanged || intent is SelectionCleared ||
                intent is SelectionTranslateClicked || intent is SelectionLookupClicked ||
                intent is SheetAnchorsChanged || isSheetDrag || intent is SheetHeightChanged ||
                intent is TextInputVisibilityChanged || intent is MicroWinFinished || intent is AutoPlayChanged ||
                intent is LessonGoalsClicked || intent is LessonIntroDismissed || intent is TopicsScrolled ||
                intent is HelpClicked || intent is ScreenStarted || intent is ScreenPaused ||
                intent is ScreenEntered || intent is ScreenResumed || intent is HowToSayCancelled ||
                intent is ScreenHidden
            // Example: MicPressed in hands-free (Connected) keeps the selection, the same tap in
            // push-to-talk clears it, and any non-exempt non-mic intent always clears it.
            val clearSelection = if (!exempt) {
                if (intent !is MicReleased && intent !is MicCancelled && intent !is ReleaseMic && intent !is MicPressed) {
                    true
                } else {
                    mode !is ConnectedState
                }
            } else {
                false
            }
            if (clearSelection) {
                selection.clear()
            }
        }
        when (intent) {
            // Relaunches the chat through the delegate; a failure is shown as an error.
            ReconnectClicked -> doSingleAction(
                name = intent.toString(),
                onError = ::showError,
            ) { delegate.launchChat(null) }
            // Both analytics events are sent before the dialog appears, with the count of pending
            // items at that moment.
            ResetChatClicked -> {
                resetManager.analytics.trackEvent(ResetChatClickedEvent(resetManager.chatData.lessonUuid, resetManager.countPendingItems()), null)
                resetManager.analytics.trackEvent(ResetDialogShownEvent, null)
                resetDialogVisible.value = true
            }
            ResetChatDismissed -> resetDialogVisible.value = false
            // Tracked with the pending-item count, then the dialog closes before the request flag
            // is set.
            ResetChatConfirmed -> {
                resetManager.analytics.trackEvent(ResetConfirmedEvent(resetManager.chatData.lessonUuid, resetManager.countPendingItems()), null)
                resetDialogVisible.value = false
                // compareAndSet lets only the first confirmation start a reset (the reset manager
                // sends the abort when the request turns true). Repeated confirms do nothing.
                resetManager.abortRequestedFlow.compareAndSet(false, true)
            }
            // Toggles the avatar between hidden and floating, releasing any recording first.
            ToggleAvatarClicked -> {
                hideKeyboard()
                if (sessionState.isRecording.value) {
                    onIntent(ReleaseMic)
                }
                // The avatar is shown in any mode but NO_AVATAR_MODE; showing it selects the
                // floating avatar (AvatarStateManager.selectChatState).
                val shown = avatarState.uiState.value.chatMode != ChatMode.NO_AVATAR_MODE
                // show is the opposite of the current visibility. Example: in
                // FULL_SCREEN_AVATAR_MODE the avatar counts as shown, so the tap hides it.
                var show = !shown
                avatarState.selectChatState(if (show) ChatMode.FLOATING_AVATAR_MODE else ChatMode.NO_AVATAR_MODE)
                // Mode names of the avatar layouts; the background modes have none and throw.
                val modeName = when (avatarState.uiState.value.chatMode) {
                    ChatMode.NO_AVATAR_MODE -> "no_avatar"
                    ChatMode.FLOATING_AVATAR_MODE -> "window_screen_avatar"
                    ChatMode.FULL_SCREEN_AVATAR_MODE -> "full_screen_avatar"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The event name follows the previous visibility, and the mode name follows the
                // mode just selected.
                val event = if (!shown) AvatarToggleEvent("show_avatar", modeName) else AvatarToggleEvent("hide_avatar", modeName)
                analytics.trackEvent(event, null)
                // The chat state follows the choice (avatar or textual mode, sent as keep-alive).
                avatarState.syncChatState(show)
                // Showing the avatar restarts the auto-recording collector.
                if (show) {
                    startAutoRecording()
                }
            }
            // Navigates only when a daily word is loaded, clearing focus first so any recording is
            // released.
            DailyWordClicked -> {
                hideKeyboard()
                val word = dailyWord.value
                if (word != null) {
                    clearFocus()
                    navigate(DailyWordDirections(word), null)
                }
            }
            // Any recording is released before the info panel opens.
            LessonInfoClicked -> {
                hideKeyboard()
                analytics.trackEvent(LessonInfoOpenedEvent, null)
                if (sessionState.isRecording.value) {
                    onIntent(ReleaseMic)
                }
                isLessonInfoVisible.value = true
            }
            LessonInfoDismissed -> isLessonInfoVisible.value = false
            // A tapped challenge is read out (its title) over Rentavo's live playout, as the
            // challenges' audio is played.
            is ChallengeClicked -> doSingleAction(name = intent.toString(), onError = ::showError) {
                // Rentavo's playout is interrupted first; getOrThrow turns a failed challenge
                // audio into an error that onError shows.
                playback.interruptLiveKitPlayout()
                delegate.playLessonChallengeAudio(intent.challenge.title).getOrThrow()
            }
            // Both ChallengesClicked and LessonGoalsClicked reseed the challenges.
            ChallengesClicked -> doSingleAction(name = intent.toString()) { seedLessonChallenges() }
            ArticleClicked -> doSingleAction(name = intent.toString()) { navigateToArticle() }
            StoriesClicked -> doSingleAction(name = intent.toString()) { navigateToStories() }
            // A long press starts recording, a release stops it, and each runs as a named single
            // action.
            MicLongPressed -> doSingleAction(name = intent.toString()) { startRecording() }
            MicReleased -> doSingleAction(name = intent.toString()) { stopRecording() }
            // MicCancelled and ReleaseMic both cancel the recording, differing only in the flag
            // passed to the delegate.
            MicCancelled -> doSingleAction(name = intent.toString()) { delegate.cancelRecordingInternal(::showError, false) }
            ReleaseMic -> doSingleAction(name = intent.toString()) { delegate.cancelRecordingInternal(::showError, true) }
            MicPressed -> doSingleAction(name = intent.toString()) { interruptPlaybackThenRequestCapture() }
            // Opening text input also shows the suggestions.
            OpenTextInput -> {
                hideKeyboard()
                analytics.trackEvent(TextInputOpenedEvent, null)
                suggestions.show()
                inputPanelState.textInputVisible.value = true
            }
            CloseTextInput -> {
                hideKeyboard()
                analytics.trackEvent(TextInputClosedEvent, null)
                inputPanelState.textInputVisible.value = false
            }
            is TextInputVisibilityChanged -> inputPanelState.textInputVisible.value = intent.visible
            is DraftTextChanged -> draftText.value = intent.text
            // After a turn the server rejected, the student speaks again: capture is requested as
            // on a mic tap.
            SpeakAgainClicked -> doSingleAction(
                name = intent.toString(),
                onError = ::showError,
            ) { interruptPlaybackThenRequestCapture() }
            CloseClicked -> closeDialogVisible.value = true
            HintClicked -> {
                hideKeyboard()
                analytics.trackEvent(HintClickedEvent, null)
                suggestions.show()
            }
            is TopicSelected -> {
                hideKeyboard()
                val topicId = intent.topicId
                val topics = chatState.value.topics.value
                delegate.topicSelections++
                val topic = topics.firstOrNull { it.topicId == topicId }
                val title = topic?.topicName ?: ""
                delegate.analyticsTracker.trackEvent(TopicSelectedEvent(title, delegate.topicSelections), null)
                val count = delegate.topicSelections
                // The fifth selection still changes the topic and tells the delegate the limit is
                // reached. Example: the sixth only sends the exceeded event and keeps the topic.
                if (count == 5) {
                    delegate.onTopicLimitReached()
                    delegate.chatRepository.changeTopic(topicId)
                } else if (count > 5) {
                    delegate.analyticsTracker.trackEvent(TopicLimitExceededEvent, null)
                } else {
                    delegate.chatRepository.changeTopic(topicId)
                }
            }
            TopicsScrolled -> analytics.trackEvent(TopicsScrolledEvent, null)
            // Ignored unless the UI state's suggested-reply action is enabled.
            SuggestedReplyClicked -> {
                if (_chatState.value.isSuggestedReplyActionEnabled.value) {
                    hideKeyboard()
                    analytics.trackEvent(SuggestedReplyEvent, null)
                    suggestions.show()
                    launchSingleAction { delegate.showSuggestion() }
                    return
                }
                AppLog.tree.debug("ignore $intent since isSuggestedReplyActionEnabled = false")
            }
            // Ignored unless the bottom action buttons are enabled; the options are requested in
            // the background after the suggestions hide.
            OpenReplyOptions -> {
                if (_chatState.value.bottomActionButtonsEnabled.value) {
                    hideKeyboard()
                    inputPanelState.setReplyOptionsVisible(true)
                    delegate.clearTransientUi()
                    suggestions.hide()
                    launchSingleAction { suggestions.requestOptions() }
                    return
                }
                AppLog.tree.debug("ignore $intent since bottomActionButtonsEnabled = false")
            }
            ReplyOptionsDismissed -> {
                analytics.trackEvent(ReplyOptionsDismissedEvent, null)
                inputPanelState.setReplyOptionsVisible(false)
            }
            is ReplyOptionSelected -> {
                val option = intent.option
                chatRepository.sendTextMessage(option.suggestion, true)
                inputPanelState.setReplyOptionsVisible(false)
            }
            ReplyOptionsClosed -> inputPanelState.setReplyOptionsVisible(false)
            is MessageFeedbackClicked -> {
                if (isOpeningFeedback) {
                    AppLog.tree.debug("ignore $intent since isOpeningFeedback = true")
                    return
                }
                hideKeyboard()
                analytics.trackEvent(MessageFeedbackEvent, null)
                openChatFeedback(intent.message, intent.reason)
            }
            is WordClicked -> {
                hideKeyboard()
                clearFocus()
                openTextLookup(intent.word.text as String)
            }
            is TextSelected -> onTextSelected(intent.messageId, intent.selection, intent.anchor, intent.bounds)
            is TextSelectionChanged -> onTextSelected(intent.messageId, intent.selection, intent.anchor, intent.bounds)
            SelectionCleared -> selection.clear()
            SelectionTranslateClicked -> doSingleAction(name = intent.toString()) { selection.translate() }
            // Tracks the span type, opens the lookup and clears the selection; without a selected
            // text nothing happens.
            SelectionLookupClicked -> {
                val state = selection.state.value as? SelectionState
                val text = state?.selection?.text
                if (text != null) {
                    val type = AnalyticsEvent.SpanType.fromText(text)
                    analytics.trackEvent(SelectionLookupEvent(type), null)
                    clearFocus()
                    openTextLookup(text)
                    selection.clear()
                }
            }
            // The selection menu's visibility mirrors these two intents.
            SelectionMenuShown -> selection.menuVisible.value = true
            SelectionMenuHidden -> selection.menuVisible.value = false
            is FeedbackClicked -> {
                if (isOpeningFeedback) {
                    AppLog.tree.debug("ignore $intent since isOpeningFeedback = true")
                    return
                }
                hideKeyboard()
                analytics.trackEvent(FeedbackOpenedEvent, null)
                openChatFeedback(intent.message, null)
            }
            is SendTextMessage -> doSingleAction(
                name = intent.toString(),
                onError = ::showError,
            ) { sendUserMessage() }
            is TranslatedMessageIntent -> chatRepository.sendTranslatedMessage(intent.message.text, intent.message.audio)
            is UpdateMessage -> doSingleAction(
                name = intent.toString(),
                onError = ::showError,
            ) { delegate.chatRepository.editMessage(intent.messageIndex, intent.newText, intent.originalText) }
            is MessageLongPressed -> {
                hideKeyboard()
                onIntent(ReleaseMic)
                val message = intent.message
                val anchor = intent.anchor
                AppLog.tree.debug("showMenu: anchor coordinates: $anchor")
                messageMenu.show(MessageMenuOpen(message.messageIndex, message.text, message.audioPath, anchor))
            }
            // The editor opens only from an open message menu, reusing that menu's message.
            EditMessageClicked -> {
                AppLog.tree.debug("showEditor")
                val open = messageMenu.stateView.value as? MessageMenuOpen
                if (open != null) {
                    // The editor starts from the message's text.
                    messageMenu.show(MessageEditorOpen(open.messageId, open.text, open.audioPath))
                }
            }
            RegenerateClicked -> doSingleAction(name = intent.toString()) { delegate.regenerate() }
            MenuDismissed -> messageMenu.dismiss()
            NextTopicClicked -> doSingleAction(name = intent.toString()) { delegate.nextTopic() }
            is MenuItemSelected -> onIntent(intent.item)
            ShareClicked -> doSingleAction(name = intent.toString()) { delegate.share() }
            HelpClicked -> helpVisible.value = true
            is QuickReplyClicked -> doSingleAction(name = intent.toString()) { chatRepository.sendTextMessage(intent.text, true) }
            is MicroWinFinished -> {
                // With no win attached, the action name is built from the shown win's turn and
                // type, giving MicroWinFinished:null:null when nothing is shown.
                val microWin = intent.microWin
                val key = if (microWin == null) {
                    val current = microWinQueue.state
                    val turn = current?.messageIndex
                    val type = microWinQueue.state?.metadata?.type
                    "MicroWinFinished:$turn:$type"
                } else {
                    intent.toString()
                }
                doSingleAction(name = key) { finishMicroWin() }
            }
            is AutoPlayChanged -> delegate.setAutoPlay(intent.enabled)
            LessonGoalsClicked -> doSingleAction(name = intent.toString()) { seedLessonChallenges() }
            // The only place that replaces the UI state object; it copies it with the intro
            // hidden.
            LessonIntroDismissed -> _chatState.update { it.copy(lessonIntroVisible = false) }
            ReportMessageClicked -> doSingleAction(
                name = intent.toString(),
                onError = ::showError,
            ) { delegate.reportMessage() }
            RetryConnectionClicked -> doSingleAction(
                name = intent.toString(),
                onError = { error -> handleErrorMessage("", error, false) },
            ) { delegate.launchChat(null) }
            EndLessonClicked -> doSingleAction(
                name = intent.toString(),
                onError = { error -> handleErrorMessage("", error, false) },
            ) { closeChat() }
            ScrollToBottomClicked -> {
                hideKeyboard()
                delegate.scrollToBottom()
            }
            ReplayClicked -> {
                hideKeyboard()
                doSingleAction(name = intent.toString()) { delegate.replay() }
            }
            ContinueClicked -> doSingleAction(
                name = intent.toString(),
                onError = { error -> handleErrorMessage("", error, false) },
            ) { delegate.launchChat(null) }
            // Launched directly, not as a named single action.
            HandsFreeToggled -> viewModelScope.launch { handsFree.onHandsFreeToggled() }
            // Sets the same reset request as ResetChatConfirmed, without its analytics or dialog.
            StartOverClicked -> doSingleAction(
                name = intent.toString(),
                onError = { error -> handleErrorMessage("", error, false) },
            ) { resetManager.abortRequestedFlow.compareAndSet(false, true) }
            // Releases any recording, switches to full-screen, cancels a pending idle resume and
            // then syncs the chat state.
            FullScreenAvatarClicked -> {
                hideKeyboard()
                analytics.trackEvent(FullScreenAvatarEvent, null)
                // As on the avatar toggle: a recording is released before the mode changes, and
                // the chat state then follows it (avatar mode, sent as keep-alive).
                if (sessionState.isRecording.value) {
                    onIntent(ReleaseMic)
                }
                avatarState.selectChatState(ChatMode.FULL_SCREEN_AVATAR_MODE)
                idleResumeJob?.cancel()
                doSingleAction(name = intent.toString()) { avatarState.syncChatState(true) }
            }
            // Unlike the full-screen switch, this neither releases a recording nor syncs the chat
            // state.
            FloatingAvatarClicked -> {
                hideKeyboard()
                analytics.trackEvent(FloatingAvatarEvent, null)
                idleResumeJob?.cancel()
                avatarState.selectChatState(ChatMode.FLOATING_AVATAR_MODE)
            }
            AvatarTapped -> analytics.trackEvent(AvatarTappedEvent, null)
            // The report is prepared in the background while the first error row's report is
            // shown, or none if no error row exists.
            ReportProblemClicked -> {
                hideKeyboard()
                analytics.trackEvent(ReportProblemEvent, null)
                delegate.clearTransientUi()
                launchSingleAction { delegate.prepareReport() }
                errorReport.value = firstErrorMessage()?.report
            }
            ReportProblemDismissed -> errorReport.value = null
            // Relaunch policy: a second translate tap restarts the action. onFinish clears the
            // translating flag.
            TranslateClicked -> doSingleAction(
                name = intent.toString(),
                policy = ActionConflictPolicy.Relaunch,
                onStart = { delegate.setTranslating(true) },
                onFinish = { delegate.setTranslating(false) },
            ) { delegate.translate(translateUseCase) }
            // The delegate's skipping flag is on for the life of the skip action.
            SkipClicked -> doSingleAction(
                name = intent.toString(),
                onStart = { delegate.setSkipping(true) },
                onFinish = { delegate.setSkipping(false) },
            ) { delegate.skip() }
            is SheetAnchorsChanged -> feedbackSheetState.update { state ->
                state.copy(anchors = state.anchors.copy(height = { intent.height }))
            }
            is SheetDragged -> {
                // Drags apply only while the height anchor is at most zero; each drag adds its
                // delta to the current offset.
                if (feedbackSheetState.value.anchors.height().value.compareTo(0f) <= 0) {
                    pendingDialogJob?.cancel()
                    // The drag moves the sheet's offset from its resting anchor.
                    pendingDialogJob = launchSingleAction {
                        feedbackSheetState.update { state -> state.copy(drag = SheetDragState(state.drag.offset + intent.delta)) }
                    }
                }
            }
            is SheetHeightChanged -> feedbackSheetHeight.value = Dp(intent.height)
            // The idle hands-free resume runs as a single action.
            ScreenEntered -> launchSingleAction { resumeIdleHandsFreeCapture() }
            // Order matters: the screen is marked active and observers start before capture
            // resumes and the periodic jobs start.
            ScreenResumed -> {
                inputPanelState.screenActive.value = true
                playback.onScreenStarted()
                initialiseObservers()
                resumeServerVadCapture()
                avatarState.host.resume()
                observeLessonCompletion()
                startAutoRecording()
                delegate.onScreenShown()
                startRecurrentSignalSend()
                startRecurrentCacheClear()
            }
            // Suggestions refresh only when the screen was paused after observers started.
            ScreenStarted -> {
                if (pausedWhileObserving) {
                    pausedWhileObserving = false
                    delegate.refreshSuggestions(null)
                }
            }
            // pausedWhileObserving takes observersInitialised, so a pause before the first resume
            // is not remembered.
            ScreenPaused -> {
                delegate.onScreenHidden()
                pausedWhileObserving = observersInitialised
                // The avatar pauses with the screen, as ScreenResumed resumes it.
                avatarState.host.pause()
            }
            // The how-to-say cancel runs on the app scope, so it finishes even if the view model
            // is cleared.
            HowToSayCancelled -> {
                if (sessionState.isRecording.value) {
                    onIntent(ReleaseMic)
                }
                appScope.launch { howToSay.cancel() }
            }
            // Stops everything tied to the visible screen: pending resume, server VAD, an
            // unfinished transcription, playback, the periodic jobs, recording, how-to-say,
            // auto-recording and the lesson observer.
            ScreenHidden -> {
                idleResumeJob?.cancel()
                inputPanelState.screenActive.value = false
                serverVad.onScreenStopped()
                if ((transport as LiveKitConversationTransport).serverTurnState.value == ServerTurnState.Transcribing) {
                    cancelPendingTurn()
                }
                playback.onScreenStopped()
                delegate.onScreenHidden()
                signalJob?.cancel()
                cacheClearJob?.cancel()
                onIntent(ReleaseMic)
                appScope.launch { howToSay.cancel() }
                autoRecordJob?.cancel()
                lessonCompletionJob?.cancel()
                turnTracker.reset()
                delegate.clearTransientUi()
                // The talk's stream stays open while the screen is hidden: onCleared closes it.
            }
        }
    }

    // isOpeningFeedback is set on start and cleared on completion, blocking a second open while
    // this one runs.
    // The feedback screen reads the feedback cached under its key: it is fetched first (on the
    // part [reason] of the message, or all of it), then audio stops and the screen opens.
    fun openChatFeedback(message: ChatMessageResponse, reason: FeedbackContext?) {
        // Runs as a single action, so a failed feedback fetch shows an error and does not
        // navigate.
        launchSingleAction(
            onError = ::showError,
            onStart = { isOpeningFeedback = true },
            onFinish = { isOpeningFeedback = false },
        ) {
            val feedback = delegate.commonActionUseCase
            val key = feedback.buildFeedbackKey(chatData.lessonUuid, message, reason)
            feedback.getLessonFeedback(chatData.lessonUuid, message, reason, false, key).getOrThrow()
            delegate.stopAllAudio()
            navigate(ToFeedbackAction(ChatFeedbackFragmentArguments(message.messageIndex, key)), null)
        }
    }

    // The shown micro-win ended: the next queued one, first in first out, is shown, or none.
    suspend fun finishMicroWin() {
        // Takes the next queued win, or none, as the shown one.
        val next = microWinQueue.items.removeFirstOrNull()
        microWinQueue.state = next
        if (next == null) {
            currentMicroWin.value = null
            return
        }
        showMicroWin(next)
    }

    // Trims leading and trailing non-alphanumeric characters. Example: "(hello!)" gives start 1
    // and end 5, so "hello"; "..." has none and gives "".
    fun openTextLookup(text: String) {
        val start = text.indexOfFirst { it.isLetterOrDigit() }
        val end = text.indexOfLast { it.isLetterOrDigit() }
        val word = if (start >= 0 && start <= end) text.substring(start..end) else ""
        navigate(TextLookupDirections(word, AnalyticsEvent.TextLookupContext.RentavoMsg), null)
    }

    // Stores the earn with its turn, this lesson's id and the message id.
    suspend fun saveDailyWordProgress(wordId: String, turn: Int, messageId: String?) {
        dailyWordRepository.rewardStatePersistence.storeDailyWordEarned(wordId, DailyWordGeneration(turn, chatData.lessonUuid, messageId))
    }

    // The micro-win role of the animation handler the delegate holds (ChatUseCases'
    // animationChangesHandler): card, progression audio, unlock.
    suspend fun showMicroWin(microWin: MicroWinAnim) {
        // The first callback marks the win as shown and the second dispatches MicroWinFinished,
        // which shows the next queued win.
        delegate.chatLifecycleHelper.handleMicroWinAnimation(
            delegate.displayedChatMessages.value,
            microWin,
            { currentMicroWin.value = microWin },
            { onIntent(MicroWinFinished(microWin)) },
            { },
        )
    }

    // Cancels the recording, then reports the too-short error with the minimum size and the
    // increased attempt count.
    suspend fun rejectAsTooShort() {
        delegate.cancelRecordingInternal(::showError, false)
        val size = recorder.outputConfig().minFileSizeBytes
        val attempt = ++tooShortCount
        val error = SmallAudioFileException(size, attempt)
        val application = resources
        val tooShort = application.getString(R.string.str_recording_too_short_hold_longer)
        val noAudio = application.getString(R.string.str_recording_no_audio_check_microphone)
        handleRecordingError(error, tooShort, noAudio)
    }

    // Aborts recording, local playback, the player, suggestions and avatar playback together.
    fun stopAllAudio() {
        recorder.abort()
        // The local playback is speakingPlayback's: its job is cancelled and its state reset.
        speakingPlayback.stopPlayback()
        player.stop()
        suggestions.hide()
        avatarState.host.stopPlayback(false)
    }

    // Resumes hands-free capture at once on tap-to-resume, does nothing while listening, and
    // otherwise waits for tap-to-resume when the transport captures and the coordinator is not
    // held.
    suspend fun resumeIdleHandsFreeCapture() {
        idleResumeJob?.cancel()
        val messages = delegate.displayedChatMessages.value
        val speech = speakingPlayback.rentavoSpeech.value
        val remoteSpeaking = (transport as LiveKitConversationTransport).mutedFlow.value
        // The remote mute flag counts as Rentavo speaking, matching the rentavoSpeech state.
        val rentavoSpeech = if (remoteSpeaking) RentavoSpeech.Speaking else speech
        val hint = statusHintFor(
            handsFreeUiState.value.mode,
            isListeningUiState.value,
            captureActive.value,
            rentavoSpeech,
            hasRentavoMessage(messages),
            hasUserMessage(messages),
        )
        if (hint != null && hint == R.string.str_tap_to_resume) {
            (transport as LiveKitConversationTransport).setMicrophoneEnabled(true)
            requestCapture()
            return
        }
        if (hint != null && hint == R.string.str_listening) {
            return
        }
        if (shouldUseTransportCapture() && !captureManager.isHeld()) {
            idleResumeJob = viewModelScope.launch {
                awaitTapToResumeStatus()
                requestCapture()
            }
        }
    }

    // UNDISPATCHED starts the unsuspend on the current thread before this call returns.
    fun resumeServerVadCapture() {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { serverVad.setCaptureSuspended(false) }
    }

    // The coordinator's start comes before the effect, so the screen's handler sees capture
    // already requested.
    suspend fun requestCapture() {
        captureManager.requestStart()
        emitCaptureRequest()
    }

    // Fetches challenges; the lesson id is passed only for a lesson chat, null otherwise.
    suspend fun seedLessonChallenges() {
        val result = lessonChallengesUseCase(true, if (!isLessonChat) null else chatData.lessonUuid)
        if (result.isSuccess) {
            val challenges = result.getOrThrow()
            if (isLessonChat) {
                challengesAvailability.value = if (challenges.isEmpty()) {
                    LessonChallengesAvailability.Unavailable
                } else {
                    LessonChallengesAvailability.Available
                }
            }
            appLanguageCode.value = appLanguage.readAppLanguage()
            lessonChallenges.value = challenges
            dailyCardBackground.value = cardBackgroundProvider.getDailyCardBackgroundResId()
            // Challenges already owned are stored as completed for this lesson.
            val completedIds = challenges.filter { it.owned }.map { it.id }.toSet()
            if (completedIds.isNotEmpty()) {
                dailyWordRepository.updateCompletedLessonGoals(chatData.lessonUuid, completedIds)
            }
            // The ids the store has as completed are marked reported, so handleEarned does not
            // report them again.
            val reported = dailyWordRepository.rewardStatePersistence.observeRevokedLessonGoalIds().first()
                .firstOrNull { it.lessonId == chatData.lessonUuid }?.completedWordIds.orEmpty()
            challengeAnalytics.reportedIds.addAll(reported)
        }
        // A failed fetch leaves the existing challenges in place and only marks lesson chats
        // Unavailable.
        val error = result.exceptionOrNull()
        if (error != null) {
            if (isLessonChat) {
                challengesAvailability.value = LessonChallengesAvailability.Unavailable
            }
            AppLog.tree.error(error, "Failed fetching lesson challenges")
        }
    }

    // A selection within the limit replaces the current one; one over the limit clears it and
    // shows a message with the maximum word count.
    fun onTextSelected(messageId: Int, textSelection: TextSelection, anchor: SelectionAnchor, bounds: SelectionBounds) {
        val outcome = if (!textSelection.withinLimit) {
            selection.clear()
            SelectionRejected
        } else {
            selection.state.value = SelectionState(messageId, textSelection, anchor, bounds)
            SelectionAccepted
        }
        if (outcome == SelectionAccepted) {
            hideKeyboard()
            analytics.trackEvent(TextSelectedEvent, null)
            return
        }
        if (outcome == SelectionRejected) {
            val message = resources
                .getString(R.string.str_selection_word_limit_exceeded, TextSelectionLimits.MAX_WORDS)
            handleNonErrorMessage(message)
            return
        }
        throw NoWhenBranchMatchedException()
    }

    // Sends the draft; with no turn index from the repository nothing is sent and the draft stays.
    suspend fun sendUserMessage() {
        val chatId = chatData.lessonUuid
        val tracker = conversationTracker
        val turn = chatRepository.getMyMessageIndex() ?: return
        tracker.markMessageSentAsUserAction(ReplayKey(chatId, turn))
        // A typed message drops the speech segment server VAD is still collecting.
        serverVad.withUnfinishedSegmentDiscarded {
            // The draft is read before it is cleared.
            chatRepository.sendTextMessage(draftText.value, false)
            draftText.value = ""
        }
    }

    // The permissions handler: isSignedIn is whether the mic may record.
    val recordPermission = permissionsDelegate

    /** The window's status bar height, as the screen measures it (0 until measured). */
    val statusBarHeight = androidx.compose.runtime.mutableStateOf(Dp(0f))

    /** The paywall, over the chat (the activity's promotion and dialog-manager callbacks). */
    fun openPaywall() = navigate(androidx.navigation.ActionOnlyNavDirections(R.id.toPaywall), null)

    // Restarts the collector that starts recording once Rentavo's local playback is idle in
    // hands-free mode with mic permission.
    fun startAutoRecording() {
        autoRecordJob?.cancel()
        val playerState = playbackState.playbackStateFlow
        // Recording goes through startRecording, with its Rentavo-message and transport checks.
        val onTrigger: suspend () -> Unit = { startRecording() }
        // The repository's messageEvents: each completed turn (handleChatMessageCompleted).
        val turnCompleted = delegate.chatRepository.messageEvents.map { true }
        val autoRecordRequests = delegate.autoRecordRequests.map { true }.onEach { }
        // Auto-recording is on while hands-free is on.
        val autoRecordEnabled = handsFree.uiState.map { it.mode is ConnectedState }
        // combine emits only after all four sources have emitted once. turnCompleted and
        // autoRecordRequests map to true so each event re-evaluates the condition, with the mic
        // permission read at that time. The condition must then hold for 500 ms before
        // canAutoRecord is asked. flowOn moves only the upstream to IO; onTrigger runs in
        // delegate.viewModelScope.
        autoRecordJob = combine(
            playerState,
            turnCompleted,
            autoRecordRequests,
            autoRecordEnabled,
        ) { state, _, _, enabled -> state == LocalRentavoPlayback.Idle && enabled && recordPermission.isSignedIn }
            .debounce(500L)
            .filter { delegate.canAutoRecord(it) }
            .flowOn(Dispatchers.IO)
            .onEach { onTrigger() }
            .catch { }
            .launchIn(delegate.viewModelScope)
    }

    // Starts either a transport capture or a local student turn; the pending flags let a release
    // during the suspended start cancel it.
    suspend fun startRecording() {
        // No capture before the first Rentavo message has appeared. The request is dropped, not
        // queued.
        if (!hasRentavoMessage(delegate.displayedChatMessages.value)) {
            AppLog.tree.debug("opener: startRecording refused, no Rentavo message yet")
            return
        }
        // Transport capture skips the pending-start bookkeeping below. captureStartedAt is set
        // here so the release can be measured.
        if (shouldUseTransportCapture()) {
            captureManager.requestStart()
            (transport as LiveKitConversationTransport).setMicrophoneEnabled(true)
            captureStartedAt = SystemClock.elapsedRealtime()
            return
        }
        // Read once, so the whole start uses one mode even if hands-free changes meanwhile.
        val isHandsFree = chatState.value.handsFree.value.mode is ConnectedState
        isStartCancelled = false
        // From here until the finally below, a release routed to handlePendingRecordingStart sets
        // isStartCancelled instead of stopping an active turn.
        isStartPending = true
        captureStartedAt = null
        val result: Result<Unit>
        try {
            sessionState.setPreparing(delegate.isAvatarFullScreen.value || avatarUiState.value.chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE)
            turnTracker.reset()
            delegate.clearTransientUi()
            playback.clearLiveKitPlayoutState()
            delegate.recordingStartTime = System.currentTimeMillis()
            // A release during preparation ends the start here, clearing both session flags.
            if (isStartCancelled) {
                AppLog.tree.debug("startRecording: abandoned during preparation; start skipped")
                sessionState.setPreparing(false)
                sessionState.setRecording(false)
                return
            }
            // The delegate is told when capture is ready.
            result = captureController.start(isHandsFree) { delegate.onCaptureReady() }
        } finally {
            // Cleared whether the start succeeded, failed or threw.
            isStartPending = false
        }
        if (result.isSuccess) {
            // The start succeeded but a release came in meanwhile, so the turn is cancelled.
            if (isStartCancelled) {
                AppLog.tree.debug("startRecording: start completed after release/cancel; cancelling the turn")
                delegate.cancelRecordingInternal(::showError, false)
                return
            }
            // Monotonic clock, read by isShortLiveKitCapture on release. The wall-clock
            // recordingStartTime above only feeds the analytics duration.
            captureStartedAt = SystemClock.elapsedRealtime()
            if (isHandsFree) {
                chatRepository.markHandsFreeTurnStarted()
            } else {
                chatRepository.handleStartUserSpeakingAction()
            }
            // In hands-free the recording flag stays false; only push-to-talk shows it.
            sessionState.setRecording(!isHandsFree)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Rethrows if cancelled, so cancellation is not shown as a start error.
            currentCoroutineContext().ensureActive()
            sessionState.setPreparing(false)
            sessionState.setRecording(false)
            if (isStartCancelled) {
                AppLog.tree.error(error, "startRecording: start failed after release/cancel; error suppressed")
            } else {
                handleErrorMessage("", error, false)
            }
        }
    }

    // Cleans inactive chats and audio every five minutes while the screen is shown.
    fun startRecurrentCacheClear() {
        cacheClearJob?.cancel()
        cacheClearJob = launchPeriodic(viewModelScope, 5.toDuration(DurationUnit.MINUTES)) {
            chatRepository.cleanupInactiveChatsAndAudios()
        }
    }

    // Re-syncs the chat state, with a null argument, on a 10-second schedule.
    fun startRecurrentSignalSend() {
        signalJob?.cancel()
        val unit = DurationUnit.SECONDS
        signalJob = launchPeriodic(viewModelScope, 10.toDuration(unit), 10.toDuration(unit)) {
            avatarState.syncChatState(null)
        }
    }

    // Starts the screen's long-lived collectors; the guard makes later calls return at once.
    fun initialiseObservers() {
        if (observersInitialised) {
            return
        }
        observersInitialised = true
        val repository = chatRepository
        repository.goalEvents
            .onEach { event ->
                when (event) {
                    is GoalsEarned -> handleEarned(event)
                    is GoalsRevoked -> handleRevoked(event)
                }
            }
            .catch { }
            .launchIn(viewModelScope)
        // A pending daily-word earn is saved once the delegate's word has an id, then cleared.
        delegate.dailyWord
            .map { it?.wordId }
            .onEach { wordId ->
                val pending = pendingDailyWordOp
                if (wordId != null && pending != null) {
                    pendingDailyWordOp = null
                    saveDailyWordProgress(wordId, pending.turn, pending.messageId)
                }
            }
            .catch { }
            .launchIn(viewModelScope)
        val vad = serverVad
        vad.observeBackendVadUnavailable()
        // Server VAD is wanted while hands-free is on.
        vad.observeServerVadMode(handsFree.uiState.map { it.mode is ConnectedState }.distinctUntilChanged())
        // When capture is unsuspended and restart is allowed, idle hands-free capture resumes.
        captureManager.suspended
            .filter { isAutoRestartAllowed() }
            .onEach { suspended -> if (!suspended) resumeIdleHandsFreeCapture() }
            .catch { }
            .launchIn(viewModelScope)
        // Remembers the last applied value, so the delegate is called only on changes; the first
        // false matches and makes no call.
        var editButtonsHidden = false
        captureManager.isHandsFreeCaptureActive
            .onEach { active ->
                if (active != editButtonsHidden) {
                    editButtonsHidden = active
                    delegate.setEditButtonsVisible(!active)
                }
            }
            .catch { }
            .launchIn(viewModelScope)
        delegate.refreshSuggestions(null)
        // The LiveKit transport's capture cues: the tutor's playout ended, the session's VAD was
        // refreshed, a resumed server-VAD session connected.
        val liveKit = transport as LiveKitConversationTransport
        val triggers = Triple(liveKit.playoutEventsPublic, liveKit.sessionEventsPublic, liveKit.resetSignalPublic)
        // Bursts from the three triggers within 500 ms request a single capture.
        vad.startCaptureTriggers(merge(triggers.first, triggers.second, triggers.third).debounce(500L))
        // The delegate receives each transition as previous and new state, starting from Off.
        var previousTurnState = ServerTurnState.Off
        (transport as LiveKitConversationTransport).serverTurnState
            .onEach { turnState ->
                delegate.onServerTurnStateChanged(previousTurnState, turnState)
                previousTurnState = turnState
            }
            .catch { }
            .launchIn(viewModelScope)
        // Each turn the server rejects is reported as too short, raising tooShortCount.
        repository.turnRejections
            .onEach { rejectAsTooShort() }
            .catch { }
            .launchIn(viewModelScope)
        // Rentavo's speech has finished when it is no longer speaking (local or remote).
        val speechFinished = rentavoSpeech.map { it != RentavoSpeech.Speaking }
        // The delegate sees each change of messages, local playback or speech end.
        combine(delegate.displayedChatMessages, playbackState.playbackStateFlow, speechFinished) { messages, playerState, finished ->
            delegate.onPlaybackProgress(messages, playerState, finished)
        }.launchIn(viewModelScope)
        val scope = viewModelScope
        val onFinalMessage: () -> Unit = { delegate.onFinalMessage() }
        val detector = lessonCompletionDetector
        // A newer final message cancels the wait for the previous one. The final audio gets
        // 10,000 ms to start. Rentavo's messages are the repository's stored tutor rows, each new
        // last one once.
        detector.observeFinalMessage(
            chatRepository.messages.mapNotNull { it.filterIsInstance<RentavoResponse>().lastOrNull() }.distinctUntilChanged(),
            lessonSession,
            10000L,
        ) { onFinalMessage() }
            .flowOn(Dispatchers.Default)
            .launchIn(scope)
        detector.observeCompletion(lessonSession)
            .onEach { observeLessonCompletion() }
            .catch { }
            .launchIn(viewModelScope)
        // Each session start marks the reset manager's session active.
        repository.sessionStarts
            .onEach { }
            .onEach { resetManager.setSessionActive(true) }
            .launchIn(viewModelScope)
        // Challenges are seeded once here for lesson chats; other chats seed on ChallengesClicked.
        viewModelScope.launch {
            if (isLessonChat) {
                seedLessonChallenges()
            }
        }
    }

    // Runs when the view model is discarded; a retained one keeps its recording, server VAD and
    // message stream.
    public override fun onCleared() {
        // A restart under way gets a fresh practice zone id on leaving, only when the view model
        // is not retained. appScope keeps the regeneration alive after clearing.
        if (!isRetained && resetManager.isAbortActive.value) {
            appScope.launch { resetManager.regenerateAfterLeaving() }
        }
        // On the app scope, so finishing outlives the view model.
        appScope.launch { delegate.finishSession() }
        if (!isRetained) {
            isClosing = true
            val context = screenRecordingContextFor(chatData.chatType)
            if (context != null) {
                screenRecorder.stopRecording(context)
            }
            serverVad.onChatTeardown()
            chatRepository.closeMessagesStream(true)
        }
        // Only this chat's key is cleared; a newer chat's key stays.
        if (currentChatHolder.currentKey === chatKey) {
            currentChatHolder.currentKey = null
        }
        stopAllAudio()
        howToSay.release()
        // The playback coordinator's replay VAD hold is released with the screen's stop.
        playback.onScreenStopped()
    }

    /**
     * Server VAD is stopped before the session is marked inactive.
     */
    fun endSession() {
        // Order per the existing rule: teardown, then the session is marked inactive.
        serverVad.onChatTeardown()
        resetManager.setSessionActive(false)
    }

    // Clears transient UI and releases the mic through onIntent, so the gates there also apply.
    fun clearFocus() {
        delegate.clearTransientUi()
        onIntent(ReleaseMic)
    }

    // Ends the current capture; the start time is taken and cleared first so it applies to this
    // stop only.
    suspend fun stopRecording() {
        val startedAt = captureStartedAt
        captureStartedAt = null
        // Without an active turn this may be a release during a pending start.
        if (!captureController.isActive.value) {
            handlePendingRecordingStart()
            return
        }
        val chatId = chatData.lessonUuid
        // Without a turn index nothing is stopped and the capture keeps running.
        val turn = chatRepository.getMyMessageIndex() ?: return
        val turnRef = ReplayKey(chatId, turn)
        // A transport capture released too early is rejected before the turn is marked sent.
        if (isShortLiveKitCapture(startedAt)) {
            AppLog.tree.debug("stopRecording: LiveKit capture below the minimum duration; rejecting as too short")
            delegate.onCaptureStopped()
            sessionState.setPreparing(false)
            sessionState.setRecording(false)
            rejectAsTooShort()
            return
        }
        conversationTracker.markMessageSentAsUserAction(turnRef)
        sessionState.setPreparing(false)
        delegate.onCaptureStopped()
        sessionState.setRecording(false)
        val result = captureController.stop()
        if (result.isSuccess) {
            // In hands-free, a stopped turn also signals the user speaking to the repository.
            if (chatState.value.handsFree.value.mode is ConnectedState) {
                chatRepository.handleStartUserSpeakingAction()
            }
            tooShortCount = 0
            inputPanelState.setAwaitingResponse(true)
            turnTracker.onTurnSent()
            val startedMillis = delegate.recordingStartTime
            // The analytics duration uses the wall-clock start. Example: started at 1,000 ms and
            // stopped at 4,500 ms gives 3,500; no start time gives 0.
            val duration = if (startedMillis != null) System.currentTimeMillis() - startedMillis else 0L
            analytics.trackEvent(RecordingFinishedEvent(duration), null)
        }
        // On failure the error is shown, and the progress rows, the turn and the tracker entry are
        // reset.
        val error = result.exceptionOrNull() ?: return
        val application = resources
        val tooShort = application.getString(R.string.str_recording_too_short_hold_longer)
        val noAudio = application.getString(R.string.str_recording_no_audio_check_microphone)
        handleRecordingError(error, tooShort, noAudio)
        chatRepository.clearProgressMessages()
        chatRepository.resetTurn()
        conversationTracker.reset(turnRef)
    }
}
