package com.rentavo.presentation.features.chat;

import com.rentavo.chat.core.repository.MessageAudioRepository;
import com.rentavo.chat.transport.livekit.BaseChatMessageTransport;
import com.rentavo.chat.transport.livekit.TranslatedTurn;
import com.rentavo.domain.feature_toggles.TransportSelection;
import com.rentavo.presentation.features.how_to_say.TransportHowToSayTurn;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolder;
import com.rentavo.presentation.ui.core.BaseViewModel;

import unnamed.ShareProviderFactory;
import unnamed.MultiRoleHolder;
import unnamed.DependencyFactory;
import unnamed.ChatMarker;
import unnamed.EventBusFactory;
import unnamed.AlignmentHolder;
import unnamed.TaggedHolder2;
import unnamed.HowToSayDependencies;
import unnamed.CacheConfig;
import unnamed.ChatScope;
import unnamed.AppSessionTracker;
import unnamed.ChatUseCases;
import unnamed.DeviceInfo;
import unnamed.TransportSelectionFactory;
import unnamed.VariantHolder;
import unnamed.AppComponentProvider;
import unnamed.ProviderFactory2;
import unnamed.ProviderFactory3;
import unnamed.DependencyProvider;
import unnamed.NonNullHolder;
import unnamed.LogEventDroppedBuilder;
import unnamed.AvatarPromptBuilder;
import unnamed.CornerTreatments;
import unnamed.RolloutProvider;
import unnamed.FlowAdapter;
import unnamed.TaggedHolder3;
import unnamed.Viseme;
import unnamed.DeviceSelector;
import unnamed.ProviderFactory6;
import unnamed.AccessTokenRequest;
import unnamed.ShapeAppearanceBuilder;
import unnamed.MediaHelpers;
import unnamed.DependencyBundle;
import unnamed.ConfigProvider2;
import unnamed.ChatConfig;
import unnamed.Provider4;
import unnamed.CacheDirectory;
import unnamed.OsProviderFactory;
import unnamed.CompositeFlow;
import unnamed.ScopedProviders;
import unnamed.BindingProvider;
import unnamed.CoroutineContextProvider;
import unnamed.DependencyFactory2;
import unnamed.ChatRepositoryFactory;
import unnamed.SignInHandler;
import unnamed.AppComponent;
import unnamed.FilterConfig;
import unnamed.MultiRoleHolder2;
import unnamed.ComponentProviderHolder;
import unnamed.SwitchingProvider2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Builds the chat screen's collaborators by hand in the constructor. The order of construction
 * matters, because most objects take ones created earlier as arguments.
 */
