/*
 * Runs the practice screen. updateData loads the practice info into savedWords and takeaways,
 * flips shouldUpdateKeys, refreshes subscriptionState from the home data, and then prefetches the
 * stored messages of the current lesson into cachedLessonMessages. The click handlers either
 * navigate directly or first set chatStore.chatArgs and then navigate to the chat. A closed
 * practice zone raises openLessonPopUp instead of opening the zone's chat. That pop-up's button
 * continues the daily lesson through continueDailyLessonToChat, which reuses the prefetched
 * messages, so the lesson chat only gets them after an updateData has finished its prefetch.
 */
package com.rentavo.presentation.ui.screens.practice

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.chat.model.ChatType
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.TakeawayType
import com.rentavo.domain.KeyTakeawayVariant
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.home.buildHomeItems
import com.rentavo.presentation.ui.screens.home.prepareLessonChat
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.ChallengeRef
import unnamed.ChatDatabaseHolder
import unnamed.ChatSession
import unnamed.HomeEntity
import unnamed.Logger
import unnamed.NavigateToDestination
import unnamed.ActionPracticeFragmentToPracticeWordDetailsFragment
import unnamed.SavedTakeaway
import unnamed.findDailyLesson

class PracticeViewModel(
    private val chatDatabaseHolder: ChatDatabaseHolder,
    private val getLessonIdUseCase: GetLessonIdUseCase,
    private val coordinator: RevenueHandler,
    private val chatStore: ChatSession,
    private val appDataStore: AppDataStore,
    private val practiceInfoUseCase: GetPracticeInfoUseCase,
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    private val analytics: AnalyticsImpl,
    private val practiceLessonsUseCase: GetPracticeZoneIdUseCase,
    private val getHomeScreenDataUseCase: HomeUseCaseImpl,
) : NavDirectionsViewModelImpl() {

    private var pendingMessages: List<ChallengeRef>? = null
    /**
     * Written only by prefetchCachedInitialLessonMessages and read by continueDailyLessonToChat;
     * it stays null until a prefetch succeeds.
     */
    private var cachedLessonMessages: List<ChallengeRef>? = null

    private val isKeyTakeawayEnabledState = MutableStateFlow(false)

    val subscriptionState = MutableStateFlow<SubscriptionState>(SubscriptionState.Free)

    /** The saved words' texts and the saved takeaways of the practice info. */
    val savedWords = MutableStateFlow<List<String>>(emptyList())
    val takeaways = MutableStateFlow<List<SavedTakeaway>>(emptyList())

    /** Flips on each load of the practice info, so the screen keys its lists anew. */
    val shouldUpdateKeys = MutableStateFlow(false)

    /** Shown while the practice zone is closed: the daily lesson opens it. */
    val openLessonPopUp = MutableStateFlow(false)

    private val practiceItems = MutableStateFlow<List<Any>>(emptyList())
    private val practiceLessons = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Null configurations are skipped, so the value stays false until the first real configuration
     * arrives. Any variant other than BASELINE counts as enabled. The upstream flow is collected
     * only while the screen subscribes.
     */
    val isKeyTakeawayEnabled = getHomeScreenDataUseCase.dataManager.observeUserRemoteConfigInfo()
        .filterNotNull()
        .map { it.keyTakeawayConfiguration != KeyTakeawayVariant.BASELINE }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val isLoadingState = MutableStateFlow(false)
    val isLoading = isLoadingState.asStateFlow()

    /** Reloads the practice info (saved words and takeaways) and the subscription state. */
    fun updateData() {
        // Set before the launch so the indicator shows at once; onFinish clears it again.
        isLoadingState.value = true
        launchSingleAction(onError = ::handleError, onFinish = { isLoadingState.value = false }) {
            // getOrThrow turns a failed load into an exception handled by handleError, which skips
            // every later step, including the prefetch.
            val info = practiceInfoUseCase.getPracticeInfo(true).getOrThrow()
            savedWords.value = info.savedWords.orEmpty()
            takeaways.value = info.savedTakeaways
            // A StateFlow drops a value equal to its current one, so setting true each time would
            // emit only once. Toggling changes the value on every load.
            shouldUpdateKeys.update { !it }
            // A failed home load is ignored: subscriptionState keeps its previous value and the
            // prefetch still runs.
            getHomeScreenDataUseCase.loadHome(false).onSuccess { home ->
                subscriptionState.value = coordinator.getSubscriptionState(home.subscription)
            }
            prefetchCachedInitialLessonMessages()
        }
    }

    /** The practice zone's chat (a new one when no zone id is stored), or the pop-up while the zone is closed. */
    fun onUnlimitedTalkClick() {
        launchSingleAction(onError = ::handleError) {
            val info = practiceInfoUseCase.getPracticeInfo(false).getOrThrow()
            if (!info.practiceZoneEnabled) {
                openLessonPopUp.value = true
                // Returning null ends the action without setting chat arguments or navigating.
                return@launchSingleAction null
            }
            // Read before getOrCreateZoneId, so isNew reflects whether a zone id was stored before
            // this click.
            val isNew = appDataStore.getPracticeZoneUuid() == null
            val zoneId = practiceLessonsUseCase.getOrCreateZoneId()
            // No cached messages are passed here, unlike the daily lesson path, which hands over
            // cachedLessonMessages.
            chatStore.chatArgs = ChatData(
                chatType = ChatType.PracticeZone,
                lessonUuid = zoneId,
                isNewChat = isNew,
                hasDailyWord = false,
                chatTitle = context.getString(R.string.str_unlimited_talk),
                cachedInitialMessages = null,
            ).toModel(null)
            navigate(NavigateToDestination(R.id.action_practiceFragment_to_chatFragment), null)
        }
    }

    /** The pronunciation practice of typed words (PracticeWordFragment). */
    fun onPracticePronunciationClick() {
        navigate(NavigateToDestination(R.id.action_practiceFragment_to_practiceWordFragment), null)
    }

    fun onSavedVocabularyClick() {
        // Passes the current snapshot, which is empty until updateData has loaded the practice
        // info.
        navigate(PracticeToAllSavedWords(savedWords.value), null)
    }

    fun onWordClicked(word: String) {
        navigate(ActionPracticeFragmentToPracticeWordDetailsFragment(word, AnalyticsEvent.TextLookupContext.PronunciationPractice), null)
    }

    fun onTakeawayTypeClick(type: TakeawayType) {
        navigate(PracticeToSavedTakeaways(type), null)
    }

    fun hideOpenLessonPopUp() {
        openLessonPopUp.value = false
    }

    /** Closes the pop-up and continues today's lesson in the chat. */
    fun onOpenLessonBtnClick() {
        // The pop-up closes before the home load, so it stays closed even if loading fails.
        hideOpenLessonPopUp()
        launchSingleAction(onError = ::handleError) {
            val home = getHomeScreenDataUseCase.loadHome(false).getOrThrow()
            // The subscription state is derived again from this home load rather than taken from
            // subscriptionState.
            continueDailyLessonToChat(home, coordinator.getSubscriptionState(home.subscription))
        }
    }

    internal suspend fun continueDailyLessonToChat(
        home: HomeEntity,
        state: SubscriptionState,
    ) {
        val items = buildHomeItems(home, state)
        // Returns without navigating when the built items hold no daily lesson or prepareLessonChat
        // yields null.
        val dailyLesson = findDailyLesson(items) ?: return
        // onUnavailable does nothing, so an unavailable lesson silently ends here without any
        // message.
        val chatData = prepareLessonChat(dailyLesson, context, onUnavailable = {}, chatHistory = null) ?: return

        // cachedLessonMessages is null when no prefetch ran, no lesson id was found, or the
        // database read failed.
        chatStore.chatArgs = chatData.toModel(null).copy(cachedInitialMessages = cachedLessonMessages)
        navigate(
            NavigateToDestination(R.id.action_practiceFragment_to_chatFragment),
            null
        )
    }

    /**
     * Refills cachedLessonMessages for the current lesson id, clearing it first so a failed
     * attempt never leaves an earlier lesson's messages behind.
     */
    internal suspend fun prefetchCachedInitialLessonMessages() {
        cachedLessonMessages = null
        // A failed lesson-id lookup returns quietly and leaves the cache null.
        val lessonId = getLessonIdUseCase(false).getOrElse { return }
        try {
            cachedLessonMessages = chatDatabaseHolder.database.getAllMessages(lessonId)
        } catch (cause: Throwable) {
            // rethrows if the coroutine was cancelled
            currentCoroutineContext().ensureActive()
            // Other failures are logged and swallowed, so updateData still completes normally.
            Logger.error(cause, "prefetchCachedInitialLessonMessages: cache load failed")
        }
    }

}
