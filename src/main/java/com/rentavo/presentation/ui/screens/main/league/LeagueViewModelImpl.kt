package com.rentavo.presentation.ui.screens.main.league

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.app.ImagePreloader
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl
import com.rentavo.domain.usecase.league.GetLeagueUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.buildHomeItems
import com.rentavo.presentation.ui.screens.home.toChatData
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ChatConfig
import unnamed.ChatDatabaseHolder
import unnamed.ChatUiHelpers
import unnamed.DailyLessonData
import unnamed.HomeEntity
import unnamed.LeagueEndingData
import unnamed.LeagueParticipant2
import unnamed.LeagueViewModel
import unnamed.Logger2
import unnamed.ChatSession
import unnamed.UserState

/**
 * Keeps the league screen's state refreshed by polling and opens the chat for the user's current
 * lesson.
 */
class LeagueViewModelImpl(
    private val chatGateway: StudentLeagueInfoGatewayImpl,
    private val preferences: HomeUseCaseImpl,
    private val userState: UserState,
    private val dailyLessonStore: IntentSender2,
    private val chatRepository: RevenueHandler,
    private val appConfig: ImagePreloader,
    private val leagueUseCase: GetLeagueUseCase,
    private val appContext: Context,
    private val chatUseCase: GetLessonIdUseCase,
    private val messageRepository: ChatDatabaseHolder,
    private val sessionHolder: ChatSession,
    private val analytics: AnalyticsTracker,
    private val dispatchers: ChatConfig,
) : NavDirectionsViewModelImpl(), LeagueViewModel {

    // League & ranking state
    override val selectedLeagueId = ChatUiHelpers.toStateFlow(null as String?)

    override val searchQuery = ChatUiHelpers.toStateFlow("")

    /**
     * Placeholder values with zero rank and zero players until the first load replaces them.
     */
    override val leagueInfo = ChatUiHelpers.toStateFlow(
        LeagueEndingData(0, 0, 0, null, "", "", "", "", "", "", false, false)
    )

    override val userName = ChatUiHelpers.toStateFlow("")

    /**
     * Starts with a single blank participant, so the list is not empty before real rankings
     * arrive.
     */
    override val rankings =
        ChatUiHelpers.toStateFlow(
            listOf(
                LeagueParticipant2(
                    id = "",
                    userName = "",
                    xpLastWeek = 0,
                    profileImageUrl = "",
                    isPromoted = false,
                    isDemoted = false,
                    isCurrentUser = false
                ),
            ),
        )

    // Error & loading handling
    private val errorMessageFlow = ChatUiHelpers.toStateFlow("")
    override val errorMessage = errorMessageFlow.asStateFlow()

    private val _loading = ChatUiHelpers.toStateFlow(false)
    override val loading = _loading.asStateFlow()

    private val _isLoading = ChatUiHelpers.toStateFlow(false)

    private var loadJob: Job? = null
    private var recurrentUpdateJob: Job? = null

    /** Initial chat messages prefetched from the cache for a faster chat start. */
    private var cachedInitialMessages: List<String>? = null

    init {
        startRecurrentLeagueUpdate()
    }

    private fun startRecurrentLeagueUpdate() {
        // Cancelling any previous loop first keeps a single polling loop running.
        recurrentUpdateJob?.cancel()
        recurrentUpdateJob = viewModelScope.launch(dispatchers.io) {
            // This runs until viewModelScope is cancelled; the suspending delay is where that
            // cancellation takes effect.
            while (true) {
                loadLeagueInfo()
                delay(8000)
            }
        }
    }

    override fun hideLoading() {
        _isLoading.update { false }
    }

    override fun loadLeagueInfo() {
        // hideLoading is passed as onFinally, so the loading flag clears on success and on
        // failure.
        launchSingleAction(
            onFinally = {
                hideLoading()
            },
        ) {
            val data = chatGateway.getStudentById(userState.getUserIdOrThrow())

            // Update league info
            leagueInfo.update { current ->
                current.copy(
                    position = data.rank,
                    totalPlayers = data.totalUsers,
                    domesticRas = data.domesticRas,
                    internationalRas = data.internationalRas,
                    lastPositionMessage = data.lastPositionMessage,
                    leagueDescription = data.leagueDescription,
                    primaryColor = ColorUtils.toHex(data.leagueColor.toColor()),
                )
            }
        }
    }

    /** Loads the current lesson and opens the chat for it. */
    override fun navigateToLessonOrChatScreen() {
        // Failures, including a missing user id, are shown through showError instead of being
        // thrown.
        launchSingleAction(
            onCatch = { error: Throwable ->
                showError(error)
            },
        ) {
            val userId = userState.getUserIdOrThrow()
            val student = chatGateway.getStudentById(userId)
            val lessonDetail = preferences.getLessonDetail()
            // Combines the stored lesson detail with the student's domestic and international RAS
            // values.
            val chatEntity = HomeEntity(
                homeLesson = lessonDetail.homeLesson,
                conversationalLesson = lessonDetail.conversationalLesson,
                chatLessonId = lessonDetail.chatLessonId,
                domesticRAS = student.domesticRas,
                internationalRAS = student.internationalRas
            )
            navigateToChat(chatEntity)
        }
    }

    private suspend fun navigateToChat(
        chatDto: HomeEntity,
        requestSubscriptionState: SubscriptionState = SubscriptionState.NOT_CHECKED,
    ) {
        val chatLessons = buildHomeItems(chatDto, requestSubscriptionState).filterIsInstance<DailyLessonData>()
        // Only the first DailyLessonData item is opened; with none, nothing happens.
        val mainLesson = chatLessons.firstOrNull() ?: return
        // A null result leaves the session chat data unchanged and skips navigation.
        toChatData(
            homeItem = mainLesson,
            context = appContext,
            onPrefetchRequired = { prefetchCachedInitialMessages() },
            cachedMessages = cachedInitialMessages,
        )?.let {
            // Chat data is stored in the session before navigating to the chat screen.
            sessionHolder.chatArgs = it.toModel(null)
            navigate(FragmentLeagueDirections.actionFragmentLeagueToChatFragment(), null)
        }
    }

    private suspend fun prefetchCachedInitialMessages() {
        // Cleared first, so a failed or skipped prefetch leaves null rather than messages from an
        // earlier lesson.
        cachedInitialMessages = null
        // If no lesson id can be obtained, the prefetch ends with the field still null.
        val lessonId = chatUseCase.invoke(forceRefresh = false).getOrElse { return }
        val cacheResult = try {
            Result.success(messageRepository.database.getInitialMessages(lessonId))
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled, so cancellation is not recorded as a cache
            // failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // The field is set only on success; on failure it stays null and the error is logged.
        cacheResult.onSuccess { cachedInitialMessages = it }
        cacheResult.exceptionOrNull()?.let {
            Logger2.logger.log(it, "prefetchCachedInitialMessages: cache load failed")
        }
    }
}
