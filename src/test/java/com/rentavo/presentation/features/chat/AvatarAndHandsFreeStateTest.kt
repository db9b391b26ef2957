/*
 * Runs AvatarStateManager and HandsFreeStateManager over a real ChatRepositoryImpl, an in-memory
 * Room database, a LocalBackend and a fake ChatController that records only keep-alive states. The
 * first test checks that the chat mode chosen on the avatar manager reaches the controller as a
 * keep-alive state. It also checks that replay data cached by one manager is read back by a new
 * manager through the database. The second test makes the device report no 64-bit ABIs and checks
 * that hands-free waits for the 32-bit warning to be confirmed, and only the first time. Every
 * coroutine runs on one supervised scope, which stop cancels before the backend and database
 * close.
 */
package com.rentavo.presentation.features.chat

import android.os.Build
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.core.repository.AbortTracker
import com.rentavo.chat.core.repository.ChatRepositoryImpl
import com.rentavo.chat.core.repository.MessageReplayDataStoreImpl
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.IResumeChatNewImplFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import com.rentavo.domain.usecase.HandsFreeModeUseCase
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber
import unnamed.AudioFileNamer
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.Caption
import unnamed.ChatConfig
import unnamed.ChatController
import unnamed.ChatEntry
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatSessionParams
import unnamed.ConnectedState
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.OutgoingChatMessage
import unnamed.RemoteConfig
import unnamed.StudentApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.Viseme

