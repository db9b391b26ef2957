/*
 * Builds a VisemesSynchronizerImpl under Robolectric with real analytics, feature loading, an
 * image pool and a data store. The test then drives it through the FramesPointer and
 * VisemeFrameLookup it was given. It fills the lookup with a speech frame and a silent frame for
 * each index, sets one speech viseme and reads back the frames to preload. Speech frames come
 * first, marked presetReturned, and once they are taken the silent frames pick up after them.
 */
package com.rentavo.avatar.visemes.core.impl

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.avatar.visemes.core.impl.cache.DrawableDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemeBitmapDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.FramesProvider
import unnamed.LoggerImpl
import unnamed.SignedTag
import unnamed.Viseme
import unnamed.VisemeFrameConverter
import unnamed.VisemeFrameLookup

@RunWith(RobolectricTestRunner::class)
class VisemesSynchronizerImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val lookup = VisemeFrameLookup()
    private val pointer = FramesPointer()
    private val synchronizer: VisemesSynchronizerImpl

    init {
        // The app's package info is made to request INTERNET before the analytics clients are
        // built.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Unconfined runs launched coroutines at once on the caller's thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val features = VisemesFeatureLoaderImpl(DynamicFeatureLoaderImpl(context, scope, analytics), scope, analytics)
        val pool = VisemesImagePool(VisemeBitmapDecoder(context, DrawableDecoder(context), features),
            GetVisemesCacheCapacityUseCase(AppDataStore(context, Json, analytics, ChatConfig()), LoggerImpl()))
        // pointer and lookup are the same objects the test edits, so changes to them reach the
        // synchronizer.
        synchronizer = VisemesSynchronizerImpl(context, FramesProvider(Json), VisemeFrameConverter(), pointer, lookup, pool, features, ChatConfig())
    }

    private fun frame(index: Int, viseme: String) =
        SignedTag(index, index, "frame_" + index.toString().padStart(6, '0') + "_" + viseme + ".webp", false, 1)

    @Test
    fun speechVisemesBecomeTheNextFramesToPreloadInFrameOrder() = runBlocking {
        // Indices 1 to 4 each get a 00_realsil frame and an a_b frame, keyed by label.
        lookup.framesByLabel = (1..4).flatMap { listOf(frame(it, "00_realsil"), frame(it, "a_b")) }.associateBy { it.label }
        pointer.indexRange = 1..4
        // 0.1 s at 24 frames a second is 3 frames, each of viseme "a-b" spelled as the frames are named.
        synchronizer.setAudioVisemes(listOf(Viseme(0f, 0.1f, "a-b")))
        // Frames 1 to 3 of a_b, with presetReturned true and direction 1.
        val expected = (1..3).map { SignedTag.create(frame(it, "a_b"), presetReturned = true, direction = 1) }
        // Asking for 3 frames takes exactly the 3 speech frames.
        assertEquals(expected, synchronizer.nextFramesToPreload(3))
        // Once they are taken, the idle frames follow from the frame after the speech.
        assertEquals(listOf(SignedTag.create(frame(4, "00_realsil"), false, 1)), synchronizer.nextFramesToPreload(1))
    }
}
