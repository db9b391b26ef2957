package unnamed;

import com.google.common.collect.ImmutableMap;
import com.rentavo.analytics.TurnaroundTimeTracker;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.ChatConnectionState;
import com.rentavo.domain.usecase.HandsFreeModeUseCase;
import com.rentavo.domain.usecase.SmoothTransitionUseCase;
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase;
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase;
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase;
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase;
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase;
import com.rentavo.domain.usecase.practice.GetPracticePlanUseCase;
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase;
import com.rentavo.presentation.HomeUseCaseImpl;
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.common.usecase.WordSelectionUseCase;
import com.rentavo.presentation.di.subcomponent.ChatDataProvider;
import com.rentavo.presentation.features.chat.CapturePartImpl;
import com.rentavo.presentation.features.chat.ChallengeAnalytics;
import com.rentavo.presentation.features.chat.ChatAnimationChangesHandler;
import com.rentavo.presentation.features.chat.ChatViewModel;
import com.rentavo.presentation.features.chat.KeyboardController;
import com.rentavo.presentation.features.chat.LessonIndexProvider;
import com.rentavo.presentation.features.chat.SelectionLimits;
import com.rentavo.presentation.features.how_to_say.HowToSayViewModel;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolderFactory;
import com.rentavo.presentation.recorder.RecordingDelegate;
import com.rentavo.presentation.ui.core.BaseComposeFragment;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chat screen's component: the providers of the chat view model's inputs, which
 * DependencyFactory #4 reads in the view model's constructor order. What each gives is the cast
 * there: the app component holder, the recorder (RecordingDelegate), the player factory
 * (PlaybackSessionHolderFactory), the sign-in handler, the inactivity watcher, the sound player,
 * the coroutine context provider, the config provider, the dispatchers (ChatConfig), the use cases
 * (ChatUseCases), the message audio repository and the two five-slot bundles (ProviderFactory5
 * kinds 0 and 3); then the view model's other inputs, in its constructor order (the field names
 * are its parameters'). DaggerChatFragmentComponent builds it for the chat screen from the app
 * component and the activity's four (the daily word, the lesson stories, the chat's navigation
 * arguments holder, the practice info); the use cases the activity component builds for its view
 * models are built here the same way, over the app component's providers.
 */
public final class ChatComponent {
    public final AppComponent appComponent;
    /** The view model's factory: DependencyFactory #4 over the chat's arguments and this component. */
    public final Provider chatViewModelProvider;
    public Provider chatSessionGatewayProvider;
    public Provider audioRecorderProvider;
    public Provider cacheDirectoryProvider;
    public Provider permissionsDelegateProvider;
    public Provider userInactivityWatcherProvider;
    public Provider chatSoundPlayerProvider;
    public Provider coroutineContextProviderProvider;
    public Provider configProviderProvider;
    public Provider chatConfigProvider;
    public Provider chatHistoryStoreProvider;
    public Provider multiRoleHolderProvider;
    public Provider firstChatPreferenceProvider;
    public Provider secondChatPreferenceProvider;
    public Provider capturePartProvider;
    public Provider contentLibraryProvider;
    public Provider currentChatHolderProvider;
    public Provider resourcesProvider;
    public Provider appScopeProvider;
    public Provider cardBackgroundProvider;
    public Provider screenRecorderProvider;
    public Provider conversationTrackerProvider;
    public Provider keyboardControllerProvider;
    public Provider selectionDependenciesProvider;
    public Provider lessonRetryProvider;
    public Provider lessonChallengesUseCaseProvider;
    public Provider dailyWordRepositoryProvider;
    public Provider challengeAnalyticsProvider;
    public Provider appLanguageProvider;
    public Provider lessonStepsProvider;
    public Provider resetDependenciesProvider;
    /** The How to Say sheet's view model over the chat's voice turn (ChatViewModel's howToSay). */
    public final java.util.function.Function<HowToSayTurn, HowToSayViewModel> howToSayViewModelFactory;

