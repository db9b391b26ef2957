/*
 * Drives a paywall screen. The init block joins repository, remote-config and local flows into one
 * uiState StateFlow, and onIntent turns user actions into purchases, navigation, analytics and
 * one-off UiEvents. Discount handling runs through shared state: sessionDiscountSource picks an
 * entry or dismiss source and mirrors it into discountPopupSourceFlow. The first exit attempt sets
 * exitProcessingFlow and, when a source exists, opens the discount popup instead of leaving. The
 * paywall-shown event waits until InitPaywall has supplied the opening context and plansState has
 * supplied an offering, then resets that pair after tracking.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.DiscountOfferType
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.PaywallBackground
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.domain.entities.enums.PaywallVideoVariant
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.PaywallDiscountSource
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.presentation.revenue.GeneralRevenueCatException
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.paywall.PaywallDiscountInteractor
import com.rentavo.presentation.revenue.paywall.PaywallDiscountWindowLogger
import com.rentavo.presentation.revenue.toConfigJson
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils.handlePurchaseResult
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils.observePaywallUiStateIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BackPress
import unnamed.ChatConfig
import unnamed.CloseButtonClick
import unnamed.DiscountPopupDismiss
import unnamed.DiscountPopupRedeem
import unnamed.DiscountOfferPopup
import unnamed.InitPaywall
import unnamed.NavigateToDestination
import unnamed.OfferedDiscount
import unnamed.PaywallBackPressedEvent
import unnamed.PaywallScreenCloseBtnClicked
import unnamed.PaywallScreenCloseClick
import unnamed.PaywallScreenEvent
import unnamed.PaywallScreenIntent
import unnamed.PaywallShownEventState
import unnamed.PaywallUiState
import unnamed.PaywallScreenUiState
import unnamed.PrivacyPolicyClick
import unnamed.RevenueBridgeHandle
import unnamed.RevenueDependencies
import unnamed.SessionState
import unnamed.SelectPlan
import unnamed.SubscribeClick
import unnamed.TermsClick
import unnamed.TimeProvider
import unnamed.UserConfiguration
import unnamed.TranslateClick

/**
 * Two PaywallDiscountInteractor parameters are taken. Dismissals and onPaywallAchieved go through
 * paywallRepository, while popup acceptance and offer resolution go through
 * paywallDiscountRepository.
 */
