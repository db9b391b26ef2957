package com.rentavo.presentation.ui.screens.main.league

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.app.ImagePreloader
import com.rentavo.app.R
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl
import com.rentavo.domain.usecase.league.GetLeagueUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.buildHomeItems
import com.rentavo.presentation.ui.screens.home.prepareLessonChat
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChallengeRef
import unnamed.ChatConfig
import unnamed.ChatDatabaseHolder
import unnamed.ChatSession
import unnamed.HomeEntity
import unnamed.LoggedInSettings
import unnamed.Logger
import unnamed.StudentLeagueInfo
import unnamed.UserBase
import unnamed.findDailyLesson

/**
 * Keeps the league screen's state refreshed by polling and opens the chat for the user's current
 * lesson.
 */
class LeagueViewModelImpl(
    private val leagueInfoGateway: StudentLeagueInfoGatewayImpl,
    private val homeUseCase: HomeUseCaseImpl,
    private val intentSender: IntentSender,
    private val chatRepository: RevenueHandler,
    private val imagePreloader: ImagePreloader,
    private val leagueUseCase: GetLeagueUseCase,
    private val appContext: Context,
    private val getLessonIdUseCase: GetLessonIdUseCase,
    private val chatDatabaseHolder: ChatDatabaseHolder,
    private val sessionHolder: ChatSession,
    private val loggedInSettings: LoggedInSettings,
    private val dispatchers: ChatConfig,
) : NavDirectionsViewModelImpl() {

    // League & ranking state
    val selectedLeagueId = MutableStateFlow(null as String?)

    val searchQuery = MutableStateFlow("")

    /**
     * The learner's league as last loaded; null until the first load replaces it.
     */
    val leagueInfo = MutableStateFlow(null as StudentLeagueInfo?)

    /** The learner's place in the current league (1 is first); 0 while unranked. */
    val rank = MutableStateFlow(0)

    val userName = MutableStateFlow("")

    /**
     * The current league's participants in ranking order; empty while the learner has no ranking.
     */
    val rankings = MutableStateFlow(emptyList<UserBase>())

    // Error & loading handling
    private val errorMessageFlow = MutableStateFlow("")
    val errorMessage = errorMessageFlow.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _isLoading = MutableStateFlow(false)

    /**
     * Whether the finished league's ending dialog is up: its event is unseen and was not dismissed
     * on this screen.
     */
    val showLeagueEnding = MutableStateFlow(false)

    /** Up while the finished league is being shared. */
    val popUpLoading = MutableStateFlow(false)

    /** The league whose ending event was dismissed here, so the next polls do not show it again. */
    private var dismissedEventLeagueId: String? = null

    private var loadJob: Job? = null
    private var recurrentUpdateJob: Job? = null

    /** Initial chat messages prefetched from the cache for a faster chat start. */
    private var cachedInitialMessages: List<ChallengeRef>? = null

    init {
        startRecurrentLeagueUpdate()
    }

    /** The polling loop; the screen cancels it when it stops and starts it again when it starts. */
    val leagueTimerJob: Job?
        get() = recurrentUpdateJob

    fun startLeagueTimer() = startRecurrentLeagueUpdate()

    private fun startRecurrentLeagueUpdate() {
        // Cancelling any previous loop first keeps a single polling loop running.
        recurrentUpdateJob?.cancel()
        recurrentUpdateJob = viewModelScope.launch(dispatchers.io) {
            // This runs until viewModelScope is cancelled; the suspending delay is where that
            // cancellation takes effect.
            while (true) {
                loadLeague()
                delay(8000)
            }
        }
    }

    fun hideLoading() {
        _isLoading.update { false }
    }

    fun loadLeague() {
        // hideLoading is passed as onFinish, so the loading flag clears on success and on
        // failure.
        launchSingleAction(
            onFinish = {
                hideLoading()
            },
        ) {
            val data = leagueInfoGateway.fetchStudentLeagueInfo().getOrThrow()
            val participants = data.leagueInfo?.participants.orEmpty()

            // Update league info
            leagueInfo.update { data }
            rankings.update { participants }
            // The participants come in ranking order, so the learner's place is their index + 1.
            rank.update { participants.indexOfFirst { it.isUser } + 1 }
            userName.update { data.fullName }
            selectedLeagueId.update { data.leagueInfo?.leagueId }
            showLeagueEnding.update {
                data.leagueEvent?.let { !it.seen && it.leagueId != dismissedEventLeagueId } == true
            }
        }
    }

    /** Joins the weekly league [leagueId], then loads the league again; failures go to showError. */
    fun onJoinLeagueClick(leagueId: String) {
        launchSingleAction(
            onError = { error: Throwable -> showError(error) },
            onSuccess = { loadLeague() },
        ) {
            leagueInfoGateway.startWeeklyLeague(leagueId).getOrThrow()
        }
    }

    /**
     * Closes the ending dialog and dismisses its event on the backend; the event names the league
     * that ended, the only id it carries.
     */
    fun dismissDialog() {
        val event = leagueInfo.value?.leagueEvent ?: return
        dismissedEventLeagueId = event.leagueId
        showLeagueEnding.update { false }
        launchSingleAction(
            onError = { error: Throwable -> showError(error) },
        ) {
            leagueInfoGateway.dismissLeagueEvent(event.leagueId).getOrThrow()
        }
    }

    /**
     * Shares the finished league's card [bitmap] from [activity] and tells the backend it was
     * shared; the loading pop-up is up meanwhile.
     */
    fun onShareLeagueClick(state: StudentLeagueInfo, activity: Activity, bitmap: Bitmap) {
        val leagueId = state.leagueEvent?.leagueId ?: return
        popUpLoading.update { true }
        launchSingleAction(
            onError = { error: Throwable -> showError(error) },
            onFinish = { popUpLoading.update { false } },
        ) {
            leagueInfoGateway.shareLeague(leagueId).getOrThrow()
            intentSender.sendAndLaunch(activity, bitmap, null)
        }
    }

    /** Turns the learner's ghost mode over in the loaded league, then loads the league again. */
    fun onToggleGhostMode() {
        val data = leagueInfo.value ?: return
        launchSingleAction(
            onError = { error: Throwable -> showError(error) },
            onSuccess = { loadLeague() },
        ) {
            leagueInfoGateway.setGhostMode(data.userId, !data.isGhost).getOrThrow()
        }
    }

    /** Loads the current lesson and opens the chat for it. */
    fun onStartLessonClick() {
        // Failures are shown through showError instead of being thrown.
        launchSingleAction(
            onError = { error: Throwable ->
                showError(error)
            },
        ) {
            val home = homeUseCase.loadHome(forceRefresh = false).getOrThrow()
            navigateToChat(home)
        }
    }

    private suspend fun navigateToChat(
        home: HomeEntity,
        requestSubscriptionState: SubscriptionState = chatRepository.subscriptionState.value ?: SubscriptionState.Free,
    ) {
        // Only the daily lesson item is opened; with none, nothing happens.
        val mainLesson = findDailyLesson(buildHomeItems(home, requestSubscriptionState)) ?: return
        prefetchCachedInitialMessages()
        // A null result leaves the session chat data unchanged and skips navigation.
        prepareLessonChat(
            lesson = mainLesson,
            context = appContext,
            onUnavailable = {},
            chatHistory = null,
        )?.let {
            // Chat data is stored in the session before navigating to the chat screen.
            sessionHolder.chatArgs = it.toModel(null).copy(cachedInitialMessages = cachedInitialMessages)
            navigate(ActionOnlyNavDirections(R.id.toChat), null)
        }
    }

    private suspend fun prefetchCachedInitialMessages() {
        // Cleared first, so a failed or skipped prefetch leaves null rather than messages from an
        // earlier lesson.
        cachedInitialMessages = null
        // If no lesson id can be obtained, the prefetch ends with the field still null.
        val lessonId = getLessonIdUseCase.invoke(false).getOrElse { return }
        val cacheResult = try {
            Result.success(chatDatabaseHolder.database.getAllMessages(lessonId))
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled, so cancellation is not recorded as a cache
            // failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // The field is set only on success; on failure it stays null and the error is logged.
        cacheResult.onSuccess { cachedInitialMessages = it }
        cacheResult.exceptionOrNull()?.let {
            Logger.error(it, "prefetchCachedInitialMessages: cache load failed")
        }
    }
}
