/*
 * Loads one takeaway once two identifiers are set, holds it in a shared state flow, and handles
 * the screen's actions on it. The init block combines the two identifier flows and raises the
 * first flag for each new pair. It then observes that pair's takeaway through flatMapLatest, so a
 * newer pair cancels the older observation, and feeds each emission into updateState. The two
 * upload methods each replace the matching card in that flow, play a sound when a card newly earns
 * its star, clear a repository entry for the takeaway and send an analytics event. Clicks run
 * through launchAction with errors sent to showError, and onCleared stops audio, playback, the
 * recorder and the video session.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.ImagePreloader
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.TranscriptionUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.domain.usecase.takeaway.LessonTakeawayUseCase
import com.rentavo.domain.usecase.takeaway.UploadTakeawayAudioRecordingUseCase
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.player.playSoundOnce
import com.rentavo.presentation.player.VideoSessionHolder
import com.rentavo.presentation.recorder.RecordingDelegate
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AudioRecord
import unnamed.ChatConfig
import unnamed.FillMissingWordsEntity
import unnamed.MinimalPairsEntity
import unnamed.PairEntity
import unnamed.PlaybackRequest
import unnamed.PlaybackUiState
import unnamed.PracticeEntity
import unnamed.PracticePronunciationEntity
import unnamed.PracticeWordEntity
import unnamed.PlayerFactoryHolder
import unnamed.ResultUiState
import unnamed.PermissionsDelegate
import unnamed.StringUtils3
import unnamed.TakeawayCardPracticed
import unnamed.TakeawayInfoUi
import unnamed.Url
import unnamed.ExampleWordItem
import unnamed.ItemData
import unnamed.TakeawayRecordingCard

/**
 * Permission members come from the supplied PermissionsDelegate through class delegation, so
 * callers reach them on the view model itself.
 */
