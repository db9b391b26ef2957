/*
 * Checks HomePersonalizationBannerPolicy.shouldShow against a real in-memory Room database and a
 * real AppDataStore, with the personalization feature's answer held in a mutable field that the
 * tests flip. Each test first writes chat messages for a lesson through ChatLocalDataSource. It
 * then builds a HomeEntity with a chosen daily lesson, user id and count of passed lessons, and
 * asks the policy whether the banner shows. The feature switch and the store's completion flag are
 * read on every call, so one policy instance answers each case in turn.
 */
package com.rentavo.presentation.ui.screens.home

import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AudioFileNamer
import unnamed.ChatConfig
import unnamed.ChatMessageResponse
import unnamed.DailyLesson
import unnamed.HomeEntity
import unnamed.RentavoResponse

/**
 * The home's personalization banner: shown while personalization is on and not done, at 0 or 2
 * passed lessons, once the daily lesson holds an answer of the student's.
 */
@RunWith(RobolectricTestRunner::class)
class HomePersonalizationBannerPolicyTest {
    /**
     * The Robolectric application backs the database, the message cleaner's file store and the
     * data store alike.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the runBlocking test bodies reach the DAOs from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
        // Opened here: Room deadlocks when the test's close meets a first open on a view model's thread.
        .also { it.openHelper.writableDatabase }
    /**
     * The policy reads the student's answers from this data source, and the tests write messages
     * into it through insertMessages.
     */
    private val messages = ChatLocalDataSource(
        db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
        ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer()),
        InstallReferrerListener(db), AudioFileNamer(),
    )
    /**
     * AppDataStore needs analytics, so real Mixpanel, Firebase and AppsFlyer clients are built for
     * AnalyticsImpl. The lambdas return a fixed device id, and the last one ignores both of its
     * arguments.
     */
    private val store = run {
        val mixpanel = MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(app), { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        AppDataStore(app, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
    }
    /**
     * Read on each isEnabled call, so flipping it mid-test changes the policy's next answer
     * without rebuilding the policy.
     */
    private var enabled = true
    private val policy = HomePersonalizationBannerPolicy(
        object : IRentavoPersonalizationFeature { override suspend fun isEnabled() = enabled },
        store, messages,
    )

    /**
     * Closing the in-memory database drops everything the test wrote.
     */
    @After fun close() = db.close()

    /**
     * A tutor message and, below, a student message: the first test shows that the tutor's message
     * alone does not count as the student's answer.
     */
    private val tutor = RentavoResponse(0, 1, "t1", 0, 1_000, "Hi", null, false, false, null, false, null, 2, 1f, false)
    private val student = ChatMessageResponse(0, 2, "s2", 0, 1_000, "Hello", null, false, false)

    /**
     * Builds a home for userId with passed random UUIDs as its passed lessons, so the count the
     * policy sees is the list's size. A null lesson gives no DailyLesson at all; otherwise lesson
     * becomes the daily lesson's id that the messages are looked up by.
     */
    private fun home(lesson: String?, userId: String, passed: Int) = HomeEntity(
        userId, "free", false, false, false, true, "2026-01-01", List(passed) { UUID.randomUUID() }, "a@b.c", "A B", null,
        lesson?.let { DailyLesson(it, "daily", null, null, null, null, 0, null, null, null, "", null, false, false) },
        0, 0, 0, 0, null, null, 0, null, 0, null, false, null, null, null, false,
    )

    @Test
    fun theBannerShowsOnceTheStudentHasAnsweredInTheDailyLesson() = runBlocking {
        // Only the tutor has spoken in lesson-a, so the banner stays hidden even at 0 passed
        // lessons.
        messages.insertMessages("lesson-a", listOf(tutor), null)
        assertEquals(false, policy.shouldShow(home("lesson-a", "user-a", 0)))
        // Appending the student's message to the same lesson turns the answer to true.
        messages.insertMessages("lesson-a", listOf(student), null)
        assertEquals(true, policy.shouldShow(home("lesson-a", "user-a", 0)))
        // Two passed lessons is the other count that shows the banner.
        assertEquals(true, policy.shouldShow(home("lesson-a", "user-a", 2)))
    }

    @Test
    fun theBannerStaysHiddenOffItsRules() = runBlocking {
        // Both messages go in at once, so each false below comes from another rule, not from a
        // missing answer.
        messages.insertMessages("lesson-b", listOf(tutor, student), null)
        // one passed lesson, no daily lesson, the feature off, or personalization done
        assertEquals(false, policy.shouldShow(home("lesson-b", "user-b", 1)))
        // With no daily lesson there is no lesson to look the answers up in.
        assertEquals(false, policy.shouldShow(home(null, "user-b", 0)))
        // The feature switched off hides the banner although every other rule holds.
        enabled = false
        assertEquals(false, policy.shouldShow(home("lesson-b", "user-b", 0)))
        // Restored before the last case, so only the completion flag differs from a case that
        // would show.
        enabled = true
        // Marks personalization done for user-b in the data store; the policy checks this flag by
        // the home's user id.
        store.onRentavoPersonalizationCompleted("user-b")
        assertEquals(false, policy.shouldShow(home("lesson-b", "user-b", 0)))
    }
}
