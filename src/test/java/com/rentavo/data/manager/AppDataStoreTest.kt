/*
 * Checks AppDataStore, the preference store, on a fresh Robolectric application: plain values and
 * their defaults, JSON records stored per key, and the analytics events its onboarding writes
 * send. Analytics is a real AnalyticsImpl whose tracker lambda copies each event name and its
 * properties into a queue, so tests can wait for events sent on other threads.
 */
package com.rentavo.data.manager

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.domain.entities.LessonPersonalizationConversationSnapshot.MessageRole
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.LessonConversationSnapshot
import unnamed.OnboardingInfoEntity
import unnamed.RetryAction
import unnamed.SnapshotMessage
import unnamed.SnapshotOption
import unnamed.SnapshotViseme

/** The app's preference store: values with their defaults, JSON records, and the events it tracks. */
@RunWith(RobolectricTestRunner::class)
class AppDataStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each entry is an event name with its property map, taken off the queue with a timeout.
     */
    private val tracked = LinkedBlockingQueue<Pair<String, Map<String, Any?>>>()
    private val store: AppDataStore

    init {
        // Lists INTERNET among the permissions Robolectric reports as requested by the app
        // package.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel is pointed at a loopback address so its uploads stay on this machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel },
            FirebaseAnalytics.getInstance(context),
            { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" },
            { event, properties -> tracked += event.name to properties },
        )
        store = AppDataStore(context, Json, analytics, ChatConfig())
    }

    @Test
    fun valuesReadBackWithTheirDefaults() = runBlocking {
        // A fresh store answers with its defaults before anything is written.
        assertEquals(true, store.isFirstAppLaunch())
        assertEquals(true, store.getLessonSoundsEffects())
        assertEquals(false, store.wasUserLoggedInEver())
        store.setFirstAppLaunch()
        // The submitted flag is set and then cleared, yet the ever-logged-in check below still
        // reads true, so one true write is enough for it.
        store.setUserSubmittedToBackend(true)
        store.setUserSubmittedToBackend(false)
        store.updateLessonSoundEffects(false)
        // Counters are kept per key; the unread "camera" key reads 0.
        store.storePermissionCounter(3, "mic")
        // Adding apple and pear and then removing apple leaves only pear.
        store.updateSavedWord("apple", true)
        store.updateSavedWord("pear", true)
        store.updateSavedWord("apple", false)
        assertEquals(false, store.isFirstAppLaunch())
        assertEquals(true, store.wasUserLoggedInEver())
        assertEquals(false, store.getLessonSoundsEffects())
        assertEquals(3, store.getPermissionCounter("mic"))
        assertEquals(0, store.getPermissionCounter("camera"))
        assertEquals(listOf("pear"), store.getSavedWords())
    }

    @Test
    fun conversationSnapshotRoundTripsAndOnboardingWritesAreTracked() = runBlocking {
        // The snapshot includes a viseme with millisecond durations, a retry action and a null
        // field, so the round trip covers nested and nullable data.
        val snapshot = LessonConversationSnapshot(
            "feedback", 2, 5, false,
            listOf(SnapshotMessage("m1", "Hi", null, listOf(SnapshotViseme(0.milliseconds, 1500.milliseconds, "aa")), MessageRole.Rentavo)),
            listOf(SnapshotOption(1, "good", "Hello", null)),
            1, 3, false, RetryAction("feedback", 1),
        )
        store.saveLessonPersonalizationConversationSnapshot("l1", snapshot)
        assertEquals(snapshot, store.getLessonPersonalizationConversationSnapshot("l1"))
        // A lesson id that was never saved reads as null.
        assertNull(store.getLessonPersonalizationConversationSnapshot("l2"))

        store.updateOnboardingInfo(OnboardingInfoEntity(email = "a@b.c", ageRange = "18-24"))
        assertEquals("a@b.c", store.getOnboardingInfo()?.email)
        // The tracked property lists ageRange but not email, though both were set, and adds the
        // platform.
        assertEquals("onboarding_info_updated" to mapOf("onboarding_info" to "[ageRange]", "platform" to "android"), tracked.poll(10, TimeUnit.SECONDS))
        store.clearOnboardingInfo()
        assertNull(store.getOnboardingInfo())
        // Only the event name is checked for the clear.
        assertEquals("onboarding_info_cleared", tracked.poll(10, TimeUnit.SECONDS)?.first)
    }
}
