/*
 * Builds a real chat playback stack on Robolectric and drives live audio clips through it. The
 * stack uses an in-memory Room database, a local backend for the API services, and one no-op
 * Server object that acts as both chat marker and conversation transport. Most pieces share one
 * scope and dispatchers that are all Unconfined, so launched work starts at once on the calling
 * thread. The test tells RentavoPlaybackCoordinator when the screen stops and starts and hands
 * clips to PhraseSelectionManager. It then reads ChatPlaybackManager's playback state, its
 * retained clip source per message and its played flags. After each test the scope is cancelled
 * before the database is closed.
 */
package com.rentavo.presentation.features.chat

import android.Manifest
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.app.audio.RecordingSettingsProviderImpl
import com.rentavo.audio.recording.impl.AudioRecorderFactory
import com.rentavo.audio.recording.impl.AudioRecordingImpl
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.core.repository.AbortTracker
import com.rentavo.chat.core.repository.ChatRepositoryImpl
import com.rentavo.chat.core.repository.MessageAudioRepository
import com.rentavo.chat.core.repository.MessageReplayDataStoreImpl
import com.rentavo.chat.core.usecase.LiveCaptionsSyncManager
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IAudioRecordingFeature
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.IResumeChatNewImplFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.recorder.RecordingDelegate
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import unnamed.AudioFileNamer
import unnamed.AudioPreferenceMode
import unnamed.AudioPreferenceSource
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.BottomActionController
import unnamed.ByteSize
import unnamed.ChatConfig
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatEntry
import unnamed.ChatMarker
import unnamed.ChatMessage
import unnamed.ChatSessionParams
import unnamed.ConversationTransport
import unnamed.DeliveredClip
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LiveCaptionClock
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.OutgoingChatMessage
import unnamed.PlaybackLog
import unnamed.RecordingEventBus
import unnamed.RecordingSectionTracker
import unnamed.RemoteConfig
import unnamed.RentavoResponse
import unnamed.StudentApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** Live clips as the chat's clip role hands them to the playback manager, and their replay. */
@RunWith(RobolectricTestRunner::class)
class ChatPlaybackManagerTest {
    /**
     * The Robolectric application is the context for the database, analytics, recorder and
     * playback pieces.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Supplies the StudentApi, SupportApi and EnglishDialectApi services to the data sources
     * below.
     */
    private val backend = LocalBackend()
    /**
     * Main-thread queries are allowed because the test calls into Room from its own thread, and
     * Room rejects main-thread queries by default.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
        // Opened here: Room deadlocks when the test's close meets a first open on a view model's thread.
        .also { it.openHelper.writableDatabase }
    /**
     * SupervisorJob keeps a failing child from cancelling its siblings. Unconfined runs launched
     * coroutines inline up to their first suspension, so the effects of handle can be asserted
     * straight after the call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * All three dispatchers are Unconfined, so the components configured with this config run
     * their work inline as well.
     */
    private val config = ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /** The chat server and the live transport: nothing is sent anywhere. */
    private class Server : ChatMarker, ConversationTransport {
        // The chat server side emits nothing, and each signal or post below returns without doing
        // anything.
        override val chatFlow = emptyFlow<String>()
        override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = emptyFlow<ChatEntry>()
        override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) {}
        override fun postKeepAliveSignal(state: ChatState) {}
        override fun closeChat() {}
        override fun postFinishLessonSignal(progress: Int) {}
        override fun postChangeTopicSignal(color: Int, message: String) {}
        override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) {}
        override suspend fun postMessage(message: OutgoingChatMessage) {}
        // The abort signal always reports success.
        override suspend fun postAbortSignal() = true
        // Switching server VAD on or off always succeeds.
        override suspend fun setServerVad(enabled: Boolean) = Result.success(Unit)
        override suspend fun setCaptureEnabled(enabled: Boolean) {}
        override suspend fun sendClose() {}
        override fun currentSession(): Any? = null
        // The server turn state stays at Off because nothing ever changes it.
        override val serverTurnState = MutableStateFlow(ServerTurnState.Off)
        override val backendVadUnavailable = MutableSharedFlow<Unit>()
        override val isPlayoutMuted = MutableStateFlow(false)
        override suspend fun setRemotePlayoutMuted(muted: Boolean) {}
        override suspend fun stopPlayout() {}
        override fun markPlayoutStopped() {}
    }

    /**
     * One instance is handed both to the repository as transport and to the VAD coordinator, the
     * gate and the clip manager.
     */
    private val server = Server()
    /**
     * Mixpanel is pointed at the loopback address, so its events stay on the test machine.
     */
    private val analytics = AnalyticsImpl({ MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") } },
        FirebaseAnalytics.getInstance(app), { "device-1" }, AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
    /**
     * This replay store, kept on the visemes DAO, is shared by the repository and the avatar state
     * manager.
     */
    private val replayStore = MessageReplayDataStoreImpl(db.liveKitVisemesDao(), Json)
    /**
     * Auth-state observing is off, and the lambda that would be the third argument throws if it is
     * ever invoked.
     */
    private val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
        override suspend fun isEnabled() = false
    }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
    /**
     * The network data source starts with an empty mutable map and uses the local backend's
     * StudentApi.
     */
    private val network = ChatNetworkDataSource(mutableMapOf(), scope, backend.service(StudentApi::class.java), runner)
    /**
     * The local data source and its cleaner share the same in-memory database's DAOs.
     */
    private val local = ChatLocalDataSource(db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
        ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer()),
        InstallReferrerListener(db), AudioFileNamer())
    /**
     * The infrastructure feature always answers LIVEKIT, and both the repository and the
     * capabilities provider read this selection.
     */
    private val selection = TransportSelection(object : IChatInfrastructureFeature {
        override suspend fun getChatInfrastructure() = ChatInfrastructure.LIVEKIT
    }, LoggerImpl())
    /**
     * The repository uses the no-op server as its transport, a remote config with the BYTE_STREAM
     * audio route, and resume-chat-new-impl switched off.
     */
    private val repository = ChatRepositoryImpl(
        network, server, local, analytics, Base64FileStore(app), AudioFileNamer(),
        GetSettingsInfoUseCase(UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
            backend.service(EnglishDialectApi::class.java), DeviceInfo(app), runner), cache()),
        TurnaroundTimeTracker(analytics, Timber.asTree()),
        object : IResumeChatNewImplFeature { override suspend fun isEnabled() = false },
        selection, RemoteConfig(AudioRoute.BYTE_STREAM), AbortTracker(), replayStore,
    )
    /**
     * One holder is shared by the playback manager, its ChatPlaybackState and the gate, so all
     * three see the same playback session.
     */
    private val holder = PlaybackSessionHolder(PlaybackSessionManager(app, analytics, PlaybackLog(), MediaSourceProvider(), config,
        MediaPreloader(PlayerPreloader(app, MediaSourceProvider()), config)), scope, config)
    /**
     * Before the recorder is built, the app's requested permissions are set to INTERNET only, so
     * RECORD_AUDIO is not among them.
     */
    private val recorder = run {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val events = RecordingEventBus()
        RecordingDelegate(
            AudioRecordingImpl(app, AudioRecorderFactory(app, events, RecordingSectionTracker(AppDataStore(app, Json, analytics, ChatConfig())), config), events),
            RecordingSettingsProviderImpl(object : IAudioRecordingFeature {
                override suspend fun getSpeechDebounce(): Duration = 300.milliseconds
                override suspend fun getSilenceThreshold(): Duration = 800.milliseconds
                override suspend fun getVolumeSilenceThreshold() = 4
                override suspend fun getVadEngineImplementation() = IAudioRecordingFeature.VadEngineImplementation.ENERGY_BASED
                override suspend fun getEnergyBasedVadMinRmsThreshold() = 1200
                override suspend fun getMinRecordingSizeBytes() = ByteSize(1)
                override suspend fun isRealtimeLeadingSilenceTrimEnabled() = false
                override suspend fun getRealtimeLeadingSilenceTrimBufferDuration(): Duration = 0.milliseconds
                override suspend fun isBluetoothMicAutoRoutingEnabled() = false
            }),
        )
    }
    /**
     * The avatar factory never creates a handle and offers no placeholder, so the avatar state
     * manager runs without an avatar.
     */
    private val noAvatar = object : AvatarHandleFactory {
        override suspend fun createHandle(scope: CoroutineScope, surface: AvatarSurface): AvatarHandle? = null
        override suspend fun isStale(handle: AvatarHandle) = false
        override suspend fun placeholderRes(): Int? = null
    }
    /**
     * Daily chat data with a null message list, used by both the avatar state manager and the
     * playback manager.
     */
    private val chatData = ChatData(ChatType.Daily, "lesson-1", true, false, "Title", null)
    /**
     * The audio preference is local byte stream, and it is combined with the LIVEKIT selection to
     * decide the session capabilities.
     */
    private val capabilities = TransportSessionCapabilitiesProvider(selection, object : AudioPreferenceSource {
        override val mode = AudioPreferenceMode.LOCAL_BYTE_STREAM
    })
    private val serverVad = ServerVadCoordinator(scope, server, ServerVadSupport(capabilities))
    private val captions = LiveCaptionController(scope, LiveCaptionsSyncManager(), config, LiveCaptionClock())
    /**
     * The object under test; its scope, capabilities, chat data, VAD coordinator and caption
     * controller are the same instances the gate and clip manager use.
     */
    private val playback = ChatPlaybackManager(
        MessageAudioRepository(network, local), holder, recorder, BottomActionController(scope), SuggestedReplyAudio(), repository,
        AvatarStateManager(chatData, noAvatar, repository, scope, cache(), analytics, config, replayStore), scope,
        capabilities, chatData, serverVad, ChatPlaybackState(holder), captions,
    )
    /**
     * Replays of stored messages do nothing, so only live clips reach the playback manager.
     */
    private val replays = object : RentavoReplayMessageProcessor {
        override suspend fun stopPlayback() {}
        override suspend fun playStopMessage(message: ChatMessage, isNewestResponse: Boolean) {}
    }
    private val gate = RentavoPlaybackCoordinator(server, holder, replays, scope, playback, captions, serverVad)
    /**
     * The entry point for delivered clips: it works with the server, the playback manager, the VAD
     * coordinator and the gate.
     */
    private val clips = PhraseSelectionManager(server, playback, serverVad, gate, scope)

    /**
     * Each call creates a new cache with the TimeProvider's default members, so the repository's
     * settings use case and the avatar manager do not share one.
     */
    private fun cache() = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())

    /**
     * Builds a tutor response where only the message index varies; retainedSource looks up clips
     * by this index.
     */
    private fun response(index: Int) = RentavoResponse(0L, index, null, 0L, 0L, "text", null, true, false, null, false, null, null, null, null)

    /**
     * Builds a clip for the message at index with the given bytes; its stream id is "stream-"
     * followed by the index, so clip(4, …) has stream id "stream-4".
     */
    private fun clip(index: Int, bytes: ByteArray) = DeliveredClip(bytes, emptyMap(), index, "stream-$index", emptyList(), emptyList(), true)

    @After
    fun stop() {
        // The scope is cancelled first so that no coroutine is still using the database when it
        // closes.
        scope.cancel()
        db.close()
    }

    @Test
    fun aLiveClipIsKeptSoItsReplayPlaysItWithoutAFetchAndALaterClipOfThatMessageIsNotPlayed() = runBlocking {
        // While the screen is stopped, a clip is only kept.
        gate.onScreenStopped()
        // Clip for message 4 with bytes 1, 2, 3 arrives while the screen is stopped.
        clips.handle(clip(4, byteArrayOf(1, 2, 3)))
        // Nothing started playing, so the playback state is still null.
        assertNull(playback.playbackStateFlow.value)

        // The clip is kept under message index 4; response(5) gets null because no clip has
        // arrived for index 5.
        assertArrayEquals(byteArrayOf(1, 2, 3), playback.retainedSource(response(4))!!.bytes)
        assertNull(playback.retainedSource(response(5)))
        // Message 4 counts as played even though it was only kept, while message 5 does not.
        assertTrue(playback.isAudioPlayed(4))
        assertFalse(playback.isAudioPlayed(5))

        // The replayed message's next clip is kept, and not played although the screen is back.
        gate.onScreenStarted()
        // A second clip for message 4 replaces the kept bytes with the single byte 7, and the
        // playback state stays null.
        clips.handle(clip(4, byteArrayOf(7)))
        assertNull(playback.playbackStateFlow.value)
        assertArrayEquals(byteArrayOf(7), playback.retainedSource(response(4))!!.bytes)
    }
}
