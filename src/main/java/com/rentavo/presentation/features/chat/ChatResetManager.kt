/*
 * Coordinates resetting a chat: it publishes whether a reset may be offered, sends an abort once
 * one is requested, and regenerates the practice zone id once the repository's chat state becomes
 * a restarting marker. The public StateFlows are built from the repository's chat state, the
 * session flag and the reload flag, and all of them run in appScope. An abort request first closes
 * capture through resetState when the server turn is not off, then sends the abort signal.
 * Failures are logged, may roll back resetState, and go to onError, and a failed restart turns the
 * chat state into RestartFailed.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.chat.core.repository.ChatRepositoryImpl
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.ConversationTransport
import unnamed.ChatMessage
import unnamed.ChatMessageResponse
import unnamed.Logger
import unnamed.RestartFailed
import unnamed.RestartingMarker
import unnamed.RestartingState
import unnamed.RentavoResponse

class ChatResetManager(
    val chatData: ChatData,
    private val repository: ChatRepositoryImpl,
    val analytics: AnalyticsImpl,
    /** The unlimited reset feature: whether a practice zone chat may be reset ([ResetEnabledUpdater]). */
    val scope: com.rentavo.domain.feature_toggles.IUnlimitedLessonResetFeature,
    private val practiceUseCase: GetPracticeZoneIdUseCase,
    private val items: StateFlow<List<ChatMessage>>,
    isLiveSessionActiveSource: StateFlow<Boolean>,
    private val resetState: ResetManager,
    private val onError: (Throwable) -> Unit,
    private val appScope: CoroutineScope
) {
    /** Set by the chat's reset confirmation; the abort is sent when it turns true. */
    val abortRequestedFlow = MutableStateFlow(false)
    val isAbortRequested: StateFlow<Boolean> = abortRequestedFlow.asStateFlow()

    private val captureClosedFlow = MutableStateFlow(false)
    val isCaptureClosed: StateFlow<Boolean> = captureClosedFlow.asStateFlow()

    private val sessionActiveFlow = MutableStateFlow(false)

    /** Whether reload is enabled for this chat (practice zone chats with unlimited resets). */
    val abortActiveFlow = MutableStateFlow(false)

    /**
     * Eagerly started, so the value stays current even with no collectors; it is true only while
     * the chat is restarting and the session flag is set.
     */
    val isAbortActive: StateFlow<Boolean> = combine(
        repository.chatState.state
            .map { ms -> ms is RestartingMarker },
        sessionActiveFlow
    ) { restarting, sessionActive -> restarting && sessionActive }
        .stateIn(appScope, SharingStarted.Eagerly, false)

    /**
     * Stays false until something subscribes, and keeps its last value once subscribers leave.
     */
    val isLiveSessionActive: StateFlow<Boolean> = repository.chatState.state
        .map { ms -> ms !is RestartingMarker }
        .stateIn(appScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Example: reload enabled, session inactive, source false and live true gives true; marking
     * the session active turns it false.
     */
    val resetEnabled: StateFlow<Boolean> = combine(
        isLiveSessionActiveSource,
        isLiveSessionActive,
        sessionActiveFlow,
        abortActiveFlow
    ) { liveSessionSource, liveSession, sessionActive, reloadEnabled ->
        reloadEnabled && !sessionActive && (liveSessionSource || liveSession)
    }
        .stateIn(appScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Each regenerated id goes to one collector; send suspends only once the buffer is full.
     */
    private val restartChannel = Channel<String>(Channel.BUFFERED)
    val restartFlow: Flow<String> = restartChannel.receiveAsFlow()

    /** Set once the restart's new chat id is handed to [restartFlow]. */
    private val doneFlow = MutableStateFlow(false)
    val isDone: StateFlow<Boolean> = doneFlow.asStateFlow()

    init {
        // Whether this chat may be reset, as the feature says for a practice zone chat.
        appScope.launch {
            try {
                ResetEnabledUpdater(this@ChatResetManager)()
            } catch (error: Exception) {
                currentCoroutineContext().ensureActive()
                Logger.error(error, "Reset availability not read")
            }
        }
        // Errors thrown by the mapping or the restart step are dropped here, since
        // regenerateForRestart already reports its own failures through onRestartFailed.
        repository.chatState.state
            .map { ms -> ms is RestartingMarker }
            .onEach { restarting ->
                if (restarting) {
                    regenerateForRestart()
                }
            }
            .catch { }
            .launchIn(appScope)
        appScope.launch {
            // As a StateFlow it emits only on changes, so a second abort needs the flag set back
            // to false before it turns true again.
            abortRequestedFlow.collect { requested ->
                if (requested) {
                    sendAbortWithCaptureClosed()
                }
            }
        }
    }

    private fun onRestartFailed(error: Exception) {
        // Read before the update so the log names the lesson that was aborted.
        val lessonId = (repository.chatState.state.value as? RestartingMarker)?.abortedLessonUuid
        Logger.error(error, "Restart failed: aborted=$lessonId")
        // Only a RestartingState is replaced, keeping its aborted lesson uuid in RestartFailed;
        // any other state is left as is.
        repository.chatState.mutableState.update { chatState ->
            if (chatState is RestartingState) RestartFailed(chatState.abortedLessonUuid) else chatState
        }
        onError(error)
    }

    /** The chat's session runs from its start until the chat ends. */
    fun setSessionActive(active: Boolean) {
        sessionActiveFlow.value = active
    }

    /**
     * Example: a list with one ChatMessageResponse, one RentavoResponse and one other item gives
     * 2.
     */
    fun countPendingItems(): Int = items.value.count { item ->
        when (item) {
            is ChatMessageResponse, is RentavoResponse -> true
            else -> false
        }
    }

    suspend fun regenerateAfterLeaving() {
        // A failure here is only logged; the chat state and onError are left untouched.
        try {
            practiceUseCase.regenerateZoneId()
        } catch (error: Exception) {
            // Rethrows if the coroutine was cancelled, so cancellation is not logged as a failure.
            currentCoroutineContext().ensureActive()
            Logger.error(error, "Could not regenerate practice zone uuid on leave: aborted=${(repository.chatState.state.value as? RestartingMarker)?.abortedLessonUuid}")
        }
    }

    suspend fun regenerateForRestart() {
        try {
            // doneFlow turns true only after the id was accepted by the channel, and a failure in
            // either step marks the restart failed.
            restartChannel.send(practiceUseCase.regenerateZoneId())
            doneFlow.value = true
        } catch (error: Exception) {
            currentCoroutineContext().ensureActive()
            onRestartFailed(error)
        }
    }

    private suspend fun sendAbortWithCaptureClosed() {
        val viewModel = resetState.viewModel

        val wasKeepMicOpen = (viewModel.transport as ConversationTransport).serverTurnState.value != ServerTurnState.Off
        // The session id is saved before capture closes, so a session replaced during the close
        // can be detected.
        val oldSessionId = (viewModel.transport as ConversationTransport).currentSession()

        if (wasKeepMicOpen) {
            // Closing returns a result whose exception, if any, is read below.
            val abortChannel = resetState.close()
            if (!viewModel.isAutoRestartAllowed()) {
                // Returns without an abort and without reporting an error.
                return
            }
            if ((viewModel.transport as ConversationTransport).currentSession() == oldSessionId) {
                val closeError = abortChannel.exceptionOrNull()
                if (closeError != null) {
                    resetState.reset()
                    onError(closeError)
                    return
                }
            } else {
                Logger.warn("Reset aborted: session replaced while capture was closing")
                resetState.reset()
                onError(IllegalStateException("Abort signal was not sent: session was replaced"))
                return
            }
        }

        val sent = repository.sendAbortSignal()

        // A restart that has already begun counts as success even when sending reported false.
        if (sent || repository.chatState.state.value is RestartingMarker) {
            return
        }
        if (wasKeepMicOpen) {
            // resetState is rolled back only if this manager still owns the same session and auto
            // restart is still allowed.
            if (viewModel.isAutoRestartAllowed() && (viewModel.transport as ConversationTransport).currentSession() == oldSessionId) {
                resetState.reset()
            }
        }

        val unsent = IllegalStateException("Abort signal was not sent")
        onError(unsent)
    }
}
