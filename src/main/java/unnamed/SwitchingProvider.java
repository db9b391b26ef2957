package unnamed;
import kotlinx.coroutines.CoroutineScope;

import com.rentavo.domain.usecase.OnboardingAndSsoUseCase;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Build;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.audio.recording.impl.AudioRecorderFactory;
import com.rentavo.audio.recording.impl.AudioRecordingImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.SmoothTransitionUseCase;
import com.rentavo.domain.usecase.SsoUseCase;
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase;
import com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase;
import com.rentavo.domain.usecase.user.GetUserProfileUseCase;
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl;
import com.rentavo.presentation.common.usecase.ImageUploadUseCase;
import com.rentavo.presentation.features.chat.ChatSoundPlayer;
import com.rentavo.presentation.revenue.RevenueCatInstance;
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator;
import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarViewModel;
import com.rentavo.presentation.ui.screens.subscription.plans.PlansViewModel;
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder.TrialReminderViewModel;
import com.rentavo.presentation.ui.sso.CompleteSsoSignInUseCase;
import com.rentavo.data.gateway.UserGatewayImpl;
import kotlinx.serialization.json.Json;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler;
import com.rentavo.presentation.ui.screens.subscription.plans.GetPlansUiStateUseCase;
import com.rentavo.presentation.ui.screens.main.GetUserNameUseCase;

/**
 * Builds the dependency selected by caseId from the stored providers.
 */
public final class SwitchingProvider implements Provider {
    /**
     * caseId picks the branch in get() and never changes after construction. Values 0 to 19 each
     * have their own branch; any other value, including a negative one, builds a
     * TrialReminderViewModel.
     */
    public final byte caseId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * Fixes caseId at 13. That branch reads first and second through their value field rather than
     * get(), so both must be Provider instances. The owner argument is not stored.
     */
    public SwitchingProvider(Object owner, Provider first, Provider second, ProviderFactory3 third) {
        caseId = 13;
        firstProvider = first;
        secondProvider = second;
        thirdProvider = third;
    }

