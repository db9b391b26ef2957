/*
 * Wires a VisemeAvatarSession from concrete parts and checks its readiness path, with analytics
 * events discarded and every background coroutine in one error-swallowing scope. prepare() runs in
 * a child coroutine and waits on VisemeReadiness, which watches the synchronizer. Completing the
 * synchronizer's load job by hand lets prepare return Ready and moves the player state from
 * InitialState to ReadyState(false).
 */
package com.rentavo.avatar.integration.core.impl

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.avatar.visemes.core.impl.FramesPointer
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.avatar.visemes.core.impl.cache.DrawableDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemeBitmapDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.FramesProvider
import unnamed.InitialState
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.PlaybackLog
import unnamed.Ready
import unnamed.ReadyState
import unnamed.VisemeFrameConverter
import unnamed.VisemeFrameLookup

@RunWith(RobolectricTestRunner::class)
class VisemeAvatarSessionTest {
    @Test(timeout = 20_000)
    fun theSessionIsReadyOnceTheSynchronizersFirstFramesAreIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Declares the INTERNET permission in the package info before the analytics clients are
        // built.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel's server URL is a loopback address, so uploads stay local.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The last lambda drops every event.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // The synchronizer's frame loading is not under test; its failures stay in the scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })
        val features = VisemesFeatureLoaderImpl(DynamicFeatureLoaderImpl(context, scope, analytics), scope, analytics)
        // The same AppDataStore feeds the viseme cache capacity and the smooth-transition use
        // case.
        val store = AppDataStore(context, Json, analytics, ChatConfig())
        val pool = VisemesImagePool(VisemeBitmapDecoder(context, DrawableDecoder(context), features), GetVisemesCacheCapacityUseCase(store, LoggerImpl()))
        val synchronizer = VisemesSynchronizerImpl(context, FramesProvider(Json), VisemeFrameConverter(), FramesPointer(), VisemeFrameLookup(), pool, features, ChatConfig())
        // One ChatConfig instance serves as the dispatchers source for both playback and
        // readiness.
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
        // The synchronizer goes both to VisemeReadiness and to the session itself, so readiness
        // follows the same instance the session uses.
        val session = VisemeAvatarSession(VisemeReadiness(synchronizer, scope, dispatchers), synchronizer,
            SmoothTransitionUseCase(store, LoggerImpl()), playback, scope)

        // prepare runs in a child coroutine because it suspends until the synchronizer's load job
        // completes.
        val outcome = async { session.prepare() }
        // This is checked before loopJob is completed, so it is the state while prepare is still
        // waiting.
        assertSame(InitialState, session.getPlayerState().value)
        // The synchronizer's load job completes with its first preloaded batch.
        synchronizer.loopJob.complete(Unit)

        // await returns only after prepare has seen the completed job, and Ready is compared by
        // identity.
        assertSame(Ready, outcome.await())
        // ReadyState(false) is compared by equality.
        assertEquals(ReadyState(false), session.getPlayerState().value)
        // The session is stopped before the scope it runs in is cancelled.
        session.stop()
        scope.cancel()
    }
}
