package com.rentavo.presentation.player

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.FilePath2
import unnamed.MediaSourceProvider
import unnamed.PlaybackError
import unnamed.PlaybackLog
import unnamed.PlaybackReady
import unnamed.PlaybackRequest

@RunWith(RobolectricTestRunner::class)
class PlaybackSessionHolderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun holder(): PlaybackSessionHolder {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val dispatchers = ChatConfig()
        val preloader = MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers)
        val manager = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers, preloader)
        return PlaybackSessionHolder(manager, scope, dispatchers)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    private fun noise() = File.createTempFile("noise", ".bin").apply { writeBytes(ByteArray(4096) { (it * 31 + 7).toByte() }) }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aSessionThatEndsCompletesItsDeferredAndIsReleased() {
        val holder = holder()
        val (player, done) = holder.playTracked(PlaybackRequest(FilePath2(noise().path))) { null }
        assertEquals(player, holder.playerFlowReadOnly.value)

        // The deferred is completed just before the tracking job releases the player.
        idleUntil { done.isCompleted && holder.playerFlowReadOnly.value == null }

        assertTrue(done.getCompleted() is PlaybackError)
        assertNull(holder.playerFlowReadOnly.value)
        assertFalse(holder.playingFlowReadOnly.value)
        assertEquals(PlaybackReady, holder.statusFlowReadOnly.value)
    }

    @Test
    fun aNewPlayReleasesThePreviousSessionAndAFailingSpeechStarterFallsBackToTheHost() {
        val holder = holder()
        val (first, firstDone) = holder.playTracked(PlaybackRequest(FilePath2(noise().path))) { null }

        val second = holder.play(PlaybackRequest(FilePath2(noise().path))) { error("no speech") }

        assertEquals(PlaybackReady, firstDone.getCompleted())
        assertTrue(first !== second)
        assertEquals(second, holder.currentPlayer)
        holder.stop()
        assertNull(holder.currentPlayer)
    }
}