    public ChatComponent(AppComponent ac, GetDailyWordUseCase dailyWord, GetLessonStoriesUseCase lessonStories,
            ChatSession chatNavArgumentsHolder, GetPracticeInfoUseCase practiceInfo) {
        this.appComponent = ac;
        Provider dailyWordProvider = InstanceFactory.create(dailyWord);
        Provider practiceInfoProvider = InstanceFactory.create(practiceInfo);
        // As ViewModelFactoryComponent builds them (its lessonRepositoryProvider, audioProvider,
        // practiceProvider and homeUseCaseProvider): the challenges, the content library, the lesson flow
        // and the home use case.
        Provider challengesProvider = new ProviderFactory23(ac.feedbackProvider, ac.sessionProvider, ac.surveyProvider, (byte) 10);
        Provider contentLibrary = new ProviderFactory6(ac.backupProvider, ac.sessionProvider, ac.localDataManagerProvider, ac.jsonProvider, (byte) 2);
        Provider warmUpProvider = DoubleCheck.provider(new ProviderFactory13(dailyWordProvider, challengesProvider, ac.reportProvider,
                new ProviderFactory9(ac.practiceProvider, ac.sessionProvider, (byte) 3), new ProviderFactory10(ac.mediaProvider, ac.sessionProvider, (byte) 27),
                new SwitchingProvider(new ProviderFactory23(ac.localDataManagerProvider, ac.ioDispatcherProvider, ac.discountFlagsProvider, (byte) 21), ac.jsonProvider, ac.badgeProvider, (byte) 11),
                contentLibrary, practiceInfoProvider, ac.chatUseCaseProvider, new ProviderFactory23(ac.localDataManagerProvider, ac.imageProvider, ac.sessionProvider, (byte) 24),
                ac.recognizerProvider, ac.jsonProvider, (byte) 0));
        Provider homeProvider = new HomeUseCaseProvider(ac.videoProvider, warmUpProvider, ac.sessionProvider, ac.localDataManagerProvider, ac.mainDispatcherProvider, ac.contextScope, ac.jsonProvider, dailyWordProvider, challengesProvider);
        Provider revokeRewardsProvider = new DependencyFactory2(ac.localDataManagerProvider, ac.sessionProvider, (byte) 10);
        // LessonFeedbackUseCase's three forms: the saved vocabulary (ScreenProviderFactory #1), the
        // feedback fetched into the app's feedback cache under its key, which the feedback sheet reads
        // (ViewModelFactoryComponent's savedFeedbackProvider), and the translation (ProviderFactory6 #12,
        // the translate screen's).
        Provider lessonFeedbackProvider = new ScreenProviderFactory(ac.buildConfigProvider, ac.mainDispatcherProvider, ac.localDataManagerProvider, revokeRewardsProvider, (byte) 1);
        Provider savedFeedbackProvider = ViewModelFactoryComponent.savedFeedbackProvider(ac);
        Provider translateProvider = new ProviderFactory6(ac.buildConfigProvider, ac.sessionProvider, ac.vocabularyProvider, ac.localDataManagerProvider, (byte) 12);
        Provider soundEffectsProvider = new ProviderFactory10(ac.filterProvider, ac.localDataManagerProvider, (byte) 11);
        Provider practiceFeedbackProvider = new DependencyProvider(ac.buildConfigProvider, (byte) 16);
        Provider audioSourcesProvider = new ProviderFactory10(ac.themeHolder, ac.jsonProvider, (byte) 5);

        this.chatSessionGatewayProvider = InstanceFactory.create(new ComponentProviderHolder(ac));
        // DependencyFactory2 #8 over the recording and its settings, as for the takeaways screen.
        this.audioRecorderProvider = new DependencyFactory2(ac.broadcastHolder, ac.searchProvider, (byte) 8);
        this.cacheDirectoryProvider = new DependencyFactory2(ac.audioCodecProvider, ac.jsonProvider, (byte) 5);
        this.permissionsDelegateProvider = ac.permissionsDelegateProvider;
        this.userInactivityWatcherProvider = DoubleCheck.provider(new DependencyFactory(ac.mainDispatcherProvider,
                () -> new LessonIndexProvider((HomeUseCaseImpl) homeProvider.get()), (byte) 25));
        this.chatSoundPlayerProvider = new SwitchingProvider(soundEffectsProvider, ac.mainDispatcherProvider, ac.contextScope, (byte) 6);
        // The context of the app's main scope.
        this.coroutineContextProviderProvider = () -> (CoroutineContextProvider) ((CoroutineScope) ac.mainDispatcherProvider.get())::getCoroutineContext;
        this.configProviderProvider = ac.themeHolder;
        this.chatConfigProvider = ac.jsonProvider;
        this.chatHistoryStoreProvider = () -> {
            ChatUseCases useCases = new ChatUseCases();
            useCases.analytics = (AnalyticsImpl) ac.listenerRegistry.get();
            useCases.appDataStore = (AppDataStore) ac.localDataManagerProvider.get();
            useCases.lessonFeedbackUseCase = (LessonFeedbackUseCase) savedFeedbackProvider.get();
            useCases.translateUseCase = (LessonFeedbackUseCase) translateProvider.get();
            useCases.audioSources = (AudioSources) audioSourcesProvider.get();
            useCases.getDailyWordUseCase = dailyWord;
            useCases.getLessonChallengesUseCase = (GetLessonChallengesUseCase) challengesProvider.get();
            useCases.revokeLessonRewardsUseCase = (RevokeLessonRewardsUseCase) revokeRewardsProvider.get();
            useCases.animationChangesHandler = new ChatAnimationChangesHandler(useCases.analytics, (SmoothTransitionUseCase) soundEffectsProvider.get());
            useCases.getPracticePlanUseCase = new GetPracticePlanUseCase(practiceInfo);
            useCases.smoothTransitionUseCase = (SmoothTransitionUseCase) soundEffectsProvider.get();
            useCases.handsFreeUseCase = (HandsFreeModeUseCase) ac.importProvider.get();
            useCases.turnaroundTimeTracker = (TurnaroundTimeTracker) ac.syncProvider.get();
            useCases.practiceFeedbackUseCase = (PracticeFeedbackUseCase) practiceFeedbackProvider.get();
            useCases.homeUseCase = (HomeUseCaseImpl) homeProvider.get();
            useCases.contentLibraryUseCase = (ContentLibraryUseCase) contentLibrary.get();
            useCases.chatConfig = (ChatConfig) ac.jsonProvider.get();
            return useCases;
        };
        this.multiRoleHolderProvider = new DependencyProvider(ac.eventHubGateway, (byte) 13);
        // ProviderFactory5 takes its second input first. Kind 0 (the avatar's): the replay cache, the
        // chat repository, analytics, the dispatchers, the replay store; kind 3 (hands-free): the
        // device, the hands-free use case, the data store, analytics, the dispatchers.
        this.firstChatPreferenceProvider = new ProviderFactory5((byte) 0, ac.sessionProvider, chatRepositoryProvider(ac),
                ac.listenerRegistry, ac.jsonProvider, ac.restoreProvider);
        this.secondChatPreferenceProvider = new ProviderFactory5((byte) 3, ac.preferencesProvider, ac.importProvider,
                ac.localDataManagerProvider, ac.listenerRegistry, ac.jsonProvider);
        this.capturePartProvider = () -> new CapturePartImpl((ChatConnectionState) ac.soundHolder.get());
        this.contentLibraryProvider = contentLibrary;
        this.currentChatHolderProvider = ac.currentChatHolderProvider;
        this.resourcesProvider = ac.contextScope;
        this.appScopeProvider = ac.mainDispatcherProvider;
        this.cardBackgroundProvider = homeProvider;
        this.screenRecorderProvider = ac.routerProvider;
        this.conversationTrackerProvider = ac.syncProvider;
        this.keyboardControllerProvider = KeyboardController::new;
        this.selectionDependenciesProvider = () -> new kotlin.Pair(new WordSelectionUseCase((LessonFeedbackUseCase) lessonFeedbackProvider.get(), (LessonFeedbackUseCase) translateProvider.get()), new SelectionLimits());
        this.lessonRetryProvider = revokeRewardsProvider;
        this.lessonChallengesUseCaseProvider = challengesProvider;
        this.dailyWordRepositoryProvider = ac.localDataManagerProvider;
        this.challengeAnalyticsProvider = () -> new ChallengeAnalytics((AnalyticsImpl) ac.listenerRegistry.get());
        // ViewModelFactoryComponent's translationProvider (its clock is ProviderFactory14 #13).
        this.appLanguageProvider = new ProviderFactory4(ac.localDataManagerProvider, ac.practiceProvider, ac.audioPlayerProvider, ac.appScope,
                ac.lifecycleProvider, new ProviderFactory14(ac.localDataManagerProvider, (byte) 13), (byte) 3);
        this.lessonStepsProvider = revokeRewardsProvider;
        // SwitchingProvider #5: the practice zone id (over the practice info), the unlimited reset
        // feature (over the user config) that the reset manager reads, analytics.
        this.resetDependenciesProvider = new SwitchingProvider(new ProviderFactory16(ac.localDataManagerProvider, practiceInfoProvider, (byte) 0),
                (Provider) () -> new com.rentavo.domain.feature_toggles.UnlimitedLessonResetFeatureImpl(ac.createSubscriptionUseCase()), ac.listenerRegistry, (byte) 5);
        // The sheet records, plays, translates and speaks as the chat does.
        this.howToSayViewModelFactory = turn -> new HowToSayViewModel((RecordingDelegate) audioRecorderProvider.get(),
                (PlaybackSessionHolderFactory) cacheDirectoryProvider.get(), (AudioSources) audioSourcesProvider.get(),
                (PracticeFeedbackUseCase) practiceFeedbackProvider.get(), (LessonFeedbackUseCase) translateProvider.get(),
                (AppLanguagesManager) appLanguageProvider.get(), (AppDataStore) ac.localDataManagerProvider.get(),
                (AnalyticsImpl) ac.listenerRegistry.get(), (PermissionsDelegate) permissionsDelegateProvider.get(),
                (android.app.Application) ac.contextScope.get(), turn);
        this.chatViewModelProvider = new DependencyFactory(new ChatDataProvider(InstanceFactory.create(chatNavArgumentsHolder)),
                InstanceFactory.create(new ChatComponentHolder(this)), (byte) 4);
    }

