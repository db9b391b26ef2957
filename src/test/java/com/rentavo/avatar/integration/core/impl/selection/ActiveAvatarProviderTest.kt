/*
 * Drives ActiveAvatarProvider through prepare windows left open by a process that exited, then
 * reads back the analytics it sends and the records it keeps in the fallback store.
 * interruptedPrepare opens a window with one MlPrepareInFlight and registers an exit record tagged
 * with that window. It then returns a provider built on a second MlPrepareInFlight, as a restarted
 * process would see it. The controllable clock now lets the tests age windows and fallback
 * periods, and events are taken in order from a blocking queue.
 */
package com.rentavo.avatar.integration.core.impl.selection

import unnamed.mlAvatarFallbackDataStore
import androidx.datastore.preferences.core.edit
import android.Manifest
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Process
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.avatar.integration.core.api.AvatarSurface
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import unnamed.ActivityManagerProvider
import unnamed.ChatConfig
import unnamed.Preconditions2

@RunWith(RobolectricTestRunner::class)
class ActiveAvatarProviderTest {
    private val context = RuntimeEnvironment.getApplication()

    // The fallback store's DataStore lives for the whole test run: each test starts from an empty one.
    init { runBlocking { context.mlAvatarFallbackDataStore.edit { it.clear() } } }
    /**
     * Holds the name and properties of each event in send order. The analytics deliver from
     * another thread, so nextEvent blocks on this queue.
     */
    private val sent = LinkedBlockingQueue<Pair<String, Map<String, Any?>>>()
    /**
     * The clock given to every MlPrepareInFlight and provider, which tests move forward by hand.
     */
    private var now = 1_000_000L
    private val store = MlAvatarFallbackStoreImpl(context)
    private val processes = ActivityManagerProvider(context)

    /**
     * Created on first access, and its last lambda queues every event with its properties.
     */
    private val analytics: AnalyticsImpl by lazy {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, properties -> sent += event.name to properties })
    }

    /** A prepare window opened in a process that then exited as [reason]; a fresh process reconciles it. */
    private fun interruptedPrepare(reason: Int, status: Int = 0): ActiveAvatarProvider = runBlocking {
        // begin opens the window for set-1 and stores its id, which tags the exit record below.
        val dying = MlPrepareInFlight(store, processes, { now }, ChatConfig(), Preconditions2())
        dying.begin("set-1", AvatarSurface.Chat) {}
        val window = dying.currentWindowId!!
        // An exit of this very pid, in the foreground, stamped 500 ms after the window opened. Its
        // process-state summary carries the window id after the mlp: prefix, which ties the exit
        // to that window.
        shadowOf(context.getSystemService(ActivityManager::class.java)).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setPid(Process.myPid()).setReason(reason).setStatus(status)
                .setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                .setProcessStateSummary("mlp:$window".toByteArray()).setTimestamp(now + 500).build(),
        )
        // A second MlPrepareInFlight on the same store plays the restarted process.
        val next = MlPrepareInFlight(store, processes, { now }, ChatConfig(), Preconditions2())
        ActiveAvatarProvider(store, next, processes, { now }, ChatConfig(), analytics)
    }

    /**
     * Waits up to 10 seconds, and the !! fails the test if no event arrives.
     */
    private fun nextEvent() = sent.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun aPrepareKilledByANativeCrashSetsTheStickyFallback() = runBlocking {
        val provider = interruptedPrepare(ApplicationExitInfo.REASON_CRASH_NATIVE)
        // The window was opened on Chat, yet reconciling on Quiz still picks it up.
        assertEquals(AvatarPrepareGate.Reconciled, provider.reconcile("set-1", AvatarSurface.Quiz))
        val (name, properties) = nextEvent()
        assertEquals("avatar_prepare_interrupted", name)
        assertEquals("crash_confirmed", properties["classification"])
        // window_age_ms is the exit timestamp minus the window's start, so (now + 500) - now =
        // 500, sent as a string.
        assertEquals("500", properties["window_age_ms"])
        assertEquals("avatar_fallback" to "crash_confirmed", nextEvent().let { it.first to it.second["reason"] })
        // The sticky entry keeps the reason, and the breadcrumb is gone once the window is
        // reconciled.
        assertEquals("crash_confirmed", store.entry()!!.reason)
        assertNull(store.breadcrumb())
    }

    @Test
    fun unexplainedKillsAreRetriedThenFallBackForAWhileUntilAPrepareComesThrough() = runBlocking {
        val first = interruptedPrepare(ApplicationExitInfo.REASON_SIGNALED, status = 9)
        first.reconcile("set-1", AvatarSurface.Chat)
        // The first unexplained kill is reported as retryable and sets no fallback.
        assertEquals("retryable", nextEvent().second["action"])
        assertFalse(first.isTemporaryFallbackActive("set-1"))

        // A second kill of the same set turns into a temporary fallback, reported by two events.
        val second = interruptedPrepare(ApplicationExitInfo.REASON_SIGNALED, status = 9)
        second.reconcile("set-1", AvatarSurface.Chat)
        assertEquals("temporary_fallback", nextEvent().second["action"])
        assertEquals("temporary_fallback", nextEvent().second["reason"])
        assertTrue(second.isTemporaryFallbackActive("set-1"))
        // The fallback is for this model set only and ends with its window.
        assertFalse(second.isTemporaryFallbackActive("set-2"))
        // Twenty-four hours later, the fallback for set-1 has lapsed.
        now += FallbackWindowHours * 3_600_000L
        assertFalse(second.isTemporaryFallbackActive("set-1"))

        // onReady reports the recovery with both earlier interruptions and removes the set's
        // temporaryFallbackUntil value.
        second.onReady("set-1", AvatarSurface.Chat)
        assertEquals("avatar_ml_recovered" to "2", nextEvent().let { it.first to it.second["previous_interruptions"] })
        assertNull(store.temporaryFallbackUntil("set-1"))
    }

    @Test
    fun workInFlightDefersTheReconcile() = runBlocking {
        val inFlight = MlPrepareInFlight(store, processes, { now }, ChatConfig(), Preconditions2())
        val provider = ActiveAvatarProvider(store, inFlight, processes, { now }, ChatConfig(), analytics)
        inFlight.begin("set-1", AvatarSurface.Chat) {}
        // While a window is open in this process, reconcile returns Deferred rather than treating
        // the window as interrupted.
        assertEquals(AvatarPrepareGate.Deferred, provider.reconcile("set-1", AvatarSurface.Chat))
        inFlight.end()
        // end() closes the window and leaves no breadcrumb.
        assertNull(store.breadcrumb())
    }

    private companion object {
        const val FallbackWindowHours = 24L
    }
}
