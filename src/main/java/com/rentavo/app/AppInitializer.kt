package com.rentavo.app

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentavo.app.appsflyer.AppsFlyerManager
import com.rentavo.app.audio.RecordingAnalyticsCollector
import com.rentavo.app.braze.BrazeInitializer
import com.rentavo.domain.feature_toggles.FeatureToggleStore
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AuthGateway
import unnamed.DeferredInitializer
import unnamed.DeviceInfo
import unnamed.InstallReferrerInitializer
import unnamed.PreviousCrashHandler

/**
 * The application's start, run once from App.onCreate: attribution (AppsFlyer, the install
 * referrer), the user id handed to Braze and to crash reports, what the previous run's crash
 * leaves to do, recording analytics, and the start work that runs on the app scope (the auth
 * gateway's warm-up, Rive, session replay).
 */
internal class AppInitializer(
    private val appsFlyerManager: AppsFlyerManager,
    private val installReferrerInitializer: InstallReferrerInitializer,
    private val brazeInitializer: BrazeInitializer,
    private val scope: CoroutineScope,
    val authGateway: Provider<AuthGateway>,
    val deviceInfo: DeviceInfo,
    private val previousCrashHandler: PreviousCrashHandler,
    val pointCache: DeferredInitializer,
    val featureToggleStore: FeatureToggleStore,
    private val recordingAnalyticsCollector: RecordingAnalyticsCollector,
) {
    fun initialize(app: App) {
        appsFlyerManager.initialize()
        installReferrerInitializer.startConnection()
        brazeInitializer.observeUserIdChanges(scope, app)
        bindUserToCrashlytics()
        previousCrashHandler.handle()
        recordingAnalyticsCollector.start(scope)
        scope.launch { AuthGatewayWarmup(this@AppInitializer).run() }
        scope.launch { RiveInitializer(app).run() }
        scope.launch { SessionReplayInitializer(this@AppInitializer).run() }
    }

    /** Crash reports carry the signed-in user's id, followed as the auth state changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun bindUserToCrashlytics() {
        val setUserId = CrashlyticsUserIdSetter(FirebaseCrashlytics.getInstance())
        flow { BindUserToCrashlyticsCollector(this@AppInitializer)(this) }
            .flatMapLatest { enabled -> flow { BindUserToCrashlyticsFlatMapLatest(this@AppInitializer)(this, enabled as Boolean) } }
            .onEach { userId -> setUserId(userId as String) }
            .catch { BindUserToCrashlyticsErrorLogger()(it) }
            .launchIn(scope)
    }
}