internal class PaywallViewModel(
    private val purchaseManager: MakeRevenueCatPurchaseUseCase,
    revenueDeps: RevenueDependencies,
    private val analytics: AnalyticsImpl,
    private val context: Context,
    private val languageCodeStateHandler: LanguageCodeStateHandler,
    private val avatarVisemes: VisemesSynchronizerImpl,
    private val paywallRepository: PaywallDiscountInteractor,
    private val paywallDiscountRepository: PaywallDiscountInteractor,
    private val paywallUseCase: OnboardingAndSsoUseCase,
    paywallDiscountWindowLogger: PaywallDiscountWindowLogger,
    private val paywallDiscountReplenishScheduler: SessionState,
    private val timeProvider: TimeProvider,
    chatConfig: ChatConfig,
    dataManager: AppDataStore,
    private val mediaPlayer: PlaybackSessionManager,
) : NavDirectionsViewModelImpl() {

    lateinit var videoLoopJob: Job

    /**
     * Only the collector at the end of init assigns this. Like any lateinit, reading it before
     * that collector has run throws.
     */
    lateinit var selectedPlanUiType: PlanUiType

    val displayedMediaFramesFlow = avatarVisemes.frameFlow

    /**
     * Discount popup visibility. showDiscountPopupAndTrack sets it to true, and the redeem and
     * dismiss intents set it back to false. Both discountPopup and planDiscountBanner read it.
     */
    private val uiMsgStateFlow = MutableStateFlow(false)

    /**
     * Becomes true on the first exit attempt, so the next exit navigates straight away. It also
     * stops the DISMISS source from being picked for later store emissions.
     */
    private val exitProcessingFlow = MutableStateFlow(false)
    /**
     * Gathers the opening context from InitPaywall and the offering from plansState.
     * trackPaywallShownIfReady resets it to nulls after sending the event.
     */
    private val paywallShownEventInternal =
        MutableStateFlow(PaywallShownEventState(null, null))

    private val translationStateFlow = MutableStateFlow(0)
    /**
     * The selected plan, starting at Year. Both purchase paths buy whatever this holds at the
     * moment of the click.
     */
    private val accountSettings = MutableStateFlow(PlanUiType.Year)
    /**
     * Stays null until InitPaywall arrives. Until then navigateOnExit takes the back branch.
     */
    private val openingContextFlow = MutableStateFlow<OpeningContext?>(null)

    /**
     * Has no replay. An event emitted while nothing collects uiEvents is dropped.
     */
    private val uiEventsFlow = MutableSharedFlow<UiEvent>()
    val uiEvents = uiEventsFlow.asSharedFlow()

    /**
     * Mirrored from sessionDiscountSource by a collector in init. showDiscountPopupAndTrack also
     * writes it directly.
     */
    private val discountPopupSourceFlow = MutableStateFlow<PaywallDiscountSource?>(null)

    val plansState: StateFlow<PaywallScreenUiState?>

    val ctaFooterVariant: StateFlow<PaywallCTAFooterVariants>

    val isVideoEnabledFlow: Flow<Boolean>

    val videoVariant: StateFlow<PaywallVideoVariant>

    private val isLoading = MutableStateFlow(false)
    /**
     * Paused on close, released in onCleared, and passed into uiState as videoSession.
     */
    private val activeRevenueBridge = MutableStateFlow<RevenueBridgeHandle?>(null)

    val uiState: StateFlow<PaywallUiState>

    init {
        // Yields the offered discount only while the popup is visible and a source is set. For
        // example, with offer X, isVisible true and source DISMISS the result is X; set isVisible
        // to false and it becomes null. The dismiss flow is combined only so that its changes
        // trigger a recompute.
        val discountPopup =
            combine(
                dataManager.observeOfferedDiscount(),
                dataManager.observeDismissDiscount(),
                uiMsgStateFlow,
                discountPopupSourceFlow,
            ) { discountOffer, _, isVisible, source ->
                discountOffer.takeIf { isVisible && source != null }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null,
            )

        // The helper loads an offering for each language code. onState stores the offering for the
        // shown event, and a load failure leaves the screen through navigateOnExit.
        plansState = observePaywallUiStateIn(
            navigation = this,
            handler = languageCodeStateHandler,
            transform = { languageCode -> revenueDeps.onOfferingLoaded(languageCode) },
            onState = { plans -> paywallShownEventInternal.update { it.copy(config = plans.offering) } },
            onFailure = { navigateOnExit() },
            analytics = analytics,
            config = chatConfig,
        )

        // An entry offer takes priority. The dismiss state only counts while no exit is in
        // progress. The scan keeps the last non-null source, so ENTRY followed by (null, null)
        // stays ENTRY. Once a source has been set, this flow never returns to null.
        val sessionDiscountSource =
            combine(
                dataManager.observeEntryDiscount(),
                dataManager.observeDismissDiscount(),
            ) { discountOffer, discountState -> discountOffer to discountState }
                .map { (discountOffer, discountState) ->
                    when {
                        discountOffer != null -> PaywallDiscountSource.ENTRY
                        // exitProcessingFlow is read here, not combined. Flipping it does not
                        // re-evaluate anything; it only affects later emissions from the two
                        // stores.
                        discountState != null && !exitProcessingFlow.value -> PaywallDiscountSource.DISMISS
                        else -> null
                    }
                }
                .scan(null as PaywallDiscountSource?) { previous, current -> current ?: previous }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5_000),
                    initialValue = null,
                )

        // Shows the offer as an inline banner only when a source exists, the plans are loaded and
        // the popup is hidden. Because this flow and discountPopup test opposite values of
        // uiMsgStateFlow, at most one of them is non-null at a time.
        val planDiscountBanner =
            combine(
                dataManager.observeOfferedDiscount(),
                dataManager.observeDismissDiscount(),
                uiMsgStateFlow,
                sessionDiscountSource,
                plansState,
            ) { discountOffer, _, isPopupVisible, source, plans ->
                discountOffer.takeIf { source != null && !isPopupVisible && plans != null }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null,
            )

        // A null remote config falls back to UserConfiguration.Default. WhileSubscribed() has no
        // timeout, so the upstream stops as soon as the last subscriber leaves.
        ctaFooterVariant =
            dataManager.observeUserRemoteConfigInfo()
                .map { (it ?: UserConfiguration.Default).paywallCTAFooter }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = PaywallCTAFooterVariants.SUBSCRIBE_NOW,
                )

        // This is a cold flow. Each collector, meaning the stateIn below and the combine launched
        // on InitPaywall, runs its own collection of the remote config.
        isVideoEnabledFlow = dataManager.observeUserRemoteConfigInfo().map { (it ?: UserConfiguration.Default).enablePaywallAvatarBackground }
        val isVideoEnabled =
            isVideoEnabledFlow.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = false,
            )

        videoVariant =
            dataManager.observeUserRemoteConfigInfo()
                .map { (it ?: UserConfiguration.Default).paywallVideoVariant }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = PaywallVideoVariant.SERIOUS_RENTAVO,
                )

        // When video is disabled this yields null, so no top media variant reaches the state.
        val paywallTopMediaConfig =
            combine(isVideoEnabled, videoVariant) { enabled, variant ->
                if (enabled) variant else null
            }

        // All five sources are StateFlows and already hold values, so the snapshot emits right
        // away and again whenever any one of them changes.
        val screenSnapshot =
            combine(
                openingContextFlow,
                plansState,
                planDiscountBanner,
                accountSettings,
                paywallTopMediaConfig,
            ) { openingContext, plans, discountBanner, selectedPlan, topMediaConfig ->
                PaywallUiState(
                    openingContext = openingContext,
                    screenContent = plans,
                    planDiscountBanner = discountBanner,
                    selectedPlan = selectedPlan,
                    topMediaConfig = topMediaConfig,
                )
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = PaywallUiState(),
            )

        // combine has typed overloads for at most five flows. Nesting adds the sixth source, the
        // revenue bridge, as a separate copy step.
        uiState =
            combine(
                combine(
                    screenSnapshot,
                    ctaFooterVariant,
                    discountPopup,
                    exitProcessingFlow,
                    busy.asStateFlow(),
                ) { snapshot, ctaVariant, discountOffer, isExiting, loading ->
                    snapshot.copy(
                        paywallCTAFooterVariant = ctaVariant,
                        discountPopup = discountOffer,
                        isExiting = isExiting,
                        isLoading = loading,
                    )
                },
                activeRevenueBridge,
            ) { state, player -> state.copy(videoSession = player) }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5_000),
                    initialValue = PaywallUiState(),
                )

        // flowOn moves the onEach step, and so the repository call and tracking, onto the IO
        // dispatcher. Every update to the state runs the readiness check again.
        paywallShownEventInternal
            .onEach(::trackPaywallShownIfReady)
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        paywallDiscountWindowLogger.loggingFlow().launchIn(viewModelScope)

        // This collector keeps sessionDiscountSource subscribed for the ViewModel's whole life, so
        // its WhileSubscribed timeout never stops it.
        sessionDiscountSource
            .onEach { source -> discountPopupSourceFlow.value = source }
            .launchIn(viewModelScope)

        // distinctUntilChanged means the property is only reassigned when the selected plan
        // actually changes.
        screenSnapshot
            .map { it.selectedPlan }
            .distinctUntilChanged()
            .onEach { plan -> selectedPlanUiType = plan }
            .launchIn(viewModelScope)
    }

    suspend fun dismissDiscountOffer(source: PaywallDiscountSource) {
        when (source) {
            PaywallDiscountSource.ENTRY -> paywallRepository.dismissEntryDiscountOffer()
            PaywallDiscountSource.DISMISS -> paywallRepository.dismissPopupDiscountOffer()
        }
    }

    /**
     * An onboarding context goes to the main graph. Any other context, including null before
     * InitPaywall, pops back.
     */
    fun navigateOnExit() {
        when (this.openingContextFlow.value) {
            OpeningContext.onboarding -> navigate(NavigateToDestination(R.id.navMainGraph), null)
            else -> navigateBack(null)
        }
    }

    /**
     * Looks up the tier in the current plansState value. If the plans are not loaded or no plan
     * matches, a GeneralRevenueCatException failure goes through the same handlePurchaseResult
     * path as a failed store purchase.
     */
    suspend fun makePurchase(selectedTier: PlanUiType) {
        val packageUi = plansState.value?.plans?.find { it.planType == selectedTier }
            ?.purchasePlan ?: run {
            AppLogger.w(
                "[paywall-discount] no package for plan=$selectedTier; aborting purchase",
            )
            handlePurchaseResult(
                navigation = this,
                result = Result.failure(
                    GeneralRevenueCatException("No package for selected plan $selectedTier"),
                ),
                analytics = analytics,
                context = context,
                onSuccess = {
                    navigateOnExit()
                },
                onFailure = {},
            )
            return
        }

        AppLogger.d(
            "[paywall-discount] purchasing shown package: " +
                    "package=${packageUi.rcPackage.identifier} " +
                    "price=${packageUi.rcPackage.product.price.formatted}",
        )

        handlePurchaseResult(
            navigation = this,
            result = purchaseManager.makePurchase(packageUi, false),
            analytics = analytics,
            context = context,
            onSuccess = { navigateOnExit() },
            onFailure = {},
        )
    }

    fun onIntent(intent: PaywallScreenIntent) {
        AppLogger.i("intent [paywall]: $intent")
        when (intent) {
            is InitPaywall -> {
                // Stores the context in two places: the flow that feeds navigation and uiState,
                // and the shown-event state. Each InitPaywall intent also launches its own visemes
                // collector below.
                val openingContext = intent.openingContext
                openingContextFlow.value = openingContext
                paywallShownEventInternal.update { it.copy(openingContext = openingContext) }

                // Keeps the avatar visemes in sync once the plans are loaded and the video is enabled
                combine(
                    plansState.map { it != null },
                    isVideoEnabledFlow,
                ) { plansLoaded, videoEnabled -> plansLoaded && videoEnabled }
                    .distinctUntilChanged()
                    .onEach { shouldSync ->
                        if (shouldSync) {
                            // The frames load before the loops start, as the chat's avatar session loads them.
                            avatarVisemes.initialize(viewModelScope)
                            // start follows initialize, which receives viewModelScope. With
                            // distinctUntilChanged this pair runs once per change from false to
                            // true.
                            avatarVisemes.start()
                        } else {
                            // Runs on the first false value as well as on every change from true
                            // to false.
                            avatarVisemes.clearAudioVisemes()
                        }
                    }
                    .launchIn(viewModelScope)

                viewModelScope.launch {
                    // Runs in its own coroutine, so onIntent returns without waiting for the
                    // repository.
                    paywallRepository.onPaywallAchieved()
                }
            }

            PaywallScreenCloseClick -> {
                // The visemes are cleared asynchronously, and the bridge pause is skipped when no
                // bridge is set.
                viewModelScope.launch { avatarVisemes.clearAudioVisemes() }
                isLoading.value = true
                activeRevenueBridge.value?.pause()
            }

            TermsClick -> launchAction {
                // Delivered through uiEvents; the screen must be collecting at that moment to open
                // the document.
                uiEventsFlow.emit(UiEvent.OpenTermsOfUse)
            }

            PrivacyPolicyClick -> launchAction {
                uiEventsFlow.emit(UiEvent.OpenPrivacyPolicy)
            }

            CloseButtonClick -> {
                // The close button and back press track different events but then share the same
                // two-step exit in processExit.
                analytics.trackEvent(PaywallScreenCloseBtnClicked.INSTANCE, null)
                processExit()
            }

            BackPress -> {
                analytics.trackEvent(PaywallBackPressedEvent, null)
                processExit()
            }

            TranslateClick -> viewModelScope.launch {
                translationStateFlow.update { it + 1 }
            }

            is SelectPlan -> {
                val plan = intent.plan
                // The new plan flows into screenSnapshot, uiState and selectedPlanUiType. If the
                // plans are not loaded, the lookup used for logging is null and prints as null.
                accountSettings.value = plan
                val selectedPlan = plansState.value?.plans?.find { it.planType == plan }
                AppLogger.d(
                    "[paywall-discount] plan selected on UI: plan=$plan" +
                            " package=${selectedPlan?.purchasePlan?.rcPackage?.identifier}" +
                            " shownPrice=${selectedPlan?.planPrice}" +
                            " originalPrice=${selectedPlan?.originalTotalBilling}",
                )
            }

            // The onStart and onFinish callbacks set and clear busy, which reaches uiState as
            // isLoading. Errors go to showError.
            SubscribeClick -> doSingleAction(
                name = intent.toString(),
                onError = { showError(it) },
                onStart = { setBusy() },
                onFinish = { clearBusy() },
            ) {
                makePurchase(accountSettings.value)
            }

            // Hiding the popup first lets planDiscountBanner show again. This purchase runs
            // without the busy callbacks.
            DiscountPopupRedeem -> viewModelScope.launch {
                uiMsgStateFlow.value = false
                makePurchase(accountSettings.value)
            }

            // Dismisses the offer only if a source is set, but navigates away in every case.
            DiscountPopupDismiss -> viewModelScope.launch {
                uiMsgStateFlow.value = false
                discountPopupSourceFlow.value?.let { dismissDiscountOffer(it) }
                navigateOnExit()
            }
        }
    }

    /**
     * Works as a two-step exit. With source DISMISS, the first press sets the flag and shows the
     * popup without navigating, and the next press calls navigateOnExit. With no source, the first
     * press sets the flag and navigates immediately.
     */
    fun processExit() {
        if (exitProcessingFlow.value) {
            navigateOnExit()
            return
        }
        viewModelScope.launch {
            exitProcessingFlow.value = true
            val source = discountPopupSourceFlow.value
            if (source != null) {
                showDiscountPopupAndTrack(source)
            } else {
                navigateOnExit()
            }
        }
    }

    /**
     * Records the acceptance first, then returns the resolved offer that trackDiscountOffer
     * reports.
     */
    suspend fun acceptDiscountOffer(source: PaywallDiscountSource): OfferedDiscount =
        when (source) {
            PaywallDiscountSource.ENTRY -> paywallDiscountRepository.run {
                onAcceptEntryDiscountOfferFromPopup()
                resolveEntryDiscountOffer()
            }

            PaywallDiscountSource.DISMISS -> paywallDiscountRepository.run {
                onAcceptOfferFromPopup()
                resolveDismissDiscountOffer()
            }
        }

    suspend fun showDiscountPopupAndTrack(source: PaywallDiscountSource) {
        // The source is set before visibility, so when isVisible turns true, discountPopup already
        // has a non-null source and emits the offer at once. The popup shows before the acceptance
        // call is awaited.
        discountPopupSourceFlow.value = source
        uiMsgStateFlow.value = true

        val discount = acceptDiscountOffer(source)

        trackDiscountOffer(discount, ::DiscountOfferPopup)
    }

    /**
     * Sends nothing when the discount has no type. The minutes value is the time left until
     * expiry, rounded down: an expiry 150,000 ms away gives 2, and an expiry already passed gives
     * 0. Without an expiry it falls back to offerDurationMinutes.
     */
    fun trackDiscountOffer(
        discount: OfferedDiscount,
        block: (DiscountOfferType, Long?, Int, String?) -> AnalyticsEvent,
    ) {
        val discountType = discount.type ?: return

        val discountTime =
            discount.expiresAtEpochMs?.let { expiresAt ->
                val remainingMillis =
                    (expiresAt.toLong() - timeProvider.currentTimeMillis()).coerceAtLeast(0L)
                remainingMillis / 60_000L
            } ?: discount.offerDurationMinutes

        analytics.trackEvent(
            block.invoke(
                discountType,
                discountTime,
                discount.percentage,
                discount.dismissersDiscountConfig,
            ),
            null,
        )
    }

    /**
     * Returns early until both the context and the offering are present. The entry offer is
     * resolved again on each call, and a missing type is reported as an empty discount type.
     */
    suspend fun trackPaywallShownIfReady(state: PaywallShownEventState) {
        if (state.openingContext == null || state.config == null) return

        val entryOffer = paywallDiscountRepository.resolveEntryDiscountOffer()
        val openingContext = state.openingContext
        val paywallVersion = "newWithImage"
        val configJson = state.config.toConfigJson()

        val discountType = entryOffer.type?.name.orEmpty()
        // videoVariant.value stays at its SERIOUS_RENTAVO initial value until the flow has a
        // subscriber and the stored variant arrives.
        val background = when (videoVariant.value) {
            PaywallVideoVariant.SERIOUS_RENTAVO -> PaywallBackground.SERIOUS_RENTAVO_VIDEO
            PaywallVideoVariant.SMILING_RENTAVO -> PaywallBackground.SMILING_RENTAVO_VIDEO
        }

        analytics.trackEvent(
            PaywallScreenEvent(
                openingContext = openingContext,
                paywallType = paywallVersion,
                paywallJson = configJson,
                discountPercentage = entryOffer.percentage,
                discountType = discountType,
                paywallBackground = background,
            ),
            null,
        )
        // The reset triggers this function again with nulls, which returns early. A later offering
        // alone cannot resend the event; InitPaywall must supply a context again first.
        paywallShownEventInternal.update { PaywallShownEventState(null, null) }
    }

    /**
     * Releases the bridge if one is set and switches the replenish scheduler off.
     */
    override fun onCleared() {
        activeRevenueBridge.value?.release()
        paywallDiscountReplenishScheduler.isActive = false
    }
}
