/*
 * Builds the objects the settings screens need against a given LocalBackend, so a test can read
 * them as fields: analytics, the user settings gateway, the settings use case with its cache, and
 * a playback holder factory. It also gives an idleUntil that polls the main looper until a
 * condition holds or a wall-clock deadline passes.
 */
package com.rentavo.presentation.features.lessonsettings

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.PlaybackLog
import unnamed.SupportApi
import unnamed.TimeProvider

/** The settings screens' dependencies as the DI joins them, against a [LocalBackend]. */
class LessonSettingsTestGraph(val backend: LocalBackend) {
    val context = RuntimeEnvironment.getApplication()
    val analytics: AnalyticsImpl
    val gateway: UserSettingsInfoGatewayImpl
    /**
     * Property initializers run before init in declaration order, so the cache exists when
     * settings is built; its scope has a plain Job that nothing here cancels.
     */
    val cache = ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl())
    val settings: GetSettingsInfoUseCase
    val players: PlaybackSessionHolderFactory

    init {
        // The permission is set on the shadowed package info before the analytics clients are
        // created.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The auth-state feature is off, and the third argument throws if called, so that path
        // must stay unused.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // Both APIs come from the same backend, so settings seeded there are what the gateway
        // reads.
        gateway = UserSettingsInfoGatewayImpl(
            backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context),
            UserRequestRunner(login, RunRequest(ChatConfig())),
        )
        settings = GetSettingsInfoUseCase(gateway, cache)
        // The one ChatConfig instance serves as dispatchers for both the playback manager and the
        // holder factory.
        val dispatchers = ChatConfig()
        players = PlaybackSessionHolderFactory(
            PlaybackSessionManager(
                context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
                MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers),
            ),
            dispatchers,
        )
    }

    /**
     * Each round advances the main looper's clock by 50 ms and sleeps 20 ms. At the deadline it
     * returns without failing, so the caller's own assertion reports what is missing.
     */
    fun idleUntil(done: () -> Boolean) {
        // Up to 35 s under load; returns as soon as done.
        val end = System.currentTimeMillis() + 35_000
        // end is fixed once, so a slow done() uses up the remaining time rather than extending the
        // wait.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }
}
