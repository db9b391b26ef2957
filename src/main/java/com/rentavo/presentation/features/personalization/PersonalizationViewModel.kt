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
import com.rentavo.presentation.player.playSoundOnce
import com.rentavo.presentation.ui.core.ActionConflictPolicy
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AppSettings
import unnamed.AvatarRenderer
import unnamed.AvatarSlotUi
import unnamed.CacheDirectory
import unnamed.ClearSelection
import unnamed.CompletionContext
import unnamed.ExitRequested
import unnamed.FingerprintAnimationCompleted
import unnamed.FlowSharingConfig
import unnamed.Intent2
import unnamed.LogHolder
import unnamed.OptionSelected
import unnamed.OptionsState
import unnamed.PersonalizationDependencies
import unnamed.PersonalizationUiState
import unnamed.ReplayMessage
import unnamed.ReplayStarted
import unnamed.RestartRequested
import unnamed.ResumeRequested
import unnamed.RetryRequested
import unnamed.ScreenShown
import unnamed.SessionExitEvent
import unnamed.TaggedHolder2
import unnamed.ToggleNativeOptions
import unnamed.TranslateMessage

// ViewModel for the personalization flow.
internal class PersonalizationViewModel(
    private val application: Application,
    private val analytics: AnalyticsImpl,
    avatarRenderer: AvatarRenderer,
    playerFactory: CacheDirectory,
    private val cache: CachedAudioUseCase,
    taggedHolder: TaggedHolder2<SmoothTransitionUseCase, AppDataStore>,
    dependencies: PersonalizationDependencies,
    appSettings: AppSettings,
) : NavDirectionsViewModelImpl() {

    private val uiState = MutableStateFlow(PersonalizationUiState())
    internal val uiStateFlow: StateFlow<PersonalizationUiState> = uiState.asStateFlow()
    private val revealState = MutableStateFlow(OptionsState())

    private val playerHolder = playerFactory.createPlayer(viewModelScope)
    private val avatarController = AvatarHost(
        renderer = avatarRenderer,
        coreHolder = playerHolder,
        scope = viewModelScope,
        surface = AvatarSurface.Personalization,
    )
    private val avatar: StateFlow<AvatarSlotUi> = combine(
        avatarController.handleFlow,
        avatarController.placeholderFlow,
    ) { handle, placeholder -> AvatarSlotUi(handle, placeholder) }
        .stateIn(viewModelScope, FlowSharingConfig.defaultScope, AvatarSlotUi())
    private val cacheMap = mutableMapOf<String, Any>()
    private var screenShown = false
    private var fingerprintAnimationStarted = false
    private var isTimerRunning = false

    private val saveCoordinator = PersonalizationCompletionCoordinator(
        scope = viewModelScope,
        smoothTransitionUseCase = taggedHolder.first,
        appDataStore = taggedHolder.second,
    )
    /**
     * The callbacks below read revealCoordinator when they run, not when they are assigned, so
     * they can name a property declared after this one.
     */
    private val sessionController = PersonalizationSessionCoordinator(
        uiState = uiState,
        revealState = revealState,
        submitUseCase = dependencies.submitUseCase,
        answerUseCase = dependencies.answerUseCase,
        dataManager = dependencies.dataManager,
        userIdProvider = dependencies.userIdProvider,
        scenarioProvider = dependencies.scenarioProvider,
        appLanguageProvider = dependencies.appLanguageProvider,
        analyticsTracker = dependencies.analyticsTracker,
    ).also { controller ->
        controller.onLoadingStarted = { avatarController.pause() }
        controller.onTurnStarted = { revealCoordinator.startSequentialRevealIfNeeded() }
        controller.onTurnFinished = { turn -> revealCoordinator.onTurnFinished(turn) }
        controller.onFinalConfirmation = { revealCoordinator.showFinalConfirmation() }
        controller.onResultsUpdated = { results -> revealCoordinator.onResultsUpdated(results) }
    }
    private val revealCoordinator = PersonalizationRevealCoordinator(
        scope = viewModelScope,
        uiState = uiState,
        revealState = revealState,
        player = playerHolder,
        avatarController = avatarController,
        onFinalConfirmation = { sessionController.confirmFinalStep() },
        onRevealCompleted = sessionController::persistSnapshot,
    )

    internal fun onIntent(intent: Intent2) {
        LogHolder.logger.debug("intent [personalization]: ${intent}")
        when (intent) {
            ScreenShown -> {
                // The session starts only once per ViewModel, however often the screen reports
                // being shown.
                if (screenShown) return
                screenShown = true
                launchAction("start") { sessionController.start() }
            }

            ClearSelection -> uiState.update { it.copy(visibleTranslation = null) }
            ToggleNativeOptions -> launchAction("toggle-native-options") { sessionController.toggleNativeOptions() }

            FingerprintAnimationCompleted -> {
                // Completion is honoured only in the final confirmation phase and only once, so a
                // repeated animation callback cannot save and navigate twice.
                if (uiState.value.phase == PersonalizationPhase.FinalConfirmation &&
                    !fingerprintAnimationStarted
                ) {
                    fingerprintAnimationStarted = true
                    launchAction("fingerprint-completed") { completePersonalization() }
                }
            }

            RetryRequested -> launchAction("retry") { sessionController.retry() }

            ExitRequested -> {
                analytics.trackEvent(SessionExitEvent, null)
                revealCoordinator.isSoundEnabled = true
                revealCoordinator.sequenceJob?.cancel()
                revealCoordinator.sequenceJob = null
                avatarController.dispose()
                navigateBack(null)
            }

            ResumeRequested -> {
                // isSoundEnabled is set to true wherever the reveal sequence is stopped, so here
                // it tells whether the reveal must be restarted; it is cleared so a second resume
                // does not restart it again.
                val shouldRestart = revealCoordinator.isSoundEnabled
                revealCoordinator.isSoundEnabled = false
                // The first resume only marks the timer as running; the avatar is resumed from the
                // second resume onward, and only when the reveal was stopped.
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
                revealCoordinator.isSoundEnabled = true
                // The on-screen choices are read before the state is cleared below, since the step
                // lookup needs them.
                val selected = uiState.value.displayChoices
                revealCoordinator.sequenceJob?.cancel()
                revealCoordinator.sequenceJob = null
                if (selected != null) {
                    // Return the reveal to the message that was on screen, or keep the current step.
                    revealCoordinator.revealState.update { options ->
                        options.copy(step = options.options.indexOf(selected).takeIf { it >= 0 } ?: options.step)
                    }
                }
                avatarController.pause()
                revealCoordinator.player.stop()
                uiState.update { it.copy(displayChoices = null, playingMessageId = null, isPlayingSlow = false) }
            }

            is OptionSelected -> {
                // Any playback is stopped before the selection is sent, so audio never overlaps
                // the next turn.
                revealCoordinator.avatarController.stopPlayback(immediate = true)
                revealCoordinator.player.stop()
                uiState.update { it.copy(playingMessageId = null, isPlayingSlow = false) }
                launchAction("option-selection") { sessionController.selectOption(intent) }
            }

            is ReplayMessage -> handleReplayToggle(intent.messageId, isSlow = false)
            is ReplayStarted -> handleReplayToggle(intent.messageId, isSlow = true)
            is TranslateMessage -> {
                // An unknown message id is ignored without touching playback.
                val entry = uiState.value.conversation.firstOrNull { it.id == intent.messageId } ?: return
                revealCoordinator.avatarController.stopPlayback(immediate = true)
                revealCoordinator.player.stop()
                uiState.update {
                    it.copy(playingMessageId = null, isPlayingSlow = false, visibleTranslation = entry.translation)
                }
            }
        }
    }

    private fun handleReplayToggle(messageId: String, isSlow: Boolean) {
        val state = uiState.value
        // A repeat tap on the message already playing at the same speed counts as a toggle-off.
        val isSameReplay = state.playingMessageId == messageId && state.isPlayingSlow == isSlow
        if (isSameReplay) {
            val job = revealCoordinator.sequenceJob
            // The avatar is stopped here only when no reveal sequence is running.
            if (job == null || !job.isActive) {
                avatarController.stopPlayback(immediate = true)
            }
        }
        launchAction("playback", ActionConflictPolicy.Relaunch) {
            revealCoordinator.toggleReplay(messageId, isSlow, isSameReplay)
        }
    }

    private suspend fun completePersonalization() {
        // The reveal is stopped before the save sound so sequence audio and the sound do not
        // overlap.
        revealCoordinator.isSoundEnabled = true
        revealCoordinator.sequenceJob?.cancel()
        revealCoordinator.sequenceJob = null
        avatarController.stopPlayback(immediate = true)
        try {
            if (saveCoordinator.isSoundEnabled()) {
                // The save sound is best effort: a playback failure is logged and the flow
                // continues.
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
            // The snapshot is persisted in finally, so it is attempted even when the sound step
            // throws.
            withContext(CompletionContext) { sessionController.persistSnapshot() }
        }
        // Navigation happens only when the steps above finished without throwing.
        navigateBack(null)
    }

    public override fun onCleared() {
        // Running jobs are cancelled and the avatar is disposed, since nothing can observe them
        // once the ViewModel is cleared.
        revealCoordinator.sequenceJob?.cancel()
        revealCoordinator.transitionJob?.cancel()
        saveCoordinator.saveJob?.cancel()
        revealCoordinator.isSoundEnabled = true
        revealCoordinator.sequenceJob?.cancel()
        revealCoordinator.sequenceJob = null
        avatarController.dispose()
    }
}
