/*
 * Turns events from the lesson challenges screen into state updates, navigation, analytics events
 * and audio playback. A LoadChallenges event stores the gender, language code and chat flag, then
 * fetchChallenges localizes each challenge and maps it to UI state, and onChallengesFetched writes
 * the result into mutableUiState, which the screen observes through uiState. Audio events turn
 * text into speech, write it to a file and play it only if no newer audio request has arrived
 * since, which playRequestCounter tracks. ChallengeShown events are reported once per challenge
 * id, using trackedChallengeIds.
 */
package com.rentavo.presentation.features.lesson_challenges

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import com.rentavo.domain.entities.LessonChallengeType
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RolePlay
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeContentUi
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiStates
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.ui.core.ActionConflictPolicy
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.analytics.impl.AnalyticsImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ActionDirections
import unnamed.BackClicked
import unnamed.BackClickedEvent
import unnamed.ChallengeTitleLocalizer
import unnamed.ChatConfig
import unnamed.ChallengeEvent
import unnamed.ChallengeShown
import unnamed.ChallengeShownEvent
import unnamed.CloseClicked
import unnamed.DailyWordShownEvent
import unnamed.LessonChallengesUiState
import unnamed.LoadChallenges
import unnamed.LogHolder
import unnamed.PlayDailyWordAudio
import unnamed.PlayMessageAudio
import unnamed.PlaybackRequest
import unnamed.StartLessonClicked

