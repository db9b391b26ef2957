package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.GetWordInfoUseCase
import com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase
import com.rentavo.media.playback.isEnded
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.presentation.ui.core.launchSingleAction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChatConfig
import unnamed.ChatSession
import unnamed.PlaybackRequest
import unnamed.ReadAndTalkSwipeEvent
import unnamed.ReadAndTalkViewModel
import unnamed.Url
import unnamed.WordInfo
import unnamed.ReadAndTalkWordUiState

/**
 * View model implementation for the read-and-talk lesson screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ReadAndTalkViewModelImpl(
    playerFactory: PlaybackSessionHolderFactory,
    val audioSources: AudioSources,
    chatConfig: ChatConfig,
    val wordInfoUseCase: GetWordInfoUseCase,
    val lessonFeedbackUseCase: LessonFeedbackUseCase,
    val chatUseCase: GetLessonIdUseCase,
    val context: Context,
    val analytics: AnalyticsImpl,
    val userManager: AppDataStore,
    val chatSession: ChatSession,
    val challengeUseCase: ShouldShowLessonChallengesUseCase,
    val lessonChallengesUseCase: GetLessonChallengesUseCase,
) : ReadAndTalkViewModel() {
    /**
     * The range starts as 0..0, and resetPageRange restores that value.
     */
    val pageRangeState = MutableStateFlow(0..0)

    val articleItemState = MutableStateFlow(ArticleItemUi())

    val uiState = MutableStateFlow(ReadAndTalkWordUiState())

    /**
     * Returns an empty string when there is no onboarding info or no language code.
     */
    suspend fun getNativeLanguage(): String = userManager.getOnboardingInfo()?.nativeLanguage?.code.orEmpty()

    val isLoading = mutableStateOf(false)

    val zoomState = mutableFloatStateOf(1.0f)

    val isPlaying = MutableStateFlow(false)

    val playerController: PlaybackSessionHolder = playerFactory.createPlayer(viewModelScope)

    init {
        // The playing position is combined with the article and deduplicated: the range is the
        // article's word whose audio sync point holds the position (0..0 between words). It is
        // worked out on the background dispatcher and collected in viewModelScope, so collection
        // ends when the scope ends.
        val positions = playerController.playerFlowReadOnly
            .flatMapLatest { session -> session?.output ?: emptyFlow() }
            .map { progress -> progress.position.inWholeMilliseconds }
        combine(positions, articleItemState) { positionMs, article ->
            article.audioInfo.audioSyncPoints
                .firstOrNull { positionMs >= it.startPositionMs && positionMs < it.endPositionMs }
                ?.let { it.wordStartIndex until it.wordStartIndex + it.wordLength }
                ?: 0..0
        }
            .distinctUntilChanged()
            .flowOn(chatConfig.default)
            .onEach { range -> pageRangeState.value = range }
            .launchIn(viewModelScope)

        // Player state is deduplicated before it is looked at, so the handler sees only changes:
        // when playback ends the loading flag clears and the range goes back to 0..0.
        playerController.statusFlowReadOnly
            .map { it.isEnded() }
            .distinctUntilChanged()
            .filter { ended -> ended }
            .onEach {
                isLoading.value = false
                pageRangeState.value = 0..0
            }
            .launchIn(viewModelScope)

        // Records whether lesson challenges exist, asking only when challenges are allowed.
        viewModelScope.launch {
            isPlaying.value = challengeUseCase() && hasLessonChallenges()
        }
    }

    suspend fun hasLessonChallenges(): Boolean {
        val challenges = lessonChallengesUseCase().getOrNull()
        // A failed fetch (null) and an empty list both count as no challenges.
        return !challenges.isNullOrEmpty()
    }

    /**
     * A fresh ReadAndTalkWordUiState replaces the current one.
     */
    fun resetUiState() {
        uiState.update { ReadAndTalkWordUiState() }
    }

    fun resetPageRange() {
        // Playback is stopped before the range goes back to 0..0.
        playerController.stop()
        pageRangeState.update { 0..0 }
    }

    /** A tap plays the article's audio at the chosen speed; a tap while it plays stops it. */
    override fun onListenClicked() {
        if (isLoading.value) {
            resetPageRange()
            isLoading.value = false
        } else {
            isLoading.value = true
            playerController.play(PlaybackRequest(Url(articleItemState.value.audioInfo.audioUrl), speed = zoomState.floatValue))
        }
    }

    /** The speed switches between normal and slow for the next listen. */
    override fun onSpeedClicked() {
        zoomState.floatValue = if (zoomState.floatValue == 1.0f) 0.75f else 1.0f
    }

    override fun onWordSelected(word: String) {
        launchSingleAction(
            onError = { WordSelectionErrorHandler(this)(it) },
            onSuccess = { @Suppress("UNCHECKED_CAST") WordSelectionStateUpdater(this)(it as Result<WordInfo>) },
            onStart = { WordSelectionSetLoading(this)() },
            onFinish = { WordSelectionClearLoading(this)() },
            action = { WordSelectionLoader(this)(word) },
        )
    }

    override fun trackSwipeAnalytics(currentPage: Int, targetPage: Int, direction: AnalyticsEvent.ReadAndTalkSwipe.SwipeDirection) {
        analytics.trackEvent(ReadAndTalkSwipeEvent(currentPage, targetPage, direction), null)
    }

    /** A new lesson on the article: its chat, or the lesson challenges where they are shown. */
    override fun onLetsTalkButtonClicked() {
        launchSingleAction(
            onError = { LetsTalkErrorReporter(this)(it) },
            onSuccess = { @Suppress("UNCHECKED_CAST") LetsTalkNavigator(this)(it as Pair<Result<String>, String>) },
            onStart = { LetsTalkSetBusy(this)() },
            onFinish = { LetsTalkClearBusy(this)() },
            action = { LetsTalkResultLoader(this)() },
        )
    }

    override fun onSavedClicked() {
        launchSingleAction(onError = { showError(it) }, action = { SavedClickHandler(this)() })
    }

    override fun onSelectedWordDismissed() = resetUiState()

    override fun onWordAudioPlay() {
        launchSingleAction(
            onError = { WordAudioErrorReporter(this)(it) },
            onStart = { WordAudioAnalytics(this)() },
            action = { WordAudioPlayer(this)(uiState.value.audio) },
        )
    }

    suspend fun storeImageUrl() = StoreImageUrlAction(this)()

    override fun onCleared() {
        // Playback is stopped explicitly when the view model is cleared.
        playerController.stop()
    }
}