@RunWith(RobolectricTestRunner::class)
class AvatarAndHandsFreeStateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
        // Opened here: Room deadlocks when the test's close meets a first open on a view model's thread.
        .also { it.openHelper.writableDatabase }
    /**
     * The repository, the caches and every manager all share this scope; the SupervisorJob keeps
     * one failed child from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Written from the scope's threads and read from the test's thread, so every access locks the
     * list.
     */
    private val keepAliveStates = mutableListOf<ChatState>()
    /**
     * Only keep-alive states are recorded; the other calls do nothing, and abort reports success.
     */
    private val server = object : ChatController {
        override val chatFlow = emptyFlow<String>()
        override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = emptyFlow<ChatEntry>()
        override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) {}
        override fun postKeepAliveSignal(state: ChatState) { synchronized(keepAliveStates) { keepAliveStates += state } }
        override fun closeChat() {}
        override fun postFinishLessonSignal(progress: Int) {}
        override fun postChangeTopicSignal(color: Int, message: String) {}
        override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) {}
        override suspend fun postMessage(message: OutgoingChatMessage) {}
        override suspend fun postAbortSignal() = true
    }
    /**
     * Sends Mixpanel's uploads to the loopback address.
     */
    private val analytics = AnalyticsImpl({ MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") } },
        FirebaseAnalytics.getInstance(app), { "device-1" }, AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
    /**
     * The store that the hands-free use case and manager read.
     */
    private val store = AppDataStore(app, Json, analytics, ChatConfig())
    /**
     * Backed by the visemes table, so the replay data it holds outlives any one manager's memory
     * cache.
     */
    private val replayStore = MessageReplayDataStoreImpl(db.liveKitVisemesDao(), Json)
    /**
     * A real repository on the in-memory database and the local backend, talking to the fake
     * controller, with the websocket infrastructure chosen and the new resume implementation
     * turned off.
     */
    private val repository = run {
        // Auth-state observing is off, and the provider's third argument fails the test if it is
        // ever called.
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val local = ChatLocalDataSource(db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
            ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer()),
            InstallReferrerListener(db), AudioFileNamer())
        ChatRepositoryImpl(
            ChatNetworkDataSource(mutableMapOf(), scope, backend.service(StudentApi::class.java), runner), server, local, analytics,
            Base64FileStore(app), AudioFileNamer(),
            GetSettingsInfoUseCase(UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
                backend.service(EnglishDialectApi::class.java), DeviceInfo(app), runner), cache()),
            TurnaroundTimeTracker(analytics, Timber.asTree()),
            object : IResumeChatNewImplFeature { override suspend fun isEnabled() = false },
            TransportSelection(object : IChatInfrastructureFeature {
                override suspend fun getChatInfrastructure() = ChatInfrastructure.WEBSOCKET
            }, LoggerImpl()),
            RemoteConfig(AudioRoute.REMOTE_TRACK), AbortTracker(), replayStore,
        )
    }
    /**
     * Never creates an avatar handle.
     */
    private val noAvatar = object : AvatarHandleFactory {
        override suspend fun createHandle(scope: CoroutineScope, surface: AvatarSurface): AvatarHandle? = null
        override suspend fun isStale(handle: AvatarHandle) = false
        override suspend fun placeholderRes(): Int? = null
    }

    /**
     * Returns a new memory cache on each call, so every manager that avatarState builds has its
     * own cache.
     */
    private fun cache() = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())

    /**
     * A manager for lesson-1 of the given type; every such manager shares the repository, the
     * scope and the replay store.
     */
    private fun avatarState(type: ChatType) = AvatarStateManager(ChatData(type, "lesson-1", true, false, "Title", null),
        noAvatar, repository, scope, cache(), analytics, ChatConfig(), replayStore)

    /**
     * Polls every 10 ms; after 10 s withTimeout throws and the test fails.
     */
    private suspend fun until(condition: suspend () -> Boolean) = withTimeout(10_000) {
        while (!condition()) delay(10)
    }

    @After
    fun stop() {
        // Cancelled first so that no coroutine still uses the backend or the database when they
        // close.
        scope.cancel()
        backend.close()
        db.close()
    }

    @Test
    fun theAvatarModeIsReportedAsTheChatStateAndReplayDataOutlivesTheMemoryCache() = runBlocking {
        val manager = avatarState(ChatType.Daily)
        // No avatar is selected yet, so the textual mode is reported once the manager is up; selecting
        // the avatar reports the avatar mode.
        until { synchronized(keepAliveStates) { ChatState.TEXTUAL_MODE in keepAliveStates } }
        manager.selectChatState(ChatMode.FLOATING_AVATAR_MODE)
        until { synchronized(keepAliveStates) { ChatState.AVATAR_MODE in keepAliveStates } }
        manager.syncChatState(false)
        // Syncing with false sends the textual mode as the latest state.
        assertEquals(ChatState.TEXTUAL_MODE, synchronized(keepAliveStates) { keepAliveStates.last() })

        val visemes = listOf(Viseme(0f, 0.2f, "aa"))
        val captions = listOf(Caption(0L, 200L, "hello"))
        // Stored under 3 and read back from the same manager.
        manager.cacheReplayData(visemes, captions, 3)
        assertEquals(visemes, manager.restoreReplayData(3)?.visemes)
        // A fresh manager has an empty memory cache and reads what the first one persisted.
        val fresh = avatarState(ChatType.Daily)
        // The first manager's write may still be under way, so the test waits until the new
        // manager can read it.
        until { fresh.restoreReplayData(3) != null }
        assertEquals(captions, fresh.restoreReplayData(3)?.captions)
        // Nothing was stored under 4.
        assertEquals(null, fresh.restoreReplayData(4))
    }

    @Test
    fun on32BitDevicesHandsFreeWaitsForTheWarningToBeConfirmedOnce() = runBlocking {
        val abis = Build.SUPPORTED_64_BIT_ABIS
        // An empty list makes the device look 32-bit; the finally block puts the original value
        // back for later tests.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_64_BIT_ABIS", arrayOf<String>())
        try {
            // Built after the field is emptied, so it sees no 64-bit ABIs.
            val deviceInfo = DeviceInfo(app)
            // The use case and the manager share this DeviceInfo and the store.
            val useCase = HandsFreeModeUseCase(store, IsTesterUseCase(store), LoggerImpl(), cache(), deviceInfo)
            val handsFree = HandsFreeStateManager(useCase, deviceInfo, store, analytics,
                ChatData(ChatType.Scenario, "lesson-1", true, false, "Title", null), scope, avatarState(ChatType.Scenario), ChatConfig())

            // On a 32-bit device the first toggle shows the warning and leaves hands-free off.
            handsFree.onHandsFreeToggled()
            val warned = handsFree.uiState.first { it.show32BitWarning }
            assertFalse(warned.isToggleOnOff)
            assertTrue(warned.showToggle)

            // Confirming turns hands-free on and connects it, with neither the warning nor the try
            // prompt showing.
            handsFree.on32BitWarningConfirm()
            val enabled = handsFree.uiState.first { it.isToggleOnOff }
            assertTrue(enabled.mode is ConnectedState)
            assertFalse(enabled.show32BitWarning || enabled.showTryHandsFree)

            // Once confirmed, a later toggle enables hands-free without the warning.
            useCase.update(false)
            // After the use case turns hands-free off, the test waits until the state shows it
            // off, so the next wait cannot match the earlier on state.
            handsFree.uiState.first { !it.isToggleOnOff }
            handsFree.onHandsFreeToggled()
            // The second toggle enables hands-free directly.
            assertFalse(handsFree.uiState.first { it.isToggleOnOff }.show32BitWarning)
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_64_BIT_ABIS", abis)
        }
    }
}
