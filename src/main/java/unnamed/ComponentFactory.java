/*
 * Implements javax.inject.Provider for five different objects from one class. The kind byte fixed
 * at construction picks which object get() builds, and each kind gives the ten provider fields its
 * own meaning. On every call, get() pulls the values it needs from those providers, casts them to
 * that kind's types and passes them to one constructor. The five objects are the avatar engine,
 * backend analytics, the app start direction use case, the lesson challenges view model and the
 * practice view model; any other kind builds the user gateway. The constructor only stores
 * references, so resolving providers and casting happen on each get().
 */
package unnamed;
import com.rentavo.domain.feature_toggles.IGrpcEventsProcessingFeature;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import kotlinx.coroutines.CoroutineScope;

import com.rentavo.chat.core.usecase.UpdateChatCacheUseCaseImpl;
import com.rentavo.domain.feature_toggles.IExistingUserLoginFeature;
import com.rentavo.domain.screen_recording.ScreenRecordingManager;
import com.rentavo.domain.usecase.GetDeviceConfigUseCase;
import com.rentavo.domain.usecase.initial.InitialiseUseCase;
import javax.inject.Provider;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.avatar.ml.core.impl.AvatarStreamFrameProducerFactory;
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl;
import com.rentavo.avatar.ml.core.impl.AvatarSession;
import com.rentavo.avatar.ml.core.impl.diagnostics.TraceLogger;
import com.rentavo.chat.core.usecase.GetLessonIdUseCase;
import com.rentavo.data.LanguagesDataSource;
import com.rentavo.data.gateway.UserGatewayImpl;
import com.rentavo.data.gateway.BackendAnalyticsImpl;
import com.rentavo.data.gateway.authentication.LoginDataProvider;
import com.rentavo.data.gateway.authentication.UserRequestRunner;
import com.rentavo.data.gateway.grpc.GrpcEventClient;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.initial.GetAppStartDirectionUseCase;
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase;
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase;
import com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.HomeUseCaseImpl;
import com.rentavo.presentation.RevenueHandler;
import com.rentavo.presentation.features.lesson_challenges.LessonChallengesViewModel;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;
import com.rentavo.presentation.ui.screens.practice.PracticeViewModel;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolderFactory;

public final class ComponentFactory implements Provider {
    // Selects which component get() builds.
    public final byte kind;
    /**
     * What dependency0 through dependency9 hold depends on kind, and each case casts them to its
     * own types. A provider that returns the wrong type therefore fails with ClassCastException
     * when get() runs, not when the factory is built.
     */
    public final Provider dependency0;
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;
    public final Provider dependency8;
    public final Provider dependency9;

    /**
     * Takes the ten providers in field order and the kind.
     */
    public ComponentFactory(
            Provider dependency0,
            Provider dependency1,
            Provider dependency2,
            Provider dependency3,
            Provider dependency4,
            Provider dependency5,
            Provider dependency6,
            Provider dependency7,
            Provider dependency8,
            Provider dependency9,
            byte kind
    ) {
        // No argument is checked. A null provider only fails, with a NullPointerException, once a
        // case calls get() on it; the default case passes dependency5 on without calling it.
        this.kind = kind;
        this.dependency0 = dependency0;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.dependency9 = dependency9;
    }

