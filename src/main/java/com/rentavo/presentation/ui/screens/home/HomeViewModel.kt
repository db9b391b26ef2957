/*
 * Drives the home screen by loading the home entity through homeRepository and folding it into a
 * single HomeUiState held in _uiState, which flows in init keep merging header text, takeaway
 * card, stars and dialog flags into. Most updates go through refreshHome, which init runs directly
 * and again when the lesson reset flag, user data, paid status, streak or takeaway configuration
 * emit. refreshHome applies a loaded home in a fixed order: header and items, then the key
 * takeaway card, then the personalization banner. The takeaway card has its own job lifecycle (a
 * retry poll, a first-time reveal job and a stars fetch), and each new home cancels and replaces
 * those jobs.
 */
package com.rentavo.presentation.ui.screens.home

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.ImagePreloader
import com.rentavo.app.R
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.chat.model.ChatType
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.KeyTakeawayVariant
import com.rentavo.domain.LessonVariant
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.screen_recording.ScreenRecordingContext
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.domain.usecase.takeaway.IsLessonResetEnabledUseCase
import com.rentavo.domain.usecase.takeaway.LessonTakeawayUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.notification.SyncNotificationsUseCase
import com.rentavo.presentation.revenue.paywall.PaywallEvents
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.takeaways.TranscribeHomeTakeawayUseCase
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlin.Result
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.ActionOnlyNavDirections
import unnamed.AppLogger
import unnamed.ChatDatabaseHolder
import unnamed.ChatSession
import unnamed.DailyLessonFocusItem
import unnamed.DailyLessonItem
import unnamed.DefaultFocusItem
import unnamed.ChatConfig
import unnamed.HomeEntity
import unnamed.HomeHeader
import unnamed.HomeScreenContinueLessonButton
import unnamed.HomeScreenStartLessonButton
import unnamed.HomeScreenViewed
import unnamed.HomeUiState
import unnamed.LessonUnlockItem
import unnamed.Logger
import unnamed.PaywallDestination
import unnamed.PaywallPolicy
import unnamed.SessionTracker
import unnamed.PermissionsDelegate
import unnamed.SlideInfo
import unnamed.StartLessonDirections
import unnamed.TakeawayDisplayData
import unnamed.TakeawayDisplayedDataReady
import unnamed.TakeawayEndlessLoader
import unnamed.TakeawayFirstTime
import unnamed.TakeawayHidden
import unnamed.TakeawayPending
import unnamed.TakeawayReady
import unnamed.TakeawayState
import unnamed.TextFormatter
import unnamed.findDailyLesson
import unnamed.isAfterLesson