    /**
     * The chat's repository (its pack, sync, validator, session, user and repository providers), held
     * by the avatar's bundle, from which the view model takes it too; the session runs on the app's
     * main scope, as nothing here has the view model's.
     */
    private static Provider chatRepositoryProvider(AppComponent ac) {
        Provider packProvider = DoubleCheck.provider(() -> new com.rentavo.domain.feature_toggles.TransportSelection(
                (com.rentavo.domain.feature_toggles.IChatInfrastructureFeature) ac.keyboardProvider.get(), new LoggerImpl()));
        Provider syncProvider = new SwitchingProvider2(ac.reviewProvider, ac.dispatcherHolder, new DependencyProvider(ac.loggerProvider, (byte) 29),
                new DependencyFactory2(ac.networkProvider, ac.soundHolder, (byte) 17),
                () -> new com.rentavo.chat.protocol.ChatMessageProcessor((kotlinx.serialization.json.Json) ac.dispatcherHolder.get(),
                        (AppFileStore) ac.themeHolder.get(), new PendingReplies(), (TurnaroundTimeTracker) ac.syncProvider.get(),
                        (com.rentavo.domain.feature_toggles.IChatCoachmarkDebugRoutingFeature) ac.accessibilityProvider.get()),
                (byte) 15);
        Provider validatorProvider = DoubleCheck.provider(new DependencyProvider(ac.shareProvider, (byte) 14));
        Provider sessionProvider = DoubleCheck.provider(new SwitchingProvider2(packProvider, validatorProvider, ac.jsonProvider, syncProvider,
                ac.mainDispatcherProvider, (byte) 12));
        Provider userProvider = DoubleCheck.provider(() -> new RemoteConfig(com.rentavo.chat.transport.api.AudioRoute.REMOTE_TRACK));
        return DoubleCheck.provider(() -> new com.rentavo.chat.core.repository.ChatRepositoryImpl(
                (com.rentavo.chat.core.data.network.ChatNetworkDataSource) ac.versionProvider.get(),
                (ChatController) sessionProvider.get(),
                (com.rentavo.chat.core.data.database.ChatLocalDataSource) ac.eventHubProvider.get(),
                (AnalyticsImpl) ac.listenerRegistry.get(),
                (com.rentavo.app.Base64FileStore) ac.themeHolder.get(),
                new AudioFileNamer(),
                (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) ac.chatUseCaseProvider.get(),
                (TurnaroundTimeTracker) ac.syncProvider.get(),
                (com.rentavo.domain.feature_toggles.IResumeChatNewImplFeature) ac.deepLinkProvider.get(),
                (com.rentavo.domain.feature_toggles.TransportSelection) packProvider.get(),
                (RemoteConfig) userProvider.get(),
                new com.rentavo.chat.core.repository.AbortTracker(),
                (com.rentavo.chat.core.repository.MessageReplayDataStoreImpl) ac.restoreProvider.get()));
    }

    public InjectingViewModelFactory buildViewModelFactory() {
        ImmutableMap providers = ImmutableMap.of(ChatViewModel.class, this.chatViewModelProvider);
        return new InjectingViewModelFactory(providers);
    }

    /** Sets the chat screen's inputs as the other fragments set theirs. */
    public void inject(BaseComposeFragment<?> fragment) {
        fragment.viewModelProviderFactory = buildViewModelFactory();
        fragment.analytics = (AnalyticsImpl) appComponent.listenerRegistry.get();
        fragment.bottomNavVisibilityController = (Navigator) appComponent.crashReporterProvider.get();
        fragment.appLanguageController = new AppLanguagesManager((AppDataStore) appComponent.localDataManagerProvider.get(),
                appComponent.createUserGateway(), appComponent.createAuthDataSource(), appComponent.app,
                new UpdateOnboardingInfoUseCase((AppDataStore) appComponent.localDataManagerProvider.get()),
                appComponent.createSubscriptionUseCase());
    }
}
