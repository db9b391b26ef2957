/*
 * Runs PreviousCrashHandler against a real AppDataStore after storing a SILERO_INIT crash section,
 * then reads back the hands-free flag and the crash sections left. The collaborators are real and
 * share that one store. The handler's first lambda and the scheduler's lambda throw through error,
 * so calling either breaks the test. The handler's work may run in the start scope it is given, so
 * the helper polls until that scope's job has no children before reading the store. The two tests
 * differ only in the 64-bit ABIs that the shadowed Build reports.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.appsflyer.AppsFlyerLib
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.CrashSection
import com.rentavo.domain.usecase.ExecuteWhenUserLoggedInScheduler
import com.rentavo.domain.usecase.HandsFreeModeUseCase
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.SessionUseCase
import com.rentavo.start.StartRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/**
 * The start's look at the previous run: one that died in the Silero VAD's start turns hands-free
 * off, once (the crash section is cleared); on a 32-bit device nothing is done.
 * (StartRunner: Crashlytics needs the FirebaseApp that the manifest's provider makes.)
 */
@RunWith(StartRunner::class)
class PreviousCrashHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Scope for the cache and the logged-in scheduler. It stays apart from the start scope, so its
     * coroutines are not waited on.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val store: AppDataStore

    init {
        // Mixpanel is pointed at a loopback server URL so that analytics built for real sends
        // nothing off the machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // ignoreUnknownKeys lets the store read JSON whose fields its classes lack.
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
    }

    private fun startAfterSileroCrash(): Pair<Boolean?, Set<String>> = runBlocking {
        // The section is stored by enum name, which is the same string the 32-bit test expects to
        // find still there.
        store.storeCrashSection(CrashSection.SILERO_INIT.name)
        // A fresh scope whose job children can only be the handler's own work, so the wait below
        // sees just that.
        val startScope = CoroutineScope(Job() + Dispatchers.IO)
        val deviceInfo = DeviceInfo(context)
        // The auth-observing feature reports itself as off.
        val signedOut = object : IAuthStateObservingFeature { override suspend fun isEnabled() = false }
        val handler = PreviousCrashHandler(
            { error("no crash was reported") },
            SessionUseCase(store),
            deviceInfo,
            HandsFreeModeUseCase(store, IsTesterUseCase(store), LoggerImpl(), ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()), deviceInfo),
            ExecuteWhenUserLoggedInScheduler({ error("nobody signed in") }, scope, LoggerImpl(), signedOut),
            { startScope },
        )
        handler.handle()
        // Checks every 20 ms, for up to 10 seconds, until startScope's job has no child
        // coroutines. withTimeout throws if work is still running after that.
        withTimeout(10_000) { while (startScope.coroutineContext[Job]!!.children.any()) delay(20) }
        // The 64-bit test expects true here and the 32-bit test expects null, meaning no value was
        // read back.
        store.isHandsFreeUnavailable() to store.getCrashSections()
    }

    @Test
    fun aRunThatDiedInSilerosStartTurnsHandsFreeOffOnce() {
        // One 64-bit ABI: the handler sets hands-free unavailable to true and leaves no crash
        // sections.
        ShadowBuild.setSupported64BitAbis(arrayOf("arm64-v8a"))
        assertEquals(true to emptySet<String>(), startAfterSileroCrash())
    }

    @Test
    fun aThirtyTwoBitDeviceKeepsItsSetting() {
        // No 64-bit ABIs: the stored section is left in place and the flag stays null.
        ShadowBuild.setSupported64BitAbis(emptyArray())
        assertEquals(null to setOf(CrashSection.SILERO_INIT.name), startAfterSileroCrash())
    }
}
