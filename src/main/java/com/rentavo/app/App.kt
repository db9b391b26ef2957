/*
 * Sets up the application process by wrapping the base context in an English locale, making split
 * feature modules reachable, and then in onCreate pulling initializers, analytics objects and
 * lifecycle helpers from the lazily built AppComponent. After that it hands control to
 * AppInitializer. Foreground and background transitions go through onStart and onStop, which wait
 * on a deferred that onCreate completes only as its last step, so their work never sees unassigned
 * lateinit fields. Activities share one fragment-level component, which is kept across a
 * configuration change. A native library is loaded when the class is first initialized.
 */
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
import com.rentavo.domain.feature_toggles.FileLoggerFeatureImpl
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
import unnamed.AnalyticsSessionStarter
import unnamed.AppComponent
import unnamed.AppLifecycleHelper
import unnamed.ChatConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import unnamed.DeferredInitializer
import unnamed.DeviceInfo
import kotlin.time.Duration
import unnamed.EnglishDialectApi
import unnamed.InstallReferrerInitializer
import kotlinx.coroutines.Job
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import com.rentavo.dynamic_feature.ModelPackLoaderImpl
import unnamed.PayloadFactory
import unnamed.LoggerImpl
import unnamed.PreviousCrashHandler
import unnamed.DefaultSingleton
import javax.inject.Provider
import dagger.internal.DoubleCheck
import unnamed.RecordingEventBus
import unnamed.ToggleOverrideStore
import unnamed.SupportApi
import timber.log.Timber
import unnamed.ViewModelFactoryComponent
import com.google.android.play.core.splitcompat.SplitCompat
import com.mixpanel.android.mpmetrics.MixpanelAPI
import unnamed.withLocale
import api.FeatureTogglesComponentProvider
import di.FeatureTogglesComponent

class App : Application(), DefaultLifecycleObserver, FeatureTogglesComponentProvider {

    /**
     * Kotlin's default lazy is synchronized, so AppComponent is built exactly once, on the first
     * read of component, even if several threads race for it.
     */
    private val componentHolder = lazy { AppComponent(this) }

    val component: AppComponent
        get() = componentHolder.value

    private lateinit var appInitializer: AppInitializer
    private lateinit var appLifecycleHelper: AppLifecycleHelper
    internal lateinit var dynamicFeatureModuleInitializer: DynamicFeatureModuleInitializer
    private lateinit var getDeviceConfigUseCase: GetDeviceConfigUseCase
    internal lateinit var analyticsTracker: AnalyticsImpl
    internal lateinit var backendAnalytics: BackendAnalyticsImpl
    internal var heartbeatJob: Job? = null
    internal lateinit var appIconSwitcher: Provider<AppIconSwitcherImpl>
    internal lateinit var appScope: Provider<CoroutineScope>
    internal lateinit var appOpenTracker: AnalyticsSessionStarter

    /** The developer options screen's graph (FeatureTogglesFragment takes it from here), made on first use. */
    override val featureTogglesComponent: Any by lazy { FeatureTogglesComponent(this) }

    private val appContextHolder = lazy { component.context }
    private val lazyAppTasks = lazy { component.self }

    // Completed once app initialization in onCreate has finished; lifecycle callbacks wait for it.
    private val startupJob = CompletableDeferred<Unit>()
    internal var isInForeground = true

    /**
     * Reading getDeviceConfigUseCase before onCreate has assigned it throws
     * UninitializedPropertyAccessException. forceRefresh is true, so each call asks for fresh
     * config instead of a cached value.
     */
    suspend fun getHeartbeatInterval(): Duration = getDeviceConfigUseCase.getOrDefault(forceRefresh = true).heartbeatInterval

    private var fragmentComponent: ViewModelFactoryComponent? = null
    private var fragmentComponentActivity: FragmentActivity? = null

