package com.rentavo.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import bin.ghost.gho
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.ExecuteWhenUserLoggedInScheduler
import com.rentavo.domain.usecase.HandsFreeModeUseCase
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.SessionUseCase
import com.rentavo.domain.feature_toggles.FeatureToggles2
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.BackendAnalyticsImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.grpc.GrpcEventClient
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.app.braze.BrazeInitializer
import com.rentavo.app.appsflyer.AppsFlyerManager
import com.rentavo.app.audio.RecordingAnalyticsCollector
import com.rentavo.avatar.integration.core.impl.selection.AvatarModelPackPolicyImpl
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl
import kotlinx.coroutines.delay
import unnamed.AppComponent
import unnamed.AppInitializer
import unnamed.AppLifecycleHelper
import unnamed.ChatConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import unnamed.DeferredInitializer
import unnamed.DeviceInfo
import kotlin.time.Duration
import unnamed.EnSupportApi
import unnamed.ExperimentsInfo
import unnamed.FramesProvider
import unnamed.HeartbeatEvent
import unnamed.InstallReferrerInitializer
import kotlinx.coroutines.Job
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import unnamed.ModelFilesHolder
import unnamed.PayloadFactory
import unnamed.LoggerImpl
import unnamed.PointCache
import unnamed.PreviousCrashHandler
import unnamed.PreviousSessionFlagOverrides
import unnamed.ProtobufSupport
import unnamed.ProtobufValueConverter
import javax.inject.Provider
import dagger.internal.DoubleCheck
import unnamed.RecordingEventBus
import unnamed.RemoteConfigStore
import unnamed.SupportApi
import unnamed.Timber
import unnamed.ViewModelFactoryComponent
import unnamed.applyTranscriptSetting
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.withLocale

class App : Application(), DefaultLifecycleObserver {

    /**
     * The component is built on first access to component. That first access happens in onCreate.
     */
    private val componentHolder = lazy { AppComponent(this) }

    val component: AppComponent
        get() = componentHolder.value

    private lateinit var appInitializer: AppInitializer
    private lateinit var appLifecycleHelper: AppLifecycleHelper
    internal lateinit var dynamicFeatureModuleInitializer: DynamicFeatureModuleInitializer
    private lateinit var getDeviceConfigUseCase: GetDeviceConfigUseCase
    private lateinit var analyticsTracker: AnalyticsImpl
    private lateinit var backendAnalytics: BackendAnalyticsImpl
    private var heartbeatJob: Job? = null
    private lateinit var appIconSwitcher: Provider<AppIconSwitcherImpl>
    private lateinit var appScope: Provider<CoroutineScope>

    private val appContextHolder = lazy { component.context }
    private val lazyAppTasks = lazy { component.appComponent }

    // Completed once app initialization in onCreate has finished; lifecycle callbacks wait for it.
    private val startupJob = CompletableDeferred<Unit>()
    internal var isInForeground = true

    /**
     * ignoreCache = true fetches the device config every time this is called, instead of using a
     * cached copy.
     */
    suspend fun getHeartbeatInterval(): Duration = getDeviceConfigUseCase(ignoreCache = true).heartbeatInterval

    private var fragmentComponent: ViewModelFactoryComponent? = null

    /**
     * Only the first component built is kept. Later calls return it even when a different activity
     * is passed.
     */
    fun getFragmentComponent(activity: FragmentActivity): ViewModelFactoryComponent = fragmentComponent
        ?: ViewModelFactoryComponent(component.self, activity).also { fragmentComponent = it }

    override fun attachBaseContext(context: Context) {
        // The base context is wrapped with withLocale("en") before it reaches super. Everything
        // that uses this context sees the wrapped one.
        super.attachBaseContext(context.withLocale("en"))
        applyTranscriptSetting(this, false)
    }

