/*
 * Drives the personalization screen: user intents arrive through onIntent and are routed to a
 * session coordinator, a reveal coordinator, an avatar host and a completion coordinator. Two
 * shared state flows connect these parts. uiState holds what the screen shows, and revealState
 * holds the reveal queue and the user id, and both coordinators read and write them. The session
 * coordinator reports loading, turn and result events through callbacks that start the reveal or
 * prefetch audio. Completion cancels the reveal, optionally plays a save sound, persists the
 * result and navigates back.
 */
package com.rentavo.presentation.features.personalization

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.presentation.features.avatar.AvatarHost
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.player.playSoundOnce
import com.rentavo.presentation.ui.core.ActionConflictPolicy
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AvatarHandleFactory
import unnamed.AvatarSlotUi
import unnamed.PersonalizationIntent
import unnamed.LessonPersonalizationMessage
import unnamed.LogHolder
import unnamed.OptionsState
import unnamed.PersonalizationDependencies
import unnamed.PersonalizationUiState
import unnamed.ReplayMessage
import unnamed.TranslateMessage

// ViewModel for the personalization flow.
internal class PersonalizationViewModel(
    private val application: Application,
    private val analytics: AnalyticsImpl,
    avatarRenderer: AvatarHandleFactory,
    playerFactory: PlaybackSessionHolderFactory,
    private val cache: CachedAudioUseCase,
    taggedHolder: Pair<SmoothTransitionUseCase, AppDataStore>,
    dependencies: PersonalizationDependencies,
) : NavDirectionsViewModelImpl() {

    /**
     * Shared with the session coordinator as sessionState and with the reveal coordinator as
     * uiState, so updates made here, such as clearing playingMessageId, are seen by both.
     */
    private val uiState = MutableStateFlow(PersonalizationUiState())
    internal val uiStateFlow: StateFlow<PersonalizationUiState> = uiState.asStateFlow()
    /**
     * Passed as pendingActionState and queueState; this class reads messageIds, revealCursor and
     * userId from it.
     */
    private val revealState = MutableStateFlow(OptionsState())

    /**
     * One player bound to viewModelScope is shared by the avatar host and the reveal coordinator,
     * so stopping it in either place stops all message audio.
     */
    private val playerHolder = playerFactory.createPlayer(viewModelScope)
    private val avatarController = AvatarHost(
        avatarRenderer,
        playerHolder,
        viewModelScope,
        AvatarSurface.Personalization,
    )
    /**
     * Emits a slot with a null renderer until the host provides a handle; WhileSubscribed(5000)
     * keeps the upstream collected for five seconds after the last collector leaves.
     */
    internal val avatarFlow: StateFlow<AvatarSlotUi> = combine(
        avatarController.handleFlow,
        avatarController.placeholderFlow,
    ) { handle, placeholder -> AvatarSlotUi(handle?.renderer, placeholder.res, placeholder.resolved) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AvatarSlotUi())
    /** The audio downloads of the tutor's messages, started as each turn arrives. */
    private val audioDownloads = AudioBytesAwaiter()
    /**
     * Guards ScreenShown so the snapshot load or start runs once per ViewModel.
     */
    private var screenShown = false
    /**
     * Set on the first FingerprintAnimationCompleted in FinalConfirmation and never reset, so
     * completion is launched once.
     */
    private var fingerprintAnimationStarted = false
    /**
     * False until the first ResumeRequested, which only sets it; from the second resume on it lets
     * the avatar be resumed.
     */
    private var isTimerRunning = false

    /**
     * Built from the paired transition use case and data store; it supplies the sound setting, the
     * completion write and a saveJob that onCleared cancels.
     */
    @JvmField internal val saveCoordinator = PersonalizationCompletionCoordinator(
        scope = viewModelScope,
        smoothTransitionUseCase = taggedHolder.first,
        appDataStore = taggedHolder.second,
    )
    /**
     * Declared before revealCoordinator because the bound reference
     * sessionController::persistSnapshot needs it. The callback lambdas read revealCoordinator
     * only when they run, so they rely on it being set by then.
     */
    private val sessionController: PersonalizationSessionCoordinator = PersonalizationSessionCoordinator(
        sessionState = uiState,
        pendingActionState = revealState,
        submitUseCase = dependencies.submitUseCase,
        answerUseCase = dependencies.answerUseCase,
        snapshotRepository = dependencies.dataManager,
        userIdProvider = dependencies.userIdProvider,
        translateBtnUseCase = dependencies.scenarioProvider,
        appLanguageProvider = dependencies.appLanguageProvider,
        analyticsTracker = dependencies.analyticsTracker,
    ).also { controller ->
        controller.onLoadingStarted = { avatarController.pause() }
        // A turn starting and a turn finishing both ask the reveal coordinator to start its
        // sequence if needed.
        controller.onTurnStarted = { revealCoordinator.startSequentialRevealIfNeeded() }
        controller.onTurnFinished = { revealCoordinator.startSequentialRevealIfNeeded() }
        controller.onResultsUpdated = { results -> prefetchAudio(results) }
        controller.onFinalConfirmation = PersonalizationPreloadAction(this)
    }
    private val revealCoordinator: PersonalizationRevealCoordinator = PersonalizationRevealCoordinator(
        scope = viewModelScope,
        uiState = uiState,
        queueState = revealState,
        player = playerHolder,
        avatarController = avatarController,
        audioRepository = audioDownloads,
        revealCallback = sessionController::persistSnapshot,
    )

    /** Starts downloading the audio of the tutor's newest messages, once per URL. */
    private fun prefetchAudio(messages: List<LessonPersonalizationMessage>) {
        // Messages without an audio URL are skipped, and getOrPut starts at most one download per
        // URL. For example, two calls that both carry URL u start one async job. The jobs live in
        // viewModelScope and end with it.
        messages.mapNotNull { it.audio?.url }.forEach { url ->
            audioDownloads.pendingDownloads.getOrPut(url) { viewModelScope.async { cache.getCachedAudio(url) } }
        }
    }

    /**
     * Every action is run through doSingleAction under a name with IgnoreNew as the default
     * policy; only replay passes Relaunch.
     */
    private fun launchAction(name: String, policy: ActionConflictPolicy = ActionConflictPolicy.IgnoreNew, action: suspend () -> Unit) {
        doSingleAction(name, policy) { action() }
    }

    /**
     * Every intent is logged before dispatch. Each branch that launches work goes through
     * launchAction, while stop and navigation steps run directly on the caller's thread.
     */
    internal fun onIntent(intent: PersonalizationIntent) {
        LogHolder.logger.debug("intent [personalization]: ${intent}")
        when (intent) {
            ScreenShown -> {
                if (screenShown) return
                screenShown = true
                launchAction("start") { sessionController.loadSnapshotOrStart() }
            }

            // Clears the text that TranslateMessage sets.
            ClearSelection -> uiState.update { it.copy(textToTranslate = null) }
            ToggleNativeOptions -> launchAction("toggle-native-options") { sessionController.toggleNativeOptions() }

            // Ignored outside FinalConfirmation.
            FingerprintAnimationCompleted -> {
                if (uiState.value.phase == PersonalizationPhase.FinalConfirmation &&
                    !fingerprintAnimationStarted
                ) {
                    fingerprintAnimationStarted = true
                    launchAction("fingerprint-completed") { completePersonalization() }
                }
            }

            RetryRequested -> launchAction("retry") { sessionController.handleRetry() }

            // Stops the reveal the same way completion and onCleared do, then disposes the avatar
            // before leaving, without waiting for any launched action.
            ExitRequested -> {
                analytics.trackEvent(SessionExitEvent, null)
                revealCoordinator.active = true
                revealCoordinator.sequenceJob?.cancel()
                revealCoordinator.sequenceJob = null
                avatarController.dispose()
                navigateBack(null)
            }

            ResumeRequested -> {
                // active is set to true wherever the reveal sequence is stopped, so here
                // it tells whether the reveal must be restarted; it is cleared so a second resume
                // does not restart it again.
                val shouldRestart = revealCoordinator.active
                revealCoordinator.active = false
                // For example, the first resume after a stop sees false here, so the reveal
                // restarts without avatarController.resume. A later resume after another stop sees
                // true and does both.
                val shouldInvalidate = isTimerRunning
                isTimerRunning = true
                if (shouldRestart && shouldInvalidate) {
                    avatarController.resume()
                }
                if (shouldRestart) {
                    revealCoordinator.startSequentialRevealIfNeeded()
                }
            }

            RestartRequested -> {
                revealCoordinator.active = true
                // The message on screen is read before the state is cleared below, since the step
                // lookup needs it.
                val selected = uiState.value.audioLoadingMessageId
                revealCoordinator.sequenceJob?.cancel()
                revealCoordinator.sequenceJob = null
                // For messageIds [a, b, c] and selected b, revealCursor becomes 1. An id not in
                // the list gives -1, which takes the ?: branch and leaves the cursor unchanged.
                if (selected != null) {
                    // Return the reveal to the message that was on screen, or keep the current step.
                    revealCoordinator.queueState.update { options ->
                        options.copy(revealCursor = options.messageIds.indexOf(selected).takeIf { it >= 0 } ?: options.revealCursor)
                    }
                }
                // Audio is stopped and the loading and playing markers are cleared, so no message
                // shows as loading or playing after the restart.
                avatarController.pause()
                revealCoordinator.player.stop()
                uiState.update { it.copy(audioLoadingMessageId = null, playingMessageId = null, isPlayingSlow = false) }
            }

            is OptionSelected -> {
                // Playback is stopped and the playing markers are cleared before the selection is
                // handed to the session coordinator.
                revealCoordinator.avatarController.stopPlayback(true)
                revealCoordinator.player.stop()
                uiState.update { it.copy(playingMessageId = null, isPlayingSlow = false) }
                launchAction("option-selection") { sessionController.handleOptionSelected(intent.optionId, intent.analyticsKey) }
            }

            is ReplayMessage -> handleReplayToggle(intent.messageId, isSlow = false)
            is ReplayStarted -> handleReplayToggle(intent.messageId, isSlow = true)
            is TranslateMessage -> {
                // An id that matches no conversation entry is ignored.
                val entry = uiState.value.conversationEntries.firstOrNull { it.id == intent.messageId } ?: return
                revealCoordinator.avatarController.stopPlayback(true)
                revealCoordinator.player.stop()
                uiState.update {
                    it.copy(playingMessageId = null, isPlayingSlow = false, textToTranslate = entry.text)
                }
            }
        }
    }

    private fun handleReplayToggle(messageId: String, isSlow: Boolean) {
        val state = uiState.value
        // Same message and same speed means the tap repeats the current replay. For example, a
        // normal replay of m followed by ReplayMessage(m) is the same replay, while
        // ReplayStarted(m) is not.
        val isSameReplay = state.playingMessageId == messageId && state.isPlayingSlow == isSlow
        if (isSameReplay) {
            val job = revealCoordinator.sequenceJob
            // Avatar playback is stopped here only when no reveal sequence is running.
            if (job == null || !job.isActive) {
                avatarController.stopPlayback(true)
            }
        }
        // Relaunch under the shared "playback" name, with isSameReplay telling the coordinator
        // whether this repeats the current replay.
        launchAction("playback", ActionConflictPolicy.Relaunch) {
            revealCoordinator.handleReplay(messageId, isSlow, isSameReplay)
        }
    }

    /**
     * Marks the reveal as stopped and cancels it before any sound plays, so no revealed message
     * audio overlaps the save sound.
     */
    private suspend fun completePersonalization() {
        revealCoordinator.active = true
        revealCoordinator.sequenceJob?.cancel()
        revealCoordinator.sequenceJob = null
        avatarController.stopPlayback(true)
        try {
            if (saveCoordinator.isSoundEnabled()) {
                val soundResult = try {
                    playSoundOnce(application.applicationContext, R.raw.personalization_save, "personalization-save")
                    Result.success(Unit)
                } catch (cause: Throwable) {
                    // Cancellation still propagates; only playback failures are swallowed.
                    coroutineContext.ensureActive()
                    Result.failure(cause)
                }
                soundResult.exceptionOrNull()?.let { cause ->
                    LogHolder.logger.error(cause, "Personalization save sound could not play")
                }
            }
        } finally {
            // The completion is persisted in finally, so it is attempted even when the sound step
            // throws.
            withContext(NonCancellable) { persistCompletionIfUserKnown() }
        }
        // Reached only when the sound step and the completion write finish without throwing.
        navigateBack(null)
    }

    private suspend fun persistCompletionIfUserKnown() {
        // Without a user id the per-user writes are skipped and logged.
        val userId = revealState.value.userId
        if (userId == null) {
            LogHolder.logger.log("Personalization complete — user id unavailable, skipping per-user writes")
        } else {
            saveCoordinator.persistCompletion(userId)
        }
    }

    public override fun onCleared() {
        // Cancels the reveal sequence and any pending save job, marks the reveal as stopped and
        // disposes the avatar.
        revealCoordinator.sequenceJob?.cancel()
        saveCoordinator.saveJob?.cancel()
        revealCoordinator.active = true
        revealCoordinator.sequenceJob?.cancel()
        revealCoordinator.sequenceJob = null
        avatarController.dispose()
    }
}
