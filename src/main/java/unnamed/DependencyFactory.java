/*
 * Builds one object per get call, choosing what to build by the kind byte fixed at construction.
 * Each case reads up to two inputs from the first and second providers, sometimes reaching through
 * them to a component holder, adds any helpers it creates itself, and returns a new instance. Any
 * sharing therefore comes only through the wrapped providers. The providers are not called until
 * get runs, and a case that reads them calls them again on every build. Many cases cast a provider
 * to a concrete factory type before calling get, so for each kind the wiring must pass providers
 * of exactly those types.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import com.rentavo.domain.feature_toggles.IDeviceRegionFeature;
import javax.inject.Provider;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.avatar.ml.core.impl.session.MlSession;
import com.rentavo.avatar.visemes.core.impl.cache.VisemeBitmapDecoder;
import com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool;
import com.rentavo.chat.core.data.database.ChatLocalDataSource;
import com.rentavo.chat.core.data.network.ChatNetworkDataSource;
import com.rentavo.chat.core.repository.MessageAudioRepository;
import com.rentavo.chat.core.usecase.LiveCaptionsSyncManager;
import com.rentavo.chat.protocol.ChatMessageProcessor;
import com.rentavo.data.gateway.AudioDownloadGatewayImpl;
import com.rentavo.data.gateway.DeviceRegionGatewayImpl;
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl;
import com.rentavo.data.gateway.authentication.LoginDataProvider;
import com.rentavo.data.gateway.authentication.UserRequestRunner;
import com.rentavo.data.utils.RunRequest;
import com.rentavo.domain.ConcurrentCacheImpl;
import com.rentavo.domain.feature_toggles.FeatureToggleStore;
import com.rentavo.domain.screen_recording.GetScreenRecordingConfigUseCase;
import com.rentavo.domain.screen_recording.ScreenRecordingManager;
import com.rentavo.domain.usecase.CachedAudioUseCase;
import com.rentavo.domain.usecase.GetDeviceConfigUseCase;
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase;
import com.rentavo.domain.usecase.TranscriptionUseCase;
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.media.playback.impl.MediaPreloader;
import com.rentavo.media.playback.impl.di.PlayerPreloader;
import com.rentavo.presentation.UriFileCopier;
import com.rentavo.presentation.common.usecase.ImageUploadUseCase;
import com.rentavo.presentation.common.usecase.PhoneTranscriptionUseCase;
import com.rentavo.presentation.di.subcomponent.ChatDataProvider;
import com.rentavo.presentation.features.chat.ChatData;
import com.rentavo.presentation.features.chat.ChatSoundPlayer;
import com.rentavo.presentation.features.chat.ChatViewModel;
import com.rentavo.presentation.features.chat.LessonIndexProvider;
import com.rentavo.presentation.features.chat.UserInactivityWatcher;
import com.rentavo.presentation.features.chatdailyword.ChatDailyWordViewModelImpl;
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolderFactory;
import com.rentavo.presentation.recorder.RecordingDelegate;
import com.rentavo.presentation.revenue.ActiveEntitlementSource;
import com.rentavo.presentation.revenue.RevenueCatInstance;
import com.rentavo.presentation.ui.screens.main.UserIdProvider;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageViewModel;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator;
import com.rentavo.presentation.ui.screens.subscription.plans.GetPlansUiStateUseCase;
import com.rentavo.security.impl.SecurityStateRepositoryImpl;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import java.util.concurrent.TimeUnit;
import kotlinx.serialization.json.Json;
import com.rentavo.security.api.AttestationProvider;
import com.rentavo.security.impl.TamperSignalsProviderImpl;

public final class DependencyFactory implements Provider {
    /**
     * Kinds with no case of their own, including negative bytes and 26 through 127, all build the
     * viseme image pool.
     */
    public final byte kind;
    public final Provider first;
    public final Provider second;

    /**
     * Arguments come as first, second, kind; which provider belongs in which slot depends on the
     * kind's case.
     */
    public DependencyFactory(Provider first, Provider second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
		Provider second = this.second;
		Provider first = this.first;
		// kind selects which dependency this provider builds
		switch (kind) {
            case 0: {
				// Each build makes a new PurchaseRequestMapper, so no mapper is shared between
				// entitlement sources.
				RevenueCatInstance revenueCatInstance = (RevenueCatInstance) ((Provider) first).get();
				UserIdProvider userIdProviderImpl = (UserIdProvider) ((Provider) second).get();
				PurchaseRequestMapper appSettingsImpl = new PurchaseRequestMapper();
				return new ActiveEntitlementSource(revenueCatInstance, userIdProviderImpl, appSettingsImpl);
            }
            case 1: {
				GetSettingsInfoUseCase getSettingsInfoUseCase = (GetSettingsInfoUseCase) first.get();
				// second must be a ProviderFactory4, or this cast throws ClassCastException.
				AppLanguagesManager appLanguageManager = (AppLanguagesManager) ((ProviderFactory4) second).get();
				return new AppLanguageViewModel(getSettingsInfoUseCase, appLanguageManager);
            }
            case 2: {
				SessionConfig sessionConfig = (SessionConfig) first.get();
				kotlinx.coroutines.CoroutineDispatcher coroutineDispatcherBase = (kotlinx.coroutines.CoroutineDispatcher) second.get();
				// getClass on a null config throws NullPointerException, failing before MlSession
				// is built.
				sessionConfig.getClass();
				// The factory takes the dispatcher as it is.
				return new MlSession(sessionConfig, coroutineDispatcherBase);
            }
            case 3: {
				// Both are instance providers (Dagger's InstanceFactory), whose get() hands back the
				// instance.
				StudentDailyWordUi dailyWordUi = (StudentDailyWordUi) first.get();
				DailyWordComponentHolder componentHolder = (DailyWordComponentHolder) second.get();
				// These getClass calls reject a null word, a null holder and null labels with
				// NullPointerException; the domain word itself is given a new StudentLabels.
				dailyWordUi.getClass();
				componentHolder.getClass();
				dailyWordUi.getLabels().getClass();
				StudentDailyWord StudentDailyWord = new StudentDailyWord(dailyWordUi.getWordId(), dailyWordUi.getText(), dailyWordUi.getTranslation(), dailyWordUi.getDefinition(), dailyWordUi.getExample(), dailyWordUi.getPhones(), dailyWordUi.getGifUrl(), dailyWordUi.isCompleted(), new StudentLabels(), dailyWordUi.getAudioBase64(), dailyWordUi.getUsageContext(), dailyWordUi.getUsageDate());
				// The remaining view model dependencies come from the daily-word component, not
				// from first or second.
				// The holder's component is the daily word screen's own component (the screen builds it
				// from the daily word view model's providers), not unnamed.DependencyInjector (the trial
				// screen's price formatter under that name). The audio sources are taken as the Provider
				// they are.
				ChatDailyWordComponent DependencyInjector = componentHolder.component;
				// The component's providers are read on each build, so they decide whether these
				// objects are shared; the playback factory and language manager casts need
				// DependencyFactory2 and ProviderFactory4 providers.
				return new ChatDailyWordViewModelImpl(StudentDailyWord, (PlaybackSessionHolderFactory) ((DependencyFactory2) DependencyInjector.cacheDirectoryProvider).get(), (AudioSources) ((Provider) DependencyInjector.audioSourcesProvider).get(), (AnalyticsImpl) ((Provider) DependencyInjector.analyticsProvider).get(), (AppLanguagesManager) ((ProviderFactory4) DependencyInjector.appLanguagesManagerProvider).get());
            }
            case 4: {
				// first must be a ChatDataProvider: its get supplies the chat data here, and its
				// holder field supplies the session attached after construction.
				ChatData chatData = (ChatData) ((ChatDataProvider) first).get();
				ChatComponentHolder chatComponentHolder = (ChatComponentHolder) second.get();
				// Every remaining chat input except the two caption helpers comes from this one
				// component, read once per build.
				ChatComponent chatComponent = chatComponentHolder.component;
				ComponentProviderHolder chatSessionGateway = (ComponentProviderHolder) chatComponent.chatSessionGatewayProvider.get();
				RecordingDelegate AudioRecorder = (RecordingDelegate) chatComponent.audioRecorderProvider.get();
				PlaybackSessionHolderFactory CacheDirectory = (PlaybackSessionHolderFactory) chatComponent.cacheDirectoryProvider.get();
				PermissionsDelegate permissionsDelegate = (PermissionsDelegate) chatComponent.permissionsDelegateProvider.get();
				UserInactivityWatcher UserInactivityWatcher = (UserInactivityWatcher) chatComponent.userInactivityWatcherProvider.get();
				ChatSoundPlayer ChatSoundPlayer = (ChatSoundPlayer) chatComponent.chatSoundPlayerProvider.get();
				CoroutineContextProvider coroutineContextProvider = (CoroutineContextProvider) chatComponent.coroutineContextProviderProvider.get();
				AppFileStore configProviderImpl = (AppFileStore) chatComponent.configProviderProvider.get();
				// LiveCaptionsSyncManager and LiveCaptionClock are created fresh for each view model,
				// so no other consumer shares them.
				LiveCaptionsSyncManager liveCaptionsSyncManagerImpl = new LiveCaptionsSyncManager();
				ChatConfig chatConfig = (ChatConfig) chatComponent.chatConfigProvider.get();
				LiveCaptionClock appSessionTrackerImpl = new LiveCaptionClock();
				ChatUseCases chatHistoryStore = (ChatUseCases) chatComponent.chatHistoryStoreProvider.get();
				// DependencyProvider #13: the message audio repository itself.
				MessageAudioRepository messageAudioRepository = (MessageAudioRepository) chatComponent.multiRoleHolderProvider.get();
				DependencyBundle firstChatPreference = (DependencyBundle) chatComponent.firstChatPreferenceProvider.get();
				DependencyBundle secondChatPreference = (DependencyBundle) chatComponent.secondChatPreferenceProvider.get();
				// The two bundles have the same type, so swapping them still compiles but silently
				// mixes them up.
				ChatViewModel viewModel = new ChatViewModel(chatData, chatSessionGateway, AudioRecorder, CacheDirectory, permissionsDelegate, UserInactivityWatcher, ChatSoundPlayer, coroutineContextProvider, configProviderImpl, liveCaptionsSyncManagerImpl, chatConfig, appSessionTrackerImpl, chatHistoryStore, messageAudioRepository, firstChatPreference, secondChatPreference,
						(com.rentavo.presentation.features.chat.CapturePart) chatComponent.capturePartProvider.get(),
						(com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase) chatComponent.contentLibraryProvider.get(),
						(com.rentavo.presentation.features.chat.CurrentChatHolder) chatComponent.currentChatHolderProvider.get(),
						(android.app.Application) chatComponent.resourcesProvider.get(),
						(CoroutineScope) chatComponent.appScopeProvider.get(),
						(com.rentavo.presentation.HomeUseCaseImpl) chatComponent.cardBackgroundProvider.get(),
						(ScreenRecordingManager) chatComponent.screenRecorderProvider.get(),
						(com.rentavo.analytics.TurnaroundTimeTracker) chatComponent.conversationTrackerProvider.get(),
						(com.rentavo.presentation.features.chat.KeyboardController) chatComponent.keyboardControllerProvider.get(),
						(kotlin.Pair) chatComponent.selectionDependenciesProvider.get(),
						(com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase) chatComponent.lessonRetryProvider.get(),
						(com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase) chatComponent.lessonChallengesUseCaseProvider.get(),
						(com.rentavo.data.manager.AppDataStore) chatComponent.dailyWordRepositoryProvider.get(),
						(com.rentavo.presentation.features.chat.ChallengeAnalytics) chatComponent.challengeAnalyticsProvider.get(),
						(com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager) chatComponent.appLanguageProvider.get(),
						(com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase) chatComponent.lessonStepsProvider.get(),
						(kotlin.Triple) chatComponent.resetDependenciesProvider.get());
				// The session is attached only after the constructor returns, so the constructor
				// runs without it.
				viewModel.setHolder((ChatSession) ((ChatDataProvider) first).holder.get());
				return viewModel;
            }
            case 5: {
				Context context = (Context) first.get();
				// second must be a ProviderFactory2; the context is passed on without a null
				// check.
				IDeviceRegionFeature localeSource = (IDeviceRegionFeature) ((ProviderFactory2) second).get();
				return new DeviceRegionGatewayImpl(context, localeSource);
            }
            case 6: {
				// first must be a DependencyFactory of kind 14, the only kind that returns a
				// PlayerPreloader; any other kind fails this cast.
				PlayerPreloader PlayerPreloader = (PlayerPreloader) ((DependencyFactory) first).get();
				ChatConfig chatConfig = (ChatConfig) second.get();
				return new MediaPreloader(PlayerPreloader, chatConfig);
            }
            case 7: {
				// Cases 7, 8 and 10 each read a ConcurrentCacheImpl; they share one only if their
				// providers return the same instance.
				ConcurrentCacheImpl concurrentCacheImpl = (ConcurrentCacheImpl) first.get();
				AudioDownloadGatewayImpl AudioDownloadGatewayImpl = (AudioDownloadGatewayImpl) second.get();
				// A new LoggerImpl is made per build, as in cases 8 and 19.
				LoggerImpl appUtilImpl = new LoggerImpl();
				return new CachedAudioUseCase(concurrentCacheImpl, AudioDownloadGatewayImpl, appUtilImpl);
            }
            case 8: {
				ConcurrentCacheImpl concurrentCacheImpl = (ConcurrentCacheImpl) first.get();
				DeviceConfigSource deviceConfigGateway = (DeviceConfigSource) second.get();
				LoggerImpl appUtilImpl = new LoggerImpl();
				return new GetDeviceConfigUseCase(concurrentCacheImpl, deviceConfigGateway, appUtilImpl);
            }
            case 9: {
				// The plans screen's plan: the store entitlement (AppComponent's achievementProvider,
				// case 0's ActiveEntitlementSource) and the settings' subscription.
				EntitlementSource entitlementSource = (EntitlementSource) first.get();
				GetSettingsInfoUseCase getSettingsInfoUseCase = (GetSettingsInfoUseCase) second.get();
				return new GetPlansUiStateUseCase(entitlementSource, getSettingsInfoUseCase);
            }
            case 10: {
				UserSettingsInfoGatewayImpl userSettingsInfoGatewayImpl = (UserSettingsInfoGatewayImpl) first.get();
				ConcurrentCacheImpl concurrentCacheImpl = (ConcurrentCacheImpl) second.get();
				return new GetSettingsInfoUseCase(userSettingsInfoGatewayImpl, concurrentCacheImpl);
            }
            case 11: {
				// PayloadFactory makes its own value converter and stamps payloads with the clock.
				return new PayloadFactory();
            }
            case 12: {
				ToggleOverrideStore featureToggleOverrides = (ToggleOverrideStore) first.get();
				// second must be a DependencyFactory of kind 8, the only kind here that returns a
				// GetDeviceConfigUseCase.
				GetDeviceConfigUseCase getDeviceConfigUseCase = (GetDeviceConfigUseCase) ((DependencyFactory) second).get();
				// DefaultSingleton.INSTANCE is one shared object passed to every store built here.
				return new FeatureToggleStore(featureToggleOverrides, getDeviceConfigUseCase, DefaultSingleton.INSTANCE);
            }
            case 13: {
				Json json = (Json) first.get();
				ChatMessageProcessor chatMessageProcessor = (ChatMessageProcessor) second.get();
				// The chat protocol's codec (FactoryProvider #2's LiveKit transport takes it).
				return new ChatProtocolCodec(chatMessageProcessor, json);
            }
            case 14: {
				Context context = (Context) first.get();
				MediaSourceProvider mediaCacheSource = (MediaSourceProvider) ((ProviderFactory2) second).get();
				// A null context fails here with NullPointerException before the preloader is
				// built.
				Objects.requireNonNull(context);
				return new PlayerPreloader(context, mediaCacheSource);
            }
            case 15: {
				// first must be a ProviderFactory3.
				HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) ((ProviderFactory3) first).get();
				UserAgentInterceptor userAgentInterceptor = (UserAgentInterceptor) second.get();
				OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
				// Application interceptors run in the order added: each request meets the
				// user-agent interceptor, then logging, then cache control, and responses pass
				// back through them in reverse.
				okHttpClientBuilder.addInterceptor(userAgentInterceptor);
				okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
				okHttpClientBuilder.addInterceptor(new CacheControlInterceptor());
				// Connect within 30 seconds; reads and writes get 60.
				okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
				okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
				okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
				// Each get builds a separate client from a new builder, with its own connection
				// pool and dispatcher, so callers that want one shared client must keep the
				// result.
				return okHttpClientBuilder.build();
            }
            case 16: {
				GetAvatarsUseCase getAvatarsUseCase = (GetAvatarsUseCase) first.get();
				Json json = (Json) second.get();
				return new OnboardingNavigator(getAvatarsUseCase, json);
            }
            case 17:
				// Nothing builds this kind.
				throw new AssertionError(kind);
            case 18: {
				LoginDataProvider loginDataProviderImpl = (LoginDataProvider) first.get();
				RunRequest RunRequest = (RunRequest) second.get();
				return new UserRequestRunner(loginDataProviderImpl, RunRequest);
            }
            case 19: {
				// first must be a ProviderFactory2; ScreenRecorder.INSTANCE is shared, while the
				// logger is new per build.
				GetScreenRecordingConfigUseCase getScreenRecordingConfigUseCase = (GetScreenRecordingConfigUseCase) ((ProviderFactory2) first).get();
				CoroutineScope coroutineContextProvider = (CoroutineScope) second.get();
				ScreenRecorder appRuntimeHelperImpl = ScreenRecorder.INSTANCE;
				LoggerImpl appUtilImpl = new LoggerImpl();
				return new ScreenRecordingManager(getScreenRecordingConfigUseCase, coroutineContextProvider, appRuntimeHelperImpl, appUtilImpl);
            }
            case 20: {
				AttestationProvider securityCheckSource = (AttestationProvider) first.get();
				TamperSignalsProviderImpl filterConfig = (TamperSignalsProviderImpl) second.get();
				// A new evaluator is made per build; only the two provider inputs can be shared.
				SecurityRiskEvaluator securityRiskEvaluator = new SecurityRiskEvaluator();
				return new SecurityStateRepositoryImpl(securityCheckSource, filterConfig, securityRiskEvaluator);
            }
            case 21: {
				StreakUseCase streakUseCase = (StreakUseCase) first.get();
				AnalyticsImpl analyticsImpl = (AnalyticsImpl) second.get();
				return new StreakNavigationViewModel(streakUseCase, analyticsImpl);
            }
            case 22: {
				ChatNetworkDataSource chatNetworkDataSource = (ChatNetworkDataSource) first.get();
				// second must be a SwitchingProvider2.
				ChatLocalDataSource chatLocalDataSource = (ChatLocalDataSource) ((SwitchingProvider2) second).get();
				return new MessageAudioRepository(chatNetworkDataSource, chatLocalDataSource);
            }
            case 23: {
				TranscriptionUseCase transcriptionUseCase = (TranscriptionUseCase) first.get();
				ChatConfig chatConfig = (ChatConfig) second.get();
				return new PhoneTranscriptionUseCase(transcriptionUseCase, chatConfig);
            }
            case 24: {
				DataGateway DataGateway = (DataGateway) first.get();
				// second must be a ProviderFactory10.
				UriFileCopier uriFileCopier = (UriFileCopier) ((ProviderFactory10) second).get();
				return new ImageUploadUseCase(DataGateway, uriFileCopier);
            }
            case 25: {
				CoroutineScope coroutineContextProvider = (CoroutineScope) first.get();
				LessonIndexProvider lessonIndexProviderImpl = (LessonIndexProvider) second.get();
				return new UserInactivityWatcher(coroutineContextProvider, lessonIndexProviderImpl);
            }
            // Reached by every kind without its own case, so a kind outside 0 to 25 builds a
            // viseme pool instead of failing; second must be a ProviderFactory2.
            default: {
				VisemeBitmapDecoder visemeBitmapDecoderImpl = (VisemeBitmapDecoder) first.get();
				GetVisemesCacheCapacityUseCase getVisemesCacheCapacityUseCase = (GetVisemesCacheCapacityUseCase) ((ProviderFactory2) second).get();
				return new VisemesImagePool(visemeBitmapDecoderImpl, getVisemesCacheCapacityUseCase);
            }
        }
    }

    public DependencyFactory(Object object, Provider provider, Provider provider2, byte kind) {
        this.kind = kind;
        this.first = provider;
        this.second = provider2;
    }
}
