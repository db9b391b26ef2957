package com.rentavo.presentation.features.chat

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.model.ChatType
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.HandsFreeModeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import unnamed.ChatConfig
import unnamed.ConnectedState
import unnamed.DeviceInfo
import unnamed.DisconnectedState
import unnamed.HandsFree32BitWarningConfirmed
import unnamed.HandsFree32BitWarningDismissed
import unnamed.HandsFree32BitWarningDisplayed
import unnamed.HandsFreeEvent
import unnamed.HandsFreeStateUi
import unnamed.IdleOverlayState

/**
 * Owns the hands-free UI state for the chat screen: the 32-bit warning
 * dialog gating activation and the popup-shown flag.
 */
internal class HandsFreeStateManager(
    val useCase: HandsFreeModeUseCase,
    private val preferences: DeviceInfo,
    private val dataManager: AppDataStore,
    private val analytics: AnalyticsImpl,
    data: ChatData,
    scope: CoroutineScope,
    avatarState: AvatarStateManager,
    sessionManager: ChatConfig,
) {
    private val handsFreeAllowed = !data.isReadMode

    /**
     * A failing preference stream reads as hands-free off instead of ending uiState.
     */
    private val handsFreeMode = useCase.observeHandsFreeModeState().catch { emit(DisconnectedState(false)) }

    private val warningShown = MutableStateFlow(false)
    /**
     * Set from inside uiState, so it only tracks the enabled flag while uiState has a subscriber.
     */
    private val handsFreeAvailable = MutableStateFlow(false)

    /**
     * Server VAD unavailable for this session (CapturePolicyImpl, still out, reads it). Nothing sets
     * it yet: the fact is the transport's backendVadUnavailable, which the chat view model (out) is
     * to hand on here when it enters.
     */
    val isVadUnavailable = MutableStateFlow(false)

    // Collectors receive the read-only StateFlow interface.
    val handsFreeActiveFlow: StateFlow<Boolean> = handsFreeAvailable.asStateFlow()

    /** False until the popup was shown once. */
    private val popupShown =
        dataManager.observeHandsFreePopupShown()

    private val isScenario =
        data.chatType == ChatType.Scenario ||
            data.chatType == ChatType.ScenarioEndless ||
            data.chatType == ChatType.ScenarioCustom

    /** Current hands-free UI state; [awaitSettled] waits on its `isSettled` flag. */
    val uiState: StateFlow<HandsFreeStateUi> =
        combine(
            handsFreeMode,
            popupShown,
            warningShown,
            avatarState.uiState,
        ) { mode, shown, warningVisible, avatar ->
            // A chat that does not allow hands-free shows the unavailable overlay; the toggle
            // shows only during the avatar video call or a scenario.
            HandsFreeStateUi(
                mode = if (handsFreeAllowed) mode else IdleOverlayState,
                showTryHandsFree = handsFreeAllowed && !shown,
                show32BitWarning = warningVisible,
                showToggle = handsFreeAllowed && (avatar.isVideoCallActive || isScenario),
                isToggleOnOff = handsFreeAllowed && mode is ConnectedState,
                isSettled = true,
                isAvatarInitialized = avatar.isInitialized,
            )
        }.onEach { handsFreeAvailable.value = it.isToggleOnOff }
            .distinctUntilChanged()
            .onEach { }
            .flowOn(Dispatchers.Default)
            .stateIn(scope, SharingStarted.WhileSubscribed(), HandsFreeStateUi())

    /** Suspends until [uiState] is settled. */
    suspend fun awaitSettled() {
        // The initial value has isSettled false and every combined value has it true, so this waits
        // for all four sources; under WhileSubscribed this wait itself starts the upstream.
        if (!uiState.value.isSettled) uiState.first { it.isSettled }
    }

    suspend fun on32BitWarningConfirm() {
        analytics.trackEvent(
            HandsFree32BitWarningConfirmed,
            null,
        )

        warningShown.value = false

        dataManager.updateHandsFreePopupShown(true)
        dataManager.updateHandsFree32BitWarningShown(true)

        useCase.update(true)
    }

    fun dismiss32BitWarning() {
        analytics.trackEvent(
            HandsFree32BitWarningDismissed,
            null,
        )

        warningShown.value = false
    }

    suspend fun onHandsFreeToggled() {
        analytics.trackEvent(HandsFreeEvent.Toggled, null)

        // Devices that are not 32-bit enable hands-free directly, with no warning.
        if (!preferences.useDataStore) {
            useCase.update(true)
            dataManager.updateHandsFreePopupShown(true)
            return
        }

        val warningConfirmed = dataManager.isHandsFree32BitWarningShown()
        // Only a warning confirmed before (exactly true) enables directly; false or null shows the
        // warning instead of enabling.
        if (warningConfirmed == true) {
            useCase.update(true)
            dataManager.updateHandsFreePopupShown(true)
        } else {
            analytics.trackEvent(
                HandsFree32BitWarningDisplayed,
                null,
            )

            // Activation then waits for on32BitWarningConfirm(), which enables hands-free and
            // records both the popup and the warning as shown.
            warningShown.value = true
        }
    }

    companion object
}