class TakeawayViewModel(
    internal val takeawayUseCase: LessonTakeawayUseCase,
    internal val recorder: RecordingDelegate,
    playbackSessionHolderFactory: PlaybackSessionHolderFactory,
    internal val audioSources: AudioSources,
    internal val practiceFeedbackUseCase: PracticeFeedbackUseCase,
    private val uploadRecordingUseCase: UploadTakeawayAudioRecordingUseCase,
    internal val context: Context,
    internal val analytics: AnalyticsImpl,
    internal val appDataStore: AppDataStore,
    internal val lessonFeedbackUseCase: LessonFeedbackUseCase,
    private val application: Application,
    playerFactoryHolder: PlayerFactoryHolder,
    internal val transcriptionUseCase: TranscriptionUseCase,
    permissionsDelegate: PermissionsDelegate,
    internal val imagePreloader: ImagePreloader,
    private val getSettingsInfoUseCase: GetSettingsInfoUseCase,
    private val getPracticeInfoUseCase: GetPracticeInfoUseCase,
    private val chatConfig: ChatConfig,
) : NavDirectionsViewModelImpl(),
    PermissionsDelegate by permissionsDelegate {
    /**
     * Read as the lesson id by the save and rating clicks; nothing loads until both this and
     * secondTextFlow are non-blank.
     */
    val firstTextFlow = MutableStateFlow("")

    /**
     * Read as the takeaway id; a change to either identifier flow restarts loading for the new
     * pair.
     */
    val secondTextFlow = MutableStateFlow("")

    /**
     * Raised for each new identifier pair before its observation starts and lowered in
     * updateState, so it is true while a load is under way.
     */
    private val _firstFlagFlow = MutableStateFlow(false)
    val firstFlagFlow: StateFlow<Boolean> = _firstFlagFlow.asStateFlow()

    private val _pendingAudioFlow = MutableStateFlow<AudioRecord?>(null)
    val pendingAudioFlow: StateFlow<AudioRecord?> = _pendingAudioFlow.asStateFlow()

    private val _pendingWordFlow = MutableStateFlow<String?>(null)
    val pendingWordFlow: StateFlow<String?> = _pendingWordFlow.asStateFlow()

    private val _secondFlagFlow = MutableStateFlow(false)
    val secondFlagFlow: StateFlow<Boolean> = _secondFlagFlow.asStateFlow()

    /**
     * Placeholder with empty ids, an Undefined type and no cards, held until the first observed
     * takeaway replaces it; an upload finishing against it finds no card and navigates back.
     */
    internal val _takeawayInfoFlow =
        MutableStateFlow(
            TakeawayInfoUi(
                userId = "",
                lessonUuid = "",
                takeawayId = "",
                takeawayType = TakeawayTypeUi.Undefined,
                title = "",
                description = "",
                timestamp = 0L,
                cards = emptyList<Any>(),
                totalStars = 0,
                isSaved = false,
                savedAtTs = null,
                wasHelpful = null,
                seen = false,
            ),
        )
    val takeawayInfoFlow: StateFlow<TakeawayInfoUi> = _takeawayInfoFlow.asStateFlow()

    /**
     * The player is made on viewModelScope, so its work is bound to this view model's lifetime;
     * onCleared resets the holder.
     */
    private val videoSessionHolder =
        viewModelScope.let { scope ->
            VideoSessionHolder(playerFactoryHolder.delegate.createPlayer(scope), scope)
        }

    val playerSessionFlow =
        videoSessionHolder.session

    /**
     * The initial state is muted with autoplay on and playback not paused.
     */
    private val _playbackUiStateFlow =
        MutableStateFlow(
            PlaybackUiState(
                muted = true,
                autoplay = true,
                playbackPaused = false,
            ),
        )
    val playbackUiStateFlow: StateFlow<PlaybackUiState> = _playbackUiStateFlow.asStateFlow()

    /**
     * Only stopAudio writes this, setting it to false.
     */
    private val isAudioPlayingState = mutableStateOf(false)

    private val _lastTextFlow = MutableStateFlow("")
    val lastTextFlow: StateFlow<String> = _lastTextFlow.asStateFlow()

    val inputTextState: MutableState<String> = mutableStateOf("")

    /**
     * The recorder's own active flow, passed through unchanged.
     */
    val recorderStatusFlow = recorder.activeFlow

    /** Whether a card's recording is running (its record button stops it). */
    val isRecording = MutableStateFlow(false)

    /** Shown when notifications are off while a recording starts. */
    val permissionHintVisible = mutableStateOf(false)

    /** The text the learner is to say in the recording running, sent with it. */
    val recordingText = mutableStateOf("")

    /**
     * Built on viewModelScope; playAudio plays through it and onCleared stops it.
     */
    internal val playbackSessionHolder = playbackSessionHolderFactory.createPlayer(viewModelScope)

    /**
     * The filter drops pairs with a blank side, and distinctUntilChanged drops a repeat of the
     * last pair, so setting ("l1","t1") twice loads once. The catch sits on the inner flow, so an
     * error in one observation is handed to TakeawayErrorHandler there.
     */
    init {
        // Reloads the takeaway whenever both identifiers are set.
        combine(firstTextFlow, secondTextFlow) { first, second -> first to second }
            .filter { (first, second) -> first.isNotBlank() && second.isNotBlank() }
            .distinctUntilChanged()
            .onEach {
                // This runs before flatMapLatest, so the flag is up before the new observation
                // emits; updateState lowers it on each emission.
                _firstFlagFlow.value = true
            }.flatMapLatest { (first, second) ->
                takeawayUseCase.observeTakeaway(first, second)
                    .onEach { takeawayInfo ->
                        updateState(takeawayInfo)
                        syncSavedStates(takeawayInfo)
                        applyPronunciationTranscriptions()
                    }.catch { exception ->
                        TakeawayErrorHandler(this@TakeawayViewModel)(this, exception)
                    }
            }.launchIn(viewModelScope)
    }

    /** The takeaway shown, its loading over; null when none came. */
    fun updateState(state: TakeawayInfoUi?) {
        // A null state keeps the takeaway already shown, but the loading flag is lowered either
        // way.
        state?.let { _takeawayInfoFlow.value = it }
        _firstFlagFlow.value = false
    }

    /**
     * Transcribes the wrong and then the correct transcription, one call after the other. The
     * result is a new pair that keeps both originals and the audio URL.
     */
    suspend fun convertPairTranscriptions(pair: PairEntity): PairEntity {
        val wrong = transcriptionUseCase.transcribe(pair.transcriptionWrong)
        val correct = transcriptionUseCase.transcribe(pair.transcriptionCorrect)
        return PairEntity(
            pair.originalWrong,
            wrong,
            pair.originalCorrect,
            correct,
            pair.audioUrl,
        )
    }

    fun playAudio(filePath: String) {
        // The file path is wrapped as a Url source in a single playback request.
        playbackSessionHolder.playWithFallback(PlaybackRequest(source = Url(filePath)))
    }

    suspend fun postAudioRecordFromFillMissingCard(
        takeawayUuid: String,
        lessonUuid: String,
        lastPosition: Int,
        record: AudioRecord,
        source: String,
    ) {
        // The upload is keyed by lesson, takeaway and card position, and carries both the record's
        // audioPath and the source path.
        val result =
            uploadRecordingUseCase.uploadRecording(
                lessonId = lessonUuid,
                takeawayId = takeawayUuid,
                index = lastPosition,
                audioPath = record.audioPath,
                recordingPath = source,
            )
        val exception = result.exceptionOrNull()
        // On failure only the error is shown: the takeaway flow, the cache entry and analytics
        // stay untouched.
        if (exception != null) {
            showErrorMessage("", exception, false)
        } else {
            result.getOrThrow().let { recordedItem ->
                val takeawayInfo = takeawayInfoFlow.value
                // The card is found by practice text, not by position; if no fill-missing card
                // matches, the screen navigates back and nothing else runs.
                val card =
                    takeawayInfo.cards.filterIsInstance<FillMissingWordsEntity>().firstOrNull {
                        it.practiceText == recordedItem.practiceText
                    }
                if (card == null) {
                    navigateBack(null)
                    return
                }
                // The new card keeps the old card's content and takes the student audio URL,
                // result and star from the upload. A null result text or color becomes an empty
                // string.
                val newCard =
                    FillMissingWordsEntity(
                        index = card.index,
                        type = card.type,
                        title = card.title,
                        practiceText = card.practiceText,
                        instructions = card.instructions,
                        videoUrl = card.videoUrl,
                        studentAudioUrl = recordedItem.studentAudioUrl,
                        textWithMissingWords = card.textWithMissingWords,
                        blanks = card.blanks,
                        hint = card.hint,
                        result =
                            ResultUiState(
                                text = recordedItem.result.text ?: "",
                                color = recordedItem.result.color ?: "",
                                starred = recordedItem.result.starred,
                            ),
                        starred = recordedItem.starred,
                        options = card.options,
                    )
                // The sound plays only when the star changes from false to true; re-recording a
                // card that was already starred plays nothing.
                if (newCard.starred && !card.starred) {
                    playSound()
                }
                _takeawayInfoFlow.update { takeawayUi ->
                    takeawayUi.copy(
                        cards =
                            takeawayUi.cards.map { value ->
                                if (value is FillMissingWordsEntity &&
                                    value.practiceText == newCard.practiceText
                                ) {
                                    newCard
                                } else {
                                    value
                                }
                            },
                    )
                }
                // The key is the "KEY_TAKEAWAY" prefix joined with the takeaway uuid, cleared only
                // after the in-memory card has been swapped.
                takeawayUseCase.repository.clearByKey(StringUtils3.concat("KEY_TAKEAWAY", takeawayUuid))
                // The assessment is the new result text, or an empty string when it is null.
                analytics.trackEvent(
                    TakeawayCardPracticed(
                        name = newCard.type.value,
                        position = lastPosition,
                        assessment = newCard.result?.text ?: "",
                    ),
                    null,
                )
            }
        }
    }

    suspend fun postAudioRecordFromPronunciation(
        takeawayUuid: String,
        lessonUuid: String,
        lastPosition: Int,
        record: AudioRecord,
        source: String,
    ) {
        // Same flow as the fill-missing upload, but through the pronunciation upload call.
        val result =
            uploadRecordingUseCase.uploadPronunciation(
                lessonId = lessonUuid,
                takeawayId = takeawayUuid,
                index = lastPosition,
                audioPath = record.audioPath,
                recordingPath = source,
            )
        val exception = result.exceptionOrNull()
        if (exception != null) {
            showErrorMessage("", exception, false)
        } else {
            result.getOrThrow().let { recordedItem ->
                val takeawayInfo = takeawayInfoFlow.value
                // The card is matched on the practice text inside the card against the text of the
                // uploaded practice.
                val card =
                    takeawayInfo.cards.filterIsInstance<PracticePronunciationEntity>().firstOrNull {
                        it.practice.text == recordedItem.practiceText.text
                    }
                if (card == null) {
                    navigateBack(null)
                    return
                }
                // The upload's words are copied into a new ArrayList of PracticeWordEntity. The
                // result may be null here, which gives empty text and color and a null star.
                val newCard =
                    PracticePronunciationEntity(
                        index = card.index,
                        title = card.title,
                        type = card.type,
                        practice =
                            PracticeEntity(
                                text = recordedItem.practiceText.text,
                                words =
                                    ArrayList(recordedItem.practiceText.words.map { PracticeWordEntity(it.word, it.translation, it.pronunciation, it.audioUrl) }),
                            ),
                        studentAudioUrl = recordedItem.studentAudioUrl,
                        result =
                            ResultUiState(
                                text = recordedItem.result?.text ?: "",
                                color = recordedItem.result?.color ?: "",
                                starred = recordedItem.result?.starred,
                            ),
                        starred = recordedItem.starred,
                    )
                // The sound plays only for a card that was unstarred before this upload.
                if (newCard.starred && !card.starred) {
                    playSound()
                }
                // Every pronunciation card whose practice text equals the new one is replaced.
                _takeawayInfoFlow.update { takeawayUi ->
                    takeawayUi.copy(
                        cards =
                            takeawayUi.cards.map { value ->
                                if (value is PracticePronunciationEntity &&
                                    value.practice.text == newCard.practice.text
                                ) {
                                    newCard
                                } else {
                                    value
                                }
                            },
                    )
                }
                takeawayUseCase.repository.clearByKey(StringUtils3.concat("KEY_TAKEAWAY", takeawayUuid))
                // The assessment falls back to an empty string when the result text is null.
                analytics.trackEvent(
                    TakeawayCardPracticed(
                        name = newCard.type.value,
                        position = lastPosition,
                        assessment = newCard.result?.text ?: "",
                    ),
                    null,
                )
            }
        }
    }

    /**
     * Pairs are transcribed in order, one suspend call after another, two transcriptions each; a
     * card with 3 pairs makes 6 calls. Index, title and type carry over unchanged.
     */
    suspend fun updateMinimalPairsCard(card: MinimalPairsEntity): MinimalPairsEntity {
        val pairs = card.pairs.map { convertPairTranscriptions(it) }
        return MinimalPairsEntity(
            index = card.index,
            title = card.title,
            type = card.type,
            pairs = pairs,
        )
    }

    /**
     * Launched on viewModelScope so that the caller does not wait for the sound to finish.
     */
    private fun playSound() {
        viewModelScope.launch {
            playSoundOnce(application, R.raw.win_perfect_1, "takeaway_star")
        }
    }

    /**
     * Only lowers the audio-playing flag; nothing else is stopped here.
     */
    private fun stopAudio() {
        viewModelScope.launch {
            isAudioPlayingState.value = false
        }
    }

    /** The takeaway saved, or unsaved where it was; the takeaway read again shows which. */
    fun onSaveTakeawayClick() {
        // The ids and saved flag are read at click time, before launching, so the action toggles
        // the state seen when the user pressed.
        val lessonUuid = firstTextFlow.value
        val takeawayId = secondTextFlow.value
        val saved = takeawayInfoFlow.value.isSaved
        launchAction(onError = { showError(it) }) {
            // getOrThrow turns a failed Result into an exception, which launchAction passes to
            // showError.
            if (saved) takeawayUseCase.putTakeawayUnsave(lessonUuid, takeawayId).getOrThrow()
            else takeawayUseCase.putTakeawaySave(lessonUuid, takeawayId).getOrThrow()
        }
    }

    fun onCloseClick() = navigateBack(null)

    /** A card's record button pressed first: the recording starts. */
    fun onStartRecord() {
        launchAction(onError = { showError(it) }) {
            // The started state is set only when startRecord reports success; on failure nothing
            // changes.
            if (startRecord().isSuccess) SetRecordingStartedAction(this)()
        }
    }

    /** Pressed again: the recording ends and is sent for the card. */
    fun onCompleteRecord(card: TakeawayRecordingCard) {
        launchAction(onError = { showError(it) }) {
            // The stopped state is set before completeRecord, so the button no longer shows
            // recording while the clip is completed and sent.
            SetRecordingStoppedAction(this)()
            completeRecord(card)
        }
    }

    /** A recording sent for the card at [cardIndex] with the text it was to say. */
    suspend fun postTakeawayAudioRecording(lessonId: String, takeawayId: String, cardIndex: Int, audioRecord: AudioRecord, userId: String) =
        PostAudioRecordAction(this, lessonId, takeawayId, cardIndex, audioRecord, recordingText.value)()

    /** The screen left while recording: the recording is dropped. */
    fun onScreenStopped() {
        // Returns at once when nothing is recording, so leaving an idle screen does no work.
        if (!isRecording.value) return
        launchAction(onError = { showError(it) }) {
            // Unlike onCompleteRecord, this resets the audio instead of completing it, so nothing
            // is sent.
            SetRecordingStoppedAction(this)()
            resetAudio()
        }
    }

    fun onThumbUpClick() = launchAction(onError = { showError(it) }) {
        // Passes the current lesson id, takeaway id and takeaway; ThumbDown does the same.
        ThumbUpRatingAction(this, firstTextFlow.value, secondTextFlow.value, takeawayInfoFlow.value)()
    }

    fun onThumbDownClick() = launchAction(onError = { showError(it) }) {
        ThumbDownRatingAction(this, firstTextFlow.value, secondTextFlow.value, takeawayInfoFlow.value)()
    }

    fun onPhrasalVerbClick(item: ItemData) = launchAction(onError = { showError(it) }) { onPhrasalVerbSaveClick(item) }

    fun onExampleWordClick(item: ExampleWordItem) = launchAction(onError = { showError(it) }) { onSaveExampleWordClick(item) }

    /**
     * Audio is flagged off first, then playback stops, the recorder aborts and the video session
     * resets.
     */
    override fun onCleared() {
        stopAudio()
        playbackSessionHolder.stop()
        recorder.abort()
        videoSessionHolder.reset()
    }
}