    /**
     * The last component built is kept for its activity. A different activity gets a new one, and
     * the kept one is dropped when its activity is destroyed, except for a configuration change:
     * the rebuilt activity's retained view models were made from it, so the rebuilt activity takes
     * it over.
     */
    fun getFragmentComponent(activity: FragmentActivity): ViewModelFactoryComponent {
        // This is the fast path: the same activity instance asking again gets the component it
        // already holds, and no second destroy observer is added.
        fragmentComponent?.takeIf { fragmentComponentActivity === activity }?.let { return it }
        // A kept component with no owner can only be left over from a configuration change, where
        // onDestroy cleared the activity but kept the component, so the rebuilt activity adopts
        // it. In every other case a new component is built. Example: if activity B asks while A
        // still owns one, B gets a fresh component and A's is replaced.
        val built = fragmentComponent?.takeIf { fragmentComponentActivity == null }
            ?: ViewModelFactoryComponent(component.self, activity)
        fragmentComponent = built
        fragmentComponentActivity = activity
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check stops a stale observer from clearing state that now belongs
                // to another activity. For example, if A's component was replaced by B's, A's
                // later destroy changes nothing.
                if (fragmentComponentActivity === activity) {
                    fragmentComponentActivity = null
                    if (!activity.isChangingConfigurations) fragmentComponent = null
                }
            }
        })
        return built
    }

    override fun attachBaseContext(context: Context) {
        // The locale is applied before the super call, so the Application's base context and
        // everything derived from it use "en".
        super.attachBaseContext(context.withLocale("en"))
        // Makes the installed feature modules' code and resources reachable from this context.
        SplitCompat.install(this)
    }

    override fun onCreate() {
        // The callbacks are registered first, before the component graph is built, and they
        // receive this App itself.
        registerActivityLifecycleCallbacks(ActivityTrackingCallbacks(this))

        // This first read of component builds AppComponent if nothing has touched it earlier.
        val x = this.component
        // Each provider result is cast with as, so a provider returning a different type fails
        // here with ClassCastException during startup.
        appInitializer = AppInitializer(
            x.appsFlyerManagerProvider.get() as AppsFlyerManager,
            InstallReferrerInitializer(x.app, x.mainDispatcherProvider.get() as CoroutineScope),
            BrazeInitializer(
                x.reviewProvider,
                x.createFeatureToggles(),
            ),
            x.mainDispatcherProvider.get() as CoroutineScope,
            x.reviewProvider,
            DeviceInfo(x.app),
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
                    x.reviewProvider,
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
            x.modelPackLoaderProvider.get() as ModelPackLoaderImpl,
            x.modelPackPolicyProvider.get() as AvatarModelPackPolicyImpl,
            x.mainDispatcherProvider.get() as CoroutineScope,
        )
        analyticsTracker = x.listenerRegistry.get() as AnalyticsImpl
        // Inside it, DoubleCheck.lazy memoizes the Mixpanel instance, but the wrapping Provider
        // reads distinctId on every get, so a changed id is picked up.
        backendAnalytics = BackendAnalyticsImpl(
            x.userDaoProvider.get() as SupportApi,
            x.createAuthGateway(),
            x.mainDispatcherProvider.get() as CoroutineScope,
            x.createDeviceInfo(),
            // The session's user id before sign-in: the Mixpanel distinct id, fetched lazily.
            DoubleCheck.lazy(x.contextModuleProvider).let { mixpanel -> Provider { (mixpanel.get() as MixpanelAPI).distinctId } },
            PayloadFactory(),
            x.eventClientProvider.get() as GrpcEventClient,
            LoginDataProvider(
                x.createDeviceInfo(),
                x.createFeatureToggles(),
                x.speechRecognizerProvider,
                x.jsonProvider.get() as ChatConfig,
            ),
            GetSettingsInfoUseCase(
                UserSettingsInfoGatewayImpl(
                    x.userDaoProvider.get() as SupportApi,
                    x.analyticsProvider.get() as EnglishDialectApi,
                    x.createDeviceInfo(),
                    x.createAuthGateway(),
                ),
                x.sessionProvider.get() as ConcurrentCacheImpl,
            ),
            FileLoggerFeatureImpl(
                x.clockProvider.get() as ToggleOverrideStore,
                x.createUseCase(),
                DefaultSingleton.INSTANCE,
            ),
        )
        getDeviceConfigUseCase = x.createUseCase()
        // appIconSwitcher and appScope store the Providers themselves rather than values, so
        // callers resolve them on each get.
        appIconSwitcher = x.recognizerProvider
        appScope = x.mainDispatcherProvider
        appOpenTracker = x.subscriptionProvider.get() as AnalyticsSessionStarter
        // Every lateinit field is assigned before super.onCreate, so anything the base call
        // triggers can already read them.
        super<Application>.onCreate()
        // Initialization runs after the super call and before startupJob completes, so pending
        // lifecycle blocks start only after it returns.
        appInitializer.initialize(this)
        // Completing the deferred runs every handler that invokeOnCompletion queued earlier,
        // synchronously on this thread, in the order they were added.
        startupJob.complete(Unit)
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.i("App in foreground")
        val block = {
            isInForeground = true
            AppLifecycleAction(this, 0).invoke()
        }
        if (startupJob.isCompleted) block() else
            startupJob.invokeOnCompletion { block() }
    }

    /**
     * This mirrors onStart, using code 1 and setting isInForeground to false. Queued start and
     * stop blocks run in arrival order, so the final foreground flag matches the last transition.
     */
    override fun onStop(owner: LifecycleOwner) {
        Timber.i("App in background")
        val block = {
            isInForeground = false
            AppLifecycleAction(this, 1).invoke()
        }
        if (startupJob.isCompleted) block() else
            startupJob.invokeOnCompletion { block() }
    }

    companion object {
        init {
            // The companion's init block becomes part of App's static initialization, so this runs
            // once, before any App instance exists. If the library cannot be found, loadLibrary
            // throws UnsatisfiedLinkError and the class fails to initialize.
            System.loadLibrary("yrf")
            gho.z(true)
        }
    }
}