/**
 * PermissionsDelegate is implemented by forwarding to the injected delegate, so its members are
 * callable directly on this view model.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    internal val homeRepository: HomeUseCaseImpl,
    private val userManager: AppDataStore,
    internal val analyticsTracker: AnalyticsImpl,
    private val syncNotificationsUseCase: SyncNotificationsUseCase,
    internal val intentSender: IntentSender,
    internal val imagePreloader: ImagePreloader,
    internal val context: Context,
    internal val warmUpLessonFlowUseCase: WarmUpLessonFlowUseCase,
    private val sessionTracker: SessionTracker,
    private val storyRepository: GetLessonStoriesUseCase,
    internal val chatDatabaseHolder: ChatDatabaseHolder,
    internal val chatUseCase: GetLessonIdUseCase,
    internal val subscriptionManager: RevenueHandler,
    internal val appLanguageManager: AppLanguagesManager,
    private val chatState: ChatSession,
    delegate: PermissionsDelegate,
    internal val practiceUseCase: GetPracticeZoneIdUseCase,
    internal val practiceInfoUseCase: GetPracticeInfoUseCase,
    internal val contentLibraryUseCase: ContentLibraryUseCase,
    internal val takeawayUseCase: LessonTakeawayUseCase,
    internal val transcribeTakeawayUseCase: TranscribeHomeTakeawayUseCase,
    private val shouldShowFreeLessonsGiftPopup: ShouldShowHomeFreeLessonsGiftPopupUseCase,
    internal val lessonStateRepository: AppDataStore,
    internal val userProfileManager: AppDataStore,
    takeawayUpdates: IsLessonResetEnabledUseCase,
    internal val paywallPolicy: PaywallPolicy,
    screenRecorder: ScreenRecordingManager,
    internal val streakUseCase: StreakUseCase,
    paywallEventsFlow: PaywallEvents,
    internal val stringFormatter: TextFormatter,
    private val dispatchers: ChatConfig,
    private val personalizationBannerPolicy: HomePersonalizationBannerPolicy
) : NavDirectionsViewModelImpl(), PermissionsDelegate by delegate {
    var selectedLessonId: String? = null
    // The lesson whose share was sent, until syncSharedLesson records it.
    var pendingLessonId: String? = null
    // Held so a new dismiss schedule cancels the one still waiting.
    private var ratingDialogDismissJob: Job? = null
    var loadJob: Job? = null
    var chatHistory: List<Any>? = null
    var practiceHistory: List<Any>? = null
    // Polls for a takeaway still pending after lesson completion; cancelled when the card becomes
    // hidden or ready or a first-time reveal starts.
    private var takeawayRetryJob: Job? = null
    // The reveal job and the lesson it was started for are kept together, so startFirstTimeDelay
    // can skip a restart for the same lesson.
    private var firstTimeDelayJob: Job? = null
    private var firstTimeDelayLessonId: String? = null
    // Takeaway id whose stars _starsState holds; a home with a different id clears the stars
    // before fetching new ones.
    private var currentTakeawayStarsId: String? = null
    private var refreshStarsJob: Job? = null
    // Set by fetchHomeData when its action starts and reset after its forced refresh returns.
    var isRefreshing: Boolean = false
    internal var pendingRequestCount: Int = 0
    // Whether the first load of the home is still to finish (the loading indicator stays on).
    internal var isFirstLoad: Boolean = false
    // Last home passed to updateHomeItems; null until the first successful load. It backs the
    // paywall context, current lesson info and rating request id.
    private var homeData: HomeEntity? = null

    // Kept apart from _uiState so the dismiss job and home handling only toggle a Boolean; a
    // collector in init copies it into the UI state.
    private val _isRatingDialogVisible = MutableStateFlow(false)

    // A MutableSharedFlow built with defaults has no replay or buffer, so an event emitted while
    // nothing collects is dropped.
    private val _lessonEvents = MutableSharedFlow<Unit>()
    val lessonEvents: SharedFlow<Unit> = _lessonEvents.asSharedFlow()

    private val _takeawayEvents = MutableSharedFlow<Unit>()
    val takeawayEvents: SharedFlow<Unit> = _takeawayEvents.asSharedFlow()

    // Placeholder before the first home: zero streak, lessons and gems, a Free header, no items,
    // daily_card_background_7 and the BASELINE lesson variant.
    internal val _uiState = MutableStateFlow(
        HomeUiState(
            HomeHeader(0, 0, 0, SubscriptionState.Free, null),
            emptyList(),
            emptyList(),
            null,
            false,
            false,
            "",
            0,
            false,
            R.drawable.daily_card_background_7,
            "",
            false,
            LessonVariant.BASELINE,
            false,
            null,
            false,
            false,
            0,
            false,
            false,
            false,
            false,
            false
        )
    )
    // The mutable flow itself is exposed, so code outside can write the state as well as read it.
    val uiState: MutableStateFlow<HomeUiState> = _uiState

    // The card alone; the combine in init pairs it with the stars before it reaches the UI state.
    // Null means no card.
    val takeawayCardState: MutableStateFlow<TakeawayDisplayData?> = MutableStateFlow(null)
    private val _starsState = MutableStateFlow<Int?>(null)

    // Collects paywall events only while subscribed and starts as null; updateHomeItems reads its
    // current value, so a header built before any emission gets offer text for a null offer.
    val paywallOffer: StateFlow<Duration?> = paywallEventsFlow.observe()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val _titleState = MutableStateFlow("")
    val titleStateFlow: StateFlow<String> = _titleState.asStateFlow()

    private var showLoadingSpinner: Boolean = true

    init {
        // Tracked once per view model creation.
        analyticsTracker.trackEvent(HomeScreenViewed, null)
        launchSingleAction(action = { updateDailyCardBackground() })
        screenRecorder.stopRecording(ScreenRecordingContext.ONBOARDING)
        // Every change of the lesson reset flag forces a network refresh. The other init flows below
        // also call refreshHome, so several refreshes can run at startup.
        takeawayUpdates.observe()
            .catch { handleErrorMessage("", it, false) }
            .onEach { enabled ->
                _uiState.update { it.copy(isLessonResetEnabled = enabled) }
                refreshHome(forceRefresh = true)
            }
            .launchIn(viewModelScope)
        // The first load does not force a refresh; several flows below do.
        viewModelScope.launch { refreshHome(forceRefresh = false) }
        viewModelScope.launch { prefetchCachedInitialMessages() }
        val dataManager = homeRepository.dataManager
        // The title is the onboarding full name, or an empty string when there is none.
        dataManager.observeOnboardingInfo()
            .map { it?.fullName.orEmpty() }
            .catch { handleErrorMessage("", it, false) }
            .onEach { _titleState.value = it }
            .launchIn(viewModelScope)
        userProfileManager.observeUserData()
            .onEach { refreshHome(forceRefresh = false) }
            .launchIn(viewModelScope)
        // Null and Free both map to not paid, and distinctUntilChanged drops repeats, so only a
        // flip between paid and not paid forces a refresh, besides the first value collected.
        subscriptionManager.subscriptionState
            .map { it != null && it != SubscriptionState.Free }
            .distinctUntilChanged()
            .catch { handleErrorMessage("", it, false) }
            .onEach { refreshHome(forceRefresh = true) }
            .launchIn(viewModelScope)
        streakUseCase.manager.observeCurrentStreak()
            .catch { handleErrorMessage("", it, false) }
            .onEach { refreshHome(forceRefresh = false) }
            .launchIn(viewModelScope)
        // The identity transformLatest leaves the card values as they are. The pair reaches
        // _uiState only when card or stars change, and null stars are written as 0.
        combine(takeawayCardState.transformLatest { card -> emit(card) }, _starsState) { card, stars ->
            card to stars
        }
            .distinctUntilChanged()
            .onEach { (card, stars) ->
                _uiState.update { it.copy(takeawayCard = card, takeawayStars = stars ?: 0) }
            }
            .launchIn(viewModelScope)
        // The key takeaway card is shown as the practice tab shows takeaways: by the user's
        // configuration. A change reads the home again, so the card follows at once.
        userManager.observeUserRemoteConfigInfo()
            .map { it != null && it.keyTakeawayConfiguration != KeyTakeawayVariant.BASELINE }
            .distinctUntilChanged()
            .onEach { enabled ->
                _uiState.update { it.copy(isTakeawayEnabled = enabled) }
                refreshHome(forceRefresh = false)
            }
            .launchIn(viewModelScope)
        // The rating dialog's visibility, raised for the home's rating request and lowered by its
        // scheduled dismiss.
        _isRatingDialogVisible
            .onEach { visible -> _uiState.update { it.copy(isRatingDialogVisible = visible) } }
            .launchIn(viewModelScope)
        // The header's crown timer text is recomputed whenever the offer or remote config emits,
        // independently of home loads; updateHomeItems also writes it when it rebuilds the header.
        combine(paywallOffer, userManager.observeUserRemoteConfigInfo()) { offer, profile ->
            stringFormatter.formatOfferText(offer, profile)
        }
            .onEach { text -> _uiState.update { it.copy(header = it.header.copy(crownTimerText = text)) } }
            .launchIn(viewModelScope)
    }

    // The lesson id is cleared too, so startFirstTimeDelay can't mistake a cancelled job's lesson
    // for one still running.
    private fun cancelFirstTimeDelay() {
        firstTimeDelayJob?.cancel()
        firstTimeDelayJob = null
        firstTimeDelayLessonId = null
    }

    suspend fun continueLesson(lesson: DailyLessonItem) {
        analyticsTracker.trackEvent(HomeScreenContinueLessonButton.INSTANCE, null)
        // The forced refresh is passed to prepareLessonChat as a callback along with the cached
        // chat history.
        val chatData = prepareLessonChat(lesson, context, { refreshHome(forceRefresh = true) }, chatHistory)
        // Nothing happens after tracking when no chat data comes back. When it does, the args are
        // set on the chat session before navigating.
        if (chatData != null) {
            chatState.chatArgs = chatData.toModel(null)
            navigate(ActionOnlyNavDirections(R.id.toChat), null)
        }
    }

    // Forces a network refresh through launchSingleAction, with showError as its error handler.
    fun fetchHomeData() {
        launchSingleAction(
            onError = ::showError,
            onStart = { isRefreshing = true },
            action = {
                refreshHome(forceRefresh = true)
                isRefreshing = false
            }
        )
    }

    // Uses the held home when there is one, otherwise loads one unforced without storing it. For
    // example, with no homeData and a failed load, the error is logged and the generic
    // OpeningContext.home is returned.
    suspend fun getHomePaywallOpeningContext(): OpeningContext {
        val home = homeData
        if (home != null) {
            return if (isAfterLesson(home)) {
                OpeningContext.home_after_lesson
            } else {
                OpeningContext.home_before_lesson
            }
        }
        return homeRepository.loadHome(false)
            .map { fetched ->
                if (isAfterLesson(fetched)) {
                    OpeningContext.home_after_lesson
                } else {
                    OpeningContext.home_before_lesson
                }
            }
            .onFailure { exception ->
                AppLogger.error(exception, "Failed to resolve home paywall opening context")
            }
            .getOrDefault(OpeningContext.home)
    }

    // Both arguments must be present; with either null nothing happens. A type string ChatType
    // can't parse, or PracticeZone, reports "Unknown chat type" and does not navigate.
    fun openChat(chatId: String?, chatTypeValue: String?, source: String?) {
        if (chatId != null && chatTypeValue != null) {
            val type = ChatType.fromString(chatTypeValue)
            if (type != null && type != ChatType.PracticeZone) {
                chatState.chatArgs = ChatData(type, chatId, false, false, source, null, true).toModel(null)
                navigate(ActionOnlyNavDirections(R.id.toChat), null)
                return
            }
            reportErrorWithMessage(message = "Unknown chat type")
        }
    }

    // Returns true only when it navigated, which needs a daily lesson among the current items that
    // is locked under a Free subscription state. A missing lesson, an unlocked one or any paid
    // state gives false.
    suspend fun navigateToPaywallIfLessonLocked(): Boolean {
        val lesson = findDailyLesson(_uiState.value.items) ?: return false
        if (!lesson.isLocked || lesson.subscriptionState !is SubscriptionState.Free) {
            return false
        }
        val openingContext = getHomePaywallOpeningContext()
        navigate(PaywallDestination(openingContext), null)
        return true
    }

    // A failed load is reported and returns early, leaving items, takeaway card and banner as they
    // were.
    suspend fun refreshHome(forceRefresh: Boolean) {
        val result = homeRepository.loadHome(forceRefresh)
        val home = result.getOrElse { exception ->
            handleErrorMessage("", exception, false)
            return
        }
        // Items are written first; the takeaway card and banner then follow from the same home.
        handleHomeDataReceived(home)
        updateTakeawayState(home)
        updatePersonalizationBannerState(home)
    }

    private suspend fun handleHomeDataReceived(home: HomeEntity) {
        // The subscription lookup and item building run on dispatchers.io, so homeData and
        // _uiState are written from that context.
        withContext(dispatchers.io) {
            val subscriptionState = subscriptionManager.getSubscriptionState(home.subscription)
            updateHomeItems(home, subscriptionState)
        }
        home.picture?.imageUrl?.let { preloadAvatar(it) }
        // A broken streak's repair offer, by the days it had.
        _uiState.update { it.copy(streakRepairDialog = home.brokenStreakDialog?.days ?: 0) }
        // The rating dialog, past the learner's first day, while the home carries a rating request.
        if (home.ratingDialog != null && home.isFirstDay.not()) {
            // This only raises the dialog; a later home without a request leaves it up until a
            // dismiss or resetUiState lowers it.
            _isRatingDialogVisible.value = true
        }
        showFreeLessonGiftPopupIfNeeded(home)
    }

    /** Opens the free lessons gift for a free first-day learner with no lesson passed, and records it as given to this user. */
    suspend fun showFreeLessonGiftPopupIfNeeded(home: HomeEntity) {
        // Read from the current value of subscriptionState, not derived from home.subscription as
        // the header is.
        val state = subscriptionManager.subscriptionState.value
        // Any non-null subscription object on the home is passed as premium.
        if (!shouldShowFreeLessonsGiftPopup(state, home.userId, home.isFirstDay, home.subscription != null, home.passedLessons?.size ?: 0)) return
        // Recorded before the popup flag is set, so the use case's stored check turns down later
        // refreshes for this user.
        userManager.onFreeLessonsGifted(home.userId)
        _uiState.update { it.copy(showFreeLessonsGift = true) }
    }

    // Gives null when no home is held, there is no daily lesson, or its uuid is null or blank; the
    // lesson number may be null.
    fun getCurrentLessonInfo(): Pair<String, Int?>? {
        val lesson = homeData?.dailyLesson ?: return null
        val lessonId = lesson.lessonUuid
        if (lessonId != null && !lessonId.isBlank()) {
            return Pair(lessonId, lesson.lessonNumber)
        }
        return null
    }

    /** Closes the home's dialogs: the unlock prompt, the gems, abort, streak repair and rating ones. */
    fun resetUiState() {
        _uiState.update {
            it.copy(
                unlockItems = emptyList(),
                showInsufficientGems = false,
                showAbortDailyLessonPopup = false,
                streakRepairDialog = 0,
                isRatingDialogVisible = false,
            )
        }
    }

    /** The abort popup's confirmation: the popup closes, the daily lesson is left and the library opens for another. */
    suspend fun abortDailyLesson(lessonId: String) {
        // The popup closes before the abort runs, so it stays closed when the abort fails. A
        // failure is handed to the error reporter and not rethrown.
        HideAbortDailyLessonPopup(this)()
        runCatching { HandleAbortDailyLessonResult(this)(AbortLesson(this, lessonId)()) }
            .onFailure { ReportAbortDailyLessonError(this)(it) }
    }

    /** The home's rating request, answered by the rating dialog. */
    fun ratingRequestId(): String? = homeData?.ratingDialog?.id

    /** The rating dialog's submit: the stars sent for the request; the dialog stays up a moment to thank. */
    suspend fun submitRating(ratingId: String, stars: Int) {
        // The start time is taken before the request, so the dismiss schedule can count from the
        // tap.
        val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
        ratingSubmitClickSetBusy()()
        // A failed submit is only reported; the busy state still clears and the dismiss is still
        // scheduled.
        homeRepository.submitInternalRating(stars, ratingId).onFailure(::reportRatingSubmitError)
        clearBusy()
        scheduleRatingDismissAfter(startTime, 2000L)
    }

    fun hideUnlockItems() {
        _uiState.update { it.copy(unlockItems = emptyList()) }
    }

    // Cancelling the previous job leaves only the latest schedule able to hide the dialog; the
    // hide runs on dispatchers.io.
    fun scheduleRatingDialogDismiss(delayMillis: Long) {
        ratingDialogDismissJob?.cancel()
        ratingDialogDismissJob = viewModelScope.launch(dispatchers.io) {
            delay(delayMillis)
            _isRatingDialogVisible.value = false
        }
    }

    suspend fun startNewLesson(lesson: DailyLessonItem) {
        analyticsTracker.trackEvent(HomeScreenStartLessonButton.INSTANCE, null)
        // Uses the lesson's own subscription info rather than the home's.
        val subscriptionState = subscriptionManager.getSubscriptionState(lesson.subscriptionInfo)
        navigate(StartLessonDirections(subscriptionState, lesson.isLocked), null)
        // Cleared only after navigate returns.
        showLoadingSpinner = false
    }

    // On failure the unlock prompt is hidden at once. On success the items are rebuilt from the
    // returned home, but the takeaway card and banner are not updated as refreshHome would.
    suspend fun unlockNextLesson(item: LessonUnlockItem) {
        val result = homeRepository.unlockNextLesson()
        val home = result.getOrElse { exception ->
            handleErrorMessage("", exception, false)
            hideUnlockItems()
            return
        }
        val subscriptionState = subscriptionManager.getSubscriptionState(home.subscription)
        updateHomeItems(home, subscriptionState)
        // The unlock list is replaced by the single unlocked entry for this item.
        val unlocked = LessonUnlockItem(UnlockState.UNLOCKED, item.lessonId, item.lessonTitle)
        _uiState.update { it.copy(unlockItems = listOf(unlocked)) }
        updateDailyCardBackground()
        // Keep the unlocked state visible for a moment before hiding it
        delay(3000L)
        hideUnlockItems()
    }

    suspend fun updateDailyCardBackground() {
        val background = homeRepository.getDailyCardBackgroundResId()
        _uiState.update { it.copy(dailyCardBackground = background) }
    }

    // homeData is replaced before the header is built. The header's offer text uses whatever
    // paywallOffer holds at this moment.
    suspend fun updateHomeItems(home: HomeEntity, subscriptionState: SubscriptionState) {
        val profile = userManager.getUserRemoteConfigInfo()
        homeData = home
        val offer = paywallOffer.value
        val offerText = stringFormatter.formatOfferText(offer, profile)
        val header = HomeHeader(
            home.dayStreak,
            home.completedLessons,
            home.totalGems,
            subscriptionState,
            offerText
        )
        val items = buildHomeItems(home, subscriptionState)
        // Focus the daily lesson when a focus marker is present, otherwise the default focus item
        val index = if (items.any { it is DailyLessonFocusItem }) {
            items.indexOfFirst { it is DailyLessonItem }
        } else {
            items.indexOfFirst { it is DefaultFocusItem }
        }
        val focusIndex = if (index >= 0) index else null
        _uiState.update { it.copy(header = header, items = items, focusIndex = focusIndex) }
    }

    // Any throwable from the policy is caught; ensureActive rethrows only if this coroutine was
    // cancelled. Otherwise the error is logged and the banner is hidden, so a failing policy never
    // leaves a stale banner showing.
    suspend fun updatePersonalizationBannerState(home: HomeEntity) {
        val result = try {
            Result.success(personalizationBannerPolicy.shouldShow(home))
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure<Boolean>(e)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            AppLogger.error(exception, "updatePersonalizationBannerState: policy failed, hiding banner")
        }
        val showBanner = result.getOrDefault(false)
        _uiState.update { it.copy(showPersonalizationBanner = showBanner) }
    }

    // Picks one takeaway state from the daily lesson. Disabled takeaways are hidden. A just
    // completed lesson with no data is Pending. A just completed lesson whose takeaway id differs
    // from the last shown id is FirstTime. Any other available takeaway is Ready, and anything
    // else is Hidden.
    suspend fun updateTakeawayState(home: HomeEntity) {
        val takeawayEnabled = _uiState.value.isTakeawayEnabled
        val lastShownTakeawayId = if (!takeawayEnabled) {
            null
        } else {
            // The stored last shown id is read only while takeaways are enabled.
            lessonStateRepository.getLastShownTakeawayId()
        }
        val lesson = home.dailyLesson
        val state: TakeawayState = if (takeawayEnabled) {
            val takeaway = lesson?.lessonKeyTakeawayDisplayData?.let { transcribeTakeawayUseCase(it) }
            // A missing lesson gives a blank id, which makes a FirstTime card appear at once
            // rather than through the reveal job.
            val lessonId = lesson?.lessonUuid ?: ""
            val takeawayId = lesson?.lessonKeyTakeawayId
            val isJustCompleted = lesson != null && lesson.wasCompleted
            if (isJustCompleted && takeaway == null) {
                TakeawayPending(lessonId, takeawayId)
            } else if (isJustCompleted && takeaway != null && takeawayId != lastShownTakeawayId) {
                TakeawayFirstTime(lessonId, takeawayId, takeaway)
            } else if (takeaway != null) {
                TakeawayReady(takeaway)
            } else {
                TakeawayHidden
            }
        } else {
            TakeawayHidden
        }
        when (state) {
            TakeawayHidden -> {
                takeawayRetryJob?.cancel()
                takeawayRetryJob = null
                cancelFirstTimeDelay()
                takeawayCardState.value = null
            }
            is TakeawayPending -> {
                cancelFirstTimeDelay()
                takeawayCardState.value = null
                // The id is stored while still pending, so when the data arrives it matches and
                // the card goes straight to Ready, not FirstTime.
                lessonStateRepository.setLastShownTakeawayId(state.takeawayId)
                startTakeawayRetry(state.lessonId)
            }
            is TakeawayFirstTime -> {
                // Stored before the card shows, so a later refresh of the same lesson sees it as
                // already shown.
                lessonStateRepository.setLastShownTakeawayId(state.takeawayId)
                if (state.lessonId.isBlank()) {
                    takeawayCardState.value = state.takeaway
                } else {
                    startFirstTimeDelay(state.lessonId, state.takeaway)
                }
            }
            is TakeawayReady -> {
                takeawayRetryJob?.cancel()
                takeawayRetryJob = null
                cancelFirstTimeDelay()
                takeawayCardState.value = state.takeaway
            }
        }

        // Stars follow the daily lesson's takeaway id, whatever card state was chosen above.
        val currentLesson = home.dailyLesson
        val lessonId = currentLesson?.lessonUuid
        val takeawayId = currentLesson?.lessonKeyTakeawayId
        if (lessonId != null && takeawayId != null) {
            // A new id clears stale stars before the fetch. The same id keeps the old stars
            // visible while they are refetched.
            if (takeawayId != currentTakeawayStarsId) {
                _starsState.value = null
                currentTakeawayStarsId = null
            }
            refreshCurrentTakeawayStars(lessonId, takeawayId)
        } else {
            _starsState.value = null
            currentTakeawayStarsId = null
            refreshStarsJob?.cancel()
            refreshStarsJob = null
        }
    }

    // Only one poll runs at a time. After polling ends, whether it found data or not, a forced
    // refresh applies the home again.
    private fun startTakeawayRetry(lessonId: String) {
        takeawayRetryJob?.cancel()
        takeawayRetryJob = null
        takeawayRetryJob = viewModelScope.launch {
            awaitTakeaway(lessonId)
            refreshHome(forceRefresh = true)
        }
    }

    private fun startFirstTimeDelay(lessonId: String, takeaway: TakeawayDisplayData) {
        // A delay for the same lesson is already running
        val job = firstTimeDelayJob
        if (job != null && job.isActive && firstTimeDelayLessonId == lessonId) {
            return
        }
        takeawayRetryJob?.cancel()
        takeawayRetryJob = null
        // This also clears the previous lesson id before the new one is recorded.
        cancelFirstTimeDelay()
        // The card goes null first, so collectors see it disappear before the takeaway is set.
        takeawayCardState.value = null
        firstTimeDelayLessonId = lessonId
        // The card stays null until this job for the lesson runs.
        firstTimeDelayJob = viewModelScope.launch {
            takeawayCardState.value = takeaway
        }
    }

    private fun refreshCurrentTakeawayStars(lessonId: String, takeawayId: String) {
        // Each call cancels the previous fetch, so only the latest takeaway's fetch can finish.
        refreshStarsJob?.cancel()
        refreshStarsJob = viewModelScope.launch {
            // A failed fetch gives no stars.
            val stars = runCatching { takeawayUseCase.fetchTakeaway(lessonId, takeawayId, false).getOrThrow().totalStars }.getOrNull()
            // runCatching above also catches cancellation, so this check stops a superseded fetch
            // from overwriting the newer takeaway's id and stars.
            ensureActive()
            currentTakeawayStarsId = takeawayId
            _starsState.value = stars
        }
    }


    // 15 polls 2000 ms apart: about 30 seconds before giving up.
    private val takeawayRetryMaxAttempts = 15
    private val takeawayRetryIntervalMs = 2000L

    // The delay comes before each load, so the first check is about 2 s in. The attempt index
    // starts at 0, so success on the first poll logs 0 retries.
    private suspend fun awaitTakeaway(lessonId: String) {
        val startMs = SystemClock.elapsedRealtime()
        repeat(takeawayRetryMaxAttempts) { attempt ->
            delay(takeawayRetryIntervalMs)
            val result = runCatching {
                // A failed load, a thrown exception and a missing takeaway all count as a miss,
                // and polling continues.
                homeRepository.loadHome(forceRefresh = true).getOrNull()?.dailyLesson?.lessonKeyTakeawayDisplayData
            }
            result.getOrNull()?.let { reloaded ->
                takeawayCardState.value = reloaded
                // Rounded up to whole seconds
                val latencySec = (SystemClock.elapsedRealtime() - startMs).let { (it + 999L) / 1000L }
                Logger.info("Takeaway data loaded after $attempt retries, latency:$latencySec sec")
                analyticsTracker.trackEvent(
                    TakeawayDisplayedDataReady(
                        type = reloaded.type,
                        latencyInSec = latencySec,
                        lessonId = lessonId
                    ),
                    null
                )
                return
            }
        }
        // Reached only when all 15 polls missed.
        analyticsTracker.trackEvent(TakeawayEndlessLoader.INSTANCE, null)
        Logger.warn("Takeaway still null after retries (lessonId=$lessonId)")
    }

    private suspend fun syncNotifications(home: HomeEntity): Result<Unit> {
        // Raises the rating dialog past the first day whether or not the home has a rating
        // request.
        if (home.isFirstDay.not()) {
            _isRatingDialogVisible.value = true
        }
        // A failed sync is reported and also returned to the caller.
        return syncNotificationsUseCase(home.pushNotificationsEnabled).onFailure {
            handleErrorMessage("", it, false)
        }
    }

    private suspend fun updateDailyCardImageUrl() {
        // A null URL is stored as an empty string.
        _uiState.update { it.copy(imageUrl = userManager.getImageUrl().orEmpty()) }
    }

    private suspend fun warmUpLessonStories(lessonId: String): Result<SlideInfo?> =
        storyRepository(lessonId)
}
