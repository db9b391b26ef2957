/*
 * Tracks whether a lesson chat shows the avatar and exposes the avatar box state as one StateFlow,
 * while caching per-message viseme and caption replay data. The selected ChatMode feeds both
 * uiState and an observer, launched at construction, that reports avatar or text mode through the
 * chat repository's sender. AvatarHost supplies the mounted handle that decides whether the box is
 * hidden and loading. Replay data goes to an in-memory cache first and then to a persistent store;
 * restoring reads the cache before the store and refills the cache on a store hit.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.chat.core.repository.ChatRepositoryImpl
import com.rentavo.chat.core.repository.MessageReplayDataStoreImpl
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.presentation.features.avatar.AvatarHost
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AvatarHandleFactory
import unnamed.AvatarStateUi
import unnamed.Caption
import unnamed.ChatConfig
import unnamed.Compact
import unnamed.Hidden
import unnamed.Logger
import unnamed.MessageReplayData
import unnamed.Viseme

class AvatarStateManager(
    chatData: ChatData,
    platformDeps: AvatarHandleFactory,
    private val chatRepository: ChatRepositoryImpl,
    private val scope: CoroutineScope,
    private val replayDataStore: ConcurrentCacheImpl,
    private val analyticsTracker: AnalyticsImpl,
    config: ChatConfig,
    private val replayDataSource: MessageReplayDataStoreImpl,
) {
    private val lessonId: String = chatData.lessonUuid
    /**
     * Cache keys are this prefix plus the message index, so lesson abc and message 3 give
     * live-visemes:abc:3.
     */
    private val visemeCacheName: String = "live-visemes:$lessonId:"

    /**
     * Read mode always disables avatar mode. Otherwise only Daily, ScenarioEndless and ScenarioCustom
     * chats use it.
     */
    private val isAvatarMode =
        if (!chatData.isReadMode) {
            when (chatData.chatType) {
                ChatType.Daily -> true
                ChatType.PracticeZone,
                ChatType.Scenario,
                ChatType.ContentBased,
                    -> false

                ChatType.ScenarioEndless,
                ChatType.ScenarioCustom,
                    -> true
            }
        } else {
            false
        }

    private val chatMode =
        MutableStateFlow(ChatMode.NO_AVATAR_MODE)
    /**
     * Preferred input starts false in avatar-mode chats and true otherwise; selectChatState later
     * sets it to true.
     */
    private val _preferredInputModeState = MutableStateFlow(!isAvatarMode)
    private val isAvatarSelected =
        chatMode.map { it != ChatMode.NO_AVATAR_MODE }.distinctUntilChanged()
    private val _isControllerReadyState =
        MutableStateFlow(true)
    /**
     * The lambda reads chatMode at call time, so the host sees the latest selection rather than
     * the mode at construction.
     */
    internal val host: AvatarHost =
        AvatarHost(
            platformDeps,
            null,
            scope,
            AvatarSurface.Chat,
            isAvatarMode,
        ) { chatMode.value != ChatMode.NO_AVATAR_MODE }
    /**
     * The avatar's box stays hidden until the host has mounted an avatar; it loads until then.
     */
    private val rendering =
        host.handleFlow.map { handle -> (if (handle != null) Compact else Hidden) to (handle == null) }
    /**
     * A change in any of the five inputs rebuilds the state, and the fourth field is true only
     * when an avatar is selected and the controller is ready. The upstream runs only while
     * collected, and value holds the all-off default until the first combination arrives.
     */
    val uiState: StateFlow<AvatarStateUi> =
        combine(
            chatMode,
            _isControllerReadyState,
            isAvatarSelected,
            rendering,
            _preferredInputModeState,
        ) { mode, isControllerReady, avatarSelected, (renderState, isLoading), preferredInput ->
            AvatarStateUi(
                mode,
                renderState,
                null,
                avatarSelected && isControllerReady,
                isLoading,
                null,
                preferredInput,
            )
        }.onEach { Logger.debug(it.toString()) }
            .flowOn(Dispatchers.Default)
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(),
                AvatarStateUi(ChatMode.NO_AVATAR_MODE, Hidden, null, false, false, null, false),
            )

    /**
     * Property initializers above run first, so isAvatarSelected and uiState already exist when
     * the observer starts.
     */
    init {
        observeAvatarModeChanges()
    }

    /**
     * This runs syncChatState for every avatar-selection value, starting with the initial one. An
     * exception is swallowed and ends the observation, so later selection changes are not synced.
     */
    private fun observeAvatarModeChanges() {
        isAvatarSelected
            .onEach { syncChatState(it) }
            .catch { }
            .launchIn(scope)
    }

    /**
     * The data is in the memory cache before this returns, while the store write runs in a
     * separate coroutine on scope, so the caller neither waits for it nor sees a failing write.
     */
    suspend fun cacheReplayData(
        visemes: List<Viseme>,
        timings: List<Caption>,
        messageIndex: Int,
    ) {
        // Returns early only when both lists are empty, so nothing is cached or persisted; a
        // single empty list still counts as data.
        val replayData = warm(visemes, timings, messageIndex) ?: return
        scope.launch { persistReplayData(messageIndex, replayData) }
    }

    /**
     * Every explicit choice, NO_AVATAR_MODE included, sets the preferred input to true.
     */
    fun selectChatState(state: ChatMode) {
        Logger.debug("Changing chat mode ${chatMode.value} to $state")
        chatMode.value = state
        _preferredInputModeState.value = true
    }

    suspend fun restoreReplayData(messageIndex: Int): MessageReplayData? {
        val key = messageKey(messageIndex)

        // A memory hit skips the store entirely.
        replayDataStore.snapshotCache<MessageReplayData>(key)?.let { return it }

        // Failures are caught, but cancellation of the caller is still propagated.
        val loadResult: Result<MessageReplayData?> =
            try {
                Result.success(replayDataSource.load(messageIndex, lessonId))
            } catch (e: Throwable) {
                coroutineContext.ensureActive()
                Result.failure(e)
            }
        val restored =
            loadResult
                .onFailure { Logger.error(it, "replay-store: load failed idx=%d", messageIndex) }
                .getOrNull()

        // A failed load and a missing entry both return null and differ only in what is logged.
        if (restored == null) {
            Logger.debug("replay-store: no replay data idx=%d", messageIndex)
            return null
        }

        // Saving the loaded value makes the next call for this index a memory hit.
        replayDataStore.save(key, restored)

        return restored
    }

    private fun messageKey(messageIndex: Int): String = visemeCacheName + messageIndex

    private suspend fun warm(
        visemes: List<Viseme>,
        timings: List<Caption>,
        messageIndex: Int,
    ): MessageReplayData? {
        return if (visemes.isEmpty() && timings.isEmpty()) {
            null
        } else {
            MessageReplayData(visemes, timings).also {
                val key = messageKey(messageIndex)
                replayDataStore.save(key, it)
            }
        }
    }

    private suspend fun persistReplayData(
        messageIndex: Int,
        replayData: MessageReplayData,
    ) {
        replayDataSource.save(
            lessonUuid = lessonId,
            messageIndex = messageIndex,
            data = replayData,
        )
    }

    /**
     * Disposes the host; the flows launched in scope are not cancelled here.
     */
    fun release() {
        host.dispose()
    }

    /**
     * A null argument falls back to the current uiState isVideoCallActive flag; the observer
     * always passes a non-null value.
     */
    fun syncChatState(isAvatar: Boolean?) {
        val targetState =
            if (isAvatar ?: uiState.value.isVideoCallActive) {
                ChatState.AVATAR_MODE
            } else {
                ChatState.TEXTUAL_MODE
            }
        // While the repository's stream is open no keep-alive signal is posted, and the computed
        // mode is dropped.
        if (chatRepository.streamOpen.get()) return
        chatRepository.messageSender.postKeepAliveSignal(targetState)
    }
}
