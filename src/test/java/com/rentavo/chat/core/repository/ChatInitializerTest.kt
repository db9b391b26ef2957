/*
 * Integration test for ChatInitializer, wired to an in-memory Room database and a
 * ChatNetworkDataSource that talks to LocalBackend. The single test serves a lesson history of
 * three messages, loads it, and asks for the message index to resume from. It then checks that
 * only one HTTP request went out and that progress and audio URLs were written to the local store.
 * The chat controller is a do-nothing stub wrapped in AbortAwareChatSignals with an idle abort
 * state. The infrastructure is fixed to WEBSOCKET and the resume feature reports disabled.
 */
package com.rentavo.chat.core.repository

import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.IResumeChatNewImplFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AbortAwareChatSignals
import unnamed.AbortIdleState
import unnamed.AbortState
import unnamed.AudioFileNamer
import unnamed.ChatConfig
import unnamed.ChatController
import unnamed.ChatData2
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatSessionParams
import unnamed.DeviceInfo
import unnamed.LoggerImpl
import unnamed.OutgoingChatMessage
import unnamed.RemoteConfig
import unnamed.RentavoResponse
import unnamed.StudentApi

@RunWith(RobolectricTestRunner::class)
class ChatInitializerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * allowMainThreadQueries lets DAO calls run from runBlocking on the test thread. stop() closes
     * the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The local source and its cleaner share one database, so messages stored during
     * initialization can be read back through local.getMessage.
     */
    private val local = ChatLocalDataSource(
        db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
        ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer()),
        InstallReferrerListener(db), AudioFileNamer(),
    )
    /**
     * Every method does nothing and postAbortSignal returns true, so this controller adds no
     * messages or signals of its own.
     */
    private val idle = object : ChatController {
        override val chatFlow = emptyFlow<String>()
        override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = emptyFlow<unnamed.ChatEntry>()
        override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) {}
        override fun postKeepAliveSignal(state: ChatState) {}
        override fun closeChat() {}
        override fun postFinishLessonSignal(progress: Int) {}
        override fun postChangeTopicSignal(color: Int, message: String) {}
        override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) {}
        override suspend fun postMessage(message: OutgoingChatMessage) {}
        override suspend fun postAbortSignal() = true
    }
    /**
     * The sign-in happens before the network source is built, in the same initializer that builds
     * ChatInitializer.
     */
    private val initializer = run {
        FirebaseAuth.getInstance().signInWithCustomToken("u7")
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val network = ChatNetworkDataSource(
            mutableMapOf(), CoroutineScope(Dispatchers.IO), backend.service(StudentApi::class.java),
            UserRequestRunner(login, RunRequest(ChatConfig())),
        )
        // The abort state starts as AbortIdleState, the resume-chat feature reports disabled, and
        // the transport is WEBSOCKET with the REMOTE_TRACK audio route.
        ChatInitializer(
            local, network, AbortAwareChatSignals(idle, MutableStateFlow<AbortState>(AbortIdleState)),
            object : IResumeChatNewImplFeature { override suspend fun isEnabled() = false },
            TransportSelection(object : IChatInfrastructureFeature {
                override suspend fun getChatInfrastructure() = ChatInfrastructure.WEBSOCKET
            }, LoggerImpl()),
            RemoteConfig(AudioRoute.REMOTE_TRACK),
        )
    }

    @After
    fun stop() {
        backend.close()
        db.close()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aLessonIsFetchedOnceThenReadFromTheCacheAndResumesBeforeAnUnvoicedAnswer() = runBlocking {
        // The history holds tutor, student and tutor messages at indices 0, 1 and 2, with progress
        // 30. Only index 0 has an audio_url.
        backend.body = """{"progress":30,"messages":[
            {"msg_index":0,"text":"Hi","speaker":"tutor","transaction_unique_id":"t0","html_text":null,"input_type":null,
             "audio_url":"https://cdn.test/a0.mp3","words":null,"real_time_feedback":null,"lesson_feedback_info":null},
            {"msg_index":1,"text":"Hello","speaker":"student","transaction_unique_id":"s1","html_text":null,"input_type":null,
             "audio_url":null,"words":null,"real_time_feedback":null,"lesson_feedback_info":null},
            {"msg_index":2,"text":"How are you?","speaker":"tutor","transaction_unique_id":"t2","html_text":null,"input_type":null,
             "audio_url":null,"words":null,"real_time_feedback":null,"lesson_feedback_info":null}]}"""

        // loadMessages returns the messages in index order 0, 1, 2.
        assertEquals(listOf(0, 1, 2), initializer.loadMessages("lesson-1").getOrThrow().map { it.messageIndex })
        val chat = ChatData2(ChatType.Daily, "lesson-1", false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null)
        // the trailing answer has no audio yet, so the chat resumes from the message before it
        assertEquals(1, initializer.getLastMessageId(chat).getOrThrow())
        // A single recorded request means getLastMessageId worked from what loadMessages had
        // stored instead of fetching the history again.
        assertEquals(1, backend.requests.size)
        // The response-level progress of 30 is read back from the student message at index 1,
        // which is stored as a ChatMessageResponse. The tutor message at index 0 comes back as a
        // RentavoResponse with its audio URL kept.
        assertEquals(30, (local.getMessage(1, "lesson-1") as unnamed.ChatMessageResponse).progress)
        assertEquals("https://cdn.test/a0.mp3", (local.getMessage(0, "lesson-1") as RentavoResponse).audioUrl?.url)
    }
}
