/*
 * Checks that asking the server for a message's audio location stores a non-empty URL on the saved
 * tutor message and marks it as having audio, while an empty URL makes the call fail. LocalBackend
 * serves the student API with whatever body the test assigns, and an in-memory Room database backs
 * the local data source. The repository gets a network data source wired with login data and a
 * request runner. Teardown closes the backend and the database and signs out of Firebase.
 */
package com.rentavo.chat.core.repository

import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.model.Speaker
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AudioFileNamer
import unnamed.AudioUrl
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.RentavoResponse
import unnamed.StudentApi

@RunWith(RobolectricTestRunner::class)
class MessageAudioRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
    private val local = ChatLocalDataSource(
        db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
        ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer()),
        InstallReferrerListener(db), AudioFileNamer(),
    )
    private val repository = run {
        // Asks Firebase to sign in with a custom token before the login data provider is built.
        FirebaseAuth.getInstance().signInWithCustomToken("u7")
        // The auth-state feature reports disabled, and the lambda argument throws if called, so
        // any path that reaches it fails the test.
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // Network data source over the backend's StudentApi service, with an initially empty map,
        // an IO-dispatcher scope and a request runner built from the login provider.
        val network = ChatNetworkDataSource(
            mutableMapOf(), CoroutineScope(Dispatchers.IO), backend.service(StudentApi::class.java),
            UserRequestRunner(login, RunRequest(ChatConfig())),
        )
        MessageAudioRepository(network, local)
    }

    @After
    fun stop() {
        backend.close()
        db.close()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aPlayableUrlIsStoredWithTheMessageAndAnEmptyOneIsNot() = runBlocking {
        val tutor = RentavoResponse(0, 3, "t3", 0, 1, "Hi", null, false, false, null, false, null, null, null, null)
        // Stores tutor message 3 in lesson-1 so the audio update has a row to change.
        local.insertMessages("lesson-1", listOf(tutor), null)

        // The next API reply carries a playable audio URL.
        backend.body = """{"audioUrl":"https://cdn.test/a3.mp3"}"""
        // On success the call returns the URL itself; getOrThrow would rethrow a failure and fail
        // the test.
        assertEquals("https://cdn.test/a3.mp3", repository.updateMessageAudioLocation("lesson-1", 3, Speaker.Rentavo).getOrThrow())
        // Reading the message back shows the URL was written to the stored row and hasAudio turned
        // on.
        val stored = local.getMessage(3, "lesson-1") as RentavoResponse
        assertEquals(AudioUrl("https://cdn.test/a3.mp3"), stored.audioUrl)
        assertTrue(stored.hasAudio)

        // With an empty audioUrl in the reply the call returns a failure Result instead of a URL.
        backend.body = """{"audioUrl":""}"""
        assertTrue(repository.updateMessageAudioLocation("lesson-1", 4, Speaker.Rentavo).isFailure)
    }
}