    @Override
    public final Object get() {
        // Each call builds a new object and nothing is cached here, so any reuse has to come from
        // the providers passed in. Kinds 0 to 4 have their own cases; every other byte value,
        // negatives included, falls to default.
        switch (this.kind) {
            case 0: {
                // The ML engine host, AvatarEngineImpl (CombinedProvider #7 hands it to the ML
                // sessions). The host's own inputs are built into it: its lifecycle runs on the
                // main dispatcher (dependency8) with the default one (dependency1) for builds, on
                // RealTimeTimer and a monotonic clock, and it reads the process importance itself
                // (AppLifecycle). The others are the inputs of the engine it builds, AvatarSession
                // (the frame engine; a stand-in that fails each build): the engine factory
                // (SwitchingProvider2 #1), the speech decoder (ProviderFactory3 #4), the speech
                // player (SwitchingProvider #4), the trace logger (ProviderFactory3 #12), the
                // splice budget, the engine config (ProviderFactory3 #11), the animator
                // (ProviderFactory3 #10) and option 3. The model contracts resolver (dependency5)
                // is only read.
                AvatarStreamFrameProducerFactory engineFactory = (AvatarStreamFrameProducerFactory) this.dependency0.get();
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.dependency1.get();
                AudioDecoder decoder = (AudioDecoder) this.dependency2.get();
                SpeechAudioPlayer speechPlayer = (SpeechAudioPlayer) this.dependency3.get();
                TraceLogger traceLogger = (TraceLogger) this.dependency4.get();
                // The result is thrown away, but the call still runs, so whatever that provider
                // does on get() happens on every build.
                this.dependency5.get();
                SpliceBudget spliceBudget = (SpliceBudget) this.dependency6.get();
                AvatarEngineConfig engineConfig = (AvatarEngineConfig) this.dependency7.get();
                kotlinx.coroutines.CoroutineDispatcher mainDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.dependency8.get();
                AvatarAnimator animator = (AvatarAnimator) this.dependency9.get();
                AvatarSession builder = new AvatarSession(engineFactory, decoder, speechPlayer, traceLogger, spliceBudget,
                        engineConfig, animator, new ConfigOption((byte) 3));
                // The main dispatcher (dependency8) comes before dependency1. Both have the same
                // type, so swapping them would still compile.
                return new AvatarEngineImpl(mainDispatcher, ioDispatcher, builder);
            }
            case 1: {
                // Reads follow field order 0 to 9, and each value goes to the matching position of
                // BackendAnalyticsImpl, except that a lambda takes dependency4's slot.
                SupportApi supportApi = (SupportApi) this.dependency0.get();
                UserRequestRunner userRequestRunner = (UserRequestRunner) this.dependency1.get();
                CoroutineScope scope = (CoroutineScope) this.dependency2.get();
                DeviceInfo deviceInfo = (DeviceInfo) this.dependency3.get();
                // dependency4 (the Mixpanel client) is read lazily, for the session's user id before
                // sign-in: its distinct id.
                Lazy mixpanel = DoubleCheck.lazy(this.dependency4);
                // DoubleCheck.lazy resolves dependency4 at most once for this build and not at
                // build time. The lambda still calls getDistinctId() on every get(), so each read
                // returns the client's id at that moment.
                Provider lazyValue = () -> ((MixpanelAPI) mixpanel.get()).getDistinctId();
                PayloadFactory payloadFactory = (PayloadFactory) this.dependency5.get();
                GrpcEventClient grpcEventClient = (GrpcEventClient) this.dependency6.get();
                LoginDataProvider loginDataProvider = (LoginDataProvider) this.dependency7.get();
                GetSettingsInfoUseCase getSettingsInfoUseCase = (GetSettingsInfoUseCase) this.dependency8.get();
                IGrpcEventsProcessingFeature defaults = (IGrpcEventsProcessingFeature) this.dependency9.get();
                return new BackendAnalyticsImpl(supportApi, userRequestRunner, scope, deviceInfo, lazyValue,
                        payloadFactory, grpcEventClient, loginDataProvider, getSettingsInfoUseCase, defaults);
            }
            case 2: {
                // Reads follow GetAppStartDirectionUseCase's parameter order, not field order: 0,
                // 1, 7, 2, 8, 9, 3, 4, 5, then a new LoggerImpl, then 6.
                AuthGateway startupConfig = (AuthGateway) this.dependency0.get();
                UpdateChatCacheUseCaseImpl chatSessionUseCase = (UpdateChatCacheUseCaseImpl) this.dependency1.get();
                // dependency7, 8 and 9 all supply InitialiseUseCase and go in as the first, second
                // and third steps. Because they share one type, a swap among them would still
                // compile.
                InitialiseUseCase firstStep = (InitialiseUseCase) this.dependency7.get();
                GetDeviceConfigUseCase getUserUseCase = (GetDeviceConfigUseCase) this.dependency2.get();
                InitialiseUseCase secondStep = (InitialiseUseCase) this.dependency8.get();
                InitialiseUseCase thirdStep = (InitialiseUseCase) this.dependency9.get();
                ScreenRecordingManager screenRecordingObserver = (ScreenRecordingManager) this.dependency3.get();
                IExistingUserLoginFeature featureFlags = (IExistingUserLoginFeature) this.dependency4.get();
                AppDataStore appDataStore = (AppDataStore) this.dependency5.get();
                // A new LoggerImpl is created on each build instead of being taken from a
                // provider.
                LoggerImpl appUtil = new LoggerImpl();
                ChatConfig eventDispatcher = (ChatConfig) this.dependency6.get();
                return new GetAppStartDirectionUseCase(startupConfig, chatSessionUseCase, firstStep, getUserUseCase,
                        secondStep, thirdStep, screenRecordingObserver, featureFlags, appDataStore, appUtil,
                        eventDispatcher);
            }
            case 3: {
                // Reads again follow the view model's parameter order: 3, a new
                // ChallengeTitleLocalizer, 4, 0, 5, 6, 7, 8, 1, 9, 2.
                GetLessonChallengesUseCase getLessonChallengesUseCase = (GetLessonChallengesUseCase) this.dependency3.get();
                // Each view model gets its own new ChallengeTitleLocalizer; nothing shares it across
                // builds.
                ChallengeTitleLocalizer titleLocalizer = new ChallengeTitleLocalizer();
                GetLessonIdUseCase getLessonIdUseCase = (GetLessonIdUseCase) this.dependency4.get();
                ChatConfig resourceProvider = (ChatConfig) this.dependency0.get();
                HomeUseCaseImpl homeUseCase = (HomeUseCaseImpl) this.dependency5.get();
                PracticeFeedbackUseCase commonUseCase = (PracticeFeedbackUseCase) this.dependency6.get();
                PlaybackSessionHolderFactory soundEffects = (PlaybackSessionHolderFactory) this.dependency7.get();
                AudioSources audioPlayer = (AudioSources) this.dependency8.get();
                Context context = (Context) this.dependency1.get();
                AppLanguagesManager appLanguagesManager = (AppLanguagesManager) this.dependency9.get();
                AnalyticsImpl analytics = (AnalyticsImpl) this.dependency2.get();
                return new LessonChallengesViewModel(getLessonChallengesUseCase, titleLocalizer, getLessonIdUseCase,
                        resourceProvider, homeUseCase, commonUseCase, soundEffects, audioPlayer, context,
                        appLanguagesManager, analytics);
            }
            case 4: {
                // Reads follow PracticeViewModel's parameter order: 0, 5, 6, 1, 2, 7, 3, 4, 8, 9.
                ChatDatabaseHolder chatDatabaseHolder = (ChatDatabaseHolder) this.dependency0.get();
                GetLessonIdUseCase getLessonIdUseCase = (GetLessonIdUseCase) this.dependency5.get();
                RevenueHandler revenueHandler = (RevenueHandler) this.dependency6.get();
                // In this kind dependency1 supplies a ChatSession, while in kind 3 it is the
                // Context; each kind lays out the slots its own way.
                ChatSession resourceProvider = (ChatSession) this.dependency1.get();
                AppDataStore appDataStore = (AppDataStore) this.dependency2.get();
                GetPracticeInfoUseCase getPracticeInfoUseCase = (GetPracticeInfoUseCase) this.dependency7.get();
                Context context = (Context) this.dependency3.get();
                AnalyticsImpl analytics = (AnalyticsImpl) this.dependency4.get();
                GetPracticeZoneIdUseCase getPracticeZoneIdUseCase = (GetPracticeZoneIdUseCase) this.dependency8.get();
                HomeUseCaseImpl homeUseCase = (HomeUseCaseImpl) this.dependency9.get();
                return new PracticeViewModel(chatDatabaseHolder, getLessonIdUseCase, revenueHandler, resourceProvider,
                        appDataStore, getPracticeInfoUseCase, context, analytics, getPracticeZoneIdUseCase,
                        homeUseCase);
            }
            default: {
                // The user gateway (UserGatewayImpl). It takes no request-id generator, remote
                // config, dispatcher or network monitor: dependency6, 7 and 9 are not read.
                SupportApi supportApi = (SupportApi) this.dependency0.get();
                StudentAccountApi studentApi = (StudentAccountApi) this.dependency1.get();
                DeviceInfo deviceInfo = (DeviceInfo) this.dependency2.get();
                AppDataStore appDataStore = (AppDataStore) this.dependency3.get();
                // Reads run 0, 1, 2, 3, 8, 4, but UserGatewayImpl takes deviceInfo first and
                // supportApi last, so read order and parameter order differ here.
                LanguagesDataSource languagesDataSource = (LanguagesDataSource) this.dependency8.get();
                UserRequestRunner userRequestRunner = (UserRequestRunner) this.dependency4.get();
                // The analytics (dependency5) is handed on as a provider and read lazily.
                return new UserGatewayImpl(deviceInfo, studentApi, appDataStore, languagesDataSource,
                        userRequestRunner, this.dependency5, supportApi);
            }
        }
    }
}