class LessonChallengesViewModel(
    val lessonChallengeUseCase: GetLessonChallengesUseCase,
    val challengeMapper: ChallengeTitleLocalizer,
    val chatUseCase: GetLessonIdUseCase,
    val dispatchers: ChatConfig,
    val homeUseCase: HomeUseCaseImpl,
    val textToSpeechUseCase: PracticeFeedbackUseCase,
    playerFactory: PlaybackSessionHolderFactory,
    private val audioStorage: AudioSources,
    private val context: Context,
    val appLanguageProvider: AppLanguagesManager,
    val analyticsTracker: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    /**
     * Stays null until a LoadChallenges event sets it, and is passed unchanged to the title
     * localizer on every fetch.
     */
    private var languageCode: String? = null
    /**
     * Read by fetchChallenges; each LoadChallenges event resets it to Female when the event
     * carries no gender value.
     */
    private var gender: RolePlay.GenderType = RolePlay.GenderType.Female
    /**
     * When true, startLesson fetches a lesson id before it opens the chat; when false, it
     * navigates straight away.
     */
    private var shouldOpenChat: Boolean = true

    /**
     * Each audio event takes the next number, and playMessageAudio plays only if its number is
     * still the latest. Example: request 1 is converting when request 2 arrives and the counter
     * becomes 2; request 1 then finishes, sees 2 != 1 and returns without playing.
     */
    val playRequestCounter = AtomicInteger(0)
    /**
     * Holds the challenge ids already reported, so add returns false for a repeat and the event is
     * dropped.
     */
    private val trackedChallengeIds: MutableSet<String> = mutableSetOf()

    /**
     * Starts with no challenges, the overlay hidden and a fixed background until the first fetch
     * replaces them.
     */
    private val mutableUiState =
        MutableStateFlow(
            LessonChallengesUiState(
                isOverlayVisible = false,
                challenges = listOf(),
                defaultBackgroundResId = R.drawable.daily_card_background_7,
            ),
        )
    val uiState: StateFlow<LessonChallengesUiState> = mutableUiState.asStateFlow()
    /**
     * Bound to viewModelScope and stopped in onCleared.
     */
    val audioPlayer: PlaybackSessionHolder =
        playerFactory.createPlayer(viewModelScope)

    private data class ChallengesData(
        val defaultBackgroundResId: Int,
        val challenges: List<LessonChallengeUiState>,
    )

    /**
     * getOrThrow turns a failed use case result into an exception, which reaches the onError
     * handler in onIntent and so showError. The app language is read again on every call.
     */
    private suspend fun fetchChallenges(): ChallengesData {
        val language = appLanguageProvider.readAppLanguage()
        val list =
            lessonChallengeUseCase().getOrThrow().map { lesson ->
                with(LessonChallengeUiStates) {
                    lesson.toUiState(
                        challengeMapper.localize(
                            lesson,
                            gender = gender,
                            locale = language,
                            languageCode = languageCode,
                        ),
                    )
                }
            }

        return ChallengesData(
            defaultBackgroundResId = homeUseCase.getDailyCardBackgroundResId(),
            challenges = list,
        )
    }

    /**
     * Replaces only the challenges and background and keeps the current overlay flag.
     */
    private fun onChallengesFetched(data: ChallengesData) {
        mutableUiState.value =
            mutableUiState.value.copy(
                challenges = data.challenges,
                defaultBackgroundResId = data.defaultBackgroundResId,
            )
    }

    fun onIntent(pv: ChallengeEvent) {
        LogHolder.logger.info("intent [lesson-challenges]: $pv")

        when (pv) {
            is LoadChallenges -> {
                // These fields are set before doSingleAction runs because fetchChallenges reads
                // gender and languageCode when it builds the titles.
                shouldOpenChat = pv.shouldOpenChat

                (pv.genderValue?.let { b -> RolePlay.GenderType.fromString(b) } ?: RolePlay.GenderType.Female).let { newGender ->
                    gender = newGender
                }
                languageCode = pv.languageCode
                // The loading overlay is shown when the action starts and hidden when it finishes,
                // whether or not the fetch succeeded.
                doSingleAction(
                    pv.toString(),
                    onError = { error -> showError(error) },
                    onStart = { showLoading() },
                    onFinish = { hideLoading() },
                    action = { fetchChallenges() },
                    onSuccess = { onChallengesFetched(it as ChallengesData) },
                )
            }

            BackClicked -> {
                analyticsTracker.trackEvent(BackClickedEvent, null)
                navigateBack(null)
            }

            // Goes back to the home fragment and keeps it on the stack, since inclusive is false.
            CloseClicked -> navigateBackTo(R.id.fragment_home, inclusive = false)
            StartLessonClicked -> startLesson()
            is PlayMessageAudio -> {
                // The number is taken right away, before the action is launched, so the latest
                // event holds the highest number. Both audio events use the same key "play_audio"
                // with the Relaunch policy.
                val requestId = playRequestCounter.incrementAndGet()
                doSingleAction(
                    "play_audio",
                    policy = ActionConflictPolicy.Relaunch,
                    onError = { showError(it) },
                    action = { playMessageAudio(requestId, pv.messageContent) },
                )
            }

            PlayDailyWordAudio -> {
                val requestId = playRequestCounter.incrementAndGet()
                // The word comes from the first challenge whose content is DailyWord. If there is
                // none, it is an empty string, which playMessageAudio skips as blank.
                doSingleAction(
                    "play_audio",
                    policy = ActionConflictPolicy.Relaunch,
                    onError = { showError(it) },
                    action = {
                        val dailyWord =
                            uiState.value.challenges
                                .firstNotNullOfOrNull { (it.content as? LessonChallengeContentUi.DailyWord)?.word }
                                ?.word
                                .orEmpty()
                        playMessageAudio(requestId, dailyWord)
                    },
                )
            }
            is ChallengeShown -> {
                val challengeId = pv.challengeId
                // A second event for the same id ends here.
                if (!trackedChallengeIds.add(challengeId)) return

                val challenge = uiState.value.challenges.firstOrNull { it.id == challengeId }
                // The id is released when the challenge is not in the list yet, for example when
                // the event arrives before loading ends, so a later event can still report it.
                if (challenge == null) {
                    trackedChallengeIds.remove(challengeId)
                    return
                }

                // Daily word challenges are reported at once with their word. Other challenges are
                // reported in an action keyed by their id, and errors from it are ignored.
                if (challenge.type == LessonChallengeType.DAILY_WORD) {
                    val word =
                        (challenge.content as? LessonChallengeContentUi.DailyWord)
                            ?.word
                            ?.word
                            .orEmpty()
                    analyticsTracker.trackEvent(DailyWordShownEvent(word), null)
                } else {
                    doSingleAction(
                        "track_challenge_$challengeId",
                        onError = { },
                        action = {
                            analyticsTracker.trackEvent(
                                ChallengeShownEvent(
                                    challengeId = challenge.id,
                                    challengeTitle = challenge.title,
                                    challengeType = challenge.type,
                                ),
                                null,
                            )
                        },
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Blank text ends the call at once. A failed speech conversion goes to handleErrorMessage and
     * returns from the whole function through the non-local return inside fold. On success the
     * base64 audio data is written under the same file name for every request.
     */
    private suspend fun playMessageAudio(
        requestId: Int,
        messageContent: String,
    ) {
        if (messageContent.isBlank()) return
        val speech =
            textToSpeechUseCase
                .convertTextToSpeech(
                    text = messageContent,
                ).fold(
                    onSuccess = { v -> v },
                    onFailure = { t ->
                        handleErrorMessage("", t, false)

                        return
                    },
                )
        val audioFile =
            audioStorage.ofBase64(
                base64Encoded = speech.data,
                fileName = "temp_audios/temp_audio.mp3",
            )
        // A newer play request supersedes this one
        if (playRequestCounter.get() != requestId) return
        audioPlayer.playWithFallback(PlaybackRequest(audioFile))
    }

    private fun startLesson() {
        // Without the chat flag, the lesson id is not fetched and the chat opens directly.
        if (!shouldOpenChat) {
            navigate(
                ActionDirections(R.id.action_lessonChallengesFragment_to_chatFragment),
                "start_lesson",
            )
            return
        }
        // forceNew = false is passed to the use case; a failure goes to showError and the
        // navigation happens only on success.
        doSingleAction(
            "start_lesson",
            onError = { showError(it) },
            onSuccess = { onLessonIdFetched() },
            action = { chatUseCase(forceNew = false).getOrThrow() },
        )
    }

    /** The lesson's id is stored (the chat reads it from there): the lesson opens in the chat. */
    private fun onLessonIdFetched() {
        navigate(
            ActionDirections(R.id.action_lessonChallengesFragment_to_chatFragment),
            "open_lesson_chat",
        )
    }

    /**
     * Changes only the overlay flag; the challenges and background stay as they are.
     */
    private fun showLoading() {
        mutableUiState.value = mutableUiState.value.copy(isOverlayVisible = true)
    }

    private fun hideLoading() {
        mutableUiState.value = mutableUiState.value.copy(isOverlayVisible = false)
    }

    /**
     * Stops playback when the view model is destroyed, so audio does not outlive the screen.
     */
    override fun onCleared() {
        audioPlayer.stop()
    }
}