    /**
     * Each call resolves the stored providers again, and branches that use new return a fresh
     * object every time. A provider whose result has the wrong type fails here with a
     * ClassCastException, not at construction.
     */
    @Override
    public final Object get() {
        byte caseId = this.caseId;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        Provider thirdProvider = this.thirdProvider;
        switch (caseId) {
            case 0:
                {
                    return new LessonRewardsController((RevokeLessonRewardsUseCase) firstProvider.get(), (AppDataStore) thirdProvider.get(), (AnalyticsImpl) secondProvider.get());
                }
            case 1:
                {
                    // settings is fetched even when a handler is supplied, so the scoped provider
                    // is always resolved on this branch.
                    // LiveKit's AudioHandlerModule.audioHandler: the override handler, else its
                    // AudioSwitchHandler set up for the audio output type.
                    io.livekit.android.audio.AudioHandler handler = (io.livekit.android.audio.AudioHandler) this.firstProvider.get();
                    io.livekit.android.AudioType settings = (io.livekit.android.AudioType) this.secondProvider.get();
                    // A non-null handler is returned unchanged, and thirdProvider is never called.
                    if (handler == null) {
                        // No handler supplied: configure the default one from the audio settings
                        Object created = this.thirdProvider.get();
                        io.livekit.android.audio.AudioSwitchHandler audioSwitch = (io.livekit.android.audio.AudioSwitchHandler) created;
                        int mode = settings.getAudioMode();
                        AudioAttributes attributes = settings.getAudioAttributes();
                        // The mode, content type, usage and handler option from settings are
                        // written onto the created object before it is returned. This repeats on
                        // every call that has no handler.
                        audioSwitch.setAudioMode(mode);
                        audioSwitch.setAudioAttributeContentType(attributes.getContentType());
                        audioSwitch.setAudioAttributeUsageType(attributes.getUsage());
                        audioSwitch.setAudioStreamType(settings.getAudioStreamType());
                        handler = (io.livekit.android.audio.AudioHandler) created;
                    }
                    return handler;
                }
            case 2:
                {
                    Object processor;
                    boolean forceDisabled = Boolean.FALSE;
                    // LiveKit's AudioHandlerModule.communicationWorkaround.
                    io.livekit.android.AudioType settings = (io.livekit.android.AudioType) this.firstProvider.get();
                    io.livekit.android.memory.CloseableManager registry = (io.livekit.android.memory.CloseableManager) this.thirdProvider.get();
                    // The provider's processor is used only on API 30 and above with settings.mode
                    // MODE_IN_COMMUNICATION. Any other combination gets a NoopCommunicationWorkaround and registers
                    // nothing with the registry.
                    if (forceDisabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.R || settings.getAudioMode() != android.media.AudioManager.MODE_IN_COMMUNICATION) {
                        processor = new io.livekit.android.audio.NoopCommunicationWorkaround();
                    }
                    else {
                        Object created = this.secondProvider.get();
                        io.livekit.android.audio.CommunicationWorkaround livekitProcessor = (io.livekit.android.audio.CommunicationWorkaround) created;
                        // Registration comes before the return, so the registry already holds the
                        // callback when a caller first gets the processor.
                        registry.registerClosable(livekitProcessor::dispose);
                        processor = livekitProcessor;
                    }
                    return processor;
                }
            case 3:
                {
                    // firstProvider must be a SecondarySwitchingProvider built with caseId 0, the
                    // branch that yields an AudioRecorderFactory.
                    return new AudioRecordingImpl((Context) thirdProvider.get(), (AudioRecorderFactory) ((SecondarySwitchingProvider) this.firstProvider).get(), (RecordingEventBus) secondProvider.get());
                }
            case 4:
                {
                    Context context = (Context) thirdProvider.get();
                    // The session clock is the avatar's stateless SessionClock (as ComponentFactory
                    // #0 hands it); firstProvider (hashHolder) builds the avatar's AudioDecoder.
                    SessionClock clock = SessionClock.INSTANCE;
                    SharedPreferences preferences = (SharedPreferences) secondProvider.get();
                    Preconditions.checkNotNullFromProvides(Dispatchers.getDefault());
                    // A new TimedValueStore over the same preferences is created on every call.
                    return new SpeechAudioPlayer(context, clock, new TimedValueStore(preferences, "avsync"));
                }
            case 5:
                {
                    // The chat's reset dependencies (ChatViewModel's `resetDependencies`, read as
                    // first/second/third): the analytics, the unlimited reset feature and the
                    // practice zone id use case that a reset regenerates.
                    return new kotlin.Triple((AnalyticsImpl) thirdProvider.get(), secondProvider.get(), (GetPracticeZoneIdUseCase) this.firstProvider.get());
                }
            case 6:
                {
                    // The chat's sound cues (the chat component's sound player): the application,
                    // the sound-effects setting and a scope.
                    return new ChatSoundPlayer((Application) thirdProvider.get(), (SmoothTransitionUseCase) this.firstProvider.get(), (CoroutineScope) secondProvider.get());
                }
            case 7:
                {
                    // MainViewModel's SSO sign-in completion (ChainedProvider #7 builds the same): the
                    // SSO token exchange, the sign-up use case and the PKCE verifier store.
                    return new CompleteSsoSignInUseCase((SsoUseCase) this.firstProvider.get(), (AuthUseCase) this.secondProvider.get(), (CodeVerifierStore) thirdProvider.get());
                }
            case 8:
                {
                    // The account deletion: the user gateway, the auth gateway and the last-login hint
                    // cleared on delete (firstProvider is ProviderFactory10 #14).
                    return new com.rentavo.domain.usecase.user.DeleteUserUseCase((DataGateway) thirdProvider.get(), (AuthGateway) secondProvider.get(), (com.rentavo.domain.usecase.LastLoginHintUseCase) this.firstProvider.get());
                }
            case 9:
                {
                    return new DynamicFeatureLoaderImpl((Context) thirdProvider.get(), (CoroutineScope) secondProvider.get(), (AnalyticsImpl) ((DependencyProvider) this.firstProvider).get());
                }
            case 10:
                {
                    AppDataStore appDataStore = (AppDataStore) thirdProvider.get();
                    // firstProvider must be a SwitchingProvider built with caseId 15, the branch
                    // that yields a DependencyInjector.
                    return new ServiceBundle(appDataStore, (DependencyInjector) ((SwitchingProvider) this.firstProvider).get(), (ChatConfig) secondProvider.get());
                }
            case 11:
                {
                    return new com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase((com.rentavo.domain.usecase.OnboardingAndSsoUseCase) ((Provider) this.firstProvider).get(), (RevenueCatInstance) thirdProvider.get(), (ChatConfig) secondProvider.get());
                }
            case 12:
                {
                    // secondProvider must be a SecondarySwitchingProvider built with caseId 9, the
                    // branch that yields a NativeLanguageDelegate.
                    return new com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageViewModel((com.rentavo.data.gateway.MetaGatewayImpl) thirdProvider.get(), (com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager) ((ProviderFactory4) this.firstProvider).get(), (com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageDelegate) ((SecondarySwitchingProvider) this.secondProvider).get());
                }
            case 13:
                {
                    String jsonData = (String) this.firstProvider.get();
                    ValueHolder2 spec = (ValueHolder2) this.secondProvider.get();
                    Json mapper = (Json) this.thirdProvider.get();
                    // The onboarding avatar screen's view model. The JSON string (the avatars the
                    // onboarding navigator encoded) is decoded on every call; the view model
                    // fetches the avatar options itself, so the decoded AvatarsEntity only has to
                    // be present.
                    Object decoded = mapper.decodeFromString(AvatarsEntity.Companion.serializer(), jsonData);
                    if (decoded == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    ChatCleanerDeps deps = spec.source;
                    AppDataStore appDataStore = (AppDataStore) ((Provider) deps.appDataStoreProvider).get();
                    UserGatewayImpl userGateway = (UserGatewayImpl) ((Provider) deps.dataGatewayProvider).get();
                    AnalyticsImpl analytics = (AnalyticsImpl) ((Provider) deps.analyticsProvider).get();
                    UpdateOnboardingInfoUseCase onboardingInfo = (UpdateOnboardingInfoUseCase) ((Provider) deps.onboardingInfoProvider).get();
                    // deps.onboardingFlowProvider must be a SwitchingProvider built with
                    // caseId 14, the branch that yields an OnboardingFlowController.
                    OnboardingFlowController onboardingAndSso = (OnboardingFlowController) ((SwitchingProvider) deps.onboardingFlowProvider).get();
                    ImageUploadUseCase pictureUploader = (ImageUploadUseCase) ((Provider) deps.sharedStateProvider).get();
                    return new OnboardingAvatarViewModel(appDataStore, userGateway, analytics, onboardingInfo, onboardingAndSso, pictureUploader);
                }
            case 14:
                {
                    AppDataStore dataStore = (AppDataStore) thirdProvider.get();
                    OnboardingNavigator navigator = (OnboardingNavigator) this.firstProvider.get();
                    return new OnboardingFlowController(dataStore, navigator, (OnboardingAndSsoUseCase) this.secondProvider.get());
                }
            case 15:
                {
                    // The trial paywall's text helpers (the store price formatter, the translate
                    // button's title). The class makes its formatter itself: the three inputs are
                    // not read.
                    return new DependencyInjector();
                }
            case 16:
                {
                    return new PlansViewModel((GetPlansUiStateUseCase) this.firstProvider.get(), (GetUserNameUseCase) secondProvider.get(), (AnalyticsImpl) thirdProvider.get());
                }
            case 17:
                {
                    // LiveKit's own binding (its RTCEngine_Factory; DependencyProvider2 #12's
                    // OutgoingDataStreamManagerImpl takes the engine): the signal client, the peer
                    // connection transport factory, the IO dispatcher and the RTC thread token.
                    io.livekit.android.room.SignalClient signalClient = (io.livekit.android.room.SignalClient) thirdProvider.get();
                    // This value is read from the holder's value field, so firstProvider must be a
                    // NonNullHolder.
                    io.livekit.android.room.PeerConnectionTransport.Factory transportFactory = (io.livekit.android.room.PeerConnectionTransport.Factory) this.firstProvider.get();
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(ioDispatcher);
                    io.livekit.android.webrtc.peerconnection.RTCThreadToken threadToken = (io.livekit.android.webrtc.peerconnection.RTCThreadToken) secondProvider.get();
                    return new io.livekit.android.room.RTCEngine(signalClient, transportFactory, ioDispatcher, threadToken);
                }
            case 18:
                {
                    // SavedTakeawaysFragment's view model: the saved takeaways (ProviderFactory15 #5), the
                    // transcription that rewrites a pronunciation tooltip's sounds (ProviderFactory23 #26)
                    // and the analytics.
                    return new SavedTakeawaysViewModel((com.rentavo.domain.usecase.practice.GetSavedTakeawaysUseCase) this.firstProvider.get(), (com.rentavo.domain.usecase.TranscriptionUseCase) this.secondProvider.get(), (AnalyticsImpl) thirdProvider.get());
                }
            case 19:
                {
                    // SsoEmailFragment's view model (its provider call passes tag 19): the email
                    // support check and the SSO sign-in.
                    return new com.rentavo.presentation.ui.screens.authorization.sso.SsoEmailViewModel((AnalyticsImpl) thirdProvider.get(), (com.rentavo.domain.usecase.SsoUseCase) this.firstProvider.get(), (OnboardingAndSsoUseCase) this.secondProvider.get());
                }
            default:
                {
                    return new TrialReminderViewModel((ServiceBundle) thirdProvider.get(), (LanguageCodeStateHandler) ((Provider) this.firstProvider).get(), (AnalyticsImpl) secondProvider.get());
                }
        }
    }

    /**
     * Fixes caseId at 2, so first must provide LiveKit's AudioType, third its CloseableManager, and
     * second a CommunicationWorkaround.
     */
    public SwitchingProvider(TypedProvider typedProvider, Provider first, Provider third, Provider second) {
        caseId = 2;
        firstProvider = first;
        thirdProvider = third;
        secondProvider = second;
    }

    /**
     * Takes first, second and third in field order.
     */
    public SwitchingProvider(Provider first, Provider second, Provider third, byte caseId) {
        this.caseId = caseId;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }
}
