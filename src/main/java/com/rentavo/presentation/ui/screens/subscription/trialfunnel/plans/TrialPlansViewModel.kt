/*
 * Holds the trial plans screen's state. load follows the plan content through
 * PaywallUiStateUtils.observePaywallUiState, writes each content into selectedPlan and sets
 * hasError on failure. uiState joins selectedPlan, busy and hasError into the one
 * TrialPlansUiState the screen draws. onIntent handles the screen's intents: choosing a plan edits
 * selectedPlan in place, purchase and translate run through doSingleAction, and close navigates
 * back. Each load cancels the job of the one before it, so one load at a time writes the content.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.ChatConfig
import unnamed.EventWrapper
import unnamed.Logger
import unnamed.TrialEvents
import unnamed.TrialPlansContentUiState
import unnamed.TrialPlansStore
import unnamed.TrialPlansUiState

/**
 * The trial funnel's plans screen (the Kotlin form of the decompiled TrialPlansViewModel.java,
 * whose compiled lambdas are the pieces beside it): the monthly and yearly plans in the paywall's
 * language, the chosen one bought with its trial through revenueManager.
 */
class TrialPlansViewModel(
    private val plansStore: TrialPlansStore,
    val languageCodeStateHandler: LanguageCodeStateHandler,
    val revenueManager: MakeRevenueCatPurchaseUseCase,
    val context: Context,
    val analytics: AnalyticsImpl,
    private val chatConfig: ChatConfig,
) : NavDirectionsViewModelImpl() {
    /** Whether the plans failed to load; the screen then shows its error. */
    private val hasError = MutableStateFlow(false)

    /** The content with the plan chosen; null until it loads. */
    val selectedPlan = MutableStateFlow<TrialPlansContentUiState?>(null)
    /**
     * replay = 1 keeps the last event for a collector that subscribes after it was emitted, such
     * as one that comes back after a configuration change.
     */
    val events = MutableSharedFlow<EventWrapper<TrialEvents>>(replay = 1)
    val eventsFlow: SharedFlow<EventWrapper<TrialEvents>> = events.asSharedFlow()

    /**
     * A change in any of the three flows rebuilds the state. Before the first combination the
     * screen sees the initial value given to stateIn, with no content and both flags false.
     */
    val uiState: StateFlow<TrialPlansUiState> = combine(selectedPlan, busy, hasError) { content, busy, failed ->
        combinePlansUiState(content, hasError = failed, isLoading = busy)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), TrialPlansUiState(null, false, false))

    /**
     * The job of the running load, kept so that the next load can cancel it first.
     */
    private var loading: Job? = null

    init {
        // Loading starts when the view model is created, so the content does not wait for an
        // Initialize intent.
        load()
    }

    /** Follows the plans in the paywall's language; a failed load is shown as the screen's error. */
    private fun load() {
        // Cancelling first keeps an older load from writing selectedPlan after a new one starts.
        // Clearing hasError hides the error while the retry runs.
        loading?.cancel()
        hasError.value = false
        loading = PaywallUiStateUtils.observePaywallUiState(
            navigation = this,
            handler = languageCodeStateHandler,
            transform = plansStore::observe,
            onFailure = { hasError.value = true },
            onState = { content -> selectedPlan.value = content },
            analytics = analytics,
            config = chatConfig,
        ).launchIn(viewModelScope)
    }

    fun onIntent(intent: TrialPlansIntent) {
        Logger.i("intent [trial-plans]: $intent")
        when (intent) {
            // Initialize reloads only after a failure and is ignored while a load is working, so
            // the retry button can't restart a healthy load.
            TrialPlansIntent.Initialize -> if (hasError.value) load()
            TrialPlansIntent.SelectMonthly -> choose(monthly = true)
            TrialPlansIntent.SelectYearly -> choose(monthly = false)
            // onStart and onFinish set and clear busy around the purchase, which makes isLoading
            // true and disables the buy button; an error goes to showError.
            TrialPlansIntent.Purchase -> doSingleAction(
                name = intent.toString(),
                onError = { showError(it) },
                onStart = { setBusy() },
                onFinish = { clearBusy() },
            ) {
                purchaseSelectedPlan(this)
            }
            // Translate also runs as a single action named after its intent, with errors shown the
            // same way, but it does not touch busy.
            TrialPlansIntent.Translate -> doSingleAction(name = intent.toString(), onError = { showError(it) }) {
                notifyLanguageToggle(this)
            }
            TrialPlansIntent.Close -> navigateBack(null)
        }
    }

    /**
     * One plan stays enabled: choosing monthly sets the monthly plan's isEnabled to true and the
     * yearly plan's to false, and choosing yearly does the reverse. Before the content loads, the
     * update leaves null as it is.
     */
    private fun choose(monthly: Boolean) {
        selectedPlan.update { content ->
            content?.copy(
                monthlyPlan = content.monthlyPlan.copy(isEnabled = monthly),
                yearlyPlan = content.yearlyPlan.copy(isEnabled = !monthly),
            )
        }
    }
}
