/*
 * End-to-end tests for ChatRepositoryImpl over an in-memory Room database, LocalBackend for HTTP,
 * and a fake ChatController named server. The repository's outgoing messages land in sent and its
 * abort signals are counted in aborts. The test plays the server by pushing ChatEntry values into
 * the inbound channel that observeIncomingChatMessages returns. Storage happens on the
 * repository's own coroutines, so tests poll the database or its flows with until(). Other cases
 * call ChatEventDispatcher or handleConnectionInfo directly to check abort acknowledgements,
 * goals, micro-wins, toasts and cleanup.
 */
package com.rentavo.chat.core.repository

import android.Manifest
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.ChatReceiveMessage.ConnectionInfo.DisconnectDisposition
import com.rentavo.chat.model.CompletedGoal
import com.rentavo.chat.protocol.DeleteAcknowledged
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.IResumeChatNewImplFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import unnamed.AbortAcknowledged
import unnamed.AbortAcknowledgedState
import unnamed.AbortingState
import unnamed.AudioFileNamer
import unnamed.ChatConfig
import unnamed.ChatController
import unnamed.ChatData2
import unnamed.ChatDbo
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatEntry
import unnamed.ChatMessageResponse
import unnamed.ChatSessionParams
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.GoalsEarned
import unnamed.GoalsRevoked
import unnamed.JoinedRentavoBanner
import unnamed.LoggerImpl
import unnamed.MicroWinAnim
import unnamed.OnFailure
import unnamed.OnSuccess
import unnamed.OutgoingChatMessage
import unnamed.RemoteConfig
import unnamed.RentavoFeedback
import unnamed.RentavoResponse
import unnamed.StoredAudioMessage
import unnamed.StudentApi
import unnamed.SupportApi
import unnamed.TextMessageDto
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The local source and its cleaner share the test database, so the tests can read what the
     * repository stored through local or through db's DAOs.
     */
    private val local = ChatLocalDataSource(
        db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
        ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer()),
        InstallReferrerListener(db), AudioFileNamer(),
    )

    /** The server side of the chat: what the repository sent, and a channel to answer through. */
    private val inbound = Channel<ChatEntry>(Channel.UNLIMITED)
    /**
     * The repository appends from its own coroutines, so every write here and every read in the
     * tests goes through synchronized(sent).
     */
    private val sent = mutableListOf<OutgoingChatMessage>()
    /**
     * Counts postAbortSignal calls. The abort test expects this count to stay at 1 when a second
     * abort is refused.
     */
    private var aborts = 0
    private val server = object : ChatController {
        override val chatFlow = emptyFlow<String>()
        override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = inbound.receiveAsFlow()
        override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) {}
        override fun postKeepAliveSignal(state: ChatState) {}
        override fun closeChat() {}
        override fun postFinishLessonSignal(progress: Int) {}
        override fun postChangeTopicSignal(color: Int, message: String) {}
        override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) {}
        override suspend fun postMessage(message: OutgoingChatMessage) { synchronized(sent) { sent += message } }
        override suspend fun postAbortSignal(): Boolean { aborts++; return true }
    }
    /**
     * The repository receives this same tracker, so tests read its state directly to see what the
     * repository did with an abort.
     */
    private val aborted = AbortTracker()
    private val repository = run {
        FirebaseAuth.getInstance().signInWithCustomToken("u7")
        // Robolectric's package info for the app is edited to list INTERNET as a requested
        // permission before the repository and its analytics are built.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val network = ChatNetworkDataSource(mutableMapOf(), CoroutineScope(Dispatchers.IO), backend.service(StudentApi::class.java), runner)
        // Mixpanel's server URL points at a loopback address, so event uploads stay on the test
        // machine.
        val mixpanel = MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(app), { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
                backend.service(EnglishDialectApi::class.java), DeviceInfo(app), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Dispatchers.IO), LoggerImpl()),
        )
        // The resume feature reports disabled, the transport is fixed to WEBSOCKET with the
        // REMOTE_TRACK audio route, and the shared tracker is passed in as the abort state.
        ChatRepositoryImpl(
            network, server, local, analytics, Base64FileStore(app), AudioFileNamer(), settings,
            TurnaroundTimeTracker(analytics, Timber.asTree()),
            object : IResumeChatNewImplFeature { override suspend fun isEnabled() = false },
            TransportSelection(object : IChatInfrastructureFeature {
                override suspend fun getChatInfrastructure() = ChatInfrastructure.WEBSOCKET
            }, LoggerImpl()),
            RemoteConfig(AudioRoute.REMOTE_TRACK), aborted, MessageReplayDataStoreImpl(db.liveKitVisemesDao(), Json),
        )
    }
    /**
     * All tests work on "lesson-1", the lesson whose messages are read back through
     * local.getMessage.
     */
    private val chat = ChatData2(ChatType.Daily, "lesson-1", true, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null)

    @After
    fun stop() {
        // shutdown = true ends the repository's message stream before the backend and database it
        // uses are closed.
        repository.closeMessagesStream(shutdown = true)
        backend.close()
        db.close()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Polls every 10 ms and throws after 10 seconds, so an expectation that is never met fails the
     * test instead of hanging it.
     */
    private suspend fun until(condition: suspend () -> Boolean) = withTimeout(10_000) {
        while (!condition()) delay(10)
    }

    /**
     * Builds a tutor reply at the given index with transaction id "t" plus the index and a null
     * audio field. A stored reply built this way first reports hasAudio as false.
     */
    private fun reply(index: Int, text: String, last: Boolean = false) =
        RentavoResponse(0, index, "t$index", 0, 0, text, null, false, last, null, false, null, 2, null, null)

    @Test
    fun aTypedMessageGoesOutAtTheNextStudentIndexAndTheTranscriptAndReplyAreStored() = runBlocking {
        repository.launchNewChat(chat, isProOrTrial = false)
        // OnSuccess opens the connection. The reply at index 0 must be stored before typing,
        // because the student's next index is counted from the last stored message.
        inbound.send(OnSuccess)
        inbound.send(reply(0, "Hi! How was your day?"))
        until { local.getMessage(0, "lesson-1") != null }

        // Besides going out as index 1, the typed text is written to the local spelling record for
        // index 1 before any server echo arrives.
        repository.sendTextMessage("Great, thanks", isSuggestion = false)
        until { synchronized(sent) { sent.isNotEmpty() } }
        val out = sent.single() as TextMessageDto
        // the student's messages take the odd indices after the last stored one
        assertEquals(1, out.messageIndex)
        assertEquals("Great, thanks", out.text)
        assertEquals("Great, thanks", db.chatUserLocalDao().getSpellingFor(1, "lesson-1").message)

        // The server's echo at index 1 and the tutor reply at 2 complete the turn. The messages
        // flow is then expected to emit indices 0, 1 and 2 in order.
        inbound.send(ChatMessageResponse(0, 1, "s1", 0, 0, "Great, thanks", null, false, false))
        inbound.send(reply(2, "Glad to hear it."))
        until { local.getMessage(2, "lesson-1") != null }
        assertEquals(listOf(0, 1, 2), repository.messages.first { it.size == 3 }.map { it.messageIndex })
        assertEquals("Great, thanks", (local.getMessage(1, "lesson-1") as ChatMessageResponse).text)
        assertEquals("Glad to hear it.", (local.getMessage(2, "lesson-1") as RentavoResponse).text)
    }

    @Test
    fun aStoredAudioMarkerMakesTheMessageReplayable() = runBlocking {
        repository.launchNewChat(chat, isProOrTrial = false)
        inbound.send(reply(0, "Hi!"))
        until { local.getMessage(0, "lesson-1") != null }
        assertTrue(!(local.getMessage(0, "lesson-1") as RentavoResponse).hasAudio)
        // StoredAudioMessage(0) later sets the stored reply's hasAudio flag, which the poll below
        // waits for.
        inbound.send(StoredAudioMessage(0))
        until { (local.getMessage(0, "lesson-1") as RentavoResponse).hasAudio }
    }

    @Test
    fun anAbortHoldsBackSendsUntilAcknowledgedAndTheAbortedLessonIsNotReconnected() = runBlocking {
        repository.launchNewChat(chat, isProOrTrial = false)
        inbound.send(reply(0, "Hi!"))
        until { local.getMessage(0, "lesson-1") != null }

        // The call posts one abort and moves the tracker to AbortingState for the open lesson.
        assertTrue(repository.sendAbortSignal())
        assertEquals(1, aborts)
        assertEquals(AbortingState("lesson-1"), aborted.state.value)
        // This text is sent while aborting, and the final check on sent shows it never reached the
        // server.
        repository.sendTextMessage("ignored while aborting", isSuggestion = false)
        // an ack for another lesson is ignored; the matching one is taken
        ChatEventDispatcher(repository).invoke(AbortAcknowledged("lesson-2"))
        assertEquals(AbortingState("lesson-1"), aborted.state.value)
        ChatEventDispatcher(repository).invoke(AbortAcknowledged("lesson-1"))
        assertEquals(AbortAcknowledgedState("lesson-1"), aborted.state.value)
        // a second abort while one is active is not sent again
        assertTrue(!repository.sendAbortSignal())
        assertEquals(1, aborts)

        // refused: preparing it would have put the abort state back to idle
        repository.launchNewChat(chat, isProOrTrial = false)
        // The delay gives the refused launch time to act. Afterwards the state must still be
        // AbortAcknowledgedState and nothing may have been sent.
        delay(200)
        assertEquals(AbortAcknowledgedState("lesson-1"), aborted.state.value)
        assertTrue(synchronized(sent) { sent.isEmpty() })
    }

    @Test
    fun onlyAFinalDisconnectSurfacesAToast() = runBlocking {
        val boom = IllegalStateException("socket closed")
        // The collector runs on IO, and waiting until it is subscribed ensures it is listening
        // before the disconnects below are handled.
        val toast = async(Dispatchers.IO) { repository.toastEvents.first() }
        until { repository.toastEvents.subscriptionCount.value == 1 }
        // Retrying, Expected and Fatal disconnects are handled in turn with the same exception.
        // The collected toast must be a JoinedRentavoBanner carrying that exception.
        repository.handleConnectionInfo(OnFailure(boom, DisconnectDisposition.Retrying))
        repository.handleConnectionInfo(OnFailure(boom, DisconnectDisposition.Expected))
        repository.handleConnectionInfo(OnFailure(boom, DisconnectDisposition.Fatal))
        assertEquals(JoinedRentavoBanner(boom), toast.await())
    }

    @Test
    fun aNewChatIsConnectingUntilTheConnectionOpens() = runBlocking {
        repository.launchNewChat(chat, isProOrTrial = false)
        // isConnecting is true as soon as launchNewChat returns and turns false only after
        // OnSuccess is received.
        assertTrue(repository.isConnecting.value)
        inbound.send(OnSuccess)
        until { !repository.isConnecting.value }
    }

    @Test
    fun aTurnsWinsAreEarnedAndADeletedTurnTakesThemBack() = runBlocking {
        val events = async(Dispatchers.IO) { repository.goalEvents.take(2).toList() }
        val win = async(Dispatchers.IO) { repository.microWins.first() }
        // Both collectors count as subscribers of goalEventsFlow, so waiting for two ensures
        // neither misses the feedback dispatched next.
        until { repository.goalEventsFlow.subscriptionCount.value == 2 }
        val word = ChatMicroWinInfo(ChatMicroWinInfo.Type.Word, 0, 5)
        val goal = CompletedGoal("g1", CompletedGoal.GoalType.CHALLENGE)
        // Feedback for message 3 with transaction "t3" carries one word micro-win and one
        // completed goal. It is expected to yield GoalsEarned with both of them and a MicroWinAnim
        // for the word.
        ChatEventDispatcher(repository).invoke(RentavoFeedback(3, 0, null, false, listOf(word), null, null, listOf(goal), "t3"))
        // Deleting message 3 under the same transaction id is expected to yield GoalsRevoked(3,
        // "t3") after the earned event.
        ChatEventDispatcher(repository).invoke(DeleteAcknowledged(3, "t3"))
        assertEquals(listOf(GoalsEarned(3, "t3", listOf(goal), listOf(word)), GoalsRevoked(3, "t3")), withTimeout(10_000) { events.await() })
        assertEquals(MicroWinAnim(3, word, 0f), withTimeout(10_000) { win.await() })
    }

    @Test
    fun theCleanupDropsOtherLessonsIdleForTwoDaysAndKeepsTheOpenOne() = runBlocking {
        // Going three days back puts both lessons past the two-day idle window named in this test.
        val threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L
        for (lesson in listOf("old-lesson", "lesson-1")) {
            // Inserts one message per lesson, with both timestamp arguments set to threeDaysAgo.
            db.chatDao().insert(ChatDbo(0L, ChatTypeDbo.User, lesson, 1, null, threeDaysAgo, threeDaysAgo, null, null, "hi",
                null, false, null, false, false, null, null, false, false, null, null, null, null, null))
        }
        // prepareChat makes "lesson-1" the open lesson, so the cleanup must keep its message even
        // though it is just as old.
        repository.prepareChat(chat)
        repository.cleanupInactiveChatsAndAudios()
        // The cleanup does not finish before the call returns, so the test polls until
        // "old-lesson" has no messages.
        until { local.getAllMessages("old-lesson").isEmpty() }
        assertEquals(1, local.getAllMessages("lesson-1").size)
    }
}
