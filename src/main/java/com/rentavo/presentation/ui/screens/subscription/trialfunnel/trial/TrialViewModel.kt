/*
 * Drives the trial paywall screen by turning the offering stream from GetTrialScreenUiStateUseCase
 * into a TrialScreenState that also carries the busy flag and a viseme toggle. It routes intents
 * from onIntent to navigation, trial purchase and restore calls. The offering and the opening
 * context arrive on separate paths and meet in screenTypeReadiness, which sends one paywall
 * analytics event once both are set and is then reset. Visemes are switched on the first time
 * non-null content appears, and Close picks its target from the last OpeningContextReceived.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.RestoreRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.toConfigJson
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.AppLogger
import unnamed.ChatConfig
import unnamed.Close
import unnamed.NavigateToDestination
import unnamed.GetTrialScreenUiStateUseCase
import unnamed.OpeningContextReceived
import unnamed.PauseAvatar
import unnamed.PaywallScreenEvent
import unnamed.ReplayPendingIntent
import unnamed.RestoreFailure
import unnamed.RestorePurchases
import unnamed.ResumeAvatar
import unnamed.ScreenTypeReadiness
import unnamed.SeeAllPlans
import unnamed.StartTrial
import unnamed.TrialIntent
import unnamed.TrialScreenState

internal class TrialViewModel(
    getLandingOnboardingOffering: GetTrialScreenUiStateUseCase,
    subscriptionController: LanguageCodeStateHandler,
    revenueManager: MakeRevenueCatPurchaseUseCase,
    appContext: Context,
    analyticsTracker: AnalyticsImpl,
    avatarVisemes: VisemesSynchronizerImpl,
    dispatcherProvider: ChatConfig,
    private val restorePurchase: RestoreRevenueCatPurchaseUseCase,
) : NavDirectionsViewModelImpl() {
    private val subscriptionController = subscriptionController
    private val revenueManager = revenueManager
    private val appContext = appContext
    private val analyticsTracker = analyticsTracker
    private val avatarVisemes = avatarVisemes
    /**
     * Null frames are dropped here, and this same flow instance is put into every
     * TrialScreenState, including the initial one.
     */
    private val visemeSource = avatarVisemes.frameFlow.filterNotNull()
    /**
     * Starts false and is only ever set to true, in setupVisemeSynchronization; nothing in this
     * class turns it back off.
     */
    private val enableVisemes = MutableStateFlow(value = false)
    /**
     * Kept apart from screenTypeReadiness because that copy is cleared after tracking, while Close
     * still reads the context later to choose its destination.
     */
    private val openingContext = MutableStateFlow<AnalyticsEvent.PaywallScreen.OpeningContext?>(value = null)
    /**
     * Gathers the two inputs the analytics event needs: config comes from onState and the context
     * from onIntent, and either may arrive first.
     */
    private val screenTypeReadiness =
        MutableStateFlow(value = ScreenTypeReadiness(openingContext = null, config = null))

    /**
     * replay = 1 keeps the last emitted intent, so a collector that starts later, such as
     * ReplayPendingIntent, receives it at once.
     */
    private val intentEvents = MutableSharedFlow<TrialIntent?>(replay = 1)
    val eventFlow = intentEvents.asSharedFlow()

    val screenContentFlow: StateFlow<TrialScreenState>

    init {
        val screenContent = PaywallUiStateUtils.observePaywallUiStateIn(
            navigation = this,
            handler = subscriptionController,
            transform = getLandingOnboardingOffering::observe,
            onState = { content ->
                screenTypeReadiness.update { old -> old.copy(config = content.offering) }
            },
            onFailure = {},
            analytics = analyticsTracker,
            config = dispatcherProvider
        )

        // combine emits only after all three sources have produced a value; until then, and while
        // nobody collects, observers see the initial state given to stateIn.
        screenContentFlow = combine(
            screenContent,
            busy.asStateFlow(),
            enableVisemes
        ) { paywallState, loading, visemesEnabled ->
            TrialScreenState(
                paywallState = paywallState,
                isLoading = loading,
                enableVisemes = visemesEnabled,
                visemeSource = visemeSource,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            TrialScreenState(
                paywallState = null,
                isLoading = false,
                enableVisemes = false,
                visemeSource = visemeSource
            )
        )

        // flowOn moves the onEach step, and with it the analytics call, onto
        // dispatcherProvider.default, while launchIn collects in viewModelScope.
        screenTypeReadiness
            .onEach(::trackScreenTypeIfReady)
            .flowOn(dispatcherProvider.default)
            .launchIn(viewModelScope)

        setupVisemeSynchronization(screenContent)
    }

    /**
     * The filter passes only true, and distinctUntilChanged lets just the first true through, so
     * the flag is written once per collection.
     */
    private fun setupVisemeSynchronization(screenContent: Flow<Any?>) {
        screenContent
            .map { content -> content != null }
            .filter { hasContent -> hasContent }
            .distinctUntilChanged()
            .onEach { enableVisemes.value = true }
            .launchIn(viewModelScope)
    }

    fun onIntent(intent: TrialIntent) {
        AppLogger.i("intent [trial]: $intent")
        when (intent) {
            is OpeningContextReceived -> {
                openingContext.value = intent.openingContext
                screenTypeReadiness.update { old -> old.copy(openingContext = intent.openingContext) }
            }

            PauseAvatar -> avatarVisemes.pausePreloading()
            ReplayPendingIntent -> launchAction {
                // first() suspends until eventFlow has a value and returns the replayed intent if
                // there is one; a null value is ignored instead of being dispatched again.
                eventFlow.first()
                    ?.let { pending: TrialIntent -> onIntent(pending) }
            }

            ResumeAvatar -> launchAction {
                avatarVisemes.resumePreloading()
            }

            // Onboarding opens the main graph instead of going back; any other context, including
            // none received yet, navigates back.
            Close -> when (openingContext.value) {
                AnalyticsEvent.PaywallScreen.OpeningContext.onboarding ->
                    navigate(NavigateToDestination(R.id.navMainGraph), null)

                else -> navigateBack(null)
            }

            SeeAllPlans -> navigate(NavigateToDestination(R.id.action_trialFragment_to_trialPlansFragment), null)

            // setBusy runs before the purchase and clearBusy in onFinish, and that busy state
            // feeds isLoading in screenContentFlow; a thrown error is passed to showError.
            StartTrial -> doSingleAction(
                name = intent.toString(),
                onError = { showError(it) },
                onStart = { setBusy() },
                onFinish = { clearBusy() },
            ) {
                revenueManager.startTrial(appContext)
            }

            // Only a RestoreFailure is rethrown; any other result ends the action with no further
            // step. No busy callbacks are passed, so the loading flag does not change during a
            // restore.
            RestorePurchases -> doSingleAction(
                name = intent.toString(),
                onError = { showError(it) },
            ) {
                // The restore tracks its own outcome; a failed one goes to the error handler.
                (restorePurchase() as? RestoreFailure)?.let { throw it.error }
            }
        }
    }

    /**
     * Runs on every readiness change but sends nothing until both fields are non-null. For
     * example, if the context is set first, it returns at the offering check. When the offering
     * arrives, the event is sent and both fields are cleared. The cleared value then re-enters
     * here and returns at the first check.
     */
    private suspend fun trackScreenTypeIfReady(readiness: ScreenTypeReadiness) {
        val (openingContext, offering) = readiness
        openingContext ?: return
        offering ?: return

        analyticsTracker.trackEvent(
            PaywallScreenEvent(
                openingContext = openingContext,
                paywallType = "trialPaywall",
                paywallJson = offering.toConfigJson(),
                0,
                "",
                AnalyticsEvent.PaywallScreen.PaywallBackground.SERIOUS_RENTAVO_VIDEO
            ),
            null
        )

        // The screen type is tracked once per readiness, so the pending state is cleared afterwards
        screenTypeReadiness.update { old -> old.copy(openingContext = null, config = null) }
    }
}
