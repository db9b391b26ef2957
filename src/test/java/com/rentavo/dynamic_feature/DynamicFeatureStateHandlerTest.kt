/*
 * Checks that DynamicFeatureStateHandler turns Play split-install session updates into
 * DynamicFeatureState values on a MutableStateFlow. It also checks that DynamicFeatureLoaderImpl
 * settles waiting installs from an activity result. The handler follows session id 7 from its
 * first lambda and ignores other sessions. It reports errors and the loaded instance through
 * callbacks that this test records in lists. Sessions are built from Bundles the way the install
 * service sends them. The loader and analytics are lazy, so they are created only when a test
 * first touches the handler or the loader.
 */
package com.rentavo.dynamic_feature

import android.Manifest
import android.app.Activity
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.avatar.visemes.frames.ondemand.VisemesImpl
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DynamicFeatureErrorState
import unnamed.DynamicFeatureLoaderJob
import unnamed.DynamicFeatureLoadingState
import unnamed.DynamicFeatureReadyState
import unnamed.DynamicFeatureState

@RunWith(RobolectricTestRunner::class)
class DynamicFeatureStateHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sentEvents = LinkedBlockingQueue<String>()
    private val analytics by lazy {
        // Grants INTERNET in Robolectric's package info before the analytics clients are built.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Points Mixpanel at a local address, so nothing leaves the test machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The final lambda adds each event's name to sentEvents.
        AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" }, AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" },
            { event, _ -> sentEvents += event.name })
    }
    /**
     * With Dispatchers.Unconfined, launched work runs at once on the calling thread until its
     * first suspension, so state changes are visible right after each call.
     */
    private val loader by lazy { DynamicFeatureLoaderImpl(context, CoroutineScope(SupervisorJob() + Dispatchers.Unconfined), analytics) }
    /**
     * Starts at loading 0%; the ignored-session test expects this value to stay unchanged.
     */
    private val state = MutableStateFlow<DynamicFeatureState>(DynamicFeatureLoadingState(0))
    private val errors = mutableListOf<Throwable>()
    private val loaded = mutableListOf<Any?>()
    /**
     * Error values are cast to Throwable, so every reported error must be one.
     */
    private val handler by lazy { DynamicFeatureStateHandler({ 7 }, loader, state, { errors += it as Throwable }, { loaded += it }) }

    /** A session update as Play's install service delivers it (a bundle it parses itself). */
    private fun session(status: Int, errorCode: Int = 0, downloaded: Long = 0, total: Long = 0, id: Int = 7) =
        SplitInstallSessionState.zzd(Bundle().apply {
            putInt("session_id", id); putInt("status", status); putInt("error_code", errorCode)
            putLong("bytes_downloaded", downloaded); putLong("total_bytes_to_download", total)
            putStringArrayList("module_names", arrayListOf("frames_ondemand")); putStringArrayList("languages", arrayListOf())
        })

    private fun update(status: Int, errorCode: Int = 0, downloaded: Long = 0, total: Long = 0, id: Int = 7) =
        handler.onStateUpdate(session(status, errorCode, downloaded, total, id))

    @Test
    fun anInstallReportsProgressThenTheModulesEntryPoint() {
        update(status = 1)
        update(status = 2, downloaded = 512, total = 2048)
        // 512 of 2048 bytes gives 25%.
        assertEquals(DynamicFeatureLoadingState(25), state.value)
        update(status = 2, downloaded = 10, total = 0)
        // With a total of 0, progress becomes null instead of a division by zero.
        assertEquals(DynamicFeatureLoadingState(null), state.value)
        update(status = 5)
        val ready = state.value as DynamicFeatureReadyState
        // The ready instance is the VisemesImpl object itself, also passed once to the loaded
        // callback.
        assertSame(VisemesImpl, ready.instance)
        assertTrue(ready.loadTimeMs!! >= 0)
        assertEquals(listOf<Any?>(VisemesImpl), loaded)
    }

    @Test
    fun otherSessionsAreIgnoredAndFailuresBecomeTypedErrors() {
        // Session 8 is not the followed id 7, so even a failure leaves the state at its initial
        // value.
        update(status = 6, errorCode = -6, id = 8)
        assertEquals(DynamicFeatureLoadingState(0), state.value)
        for ((code, type) in listOf(-2 to DynamicFeatureError.ModuleUnavailableError::class, -6 to DynamicFeatureError.NetworkError::class,
            -10 to DynamicFeatureError.InsufficientStorageError::class, -100 to DynamicFeatureError.UnknownError::class)) {
            // Each error code maps to its own error type; -100 falls to UnknownError.
            update(status = 6, errorCode = code)
            assertEquals(type, (state.value as DynamicFeatureErrorState).error::class)
        }
        update(status = 7)
        assertTrue((state.value as DynamicFeatureErrorState).error is DynamicFeatureError.CancellationError)
        // Five errors: the four failures and the cancellation; the ignored session adds none.
        assertEquals(5, errors.size)
    }

    @Test
    fun aConfirmationWithoutAnActivityFails() {
        // With no activity to show the confirmation dialog, the request fails.
        update(status = 8)
        val error = (state.value as DynamicFeatureErrorState).error as DynamicFeatureError.UserConfirmationDialogError
        assertTrue(error.cause is NoActivityReferenceException)
        // The same exception goes to the state and to the error callback.
        assertSame(error.cause, errors.single())
    }

    @Test
    fun theDialogResultAcceptsOrFailsEveryWaitingInstall() {
        var accepted = 0
        val failed = mutableListOf<Exception>()
        val session = session(status = 8)
        // Waiting installs are kept by session id, here 7.
        loader.pending[7] = DynamicFeatureLoaderJob(session, DynamicFeature.DfmVisemes, state, { accepted++ }, { failed += it })
        // 99 matches no waiting install, so nothing is accepted.
        loader.handleActivityResult(99, Activity.RESULT_OK)
        assertEquals(0, accepted)
        // 123 is the code the loader answers; RESULT_OK accepts the waiting install once.
        loader.handleActivityResult(123, Activity.RESULT_OK)
        assertEquals(1, accepted)
        loader.pending[7] = DynamicFeatureLoaderJob(session, DynamicFeature.DfmVisemes, state, { accepted++ }, { failed += it })
        // RESULT_CANCELED fails the install with UserRejectedException, sets an error state and
        // empties the pending map.
        loader.handleActivityResult(123, Activity.RESULT_CANCELED)
        assertTrue(failed.single() is UserRejectedException)
        assertTrue((state.value as DynamicFeatureErrorState).error is DynamicFeatureError.UserConfirmationDialogError)
        assertTrue(loader.pending.isEmpty())
    }
}