public final class ChatViewModel extends BaseViewModel {
    public final ChatViewModelDelegate delegate;
    public final ChatData chatData;
    public final ChatAnimationChangesHandler rentavoAnimations;
    public final ChatAnimationChangesHandler studentAnimations;
    public final AvatarStateManager avatarState;
    public final RentavoPlaybackCoordinator mainController;
    public final PhraseSelectionManager phraseSelection;
    public final TransportHowToSayTurn howToSay;
    public final UserInactivityWatcher2 playbackBridge;
    public final ServerVadCoordinator serverVad;
    public final CapturePolicy capturePolicy;
    public final ShapeAppearanceBuilder dispatcherHolder;
    public final UserInactivityWatcher presenter;
    public final HandsFreeStateManager handsFreeState;
    public final ReplayVadHold replayVadHold;
    public final ChatSoundPlayer chatSoundPlayer;
    public final LogEventDroppedBuilder sessionState;
    public final AccessTokenRequest chatRepositoryAdapter;
    public final com.rentavo.chat.core.repository.ChatRepositoryImpl repository;
    public final ChatMarker visemeSource;
    public final AppComponentProvider dependencies;
    public final PlaybackSessionHolder player;
    public final AppSessionTracker liveAvatarState;
    public final com.rentavo.presentation.recorder.AudioRecorder recorder;
    public ChatViewModel(ChatData chatData, ComponentProviderHolder componentHolder, com.rentavo.presentation.recorder.AudioRecorder recorder, CacheDirectory cacheDirectory, SignInHandler signInHandler, UserInactivityWatcher presenter, ChatSoundPlayer chatSoundPlayer, CoroutineContextProvider dispatcherProvider, ConfigProvider2 configProvider, com.rentavo.chat.core.usecase.LiveCaptionsSyncManager liveCaptionsSyncManager, ChatConfig chatConfig, AppSessionTracker liveAvatarState, ChatUseCases useCases, MultiRoleHolder audioHolder, MediaHelpers mediaHelpers, DependencyBundle repositoryHolder, DependencyBundle dataHolder, AlignmentHolder alignmentHolder, DeviceSelector deviceSelector) {
        this.chatData = chatData;
        this.recorder = recorder;
        this.presenter = presenter;
        this.chatSoundPlayer = chatSoundPlayer;
        this.liveAvatarState = liveAvatarState;
        // Created first because the same instance is shared with CapturePolicy, CacheConfig,
        // ReplayVadHold, the delegate and the how-to-say config.
        this.dispatcherHolder = new ShapeAppearanceBuilder((byte) 0);
        TaggedHolder2 callProvider = new TaggedHolder2(chatData);
        TaggedHolder3 connectionAwareProvider = new TaggedHolder3((byte) 28);
        MultiRoleHolder2 chatAnimationsProvider = new MultiRoleHolder2((byte) 7);
        Viseme vmScope = ViewModelKt.getViewModelScope(this);
        FilterConfig sentenceCacheProvider = new FilterConfig(vmScope);
        sessionState = new LogEventDroppedBuilder((byte) 12);
        Viseme vmScope2 = ViewModelKt.getViewModelScope(this);
        com.rentavo.presentation.features.chat.recording.LocalRecordingStudentTurn recordingStudentTurn = new com.rentavo.presentation.features.chat.recording.LocalRecordingStudentTurn(recorder, vmScope2, connectionAwareProvider);
        Viseme vmScope3 = ViewModelKt.getViewModelScope(this);
        AppComponent appComponent = componentHolder.app;
        // Assembles a chat-level component field by field. Later providers read fields set
        // earlier, so packProvider, syncProvider, validatorProvider and cacheProvider must be
        // assigned before sessionProvider is built.
        AppComponentProvider appComponent1 = new AppComponentProvider();
        ShapeAppearanceBuilder dispatcherHolder1 = this.dispatcherHolder;
        BindingProvider keyboardProvider = appComponent.keyboardProvider;
        appComponent1.packProvider = ScopedProviders.scoped(new TransportSelectionFactory(keyboardProvider, (byte) 9));
        OsProviderFactory osProvider = appComponent.osProvider;
        DependencyProvider dependencyProvider = new DependencyProvider(osProvider, (byte) 29);
        Provider4 networkProvider = appComponent.networkProvider;
        Provider4 soundHolder = appComponent.soundHolder;
        DependencyFactory2 dependencyFactory2 = new DependencyFactory2(networkProvider, soundHolder, (byte) 17);
        ProviderFactory3 dispatcherHolder = appComponent.dispatcherHolder;
        DependencyProvider themeHolder = appComponent.themeHolder;
        Provider4 syncProvider = appComponent.syncProvider;
        ProviderFactory2 accessibilityProvider = appComponent.accessibilityProvider;
        ProviderFactory6 providerFactory6 = new ProviderFactory6(dispatcherHolder, themeHolder, syncProvider, accessibilityProvider, (byte) 1);
        Provider4 reviewProvider = appComponent.reviewProvider;
        SwitchingProvider2 switchingProvider = new SwitchingProvider2(reviewProvider, dispatcherHolder, dependencyProvider, dependencyFactory2, providerFactory6, (byte) 15);
        // Unlike its neighbours, syncProvider is stored without a ScopedProviders.scoped wrapper.
        appComponent1.syncProvider = switchingProvider;
        ShareProviderFactory shareProvider = appComponent.shareProvider;
        appComponent1.validatorProvider = ScopedProviders.scoped(new DependencyProvider(shareProvider, (byte) 14));
        NonNullHolder of2 = NonNullHolder.of(vmScope3);
        appComponent1.cacheProvider = of2;
        // These casts read back the fields assigned above, so they depend on what was stored in
        // each one.
        Provider4 transportSelectionProvider = (Provider4) appComponent1.packProvider;
        SwitchingProvider2 switchingProvider2 = (SwitchingProvider2) appComponent1.syncProvider;
        Provider4 validatorProvider = (Provider4) appComponent1.validatorProvider;
        Provider4 jsonProvider = appComponent.jsonProvider;
        SwitchingProvider2 sessionProvider = new SwitchingProvider2(transportSelectionProvider, validatorProvider, jsonProvider, switchingProvider2, of2, (byte) 12);
        // sessionProvider must be assigned here, because configProvider reads it on the next
        // lines.
        appComponent1.sessionProvider = ScopedProviders.scoped(sessionProvider);
        Provider4 anonymousProvider = ScopedProviders.scoped(CornerTreatments.PROVIDER);
        appComponent1.userProvider = anonymousProvider;
        Provider4 versionProvider = appComponent.versionProvider;
        Provider4 sessionProvider1 = (Provider4) appComponent1.sessionProvider;
        SwitchingProvider2 eventHubProvider = appComponent.eventHubProvider;
        DependencyProvider listenerRegistry = appComponent.listenerRegistry;
        DependencyProvider themeHolder1 = appComponent.themeHolder;
        DependencyFactory chatUseCaseProvider = appComponent.chatUseCaseProvider;
        Provider4 syncProvider1 = appComponent.syncProvider;
        BindingProvider deepLinkProvider = appComponent.deepLinkProvider;
        Provider4 packProvider = (Provider4) appComponent1.packProvider;
        EventBusFactory eventBusProvider = appComponent.eventBusProvider;
        Provider4 jsonProvider1 = appComponent.jsonProvider;
        Provider4 soundHolder1 = appComponent.soundHolder;
        BindingProvider restoreProvider = appComponent.restoreProvider;
        ChatRepositoryFactory configProvider1 = new ChatRepositoryFactory(versionProvider, sessionProvider1, eventHubProvider, listenerRegistry, themeHolder1, chatUseCaseProvider, syncProvider1, deepLinkProvider, packProvider, anonymousProvider, eventBusProvider, jsonProvider1, soundHolder1, restoreProvider);
        appComponent1.configProvider = ScopedProviders.scoped(configProvider1);
        // The recording student turn made earlier is wrapped as a fixed value and fed into
        // storageProvider.
        NonNullHolder of3 = NonNullHolder.of(recordingStudentTurn);
        Provider4 validatorProvider1 = (Provider4) appComponent1.validatorProvider;
        Provider4 repositoryProvider = (Provider4) appComponent1.configProvider;
        BindingProvider observabilityProvider = new BindingProvider(validatorProvider1, repositoryProvider, (byte) 27);
        Provider4 packProvider1 = (Provider4) appComponent1.packProvider;
        NonNullHolder cacheProvider = (NonNullHolder) appComponent1.cacheProvider;
        Provider4 jsonProvider2 = appComponent.jsonProvider;
        SwitchingProvider2 storageProvider = new SwitchingProvider2(packProvider1, of3, observabilityProvider, cacheProvider, jsonProvider2);
        appComponent1.storageProvider = ScopedProviders.scoped(storageProvider);
        this.dependencies = appComponent1;
        // The repository and visemeSource are pulled from the finished component. transport comes
        // from the same validatorProvider, which is later cast to BaseChatMessageTransport.
        this.repository = (com.rentavo.chat.core.repository.ChatRepositoryImpl) ((Provider4) this.dependencies.configProvider).get();
        this.visemeSource = (ChatMarker) ((Provider4) this.dependencies.validatorProvider).get();
        ChatMarker transport = (ChatMarker) ((Provider4) this.dependencies.validatorProvider).get();
        com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider capabilitiesToggle = this.dependencies.createToggleComponent();
        // The player must exist before PlaybackState and the animation handlers, which all take
        // it.
        this.player = cacheDirectory.createPlayer(ViewModelKt.getViewModelScope(this));
        PlaybackState playbackState = new PlaybackState(this.player);
        this.rentavoAnimations = new ChatAnimationChangesHandler(playbackState, chatAnimationsProvider);
        // Student animations follow visemeSource, while Rentavo animations follow the playback
        // state.
        this.studentAnimations = new ChatAnimationChangesHandler(this.visemeSource, playbackState);
        ChatAnimationChangesHandler studentAnimations = this.studentAnimations;
        this.chatRepositoryAdapter = new AccessTokenRequest(this.repository);
        Viseme vmScope4 = ViewModelKt.getViewModelScope(this);
        com.rentavo.chat.core.repository.ChatRepositoryImpl chatRepositoryImpl2 = this.repository;
        // The bundle is unpacked by position, and each cast must match how repositoryHolder was
        // filled. Here first is the preset manager and second the prompt builder.
        AvatarPromptBuilder avatarPromptBuilder = (AvatarPromptBuilder) repositoryHolder.second;
        com.rentavo.domain.ConcurrentCacheImpl presetManager = (com.rentavo.domain.ConcurrentCacheImpl) repositoryHolder.first;
        com.rentavo.analytics.impl.AnalyticsImpl analyticsService = (com.rentavo.analytics.impl.AnalyticsImpl) repositoryHolder.third;
        ChatConfig chatConfig2 = (ChatConfig) repositoryHolder.fourth;
        com.rentavo.chat.core.repository.MessageReplayDataStoreImpl replayPathRepository = (com.rentavo.chat.core.repository.MessageReplayDataStoreImpl) repositoryHolder.fifth;
        this.avatarState = new AvatarStateManager(chatData, avatarPromptBuilder, chatRepositoryImpl2, vmScope4, presetManager, analyticsService, chatConfig2, replayPathRepository);
        Viseme vmScope5 = ViewModelKt.getViewModelScope(this);
        // Unpacked by position the same way: first is the hands-free use case and fifth the chat
        // config.
        com.rentavo.domain.usecase.HandsFreeUseCase handsFreeUseCase = (com.rentavo.domain.usecase.HandsFreeUseCase) dataHolder.first;
        DeviceInfo deviceInfo = (DeviceInfo) dataHolder.second;
        com.rentavo.data.manager.AppDataStore preferencesManager = (com.rentavo.data.manager.AppDataStore) dataHolder.third;
        com.rentavo.analytics.impl.AnalyticsImpl analyticsService2 = (com.rentavo.analytics.impl.AnalyticsImpl) dataHolder.fourth;
        ChatConfig chatConfig3 = (ChatConfig) dataHolder.fifth;
        // Needs avatarState, so avatarState is built on an earlier line.
        this.handsFreeState = new HandsFreeStateManager(handsFreeUseCase, deviceInfo, preferencesManager, analyticsService2, chatData, vmScope5, this.avatarState, chatConfig3);
        AvatarStateManager avatarStateManager = this.avatarState;
        // CapturePolicy takes the hands-free state, both animation handlers, avatarState and the
        // repository adapter, so all of them must already exist.
        CapturePolicy capturePolicy = new CapturePolicy(dispatcherHolder1, sessionState, this.player, this.handsFreeState, capabilitiesToggle, studentAnimations, this.rentavoAnimations, chatAnimationsProvider, avatarStateManager, this.chatRepositoryAdapter, callProvider);
        this.capturePolicy = capturePolicy;
        VariantHolder voiceModeProvider = new VariantHolder(this.visemeSource, transport, playbackState);
        CacheConfig userProfileProvider = new CacheConfig(signInHandler, this.dispatcherHolder);
        Viseme vmScope6 = ViewModelKt.getViewModelScope(this);
        ShapeAppearanceBuilder dispatcherHolder2 = this.dispatcherHolder;
        // ReplayVadHold is built before ServerVadCoordinator, which takes it as an argument.
        ReplayVadHold replayVadHold = new ReplayVadHold(vmScope6, dispatcherHolder2, chatSoundPlayer, transport, studentAnimations, this.rentavoAnimations, this.handsFreeState);
        this.replayVadHold = replayVadHold;
        Viseme vmScope7 = ViewModelKt.getViewModelScope(this);
        // This coordinator is passed on to speakingPlayback, the playback coordinator, phrase
        // selection and how-to-say, so it must be created before all of them.
        ServerVadCoordinator vadController = new ServerVadCoordinator(vmScope7, this.handsFreeState, transport, replayVadHold, capabilitiesToggle, capturePolicy, voiceModeProvider, userProfileProvider);
        this.serverVad = vadController;
        ChatScope vmScope8 = com.rentavo.utils.coroutines.CoroutineFlowUtils.toChatScope(ViewModelKt.getViewModelScope(this));
        LiveCaptionController speakingTracker = new LiveCaptionController(vmScope8, liveCaptionsSyncManager, chatConfig, liveAvatarState);
        Viseme runtimeScope = ViewModelKt.getViewModelScope(this);
        MessageAudioRepository messageAudioRepository = (MessageAudioRepository) audioHolder.messageAudioRepository;
        // chatRepositoryImpl2 is the same reference as this.repository.
        ChatPlaybackManager speakingPlayback = new ChatPlaybackManager(messageAudioRepository, this.player, recorder, sentenceCacheProvider, chatAnimationsProvider, chatRepositoryImpl2, this.avatarState, runtimeScope, capabilitiesToggle, chatData, vadController, playbackState);
        Viseme vmScope9 = ViewModelKt.getViewModelScope(this);
        RolloutProvider rolloutProvider = (RolloutProvider) ((Provider4) this.dependencies.storageProvider).get();
        // TransportSelection.infrastructure is a suspend function. It is passed to the delegate as
        // a function reference instead of being called during construction.
        TransportSelection backingProvider = (TransportSelection) ((Provider4) this.dependencies.packProvider).get();
        // Function reference to TransportSelection.infrastructure
        ChatSessionRuntime$delegate$1 infrastructureReference = new ChatSessionRuntime$delegate$1(1, backingProvider, TransportSelection.class, "infrastructure", "infrastructure(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        com.rentavo.data.manager.AppDataStore appDataStore = useCases.appDataStore;
        com.rentavo.analytics.impl.AnalyticsImpl analyticsImpl = useCases.analytics;
        com.rentavo.presentation.common.usecase.LessonFeedbackUseCase lessonFeedbackUseCase = useCases.lessonFeedbackUseCase;
        AudioSources playbackQueuePolicy = useCases.audioSources;
        com.rentavo.domain.usecase.lesson.GetDailyWordUseCase dailyWordUseCase = useCases.getDailyWordUseCase;
        com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase lessonChallengesUseCase = useCases.getLessonChallengesUseCase;
        com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase revokeLessonRewardsUseCase = useCases.revokeLessonRewardsUseCase;
        ChatAnimationChangesHandler animationChangesHandler = useCases.animationChangesHandler;
        com.rentavo.domain.usecase.practice.GetPracticePlanUseCase practicePlanUseCase = useCases.getPracticePlanUseCase;
        com.rentavo.domain.usecase.SmoothTransitionUseCase smoothTransitionUseCase = useCases.smoothTransitionUseCase;
        com.rentavo.domain.usecase.HandsFreeUseCase handsFreeUseCase1 = useCases.handsFreeUseCase;
        com.rentavo.analytics.TurnaroundTimeTracker turnaroundTimeTracker = useCases.turnaroundTimeTracker;
        com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase practiceFeedbackUseCase = useCases.practiceFeedbackUseCase;
        com.rentavo.presentation.HomeUseCaseImpl challengeDifficultyGenerator = useCases.homeUseCase;
        com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase contentLibraryUseCase = useCases.contentLibraryUseCase;
        ChatConfig chatConfig1 = useCases.chatConfig;
        AppComponentProvider dependencies = this.dependencies;
        // The delegate must exist before RentavoPlaybackCoordinator, which takes it.
        this.delegate = new ChatViewModelDelegate(chatRepositoryImpl2, appDataStore, analyticsImpl, lessonFeedbackUseCase, vmScope9, chatData, recorder, this.player, playbackQueuePolicy, speakingPlayback, speakingTracker, dailyWordUseCase, lessonChallengesUseCase, revokeLessonRewardsUseCase, animationChangesHandler, practicePlanUseCase, smoothTransitionUseCase, avatarStateManager, handsFreeUseCase1, turnaroundTimeTracker, practiceFeedbackUseCase, challengeDifficultyGenerator, contentLibraryUseCase, presenter, rolloutProvider, chatConfig1, infrastructureReference, chatAnimationsProvider, this.rentavoAnimations, sentenceCacheProvider, sessionState, capturePolicy, dispatcherHolder1, callProvider, connectionAwareProvider);
        Viseme vmScope10 = ViewModelKt.getViewModelScope(this);
        RentavoPlaybackCoordinator rentavoPlaybackCoordinator = new RentavoPlaybackCoordinator(this.visemeSource, this.player, this.delegate, vmScope10, speakingPlayback, speakingTracker, vadController);
        this.mainController = rentavoPlaybackCoordinator;
        Viseme vmScope11 = ViewModelKt.getViewModelScope(this);
        // The playback bridge takes the coordinator built just above.
        this.playbackBridge = new UserInactivityWatcher2(this.visemeSource, this.avatarState, vmScope11, rentavoPlaybackCoordinator, this.player, speakingTracker);
        // This is fetched again from validatorProvider, and below it is cast to
        // BaseChatMessageTransport to reach its byte-stream events.
        ChatMarker visemeSource3 = (ChatMarker) ((Provider4) dependencies.validatorProvider).get();
        Viseme vmScope12 = ViewModelKt.getViewModelScope(this);
        this.phraseSelection = new PhraseSelectionManager(visemeSource3, speakingPlayback, vadController, rentavoPlaybackCoordinator, vmScope12);
        ChatMarker visemeSource4 = (ChatMarker) ((Provider4) dependencies.validatorProvider).get();
        com.rentavo.chat.core.repository.ChatRepositoryImpl chatRepository = (com.rentavo.chat.core.repository.ChatRepositoryImpl) ((Provider4) dependencies.configProvider).get();
        TranslatedTurn translatedTurn = new TranslatedTurn(visemeSource4, chatRepository);
        HowToSayDependencies config = new HowToSayDependencies();
        config.dispatcherHolder = this.dispatcherHolder;
        config.chatSoundPlayer = chatSoundPlayer;
        // This receives the constructor's configProvider, not dependencies.configProvider.
        this.howToSay = new TransportHowToSayTurn(translatedTurn, vadController, capabilitiesToggle, configProvider, recorder, chatRepositoryImpl2, config, dispatcherProvider);
        BuildersKt.launch(vmScope11, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveAvatarVisemes$start$1(this.playbackBridge, null));
        // Byte-stream events are handed to phrase selection and collected in vmScope12.
        FlowAdapter buttonActions2 = ((BaseChatMessageTransport) visemeSource3).byteStreamEvents;
        ByteStreamPlaybackCoordinator$start$1 byteStreamPlaybackCoordinator$start$11 = new ByteStreamPlaybackCoordinator$start$1(this.phraseSelection, null);
        kotlinx.coroutines.flow.d.g(new CompositeFlow(buttonActions2, byteStreamPlaybackCoordinator$start$11, (byte) 3), vmScope12);
        // Message-event collection starts last, so every field is already assigned before a
        // handler that receives this can run.
        FlowAdapter messageEventsFlow = ((BaseChatMessageTransport) this.visemeSource).messageEvents;
        ChatSessionRuntime$1 chatSessionRuntime$11 = new ChatSessionRuntime$1(this, null);
        kotlinx.coroutines.flow.d.g(new CompositeFlow(messageEventsFlow, chatSessionRuntime$11, (byte) 3), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Only howToSay and replayVadHold are released explicitly here.
     */
    @Override
    public final void onCleared() {
        this.howToSay.release();
        this.replayVadHold.release();
    }

    /**
     * Server VAD is stopped before the repository is marked inactive.
     */
    public final void endSession() {
        this.serverVad.stop();
        this.repository.setSessionActive(false);
    }
}
