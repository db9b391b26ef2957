/*
 * Drives MlAvatarSession without a prepared engine and checks that a turn falls back to the host
 * PlaybackSessionManager. The session gets a real audio cache, decoder, speech stretcher and
 * playback manager. Its engine Provider throws if asked, so building an engine would fail the
 * test. A file of generated bytes goes to createSource, and the host tries to play it, retries and
 * reports an error, which ends the turn. Analytics event names are collected so the retries can be
 * counted while the main looper is advanced.
 */
package com.rentavo.avatar.integration.core.impl

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.gateway.AudioDownloadGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import java.io.File
import java.util.Collections
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioDecoder
import unnamed.ChatConfig
import unnamed.DecoderDefaults
import unnamed.FilePathSource
import unnamed.InitialState
import unnamed.LoggerImpl
import unnamed.MediaItem
import unnamed.MediaSourceProvider
import unnamed.PlaybackError
import unnamed.PlaybackLog
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class MlAvatarSessionTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Written from the analytics callback and read by the polling loop, hence a synchronized list.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Builds a playback manager whose analytics only records event names into sent; INTERNET is
     * listed as requested before Mixpanel is created.
     */
    private fun playback(): PlaybackSessionManager {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        val dispatchers = ChatConfig()
        return PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
    }

    /**
     * Advances the main looper 10 ms at a time and sleeps between steps so other threads can post.
     * It stops when the condition holds or after 10 s, and the final assert fails the test on
     * timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun aTurnOfAnUnpreparedSessionFailsOverToTheHostPlaybackAndFollowsIt() {
        // Cancelled at the end so work started on it does not outlive the test.
        val scope = CoroutineScope(Job())
        val session = MlAvatarSession(
            Provider { error("an unprepared session builds no engine") },
            CachedAudioUseCase(ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()), AudioDownloadGatewayImpl(OkHttpClient(), ChatConfig()), LoggerImpl()),
            Provider { AudioDecoder(DecoderDefaults) },
            SonicSpeechStretcher(),
            playback(),
            ChatConfig(),
            scope,
        )
        // Before any source is made the player state is the InitialState object itself.
        assertSame(InitialState, session.getPlayerState().value)
        val file = File.createTempFile("noise", ".bin").apply { writeBytes(ByteArray(4096) { (it * 31 + 7).toByte() }) }

        // The cast fails unless createSource returns an MlSpeechPlayback.
        val clip = session.createSource(MediaItem(FilePathSource(file.path))) as MlSpeechPlayback

        // The new clip becomes the session's active clip at once.
        assertSame(clip, session.activeClip)
        // The host plays the file itself: it retries a file of no known format twice, then fails,
        // and the turn fails with it.
        idleUntil { clip.state.value is PlaybackError && sent.count { it == "playback_retry" } == 2 }
        // After the error the clip records that its engine failed over, and the session no longer
        // holds it as active.
        assertSame(EngineFailedOver, clip.engineState)
        assertNull(session.activeClip)
        // The session is stopped before the scope it runs on is cancelled.
        session.stop()
        scope.cancel()
    }
}
