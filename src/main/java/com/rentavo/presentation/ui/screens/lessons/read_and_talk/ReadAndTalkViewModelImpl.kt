package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import android.content.Context
import androidx.compose.runtime.l
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import unnamed.Assertions
import unnamed.CacheDirectory
import unnamed.ChatConfig
import unnamed.ChatUiHelpers
import unnamed.CompositeFlow
import unnamed.ConvertingFlow
import unnamed.DispatcherUtils
import unnamed.EventFlow
import unnamed.FlowMapper
import unnamed.FlowWrapper
import unnamed.ItemsHolder
import unnamed.MappingFlow
import unnamed.ScreenContract
import unnamed.ChatSession
import unnamed.TransformingFlow
import unnamed.WordUiState3
import unnamed.launch
import unnamed.viewModelScope

/**
 * View model implementation for the read-and-talk lesson screen.
 */
class ReadAndTalkViewModelImpl(
    cacheDirectory: CacheDirectory,
    val player: AudioSources,
    chatConfig: ChatConfig,
    val articleSource: ItemsHolder,
    val lessonUseCase: RevokeLessonRewardsUseCase,
    val commonUseCase: LessonFeedbackUseCase,
    val chatUseCase: GetLessonIdUseCase,
    val context: Context,
    val analytics: AnalyticsImpl,
    val userManager: AppDataStore,
    val settings: ChatSession,
    val challengeUseCase: RevokeLessonRewardsUseCase,
    val lessonChallengesUseCase: GetLessonChallengesUseCase,
) : NavDirectionsViewModelImpl(), ScreenContract {
    /**
     * The range starts as 0..0, and resetPageRange restores that value.
     */
    val pageRangeState = ChatUiHelpers.toStateFlow(0..0)

    val articleItemState = ChatUiHelpers.toStateFlow(ArticleItemUi())

    val uiState = ChatUiHelpers.toStateFlow(WordUiState3())

    /**
     * Returns an empty string when there is no onboarding info or no language code.
     */
    suspend fun getNativeLanguage(): String = userManager.getOnboardingInfo()?.nativeLanguage?.code.orEmpty()

    val isLoading = l.g(false)

    val zoomState = l.c(1.0f)

    val isPlaying = ChatUiHelpers.toStateFlow(false)

    val playerController: PlaybackSessionHolder =
        cacheDirectory.createController(viewModelScope)

    init {
        // Player updates are combined with articleSource and deduplicated. They are handled on the
        // background dispatcher and collected in viewModelScope, so collection ends when the scope
        // ends.
        val mappedUpdates = MappingFlow(playerController.updates, 2.toByte())
        val articleUpdates = FlowWrapper.flowOn(
            Assertions.distinctUntilChanged(CompositeFlow(mappedUpdates, articleSource, 21.toByte())),
            DispatcherUtils.BACKGROUND,
        )
        kotlinx.coroutines.flow.d.g(
            EventFlow(articleUpdates, `ReadAndTalkViewModel$Impl$3`(this, null), 3.toByte()),
            viewModelScope,
        )

        // Player state is deduplicated before it is transformed, so the handler sees only changes.
        val stateUpdates = Assertions.distinctUntilChanged(FlowMapper(playerController.state, 18.toByte()))
        val convertedStates = ConvertingFlow(TransformingFlow(stateUpdates, 17.toByte()), 1.toByte())
        kotlinx.coroutines.flow.d.g(
            EventFlow(convertedStates, `ReadAndTalkViewModel$Impl$6`(this, null), 3.toByte()),
            viewModelScope,
        )

        viewModelScope.launch(block = `ReadAndTalkViewModel$Impl$7`(this, null))
    }

    suspend fun hasLessonChallenges(): Boolean {
        val challenges = lessonChallengesUseCase.getChallenges().getOrNull()
        // A failed fetch (null) and an empty list both count as no challenges.
        return !challenges.isNullOrEmpty()
    }

    /**
     * A fresh WordUiState3 replaces the current one. The loop retries if another writer changes
     * the value between the read and the store.
     */
    fun resetUiState() {
        // Compare-and-set until the reset state is stored.
        do {
            val current = uiState.value
        } while (!uiState.a(current, WordUiState3()))
    }

    fun resetPageRange() {
        // Playback is stopped before the range goes back to 0..0.
        playerController.stop()
        // Compare-and-set until the reset range is stored.
        do {
            val current = pageRangeState.value
        } while (!pageRangeState.a(current, 0..0))
    }

    override fun onCleared() {
        // Playback is stopped explicitly when the view model is cleared.
        playerController.stop()
    }
}