    override fun onCreate() {
        // Registered first so that activity callbacks fired during the rest of startup are also
        // seen.
        registerActivityLifecycleCallbacks(ActivityTrackingCallbacks(this))

        val x = this.component
        PointCache(28)
        appInitializer = AppInitializer(
            x.syncWorkerProvider.get() as AppsFlyerManager,
            InstallReferrerInitializer(x.app, x.mainDispatcherProvider.get() as CoroutineScope),
            BrazeInitializer(
                x.practiceProvider,
                x.createFeatureToggles(),
            ),
            x.mainDispatcherProvider.get() as CoroutineScope,
            x.practiceProvider,
            FramesProvider(DeviceInfo(x.app)),
            PreviousCrashHandler(
                x.reminderProvider,
                SessionUseCase(x.localDataManagerProvider.get() as AppDataStore),
                x.createDeviceInfo(),
                HandsFreeModeUseCase(
                    x.localDataManagerProvider.get() as AppDataStore,
                    IsTesterUseCase(x.localDataManagerProvider.get() as AppDataStore),
                    LoggerImpl(),
                    x.sessionProvider.get() as ConcurrentCacheImpl,
                    x.createDeviceInfo(),
                ),
                ExecuteWhenUserLoggedInScheduler(
                    x.practiceProvider,
                    x.mainDispatcherProvider.get() as CoroutineScope,
                    LoggerImpl(),
                    x.createFeatureToggles(),
                ),
                x.mainDispatcherProvider,
            ),
            DeferredInitializer(x.context, DoubleCheck.lazy(x.contextModuleProvider)),
            x.createFeatureToggles(),
            RecordingAnalyticsCollector(
                x.uuidProvider.get() as RecordingEventBus,
                x.listenerRegistry.get() as AnalyticsImpl,
            ),
        )
        appLifecycleHelper = x.appLifecycleHelperProvider.get() as AppLifecycleHelper
        dynamicFeatureModuleInitializer = DynamicFeatureModuleInitializer(
            x.jsonProvider.get() as ChatConfig,
            x.storeProvider.get() as VisemesFeatureLoaderImpl,
            DefaultMediaCodecAdapterFactory(x.context),
            x.experimentProvider.get() as ModelFilesHolder,
            x.fetchSkipReporterProvider.get() as AvatarModelPackPolicyImpl,
            x.mainDispatcherProvider.get() as CoroutineScope,
        )
        analyticsTracker = x.listenerRegistry.get() as AnalyticsImpl
        // Runs before BackendAnalyticsImpl is built, because its payload factory uses
        // ProtobufValueConverter.
        ProtobufSupport.initialize()
        backendAnalytics = BackendAnalyticsImpl(
            apiService = x.userDaoProvider.get() as SupportApi,
            version = x.createAuthGateway(),
            coroutineScope = x.mainDispatcherProvider.get() as CoroutineScope,
            tokenRefresher = x.createDeviceInfo(),
            interceptors = DoubleCheck.lazy(x.contextModuleProvider),
            paramsConverter = PayloadFactory(
                up = ProtobufValueConverter(),
                tokenRefresher = x.createDeviceInfo(),
            ),
            backendClient = x.featureFlagsProvider.get() as GrpcEventClient,
            loginDataProvider = LoginDataProvider(
                requestRunner = x.createDeviceInfo(),
                userId = x.createFeatureToggles(),
                sessionId = DoubleCheck.lazy(x.speechRecognizerProvider),
                experimentsInfo = x.jsonProvider.get() as ExperimentsInfo,
            ),
            settingsRepository = GetSettingsInfoUseCase(
                UserSettingsInfoGatewayImpl(
                    apiService = x.userDaoProvider.get() as SupportApi,
                    enApiService = x.analyticsProvider.get() as EnSupportApi,
                    requestRunner = x.createDeviceInfo(),
                    version = x.createAuthGateway(),
                ),
                x.sessionProvider.get() as ConcurrentCacheImpl,
            ),
            featureToggles = FeatureToggles2(
                store = x.clockProvider.get() as RemoteConfigStore,
                userId = x.createUseCase(),
                featureFlagsStore = PreviousSessionFlagOverrides,
            ),
        )
        getDeviceConfigUseCase = x.createUseCase()
        appIconSwitcher = x.recognizerProvider
        appScope = x.mainDispatcherProvider
        // Called after all lateinit fields are set and before appInitializer.initialize(this)
        // runs.
        super.onCreate()
        appInitializer.initialize(this)
        // Completed only after every field is assigned and appInitializer.initialize has run.
        // Waiting lifecycle callbacks can then use all of them.
        startupJob.complete(Unit)
    }

    // Sends a heartbeat event at the configured interval while the scope is active.
    private fun startHeartbeatTracking() {
        heartbeatJob = appScope.get().launch {
            // The interval is read once per job, not once per loop. A changed config only takes
            // effect the next time tracking starts from onStart.
            val interval = getHeartbeatInterval()
            while (isActive) {
                // The first heartbeat is sent as soon as the job starts, and each delay comes
                // after it. For a 60-second interval, events go out at 0s, 60s, 120s and so on
                // until onStop cancels the job.
                backendAnalytics.trackEvent(HeartbeatEvent(interval), emptyMap())
                delay(interval)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.a("App in foreground")
        val block = {
            isInForeground = true
            startHeartbeatTracking()
        }
        // If startup has not finished, the block is deferred until startupJob completes. This
        // keeps appScope, backendAnalytics and the other lateinit fields from being read before
        // onCreate assigns them, which would throw UninitializedPropertyAccessException.
        if (startupJob.isCompleted) block() else
            startupJob.invokeOnCompletion { block() }
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.a("App in background")
        val block = {
            isInForeground = false
            heartbeatJob?.cancel()
            appScope.get().launch {
                // Runs on the app scope after the heartbeat is cancelled, so the caller of onStop
                // does not wait on it.
                appIconSwitcher.get().invoke()
            }
        }
        // Deferred the same way as onStart. When both are waiting, they run in registration order
        // once startupJob completes, so the final foreground state matches the last callback.
        if (startupJob.isCompleted) block() else
            startupJob.invokeOnCompletion { block() }
    }

    companion object {
        /**
         * Runs once per process, when the App class is first initialized and before any instance
         * method.
         */
        init {
            System.loadLibrary("yrf")
            gho.z(true)
        }
    }
}
