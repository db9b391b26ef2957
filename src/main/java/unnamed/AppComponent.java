/*
 * Wires the application's object graph by hand with Dagger's DoubleCheck and InstanceFactory. The
 * constructor builds each provider once, in dependency order, and keeps most of them in final
 * fields; the create methods at the end build the device-config, feature-toggle and user-gateway
 * chain anew on each call around cached provider values. A provider wrapped in
 * DoubleCheck.provider builds its value on the first get() and returns that same instance
 * afterwards; an unwrapped one leaves caching to its own class. A provider passed as an argument
 * must already be assigned, but lambdas and method references read fields only when get() runs.
 * listenerRegistry is handed out before its delegate is set, so the delegate can depend on
 * providers that themselves take the registry.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import android.content.Context;

import com.rentavo.app.App;
import com.rentavo.app.di.AvatarModuleProvider;
import com.rentavo.app.di.RetrofitProvider;
import com.rentavo.app.logs.FireFileLogsUseCaseImpl;
import com.rentavo.chat.transport.livekit.ChatRoomProvisioner;
import com.rentavo.chat.transport.websocket.GetChatWebSocketRequestUseCase;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.rentavo.data.gateway.authentication.AuthStateHolder;
import com.rentavo.data.gateway.authentication.AuthRepositoryImpl;
import com.rentavo.avatar.integration.core.impl.selection.AvatarModelPackPolicyImpl;
import com.rentavo.avatar.integration.core.impl.selection.SelectAvatarKindUseCase;
import com.rentavo.data.LanguagesDataSource;
import com.rentavo.data.gateway.DeviceConfigGateway;
import com.rentavo.data.gateway.UserGatewayImpl;
import com.rentavo.data.gateway.authentication.LoginDataProvider;
import com.rentavo.data.gateway.authentication.UserRequestRunner;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.data.utils.RunRequest;
import com.rentavo.domain.ConcurrentCacheImpl;
import com.rentavo.domain.feature_toggles.FeatureToggleStore;
import com.rentavo.domain.feature_toggles.BaseEndpointFeatureImpl;
import com.rentavo.domain.feature_toggles.IBaseEndpointFeature;
import com.rentavo.domain.feature_toggles.SsoLoginFeatureImpl;
import com.rentavo.domain.usecase.ExecuteWhenUserLoggedInScheduler;
import com.rentavo.domain.usecase.GetDeviceConfigUseCase;
import com.rentavo.domain.usecase.GetUserConfigUseCase;
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl;

import io.livekit.android.LiveKit;
import io.livekit.android.LiveKitOverrides;
import io.livekit.android.RoomOptions;
import io.livekit.android.room.Room;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

public final class AppComponent {
  /**
   * The application as App; appScope hands out this same object, and appLifecycleHelperProvider
   * registers it.
   */
  public final App app;

  /**
   * The Context that loggerProvider reads the backend_base_url string from and that
   * createDeviceInfo builds each DeviceInfo from; the one-argument constructor puts the
   * application here too.
   */
  public final Context context;

  public final AppComponent self = this;

  public final Provider appScope;

  public final Provider contextScope;

  /**
   * Cached MixpanelAPI from androidModule and the context; the registry's delegate takes it twice,
   * once directly and once inside its ComponentFactory.
   */
  public final Provider<MixpanelAPI> contextModuleProvider;

  public final DependencyProvider contextModuleHolder;

  public final Provider apiClientProvider;

  public final CombinedProvider preferencesProvider;

  public final Provider authTokenProvider;

  public final ProviderCombiner authRepositoryProvider;

  /**
   * Cached; the room provisioner casts its value to OkHttpClient, and databaseProvider,
   * profileProvider and permissionProvider's inline CombinedProvider also take it.
   */
  public final Provider networkProvider;

  /**
   * Not cached; the room provisioner reads it as the kotlinx Json, and databaseProvider,
   * localDataManagerProvider, tokenStoreProvider, feedbackProvider and others take it as an input.
   */
  public final ProviderFactory3 dispatcherHolder;

  public final Provider clockProvider;

  /**
   * Yields a new BaseEndpointFeatureImpl on each get(), calling getString each time; the room
   * provisioner reads it as IBaseEndpointFeature, and databaseProvider and osProvider take it as a
   * provider.
   */
  public final Provider loggerProvider;

  public final Provider databaseProvider;

  /**
   * Cached value read as SupportApi by both createUseCase and createUserGateway, so they get the
   * same instance.
   */
  public final Provider userDaoProvider;

  public final Provider ioDispatcherProvider;

  /**
   * The app-wide CoroutineScope; loggedInSchedulerProvider resolves it, while most consumers take
   * the provider unresolved.
   */
  public final Provider<CoroutineScope> mainDispatcherProvider;

  /**
   * Cached ConcurrentCacheImpl, as createUseCase reads it, so every use case that method returns
   * shares this one cache object.
   */
  public final Provider sessionProvider;

  /**
   * reviewProvider reads it as AnalyticsImpl; createUseCase and createUserGateway pass the
   * registry itself rather than its value.
   */
  public final DependencyProvider listenerRegistry;

  public final Provider jsonProvider;

  public final SingleSourceProvider jsonHolder;

  /**
   * ssoLoginFeatureProvider reads it as a GetDeviceConfigUseCase; it is not wrapped in
   * DoubleCheck, so any reuse of values is up to DependencyFactory.
   */
  public final DependencyFactory lessonRepositoryProvider;

  /**
   * Read as FeatureToggleStore by reviewProvider; its inputs, the toggle store and
   * lessonRepositoryProvider, are the same kinds createFeatureToggles builds its store from.
   */
  public final DependencyFactory progressRepositoryProvider;

  /**
   * Cached AuthStateHolder from the app scope and the registry; reviewProvider resolves it, while
   * createAuthGateway hands the provider itself to LoginDataProvider.
   */
  public final Provider<AuthStateHolder> speechRecognizerProvider;

  /**
   * Read as LoginDataProvider by reviewProvider; its four inputs, in order, are the DeviceInfo,
   * FeatureToggleStore, AuthStateHolder and ChatConfig sources that createAuthGateway's
   * LoginDataProvider also takes.
   */
  public final ProviderFactory6 conversationRepositoryProvider;

  public final DependencyFactory conversationUseCaseProvider;

  public final DependencyFactory scenarioRepositoryProvider;

  public final Provider eventClientProvider;

  public final Provider analyticsProvider;

  public final ProviderFactory6 chatGatewayProvider;

  public final DependencyFactory chatUseCaseProvider;

  public final Provider appsFlyerManagerProvider;

  public final ProviderFactory2 cacheProvider;

  /**
   * Cached AppDataStore; reviewProvider, createSubscriptionUseCase and createUserGateway all
   * resolve it to the same instance.
   */
  public final Provider localDataManagerProvider;

  public final Provider remoteConfigProvider;

  public final ProviderFactory2 imagePreloaderProvider;

  public final ProviderFactory6 vocabularyProvider;

  public final ProviderCombiner tutorProvider;

  public final ProviderFactory2 audioPlayerProvider;

  public final Provider practiceProvider;

  public final Provider timerProvider;

  public final Provider<AppIconSwitcherImpl> recognizerProvider;

  public final FactoryProvider sttProvider;

  public final DependencyFactory2 ttsProvider;

  public final Provider profileProvider;

  /**
   * Cached AuthRepositoryImpl typed as AuthGateway; navigationProvider, xpProvider,
   * badgeProvider's inner PairedProvider, the room provisioner and loggedInSchedulerProvider
   * depend on it.
   */
  public final Provider<AuthGateway> reviewProvider;

  public final Provider<FireFileLogsUseCaseImpl> reminderProvider;

  public final Provider uuidProvider;

  public final Provider subscriptionProvider;

  public final ProviderCombiner billingProvider;

  public final Provider purchaseProvider;

  public final Provider storeProvider;

  public final Provider paywallProvider;

  public final Provider modelPackLoaderProvider;

  public final PairedProvider translationProvider;

  public final ProviderFactory2 httpClientProvider;

  public final Provider retrofitProvider;

  public final Provider serviceProvider;

  public final DependencyProvider interceptorHolder;

  public final Provider sharedPrefsProvider;

  public final DependencyProvider gsonHolder;

  public final Provider serializerProvider;

  public final ViewModelFactoryProvider mapperProvider;

  /**
   * Not cached; modelPackPolicyProvider reads its value as SelectAvatarKindUseCase, and
   * workerFactoryProvider and sessionFactoryProvider each put a cache over it.
   */
  public final ProviderFactory4 gatewayFactory;

  public final Provider workerFactoryProvider;

  public final Provider credentialsProvider;

  public final DependencyProvider clockHolder;

  public final Provider errorMapperProvider;

  public final Provider okHttpHolder;

  public final Provider loggingHolder;

  public final Provider cryptoHolder;

  public final ProviderFactory3 hashHolder;

  public final Provider keyStoreProvider;

  public final SwitchingProvider2 secureStorage;

  public final ProviderFactory3 randomHolder;

  public final AvatarModuleProvider deviceIdHolder;

  public final CombinedProvider deviceInfoProvider;

  public final DependencyFactory permissionProvider;

  public final DependencyProvider2 localeHolder;

  public final ProviderFactory2 resourcesHolder;

  public final Provider assetProvider;

  public final Provider audioCodecProvider;

  public final ProviderFactory5 audioPipelineProvider;

  public final ProviderFactory2 fileHolder;

  public final SwitchingProvider2 cacheStoreProvider;

  public final SecondarySwitchingProvider cacheGatewayProvider;

  public final Provider sessionFactoryProvider;

  public final CombinedProvider appStateProvider;

  public final Provider routerProvider;

  public final ProviderCombiner navigationProvider;

  public final Provider modelProvider;

  public final ProviderCombiner tokenStoreProvider;

  public final Provider locationProvider;

  public final PairedProvider colorProvider;

  public final DependencyProvider themeHolder;

  public final Provider logoutHolder;

  public final ProviderCombiner buildConfigProvider;

  public final Provider versionProvider;

  public final CombinedProvider osProvider;

  public final KeyProvider eventBusProvider;

  public final KeyProvider eventSinkProvider;

  /**
   * Not cached; createChatDatabaseHolder reads it as ChatLocalDataSource, and eventHubGateway,
   * referralProvider and vibrationHolder take it as an input.
   */
  public final SwitchingProvider2 eventHubProvider;

  public final DependencyFactory eventHubGateway;

  public final DependencyProvider2 pushProvider;

  public final DependencyFactory2 permissionsDelegateProvider;

  public final Provider crashReporterProvider;

  public final PairedProvider lifecycleProvider;

  public final PairProvider launcherProvider;

  public final PairProvider launcherHolder;

  public final ViewModelFactoryProvider onboardingProvider;

  public final Provider inviteProvider;

  public final SingleSourceProvider referralProvider;

  public final PairedProvider rewardProvider;

  public final DependencyFactory streakHolder;

  public final CombinedProvider goalProvider;

  public final PairedProvider levelProvider;

  public final PairedProvider xpProvider;

  public final SecondarySwitchingProvider badgeProvider;

  public final DependencyFactory achievementProvider;

  public final DependencyFactory2 leaderboardProvider;

  public final ViewModelFactoryProvider friendProvider;

  public final Provider discountFlagsProvider;

  public final Provider entitlementStatusProvider;

  public final Provider replenishSchedulerProvider;

  public final SwitchingProvider broadcastHolder;

  public final LazyProvider searchProvider;

  public final PairedProvider filterProvider;

  public final Provider speakerProvider;

  public final CombinedProvider recorderProvider;

  public final SecondarySwitchingProvider feedbackProvider;

  public final DependencyProvider surveyProvider;

  public final PairedProvider reportProvider;

  public final ProviderFactory2 exportProvider;

  public final SecondarySwitchingProvider importProvider;

  public final Provider syncProvider;

  public final CombinedProvider backupProvider;

  public final PairedProvider restoreProvider;

  public final ProviderFactory6 migrationProvider;

  public final PairedProvider schemaProvider;

  public final PairedProvider upgradeProvider;

  public final DependencyFactory2 dataStoreProvider;

  public final ProviderCombiner fileStoreProvider;

  public final DependencyFactory2 mediaProvider;

  public final ProviderCombiner imageProvider;

  public final ProviderFactory6 videoProvider;

  public final Provider avatarProvider;

  public final DependencyProvider hapticsHolder;

  public final DependencyProvider vibrationHolder;

  public final Provider soundHolder;

  public final PairedProvider animationProvider;

  public final PairedProvider transitionProvider;

  public final ProviderFactory2 themeProvider;

  public final DependencyProvider2 fontProvider;

  public final PairedProvider imeProvider;

  public final PairedProvider keyboardProvider;

  public final ProviderFactory2 accessibilityProvider;

  /**
   * The chat transport's factory behind a LazyProvider; its inputs include the room provisioner
   * and the LiveKit room factory built as locals just before it.
   */
  public final LazyProvider shareProvider;

  public final PairedProvider deepLinkProvider;

  /** The SSO sign-in's PKCE verifier, one for the app (MainViewModel and its sign-in use case share it). */
  public final Provider codeVerifierStoreProvider;

  /** The SSO login feature over the device config (MainViewModel's session check). */
  public final Provider ssoLoginFeatureProvider;

  /** The scheduler of work that waits for a logged-in user (MainViewModel's). */
  public final Provider loggedInSchedulerProvider;

  /** The country-to-languages map (the native language list's CountryLogoutUseCase, ProviderFactory10 #25). */
  public final Provider dailyGoalProvider;

  /** The avatars' one cache (GetAvatarsUseCase's AvatarsEntityHolder, ProviderFactory10 #24). */
  public final Provider photoProvider;

  /** The home's paywall eligibility (HomeViewModel's PaywallPolicy, HomeViewModelProvider's 25th input). */
  public final Provider statsProvider;

  /** Registers App with the process lifecycle once (App and QuizFragment ask for it). */
  public final Provider appLifecycleHelperProvider;

  /** Whether the avatar model packs are fetched (DynamicFeatureModuleInitializer's policy). */
  public final Provider modelPackPolicyProvider;

  /** The chat open now and the one a return is expected for, one for the app (the chat view models'). */
  public final Provider currentChatHolderProvider;

  /**
   * The graph of the application: its modules hold no state (their providers read only the
   * inputs they are handed), and the application is the context.
   */
  public AppComponent(App app) {
    // Passes three plain Objects as the modules and the application twice, once as Context and
    // once as App, so contextScope and appScope give out the same object.
    this(new Object(), new Object(), new Object(), app, app);
  }

  /**
   * Each statement may pass as an argument only fields assigned above it: reading this.someField
   * before its assignment yields null, and that null would be stored inside the provider built
   * from it.
   */
  public AppComponent(Object appModule, Object networkModule, Object androidModule,
                      Context context, App app) {

    this.app = app;

    this.context = context;

    // InstanceFactory returns the same app object on every get(); its create method rejects a null
    // instance.
    this.appScope = InstanceFactory.create(app);

    this.contextScope = InstanceFactory.create(context);

    // contextModuleProvider and contextModuleHolder both take androidModule and contextScope. Only
    // the first is wrapped by DoubleCheck.provider, so they are separate objects.
    this.contextModuleProvider = DoubleCheck.provider((Provider) new ContextModuleProvider(androidModule, this.contextScope));

    // Unwrapped, so unlike contextModuleProvider it gets no DoubleCheck cache; the registry's
    // delegate takes both of them.
    this.contextModuleHolder = new DependencyProvider(androidModule, this.contextScope);

    // One of the two providers built from networkModule. DoubleCheck builds the value on the first
    // get(), under a lock, and every later get() returns it.
    this.apiClientProvider = DoubleCheck.provider(new TypedProvider(networkModule, (byte) 13));

    // Not cached; reviewProvider reads this as DeviceInfo, built from apiClientProvider and the
    // context with tag 21.
    this.preferencesProvider = new CombinedProvider(this.apiClientProvider, this.contextScope, (byte) 21);

    // One of the three providers fed by androidModule, with contextModuleProvider and
    // contextModuleHolder.
    this.authTokenProvider = DoubleCheck.provider(new ProviderFactory3(androidModule, (byte) 3));

    // Combines the cached authTokenProvider, the context and preferencesProvider; the registry's
    // delegate is its one consumer in this constructor.
    this.authRepositoryProvider = new ProviderCombiner(this.authTokenProvider, this.contextScope, this.preferencesProvider, (byte) 1);

    // The ProviderFactory3 and SingleSourceProvider built inline here are not stored anywhere else, so
    // only networkProvider uses them.
    this.networkProvider = DoubleCheck.provider(new DependencyFactory(appModule, new ProviderFactory3(appModule, (byte) 28), new SingleSourceProvider(this.contextScope, (byte) 16), (byte) 15));

    this.dispatcherHolder = new ProviderFactory3(appModule, (byte) 27);

    // The feature toggles' storage (the ToggleOverrideStore App and the feature flags cast it to),
    // reached through the application context.
    this.clockProvider = DoubleCheck.provider(new ClockFactory(this.contextScope));

    // The backend's base address is the backend_base_url setting.
    this.loggerProvider = () -> new BaseEndpointFeatureImpl((ToggleOverrideStore) this.clockProvider.get(), DefaultSingleton.INSTANCE, context.getString(com.rentavo.app.R.string.backend_base_url));

    // Cached, so the nine DependencyProvider2 objects built from appModule and databaseProvider
    // (tags 0, 1 and 3 to 9) all share one value, while each of them is cached on its own.
    this.databaseProvider = DoubleCheck.provider(new RetrofitProvider(appModule, this.networkProvider, this.dispatcherHolder, this.loggerProvider));

    // Tag 3 of that DependencyProvider2 family; remoteConfigProvider is tag 9 and speakerProvider
    // tag 0.
    this.userDaoProvider = DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 3));

    // The wall clock: the caches' TimeProvider (ConcurrentCacheImpl, the paywall's), the avatar
    // fallback's Clock (MlPrepareInFlight, ActiveAvatarProvider) and TodayChecker's Clock.
    this.ioDispatcherProvider = DoubleCheck.provider(() -> WallClock.INSTANCE);

    // The app's scope: it lives as long as the process, and one failed job does not end it.
    this.mainDispatcherProvider = DoubleCheck.provider(() -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));

    this.sessionProvider = DoubleCheck.provider(new CombinedProvider(this.ioDispatcherProvider, this.mainDispatcherProvider, (byte) 15));

    // Created with no delegate so that providers built below can take it as an input; the delegate
    // is set once its own inputs exist.
    this.listenerRegistry = new DependencyProvider();

    // The dispatchers the app's classes run on (ChatConfig).
    this.jsonProvider = DoubleCheck.provider(ChatConfig::new);

    // Unwrapped view over the cached ChatConfig with tag 1; lessonRepositoryProvider,
    // conversationUseCaseProvider and tokenStoreProvider take it.
    this.jsonHolder = new SingleSourceProvider(this.jsonProvider, (byte) 1);

    // Its inline SecondarySwitchingProvider takes the registry, so this provider and everything
    // built on it lead back to listenerRegistry.
    this.lessonRepositoryProvider = new DependencyFactory(this.sessionProvider, new SecondarySwitchingProvider(this.jsonHolder, this.userDaoProvider, this.preferencesProvider, this.listenerRegistry, (byte) 1), (byte) 8);

    this.progressRepositoryProvider = new DependencyFactory(this.clockProvider, this.lessonRepositoryProvider, (byte) 12);

    // Built while the registry still has no delegate; DoubleCheck holds off its own value until
    // the first get().
    this.speechRecognizerProvider = DoubleCheck.provider((Provider) new CombinedProvider(this.mainDispatcherProvider, this.listenerRegistry, (byte) 6));

    this.conversationRepositoryProvider = new ProviderFactory6(this.preferencesProvider, this.progressRepositoryProvider, this.speechRecognizerProvider, this.jsonProvider, (byte) 8);

    this.conversationUseCaseProvider = new DependencyFactory(this.conversationRepositoryProvider, this.jsonHolder, (byte) 18);

    // The inline DependencyProvider2 over dispatcherHolder (tag 17) has no other user;
    // preferencesProvider is the second input.
    this.scenarioRepositoryProvider = new DependencyFactory(new DependencyProvider2(this.dispatcherHolder, (byte) 17), this.preferencesProvider, (byte) 11);

    // Cached pairing of the toggle store and the context; the registry's ComponentFactory takes
    // it.
    this.eventClientProvider = DoubleCheck.provider(new PairedProvider(this.clockProvider, this.contextScope, (byte) 5));

    // Tag 7 over databaseProvider; chatGatewayProvider and tutorProvider take it.
    this.analyticsProvider = DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 7));

    this.chatGatewayProvider = new ProviderFactory6(this.userDaoProvider, this.analyticsProvider, this.preferencesProvider, this.conversationUseCaseProvider, (byte) 14);

    this.chatUseCaseProvider = new DependencyFactory(this.chatGatewayProvider, this.sessionProvider, (byte) 10);

    // Tag 0 of SwitchingProvider2, over a ten-input ComponentFactory (tag 1) and four more
    // providers. Several of those inputs lead back to listenerRegistry, for example
    // conversationUseCaseProvider through conversationRepositoryProvider and
    // speechRecognizerProvider, which is why the registry had to exist first.
    SwitchingProvider2 registryDelegate = new SwitchingProvider2((byte) 0, new ComponentFactory(this.userDaoProvider, this.conversationUseCaseProvider, this.mainDispatcherProvider, this.preferencesProvider, this.contextModuleProvider, this.scenarioRepositoryProvider, this.eventClientProvider, this.conversationRepositoryProvider, this.chatUseCaseProvider, new PairedProvider(this.clockProvider, this.lessonRepositoryProvider, (byte) 10), (byte) 1), this.contextModuleProvider, this.contextModuleHolder, this.preferencesProvider, this.authRepositoryProvider);

    // The registry's delegate may be set only once.
    if (this.listenerRegistry.delegate != null) {
      // The constructor never goes on to overwrite an existing delegate.
      throw new IllegalStateException();
    }
    // Closes the loop: every provider that took the registry above now holds an object whose
    // delegate is set.
    this.listenerRegistry.delegate = registryDelegate;

    // Cached and built after the delegate is set; authTokenProvider reaches it twice, directly and
    // through an inline CombinedProvider with the context (tag 3).
    this.appsFlyerManagerProvider = DoubleCheck.provider(new ProviderFactory4(this.appScope, this.listenerRegistry, this.preferencesProvider, this.mainDispatcherProvider, this.authTokenProvider, new CombinedProvider(this.authTokenProvider, this.contextScope, (byte) 3), (byte) 0));

    this.cacheProvider = new ProviderFactory2(this.contextScope, (byte) 8);

    // Takes the context, dispatcherHolder, the registry and the ChatConfig; many later providers,
    // including fileHolder, exportProvider and importProvider, build on it.
    this.localDataManagerProvider = DoubleCheck.provider(new ProviderFactory6(this.contextScope, this.dispatcherHolder, this.listenerRegistry, this.jsonProvider, (byte) 0));

    // Tag 9 over databaseProvider; reviewProvider and createUserGateway read it as
    // StudentAccountApi.
    this.remoteConfigProvider = DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 9));

    // Built from appScope rather than contextScope; sttProvider and recorderProvider take it.
    this.imagePreloaderProvider = new ProviderFactory2(this.appScope, (byte) 13);

    // Holds its own cached DependencyProvider2 over databaseProvider (tag 6), which only this
    // provider reaches.
    this.vocabularyProvider = new ProviderFactory6(DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 6)), this.localDataManagerProvider, this.preferencesProvider, this.conversationUseCaseProvider, (byte) 10);

    this.tutorProvider = new ProviderCombiner(this.analyticsProvider, this.localDataManagerProvider, this.conversationUseCaseProvider, (byte) 16);

    // Not cached; practiceProvider takes it alongside a second inline view over the same
    // ChatConfig (DependencyProvider2, tag 16).
    this.audioPlayerProvider = new ProviderFactory2(this.jsonProvider, (byte) 21);

    // Ten-input ComponentFactory with tag 5, unwrapped; sttProvider and lifecycleProvider take it.
    this.practiceProvider = new ComponentFactory(this.userDaoProvider, this.remoteConfigProvider, this.preferencesProvider, this.localDataManagerProvider, this.conversationUseCaseProvider, this.listenerRegistry, this.jsonProvider, this.clockProvider, this.audioPlayerProvider, new DependencyProvider2(this.jsonProvider, (byte) 16), (byte) 5);

    // The method reference defers createChatDatabaseHolder to the first get(), by which time
    // eventHubProvider is assigned; DoubleCheck then keeps that one holder.
    this.timerProvider = DoubleCheck.provider(this::createChatDatabaseHolder);

    // Cached AppIconSwitcherImpl from the context and localDataManagerProvider.
    this.recognizerProvider = DoubleCheck.provider((Provider) new CombinedProvider(this.contextScope, this.localDataManagerProvider, (byte) 2));

    // sttProvider reads nine earlier fields: image preloader, vocabulary, tutor, practice, photo (the avatars),
    // recognizer, localDataManager, json and the tag. All of them must be assigned first.
    this.photoProvider = DoubleCheck.provider(AvatarsEntityHolder::new);
    this.sttProvider = new FactoryProvider(this.imagePreloaderProvider, this.vocabularyProvider, this.tutorProvider, this.practiceProvider, this.photoProvider, this.recognizerProvider, this.localDataManagerProvider, this.jsonProvider, (byte) 5);

    // Tag 11 over chatGatewayProvider and localDataManagerProvider; reviewProvider reads it as
    // StoreLastLoginHintUseCase.
    this.ttsProvider = new DependencyFactory2(this.chatGatewayProvider, this.localDataManagerProvider, (byte) 11);

    // Cached; reviewProvider reads it as AvatarFileGatewayImpl, and the inline last-login-hint
    // factory takes it as well.
    this.profileProvider = DoubleCheck.provider(new ProviderCombiner(this.contextScope, this.networkProvider, this.jsonProvider, (byte) 3));

    // reviewProvider (the auth repository) has the longest input list and depends on sttProvider,
    // ttsProvider and profileProvider. It also creates one DependencyFactory2 inline that only it uses.
    Provider lastLoginHintProvider = new DependencyFactory2(this.localDataManagerProvider, this.profileProvider, (byte) 9);
    // On the first get() only, the thirteen providers are resolved left to right and cast, and a
    // cast throws ClassCastException if a provider yields another type. The lambda reads the
    // fields when it runs, so they need only be assigned before that first get().
    this.reviewProvider = DoubleCheck.provider(() -> new AuthRepositoryImpl((LoginDataProvider) this.conversationRepositoryProvider.get(), (AppDataStore) this.localDataManagerProvider.get(), (com.rentavo.data.gateway.AvatarFileGatewayImpl) this.profileProvider.get(), (com.rentavo.domain.usecase.LastLoginHintUseCase) lastLoginHintProvider.get(), (com.rentavo.domain.usecase.StoreLastLoginHintUseCase) this.ttsProvider.get(), (com.rentavo.analytics.impl.AnalyticsImpl) this.listenerRegistry.get(), (ChatConfig) this.jsonProvider.get(), (AuthStateHolder) this.speechRecognizerProvider.get(), (com.rentavo.data.gateway.authentication.OnboardingPreloader) this.sttProvider.get(), (GoogleSignInConfig) this.cacheProvider.get(), (StudentAccountApi) this.remoteConfigProvider.get(), (DeviceInfo) this.preferencesProvider.get(), (FeatureToggleStore) this.progressRepositoryProvider.get()));

    // Yields a FireFileLogsUseCaseImpl per the field type; not cached, with an inline
    // PairedProvider over the toggle store and lessonRepositoryProvider (tag 9).
    this.reminderProvider = new SecondarySwitchingProvider(new PairedProvider(this.clockProvider, this.lessonRepositoryProvider, (byte) 9), this.appScope, this.conversationUseCaseProvider, this.preferencesProvider, (byte) 2);

    // Cached RecordingEventBus; billingProvider takes it once and broadcastHolder twice.
    this.uuidProvider = DoubleCheck.provider(RecordingEventBus::new);

    this.subscriptionProvider = DoubleCheck.provider(new ProviderCombiner(this.listenerRegistry, this.localDataManagerProvider, this.mainDispatcherProvider, (byte) 0));

    // Not cached; paywallProvider takes it.
    this.billingProvider = new ProviderCombiner(this.contextScope, this.uuidProvider, this.preferencesProvider, (byte) 19);

    // Cached; paywallProvider and cacheStoreProvider's inline ProviderCombiner take it.
    this.purchaseProvider = DoubleCheck.provider(new DependencyProvider(this.contextScope, (byte) 23));

    // Two cache layers: an inner cached SwitchingProvider (tag 9) over an inline registry view,
    // the scope and the context, and the outer cached ProviderCombiner (tag 29), which takes the
    // scope and the registry again.
    this.storeProvider = DoubleCheck.provider(new ProviderCombiner(DoubleCheck.provider(new SwitchingProvider(new DependencyProvider(this.listenerRegistry, (byte) 21), this.mainDispatcherProvider, this.contextScope, (byte) 9)), this.mainDispatcherProvider, this.listenerRegistry, (byte) 29));

    this.paywallProvider = DoubleCheck.provider(new ProviderFactory6(this.billingProvider, this.purchaseProvider, this.storeProvider, this.mainDispatcherProvider, (byte) 9));

    // Keeps its own cached ProviderFactory2 over the context (tag 17), which only this provider
    // reaches.
    this.modelPackLoaderProvider = DoubleCheck.provider(new DependencyFactory2(DoubleCheck.provider(new ProviderFactory2(this.contextScope, (byte) 17)), this.jsonProvider, (byte) 0));

    // Same inputs as the color and reward providers, the toggle store and
    // lessonRepositoryProvider; only tag 15 sets it apart.
    this.translationProvider = new PairedProvider(this.clockProvider, this.lessonRepositoryProvider, (byte) 15);

    // Not cached; serializerProvider, mapperProvider, gatewayFactory, onboardingProvider and an
    // inline cached PairedProvider take it.
    this.httpClientProvider = new ProviderFactory2(this.contextScope, (byte) 29);

    // retrofitProvider depends on modelPackLoaderProvider, so modelPackLoaderProvider must be assigned
    // first.
    this.retrofitProvider = DoubleCheck.provider(new AvatarModuleProvider(this.contextScope, this.modelPackLoaderProvider, (byte) 1));

    this.serviceProvider = DoubleCheck.provider(new CombinedProvider(this.retrofitProvider, this.jsonProvider, (byte) 9));

    this.interceptorHolder = new DependencyProvider(this.preferencesProvider, (byte) 7);

    // Takes only a tag and no inputs, and is cached; gatewayFactory and sessionFactoryProvider
    // take it.
    this.sharedPrefsProvider = DoubleCheck.provider(new ProviderFactory3((byte) 26));

    this.gsonHolder = new DependencyProvider(this.contextScope, (byte) 1);

    // Cached; among its four inputs is the wall clock from ioDispatcherProvider.
    this.serializerProvider = DoubleCheck.provider(new SecondarySwitchingProvider(this.gsonHolder, this.httpClientProvider, this.ioDispatcherProvider, this.jsonProvider, (byte) 7));

    this.mapperProvider = new ViewModelFactoryProvider(this.httpClientProvider, this.serializerProvider, this.gsonHolder, this.ioDispatcherProvider, this.jsonProvider, this.listenerRegistry, (byte) 2);

    // Six inputs with tag 6 and no cache of its own.
    this.gatewayFactory = new ProviderFactory4(this.translationProvider, this.httpClientProvider, this.serviceProvider, this.interceptorHolder, this.sharedPrefsProvider, this.mapperProvider, (byte) 6);

    this.workerFactoryProvider = DoubleCheck.provider(new LazyProvider(this.gatewayFactory, (byte) 2));

    // Built but not kept in any field.
    DoubleCheck.provider(new ProviderFactory6(this.clockProvider, this.listenerRegistry, DoubleCheck.provider(new PairedProvider(this.httpClientProvider, this.serviceProvider, (byte) 29)), this.mainDispatcherProvider, (byte) 3));

    // Cached over the context and retrofitProvider; secureStorage takes it.
    this.credentialsProvider = DoubleCheck.provider(new CombinedProvider(this.contextScope, this.retrofitProvider, (byte) 8));

    // Kept only in this local, because errorMapperProvider is its one user: the app's one stream
    // session config.
    Provider resolverProvider = DoubleCheck.provider(() -> new SessionConfig());

    // Unwrapped view over the ChatConfig with tag 9; errorMapperProvider takes it once and
    // deviceInfoProvider twice.
    this.clockHolder = new DependencyProvider(this.jsonProvider, (byte) 9);

    this.errorMapperProvider = DoubleCheck.provider(new DependencyFactory(resolverProvider, this.clockHolder, (byte) 2));

    // Cached; loggingHolder, keyStoreProvider and an inline cached DependencyProvider (tag 6)
    // inside deviceInfoProvider build on it.
    this.okHttpHolder = DoubleCheck.provider(new DependencyProvider(this.contextScope, (byte) 5));

    this.loggingHolder = DoubleCheck.provider(new DependencyProvider(this.okHttpHolder, (byte) 4));

    // Cached, while hashHolder, built the same way with another tag, is not.
    this.cryptoHolder = DoubleCheck.provider(new ProviderFactory3((byte) 11));

    // Feeds keyStoreProvider, localeHolder and deviceInfoProvider's ComponentFactory.
    this.hashHolder = new ProviderFactory3((byte) 4);

    this.keyStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.hashHolder, this.okHttpHolder, this.contextScope, (byte) 4));

    // SwitchingProvider2 tag 1; the registry's delegate is tag 0 and eventHubProvider tag 2.
    this.secureStorage = new SwitchingProvider2((byte) 1, new DependencyProvider(this.keyStoreProvider, (byte) 3), this.credentialsProvider, this.errorMapperProvider, this.loggingHolder, this.cryptoHolder);

    this.randomHolder = new ProviderFactory3((byte) 12);

    // AvatarModuleProvider tag 0, over cryptoHolder and an inline context view; retrofitProvider
    // is tag 1.
    this.deviceIdHolder = new AvatarModuleProvider(this.cryptoHolder, new DependencyProvider(this.contextScope, (byte) 10), (byte) 0);

    // The ComponentFactory (tag 0) takes ten providers, three of them built inline, and is cached;
    // the CombinedProvider (tag 7) over it and clockHolder is not.
    this.deviceInfoProvider = new CombinedProvider(DoubleCheck.provider(new ComponentFactory(this.secureStorage, this.clockHolder, this.hashHolder, this.keyStoreProvider, this.randomHolder, this.deviceIdHolder, DoubleCheck.provider(new DependencyProvider(this.okHttpHolder, (byte) 6)), this.cryptoHolder, new DependencyProvider(this.jsonProvider, (byte) 8), new ProviderFactory3((byte) 10), (byte) 0)), this.clockHolder, (byte) 7);

    // DependencyFactory tag 7 over the cache and an inline CombinedProvider of the OkHttpClient
    // and the ChatConfig (tag 4); audioPipelineProvider takes it.
    this.permissionProvider = new DependencyFactory(this.sessionProvider, new CombinedProvider(this.networkProvider, this.jsonProvider, (byte) 4), (byte) 7);

    this.localeHolder = new DependencyProvider2(this.hashHolder, (byte) 13);

    // Not cached; assetProvider's inner DependencyFactory and audioCodecProvider take it.
    this.resourcesHolder = new ProviderFactory2(this.contextScope, (byte) 27);

    this.assetProvider = DoubleCheck.provider(new DependencyFactory(new DependencyFactory(this.contextScope, this.resourcesHolder, (byte) 14), this.jsonProvider, (byte) 6));

    // ProviderFactory5 takes its tag first; this cached one (tag 2) feeds audioPipelineProvider
    // and cacheGatewayProvider.
    this.audioCodecProvider = DoubleCheck.provider(new ProviderFactory5((byte) 2, this.listenerRegistry, this.contextScope, this.resourcesHolder, this.jsonProvider, this.assetProvider));

    // Unwrapped, tag 4; onboardingProvider takes it.
    this.audioPipelineProvider = new ProviderFactory5((byte) 4, this.permissionProvider, this.deviceInfoProvider, this.localeHolder, this.audioCodecProvider, this.jsonProvider);

    this.fileHolder = new ProviderFactory2(this.localDataManagerProvider, (byte) 7);

    // This SwitchingProvider2 form takes five providers and no tag; storeProvider reaches it
    // twice, directly and through the inline ProviderCombiner (tag 28) with purchaseProvider.
    this.cacheStoreProvider = new SwitchingProvider2(this.contextScope, new SingleSourceProvider(this.dispatcherHolder, (byte) 17), new DependencyFactory(new ProviderCombiner(this.contextScope, this.purchaseProvider, this.storeProvider, (byte) 28), this.fileHolder, (byte) 26), this.storeProvider, this.jsonProvider);

    this.cacheGatewayProvider = new SecondarySwitchingProvider(new SingleSourceProvider(this.localDataManagerProvider, (byte) 15), this.audioCodecProvider, this.jsonProvider, this.cacheStoreProvider, (byte) 16);

    // Cached ProviderCombiner over gatewayFactory, serializerProvider and sharedPrefsProvider.
    this.sessionFactoryProvider = DoubleCheck.provider(new ProviderCombiner(this.gatewayFactory, this.serializerProvider, this.sharedPrefsProvider, (byte) 17));

    this.appStateProvider = new CombinedProvider(this.userDaoProvider, this.conversationUseCaseProvider, (byte) 0);

    this.routerProvider = DoubleCheck.provider(new DependencyFactory(new ProviderFactory2(this.lessonRepositoryProvider, (byte) 5), this.mainDispatcherProvider, (byte) 19));

    // Takes reviewProvider, so it must follow that assignment.
    this.navigationProvider = new ProviderCombiner(this.reviewProvider, this.mainDispatcherProvider, this.progressRepositoryProvider, (byte) 7);

    // Two nested caches: the outer DependencyFactory2 (tag 14) and an inner DependencyFactory (tag
    // 20) over two inline context views.
    this.modelProvider = DoubleCheck.provider(new DependencyFactory2(DoubleCheck.provider(new DependencyFactory(new DependencyProvider2(this.contextScope, (byte) 15), new SingleSourceProvider(this.contextScope, (byte) 7), (byte) 20)), this.listenerRegistry, (byte) 14));

    // Holds its own cached DependencyProvider2 over databaseProvider (tag 8).
    this.tokenStoreProvider = new ProviderCombiner(DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 8)), this.dispatcherHolder, this.jsonHolder, (byte) 22);

    // The second provider built from networkModule, cached, with tag 27.
    this.locationProvider = DoubleCheck.provider(new DependencyProvider2(networkModule, this.contextScope, (byte) 27));

    this.colorProvider = new PairedProvider(this.clockProvider, this.lessonRepositoryProvider, (byte) 18);

    this.themeHolder = new DependencyProvider(this.contextScope, (byte) 24);

    // Tag 1 over databaseProvider, cached; buildConfigProvider, versionProvider, recorderProvider
    // and migrationProvider take it.
    this.logoutHolder = DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 1));

    this.buildConfigProvider = new ProviderCombiner(this.logoutHolder, this.themeHolder, this.conversationUseCaseProvider, (byte) 5);

    this.versionProvider = DoubleCheck.provider(new ProviderCombiner(this.logoutHolder, this.conversationUseCaseProvider, this.mainDispatcherProvider, (byte) 6));

    // One shared singleton feeds both the OS provider and the event hub.
    Provider contextSingleton = DoubleCheck.provider(new SingleSourceProvider(this.contextScope, (byte) 0));

    // Unwrapped, over contextSingleton and loggerProvider (tag 12); the four KeyProviders below
    // each take it, with tags 0 to 3.
    this.osProvider = new CombinedProvider(contextSingleton, this.loggerProvider, (byte) 12);

    // Only tags 1 and 3 are kept in fields; tags 0 and 2 stay in locals that the event hub alone
    // uses.
    KeyProvider eventSource = new KeyProvider(this.osProvider, (byte) 0);

    this.eventBusProvider = new KeyProvider(this.osProvider, (byte) 1);

    KeyProvider eventTarget = new KeyProvider(this.osProvider, (byte) 2);

    this.eventSinkProvider = new KeyProvider(this.osProvider, (byte) 3);

    SingleSourceProvider eventContext = new SingleSourceProvider(contextSingleton, (byte) 8);

    // The outer SwitchingProvider2 (tag 2) takes eventContext, key tags 0 to 2 and an untagged
    // inner SwitchingProvider2; the inner one takes key tags 0, 2 and 3, eventContext again and
    // themeHolder. So eventSource, eventTarget and eventContext each reach the hub twice.
    this.eventHubProvider = new SwitchingProvider2((byte) 2, eventContext, eventSource, this.eventBusProvider, eventTarget, new SwitchingProvider2(eventSource, eventTarget, this.eventSinkProvider, eventContext, this.themeHolder));

    this.eventHubGateway = new DependencyFactory(this.versionProvider, this.eventHubProvider, (byte) 22);

    this.pushProvider = new DependencyProvider2(this.contextScope, (byte) 10);

    this.permissionsDelegateProvider = new DependencyFactory2(this.contextScope, this.localDataManagerProvider, (byte) 4);

    this.crashReporterProvider = DoubleCheck.provider(Navigator::new);

    // Not cached; from here on many PairedProviders pair it with the toggle store, for example
    // search (tag 6), keyboard (tag 7) and level (tag 19).
    this.lifecycleProvider = new PairedProvider(this.localDataManagerProvider, this.practiceProvider, (byte) 0);

    // launcherProvider and launcherHolder take the same inputs; only the tag, 0 or 1, differs.
    this.launcherProvider = new PairProvider(this.clockProvider, this.lifecycleProvider, (byte) 0);

    this.launcherHolder = new PairProvider(this.clockProvider, this.lifecycleProvider, (byte) 1);

    // ViewModelFactoryProvider tag 3; mapperProvider uses tag 2 and friendProvider tag 0.
    this.onboardingProvider = new ViewModelFactoryProvider(this.httpClientProvider, this.audioPipelineProvider, this.cacheGatewayProvider, this.listenerRegistry, this.sessionFactoryProvider, this.mapperProvider, (byte) 3);

    this.inviteProvider = DoubleCheck.provider(new DependencyFactory2(this.appScope, this.jsonProvider, (byte) 7));

    this.referralProvider = new SingleSourceProvider(this.eventHubProvider, (byte) 11);

    this.rewardProvider = new PairedProvider(this.clockProvider, this.lessonRepositoryProvider, (byte) 8);

    // Pairs the context with an inline ProviderFactory2 over the toggle store (tag 12).
    this.streakHolder = new DependencyFactory(this.contextScope, new ProviderFactory2(this.clockProvider, (byte) 12), (byte) 5);

    this.goalProvider = new CombinedProvider(this.contextScope, this.jsonProvider, (byte) 17);

    this.levelProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 19);

    this.xpProvider = new PairedProvider(this.localDataManagerProvider, this.reviewProvider, (byte) 2);

    // badgeProvider takes xpProvider and also a second PairedProvider over the same inputs with
    // tag 1. That makes two objects with the same inputs.
    this.badgeProvider = new SecondarySwitchingProvider(new PairedProvider(this.localDataManagerProvider, this.reviewProvider, (byte) 1), this.listenerRegistry, new DependencyProvider2(this.contextScope, (byte) 29), this.xpProvider, (byte) 12);

    // xpProvider reaches this twice, directly and through badgeProvider.
    this.achievementProvider = new DependencyFactory(this.badgeProvider, this.xpProvider, (byte) 0);

    this.leaderboardProvider = new DependencyFactory2(this.userDaoProvider, this.conversationUseCaseProvider, (byte) 16);

    // Holds an inline cached SyncedIds provider that only it reaches, next to the wall clock and
    // the app scope.
    this.friendProvider = new ViewModelFactoryProvider(this.leaderboardProvider, this.chatUseCaseProvider, this.listenerRegistry, this.ioDispatcherProvider, DoubleCheck.provider(SyncedIds::new), this.mainDispatcherProvider, (byte) 0);

    // Three no-input bindings, one for each of their consumers. The discount flags are on (the
    // stored config's discount windows decide what is offered); the entitlement status answers no
    // active entitlement, as billing does here; the replenish scheduler is the one the paywall
    // turns off.
    this.discountFlagsProvider = DoubleCheck.provider(() -> new DiscountFlags(true));
    this.entitlementStatusProvider = DoubleCheck.provider(() -> (EntitlementStatus) () -> false);
    this.replenishSchedulerProvider = DoubleCheck.provider(PaywallDiscountReplenishScheduler::new);

    // Three layers: a LazyProvider (tag 3) over a DependencyProvider (tag 18) over
    // localDataManagerProvider, inside a SecondarySwitchingProvider (tag 0), inside a
    // SwitchingProvider (tag 3); uuidProvider and the context go to both outer layers.
    this.broadcastHolder = new SwitchingProvider(new SecondarySwitchingProvider(new LazyProvider(new DependencyProvider(this.localDataManagerProvider, (byte) 18), (byte) 3), this.contextScope, this.uuidProvider, this.jsonProvider, (byte) 0), this.uuidProvider, this.contextScope, (byte) 3);

    this.searchProvider = new LazyProvider(new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 6), (byte) 9);

    this.filterProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 13);

    // Tag 0 over databaseProvider, cached; the feedback, backup, migration, data-store,
    // file-store, image and video providers take it.
    this.speakerProvider = DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 0));

    this.recorderProvider = new CombinedProvider(this.logoutHolder, this.imagePreloaderProvider, (byte) 20);

    this.feedbackProvider = new SecondarySwitchingProvider(this.recorderProvider, this.speakerProvider, this.conversationUseCaseProvider, this.dispatcherHolder, (byte) 5);

    this.surveyProvider = new DependencyProvider(this.ioDispatcherProvider, (byte) 19);

    this.reportProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 11);

    this.exportProvider = new ProviderFactory2(this.localDataManagerProvider, (byte) 18);

    // Reaches localDataManagerProvider twice, directly and through exportProvider.
    this.importProvider = new SecondarySwitchingProvider(this.exportProvider, this.localDataManagerProvider, this.sessionProvider, this.preferencesProvider, (byte) 4);

    // Cached view of the registry with tag 10; the sync dependencies built for shareProvider take
    // it.
    this.syncProvider = DoubleCheck.provider(new SingleSourceProvider(this.listenerRegistry, (byte) 10));

    this.backupProvider = new CombinedProvider(this.speakerProvider, this.conversationUseCaseProvider, (byte) 16);

    // Built from eventSinkProvider (key tag 3) and dispatcherHolder.
    this.restoreProvider = new PairedProvider(this.eventSinkProvider, this.dispatcherHolder, (byte) 28);

    this.migrationProvider = new ProviderFactory6(this.logoutHolder, this.speakerProvider, this.recorderProvider, this.conversationUseCaseProvider, (byte) 7);

    this.schemaProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 16);

    this.upgradeProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 20);

    this.dataStoreProvider = new DependencyFactory2(this.speakerProvider, this.conversationUseCaseProvider, (byte) 12);

    this.fileStoreProvider = new ProviderCombiner(this.speakerProvider, this.conversationUseCaseProvider, this.themeHolder, (byte) 25);

    // Holds its own cached DependencyProvider2 over databaseProvider (tag 4).
    this.mediaProvider = new DependencyFactory2(DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 4)), this.conversationUseCaseProvider, (byte) 13);

    this.imageProvider = new ProviderCombiner(this.speakerProvider, this.conversationUseCaseProvider, this.localDataManagerProvider, (byte) 23);

    this.videoProvider = new ProviderFactory6(this.userDaoProvider, this.speakerProvider, this.localDataManagerProvider, this.conversationUseCaseProvider, (byte) 6);

    this.avatarProvider = DoubleCheck.provider(NotificationSyncStatusStore::new);

    this.hapticsHolder = new DependencyProvider(this.contextScope, (byte) 2);

    this.vibrationHolder = new DependencyProvider(this.eventHubProvider, (byte) 28);

    // Takes only a tag and is cached; shareProvider's FactoryProvider takes it.
    this.soundHolder = DoubleCheck.provider(new ProviderFactory3((byte) 15));

    this.animationProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 12);

    this.transitionProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 14);

    this.themeProvider = new ProviderFactory2(this.contextScope, (byte) 20);

    this.fontProvider = new DependencyProvider2(this.contextScope, (byte) 28);

    // Holds its own cached DependencyProvider2 over databaseProvider (tag 5).
    this.imeProvider = new PairedProvider(DoubleCheck.provider(new DependencyProvider2(appModule, this.databaseProvider, (byte) 5)), this.conversationUseCaseProvider, (byte) 25);

    this.keyboardProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 7);

    // Unwrapped, tag 11 over the toggle store; the sync dependencies below take it through their
    // inline ProviderFactory6.
    this.accessibilityProvider = new ProviderFactory2(this.clockProvider, (byte) 11);

    // The LiveKit transport's room provisioner: it asks the backend for the lesson's room over the
    // API client (networkProvider), signed in through the auth gateway, at the chat socket's address
    // (the base endpoint feature, loggerProvider), reading the answer with the app's Json.
    Provider roomProvisioner = () -> new ChatRoomProvisioner(new GetChatWebSocketRequestUseCase((IBaseEndpointFeature) this.loggerProvider.get()), (AuthGateway) this.reviewProvider.get(), (OkHttpClient) this.networkProvider.get(), (Json) this.dispatcherHolder.get());

    // LiveKit's room factory for the transport: a new room of the application context per session.
    Provider roomFactory = () -> (Function0<Room>) () -> LiveKit.INSTANCE.create((Context) this.contextScope.get(), new RoomOptions(), new LiveKitOverrides());

    // One instance is shared by the share factory and both of its indexed views.
    DependencyFactory syncDependencies = new DependencyFactory(this.dispatcherHolder, new ProviderFactory6(this.dispatcherHolder, this.themeHolder, this.syncProvider, this.accessibilityProvider, (byte) 1), (byte) 13);

    // The FactoryProvider gets syncDependencies three times: once directly and twice through
    // IndexedProvider views with indexes 0 and 1.
    // The transport runs on the app's scope (mainDispatcherProvider).
    this.shareProvider = new LazyProvider(new FactoryProvider(this.mainDispatcherProvider, this.soundHolder, this.jsonProvider, new IndexedProvider(syncDependencies, (byte) 1), roomProvisioner, syncDependencies, new IndexedProvider(syncDependencies, (byte) 0), roomFactory, (byte) 2), (byte) 7);

    // The last of the toggle-store and lifecycle pairings, tag 17.
    this.deepLinkProvider = new PairedProvider(this.clockProvider, this.lifecycleProvider, (byte) 17);

    this.codeVerifierStoreProvider = DoubleCheck.provider(CodeVerifierStore::new);

    // Not cached: each get() builds a new SsoLoginFeatureImpl and resolves both providers again,
    // reading the fields at that moment.
    this.ssoLoginFeatureProvider = () -> new SsoLoginFeatureImpl((GetDeviceConfigUseCase) this.lessonRepositoryProvider.get(), (ToggleOverrideStore) this.clockProvider.get());

    // Captures the constructor's app parameter, the same object appScope gives out, and builds the
    // helper once.
    this.appLifecycleHelperProvider = DoubleCheck.provider(() -> new AppLifecycleHelper(app));

    // gatewayFactory.get() runs once, on the first get() of this cached provider, and its value is
    // cast to SelectAvatarKindUseCase.
    this.modelPackPolicyProvider = DoubleCheck.provider(() -> new AvatarModelPackPolicyImpl((SelectAvatarKindUseCase) this.gatewayFactory.get()));

    this.currentChatHolderProvider = DoubleCheck.provider(com.rentavo.presentation.features.chat.CurrentChatHolder::new);

    // On the first get() this resolves the app scope and runs createFeatureToggles, which builds a
    // new GetDeviceConfigUseCase with its own DeviceInfo; reviewProvider is handed over
    // unresolved.
    this.loggedInSchedulerProvider = DoubleCheck.provider(() -> new ExecuteWhenUserLoggedInScheduler(this.reviewProvider, (CoroutineScope) this.mainDispatcherProvider.get(), new LoggerImpl(), createFeatureToggles()));

    // Built once, from the context and the cached ChatConfig.
    this.dailyGoalProvider = DoubleCheck.provider(() -> new com.rentavo.data.gateway.CountryLanguageGateway((Context) this.contextScope.get(), (ChatConfig) this.jsonProvider.get()));

    this.statsProvider = DoubleCheck.provider(PaywallPolicy::new);

  }

  /**
   * The chat database's holder over the chat's local data source (eventHubProvider, set later in the
   * constructor): HomeViewModel, LeagueViewModelImpl and PracticeViewModel read its `database`.
   */
  private ChatDatabaseHolder createChatDatabaseHolder() {
    // Read when timerProvider first resolves, not when timerProvider was built; eventHubProvider
    // has no DoubleCheck, so whether this data source is new is up to its own class.
    return new ChatDatabaseHolder((com.rentavo.chat.core.data.database.ChatLocalDataSource) this.eventHubProvider.get());
  }

  /**
   * Builds a new DeviceInfo on every call, from the context alone (as CombinedProvider#21 does).
   * One createUserGateway call makes three of them: one directly, one through createAuthGateway,
   * and one through createAuthGateway, createFeatureToggles and createUseCase.
   */
  public final DeviceInfo createDeviceInfo() {
    // Uses the context field, not contextScope; both hold the same object.
    return new DeviceInfo(context);
  }

  /**
   * Callers get a new use case each time, but the ConcurrentCacheImpl, SupportApi and ChatConfig
   * inside are the cached values, so separate use cases share one cache.
   */
  public final GetDeviceConfigUseCase createUseCase() {
    // Each call builds a new GetDeviceConfigUseCase, DeviceConfigGateway, RunRequest and LoggerImpl.
    // The registry is passed as the provider and is not resolved here. The casts
    // throw ClassCastException if a provider returns another type.
    return new GetDeviceConfigUseCase((ConcurrentCacheImpl) sessionProvider.get(), new DeviceConfigGateway((SupportApi) userDaoProvider.get(), createDeviceInfo(), listenerRegistry, new RunRequest((ChatConfig) jsonProvider.get())), new LoggerImpl());
  }

  public final GetUserConfigUseCase createSubscriptionUseCase() {
    // One call runs createUserGateway, which runs createDeviceInfo, createAuthDataSource and
    // createAuthGateway; that last runs createFeatureToggles and so createUseCase.
    // jsonProvider.get() runs four times along the way (once in createUseCase, once in
    // createAuthDataSource, twice in createAuthGateway) and returns the one cached ChatConfig each
    // time.
    return new GetUserConfigUseCase((AppDataStore) localDataManagerProvider.get(), createUserGateway());
  }

  public final FeatureToggleStore createFeatureToggles() {
    // The toggle store is the cached one, so all FeatureToggleStore objects made here share it,
    // while each gets its own GetDeviceConfigUseCase.
    return new FeatureToggleStore((ToggleOverrideStore) clockProvider.get(), createUseCase(), DefaultSingleton.INSTANCE);
  }

  public final LanguagesDataSource createAuthDataSource() {
    // A new LanguagesDataSource on each call; only the ChatConfig inside it is shared.
    return new LanguagesDataSource((ChatConfig) jsonProvider.get());
  }

  /**
   * The login side of the user gateway: a new LoginDataProvider over a fresh DeviceInfo and fresh
   * feature toggles, plus its own RunRequest.
   */
  public final UserRequestRunner createAuthGateway() {
    // jsonProvider.get() is called twice here: once for LoginDataProvider and once for RunRequest.
    // speechRecognizerProvider is passed as the provider and is not fetched during this call.
    return new UserRequestRunner(new LoginDataProvider(createDeviceInfo(), createFeatureToggles(), speechRecognizerProvider, (ChatConfig) jsonProvider.get()), new RunRequest((ChatConfig) jsonProvider.get()));
  }

  /**
   * Resolves remoteConfigProvider, localDataManagerProvider and userDaoProvider to their cached
   * values, while the DeviceInfo, the languages source and the login runner are built anew.
   */
  public final UserGatewayImpl createUserGateway() {
    // The arguments are evaluated left to right. The providers and createDeviceInfo run before
    // createAuthDataSource and createAuthGateway. remoteConfigProvider is the StudentAccountApi service.
    return new UserGatewayImpl(createDeviceInfo(), (StudentAccountApi) remoteConfigProvider.get(), (AppDataStore) localDataManagerProvider.get(), createAuthDataSource(), createAuthGateway(), listenerRegistry, (SupportApi) userDaoProvider.get());
  }
}
