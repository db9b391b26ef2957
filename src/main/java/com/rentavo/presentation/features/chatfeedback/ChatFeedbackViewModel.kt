/*
 * Backs the chat feedback screen by turning each FeedbackIntent from the UI into updates of one
 * ChatFeedbackUiState flow, or into one-off FeedbackEffect emissions. Selecting grammar comments
 * and pronunciation words, toggling saved words and showing dialogs are plain state updates.
 * Playback, recording, speech synthesis, vocabulary saving and analytics go through the injected
 * use cases, the recorder and a player bound to viewModelScope. Student audio that is not yet
 * playable is fetched from the message repository on demand, cached under lessonId and written
 * back into state. Record start, stop and cancel coordinate through the running-action registry,
 * so a stop or cancel waits for a start still under way.
 */
package com.rentavo.presentation.features.chatfeedback

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent.GrammarFeedbackScreen.GrammarState
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.chat.core.models.GrammarDescriptionFeedbackType
import com.rentavo.chat.core.repository.MessageAudioRepository
import com.rentavo.chat.model.Speaker
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.takeIfPlayable
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.common.usecase.PhoneTranscriptionUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.parcelable.AudioLocationUi
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi.Companion.withPronunciationFeedback
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.parcelable.AudioLocationMapper
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory as ScopeFactory
import com.rentavo.presentation.recorder.RecordingDelegate as AudioRecorder
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.LessonLevel as AudioLocation
import unnamed.AudioUrl
import unnamed.ChatConfig
import unnamed.ChatFeedbackUiState
import unnamed.FeedbackEffect
import unnamed.FeedbackEffectWrapper
import unnamed.FeedbackIntent
import unnamed.GrammarFeedbackScreenEvent as GrammarFeedbackViewedEvent
import unnamed.GrammarUiState
import unnamed.Logger
import unnamed.NavigateToDestination
import unnamed.PhraseDetails
import unnamed.PlaybackRequest
import unnamed.PlaybackRange
import unnamed.PlaybackState
import unnamed.PronunciationFeedbackScreen as PronunciationFeedbackViewedEvent
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import unnamed.RephraseUiState
import unnamed.RunningAction
import unnamed.PermissionsDelegate
import unnamed.WordState
import unnamed.NotificationUtils.areNotificationsEnabled
import unnamed.findRangeIndex
import unnamed.toSource as toPlayable
import kotlinx.collections.immutable.toImmutableList as toReadOnlyList

class ChatFeedbackViewModel(
    private val recorder: AudioRecorder,
    scopeFactory: ScopeFactory,
    private val player: AudioSources,
    private val saveAudioUseCase: LessonFeedbackUseCase,
    internal val fetchAudioUseCase: LessonFeedbackUseCase,
    private val synthesizeUseCase: PracticeFeedbackUseCase,
    private val context: Context,
    internal val dataManager: AppDataStore,
    private val permissionsDelegate: PermissionsDelegate,
    private val analytics: AnalyticsImpl,
    private val audioUrlSaver: LessonFeedbackUseCase,
    private val chatRepository: MessageAudioRepository,
    internal val feedbackUseCase: PhoneTranscriptionUseCase,
    config: ChatConfig,
) : NavDirectionsViewModelImpl(), PermissionsDelegate by permissionsDelegate {

    /**
     * Single source of truth for the screen; every mutation goes through update so that concurrent
     * coroutines each apply their change to the latest value. It starts with no feedback, so
     * handlers that read feedback return early until the feedback is set.
     */
    internal val uiState = MutableStateFlow(
        ChatFeedbackUiState(
            feedback = null,
            grammarState = GrammarUiState(),
            phraseDetails = PhraseDetails(),
            rephraseUiState = RephraseUiState(null, null, false),
            userAvatarUrl = "",
            isAppSettingsDialogVisible = false,
            isSignInDialogVisible = false,
        ),
    )

    val uiStateFlow: StateFlow<ChatFeedbackUiState> = uiState.asStateFlow()

    /**
     * With replay = 1, the most recent effect is re-delivered to every new collector, and each
     * effect is wrapped in FeedbackEffectWrapper before it is emitted.
     */
    private val effects = MutableSharedFlow<FeedbackEffectWrapper>(replay = 1)

    val effectsFlow: SharedFlow<FeedbackEffectWrapper> = effects.asSharedFlow()

    /**
     * The player lives in viewModelScope, so its work ends when the view model is cleared;
     * startRecord and resetAudio stop it explicitly.
     */
    private val audioPlayer = scopeFactory.createPlayer(viewModelScope)

    /**
     * Tracks only the playback started by a click on a mistake word, so a new click cancels the
     * previous one rather than letting the two overlap.
     */
    private var phraseJob: Job? = null
    /**
     * Set to the wall-clock milliseconds when a recording starts, and cleared on stop, on cancel
     * and when the start fails.
     */
    private var recordStartTime: Long? = null
    /**
     * Copied from the Initialise arguments' feedbackCacheKey; while it is null, fetched student
     * audio URLs are not cached.
     */
    private var lessonId: String? = null

    /**
     * Starts the avatar observation at construction, so the avatar URL is filled in before any
     * intent arrives.
     */
    init {
        observeUserAvatarUrl()
    }

    private suspend fun emitEffect(effect: FeedbackEffect) {
        Logger.debug("Emit effect $effect")
        effects.emit(FeedbackEffectWrapper(effect))
    }

    /**
     * Asks the repository to update the student audio location of the current message. On failure
     * it shows the error and returns null, which makes the caller skip playback. On success it
     * caches the URL under lessonId and writes it into the pronunciation feedback in state, so
     * later plays read it from state.
     */
    private suspend fun fetchAndPersistStudentAudioUrl(): AudioUrl? {
        val feedback = uiState.value.feedback ?: return null
        val audioLocation = chatRepository.updateMessageAudioLocation(
            feedback.lessonId,
            feedback.messageId,
            Speaker.Student,
        ).getOrElse {
            showErrorMessage("", it, false)
            return null
        }
        val studentAudioUrl = AudioUrl(audioLocation)
        lessonId?.let {
            audioUrlSaver.updateCachedStudentAudioLocation(it, studentAudioUrl)
        }
        uiState.update {
            // Feedback is read again inside update because the state may have changed while the
            // repository call was suspended; if it is gone, the state is left unchanged.
            val currentFeedback = it.feedback ?: return@update it
            val updated = currentFeedback.withPronunciationFeedback(
                currentFeedback.pronunciationFeedback.copy(
                    audioLocation = AudioLocationUi.Url(studentAudioUrl.url),
                ),
            )
            it.copy(feedback = updated)
        }
        return studentAudioUrl
    }

    /**
     * Shows the given playback state, such as Default or Word(index), while the URL is fetched.
     * The finally block clears it even when the fetch fails or is cancelled.
     */
    private suspend fun fetchStudentAudioUrlWithLoading(location: PlaybackState): AudioUrl? {
        setPlaybackState(location)
        return try {
            fetchAndPersistStudentAudioUrl()
        } finally {
            setPlaybackState(null)
        }
    }

    /**
     * Returns an empty list on any non-cancellation failure, so OpenSavedWords still opens, with
     * no entries, after the error is shown.
     */
    internal suspend fun loadSavedWords() =
        try {
            dataManager.getSavedWords().orEmpty()
        } catch (e: Throwable) {
            // cancellation is not reported as an error
            currentCoroutineContext().ensureActive()
            showErrorMessage("", e, false)
            emptyList()
        }

    /**
     * The load runs between setBusy and clearBusy, so the busy indicator covers the whole
     * initialisation.
     */
    private fun initialiseLessonFeedback(args: ChatFeedbackFragmentArguments) {
        launchSingleAction(
            onStart = ::setBusy,
            onFinish = ::clearBusy,
        ) {
            initialiseLessonFeedbackLoad(args)
        }
    }

    fun onIntent(intent: FeedbackIntent) {
        Logger.log("intent [chat-feedback]: $intent")

        when (intent) {
            is FeedbackIntent.Initialise -> {
                // lessonId has to be set before any audio fetch for the fetched URL to be cached.
                lessonId = intent.args.feedbackCacheKey
                initialiseLessonFeedback(intent.args)
            }

            FeedbackIntent.Back -> {
                navigateBack(null)
            }

            FeedbackIntent.ToggleRephrase -> {
                // Clears the selected comment and flips only the expanded flag of the grammar
                // state.
                uiState.update {
                    it.copy(
                        grammarState = GrammarUiState(null, !it.grammarState.isExpanded),
                    )
                }
            }

            is FeedbackIntent.GrammarPhrase -> {
                val grammar = uiState.value.grammarFeedback ?: return
                // Maps each grammar comment to an inclusive character range, so the tapped range
                // can be matched to a comment index.
                val ranges = grammar.comments.map { IntRange(it.startIndex, it.endIndex) }
                findRangeIndex(intent.range, ranges)?.let { toggleGrammarComment(it.toInt()) }
            }

            is FeedbackIntent.GrammarCommentSelected -> toggleGrammarComment(intent.index)

            is FeedbackIntent.TextLayoutMeasured -> {
                // For example, a measured layout of 5 lines gives expanded true and 6 lines gives
                // false; the selected comment index is kept either way.
                uiState.update {
                    // short texts are shown expanded
                    it.copy(
                        grammarState = GrammarUiState(
                            it.grammarState.selectedCommentIndex,
                            intent.lineCount < 6,
                        ),
                    )
                }
            }

            is FeedbackIntent.PronunciationPhraseClicked -> {
                val pronunciation = uiState.value.pronunciationFeedback ?: return
                val mistakeWords = pronunciation.mistakeWords
                // A hit among all words takes precedence: it toggles that word's highlight and
                // returns without playing anything.
                val wordIndex = findRangeIndex(
                    intent.range,
                    pronunciation.allWords.map { IntRange(it.startIndex, it.endIndex) },
                )
                if (wordIndex != null) {
                    togglePronunciationWord(wordIndex)
                    return
                }
                // Only when no word matches are the mistake words searched; a tap outside both
                // leaves the state unchanged.
                val phraseIndex = findRangeIndex(
                    intent.range,
                    mistakeWords.map { IntRange(it.startIndex, it.endIndex) },
                ) ?: return
                val word = mistakeWords.getOrNull(phraseIndex) ?: return
                // The mistake word becomes the selected phrase detail, starting neither
                // highlighted nor saved, and its audio range is played with no word index.
                uiState.update {
                    it.copy(
                        phraseDetails = it.phraseDetails.copy(selected = WordState(word, false, false)),
                    )
                }
                phraseJob?.cancel()
                phraseJob = viewModelScope.launch {
                    playWordAudio(word, null)
                }
            }

            is FeedbackIntent.Recorded -> togglePronunciationWord(intent.index)

            FeedbackIntent.StartRecord -> {
                // The name is the key under which the running action is registered; awaitStart
                // looks up exactly this StartRecord key, so the two must stay the same.
                doSingleAction(name = intent.hashCode().toString()) {
                    startRecord()
                }
            }

            FeedbackIntent.PlayPhrase -> {
                doSingleAction(name = intent.hashCode().toString(), onError = { showError(it) }) {
                    playPhraseAudio()
                }
            }

            is FeedbackIntent.PlayText -> {
                // Keyed by the text's hash, so a run for one text is registered apart from a run
                // for a different text.
                doSingleAction(name = intent.text.hashCode().toString()) {
                    synthesizeAndPlay(intent.text)
                }
            }

            is FeedbackIntent.PlayWord -> {
                doSingleAction(name = intent.hashCode().toString(), onError = { showError(it) }) {
                    playWordAudio(intent.word, intent.index)
                }
            }

            FeedbackIntent.OpenSavedWords -> {
                doSingleAction(name = intent.hashCode().toString()) {
                    emitEffect(FeedbackEffect.OpenSavedWords(loadSavedWords()))
                }
            }

            is FeedbackIntent.ToggleSaved -> {
                // A null index targets the selected phrase word; otherwise the index targets the
                // phrase word list. In both cases the flag flips in state at once and is flipped
                // back if the save fails. For example, an unsaved word shows as saved right away
                // and returns to unsaved when updateSavedVocabulary fails.
                val index = intent.index
                val state = uiState.value
                if (index == null) {
                    val selected = state.phraseDetails.selected ?: return
                    val saved = !selected.saved
                    setGrammarSaved(saved)
                    launchSingleAction {
                        saveAudioUseCase.updateSavedVocabulary(selected.word.text, saved).onFailure {
                            setGrammarSaved(!saved)
                        }
                    }
                } else {
                    val word = state.phraseDetails.words.getOrNull(index) ?: return
                    val saved = !word.saved
                    setWordSaved(index, saved)
                    launchSingleAction {
                        saveAudioUseCase.updateSavedVocabulary(word.word.text, saved).onFailure {
                            setWordSaved(index, !saved)
                        }
                    }
                }
            }

            FeedbackIntent.PlayRephrase -> {
                doSingleAction(name = intent.toString()) {
                    // With no rephrase text there is nothing to synthesize, so the action ends
                    // without setting the loading flag.
                    val text = uiState.value.rephraseUiState.text ?: return@doSingleAction null
                    // isPracticeLoading stays true for the whole synthesis and playback, and the
                    // finally block resets it even on failure or cancellation.
                    setAudioPlaying(true)
                    try {
                        synthesizeAndPlay(text)
                    } finally {
                        setAudioPlaying(false)
                    }
                }
            }

            is FeedbackIntent.StopRecord -> {
                // Signed-out users never started a recording (startRecord only asks them to sign
                // in), so stop and cancel do nothing for them.
                if (isSignedIn) {
                    updateMicPermission()
                    launchSingleAction {
                        recordStartTime = null
                        // isRecording stays true while the stop is in progress, and the finally
                        // block resets it whether the stop succeeds, fails or is cancelled.
                        setRecordingActive(true)
                        try {
                            awaitStart()
                            recorder.stopRecording()
                        } finally {
                            setRecordingActive(false)
                        }
                    }
                }
            }

            FeedbackIntent.CancelRecord -> {
                if (isSignedIn) {
                    updateMicPermission()
                    launchSingleAction {
                        // Waiting first makes the cancel apply to a start that was still in
                        // progress, instead of running before it and leaving that recording alive.
                        awaitStart()
                        recordStartTime = null
                        recorder.cancelRecording()
                    }
                }
            }

            FeedbackIntent.PronunciationFeedbackShown -> {
                val state = uiState.value
                val feedback = state.feedback ?: return
                // Without pronunciation feedback the event reports a score of 0.
                val score = state.pronunciationFeedback?.header?.score ?: 0
                analytics.trackEvent(
                    PronunciationFeedbackViewedEvent(feedback.messageId.toString(), score),
                    null,
                )
            }

            FeedbackIntent.GrammarFeedbackShown -> {
                val state = uiState.value
                val feedback = state.feedback ?: return
                val grammar = state.grammarFeedback
                // grammar statuses in declaration order map onto the description types
                val type = if (grammar != null) {
                    when (grammar.errorCategory.ordinal) {
                        0 -> GrammarDescriptionFeedbackType.Failure
                        1, 2 -> GrammarDescriptionFeedbackType.Misunderstanding
                        3 -> null
                        4, 5 -> GrammarDescriptionFeedbackType.TooShort
                        6, 7 -> GrammarDescriptionFeedbackType.Perfect
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
                // Worked mapping: ordinal 0 gives Failure and algo_error; 1 or 2 gives
                // Misunderstanding and unclear; 4 or 5 gives TooShort and no_grmr_mistakes; 6 or 7
                // gives Perfect and perfect. Ordinal 3 and missing grammar feedback both give null
                // and fall to grmr_fb, and any ordinal above 7 throws.
                val grammarState = when (type) {
                    GrammarDescriptionFeedbackType.Failure -> GrammarState.algo_error
                    GrammarDescriptionFeedbackType.TooShort -> GrammarState.no_grmr_mistakes
                    GrammarDescriptionFeedbackType.Misunderstanding -> GrammarState.unclear
                    GrammarDescriptionFeedbackType.Perfect -> GrammarState.perfect
                    else -> GrammarState.grmr_fb
                }
                analytics.trackEvent(
                    GrammarFeedbackViewedEvent(feedback.messageId.toString(), grammarState),
                    null,
                )
            }

            FeedbackIntent.DismissAppSettingsDialog -> {
                uiState.update { it.copy(isAppSettingsDialogVisible = false) }
            }

            FeedbackIntent.OpenAppSettings -> {
                doSingleAction(name = intent.toString()) {
                    emitEffect(FeedbackEffect.OpenAppSettings)
                }
            }
        }
    }

    /**
     * A stored location that does not pass takeIfPlayable becomes null, so playPronunciation
     * fetches the student audio URL instead.
     */
    private suspend fun playPhraseAudio() {
        val pronunciation = uiState.value.pronunciationFeedback ?: return
        val audio = pronunciation.audioLocation
            ?.let(AudioLocationMapper::toModel)
            ?.takeIfPlayable()
        playPronunciation(audio = audio, location = PlaybackState.Default, range = null)
    }

    private suspend fun playPronunciation(
        audio: AudioLocation?,
        location: PlaybackState,
        range: Pair<Double, Double>?,
    ) {
        // Uses the given audio if there is one, otherwise fetches it while showing the loading
        // location; if the fetch yields nothing, nothing is played.
        val audioLocation = audio ?: fetchStudentAudioUrlWithLoading(location = location) ?: return
        val playable = audioLocation.toPlayable()
        if (range == null) {
            audioPlayer.play(PlaybackRequest(source = playable))
        } else {
            // The word bounds are seconds as Doubles, converted to Durations; for example, (1.5,
            // 2.25) plays the span from 1.5 s to 2.25 s of the source.
            audioPlayer.play(
                PlaybackRequest(
                    source = playable,
                    range =
                        PlaybackRange(
                            range.first.toDuration(DurationUnit.SECONDS),
                            range.second.toDuration(DurationUnit.SECONDS),
                        ),
                ),
            )
        }
    }

    private suspend fun playWordAudio(
        word: PronunciationFeedbackUi.WordUi,
        index: Int?,
    ) {
        val state = uiState.value
        // A word without its own audio falls back to the whole phrase's audio, and its start and
        // end seconds then select the word within that recording.
        val location = word.audioLocation ?: state.pronunciationFeedback?.audioLocation
        val fullAudio = location
            ?.let(AudioLocationMapper::toModel)
            ?.takeIfPlayable()

        // A null index from a mistake-word click gives PlaybackState.Word(null) while the audio
        // loads.
        playPronunciation(
            audio = fullAudio,
            location = PlaybackState.Word(index),
            range = Pair(word.audioStartSec, word.audioEndSec),
        )
    }

    private fun updateMicPermission() {
        // Only below API 33, and only when areNotificationsEnabled reports false, does this show
        // the app settings dialog; otherwise the state is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            !areNotificationsEnabled(context)
        ) {
            uiState.update {
                it.copy(isAppSettingsDialogVisible = true)
            }
        }
    }

    private fun observeUserAvatarUrl() {
        // A null onboarding info or a missing picture maps to an empty URL. The mapping runs on
        // the IO dispatcher, and collection lasts as long as viewModelScope.
        dataManager
            .observeOnboardingInfo()
            .map { info -> info?.picture?.imageUrl.orEmpty() }
            .flowOn(Dispatchers.IO)
            .onEach { avatarUrl ->
                uiState.update { it.copy(userAvatarUrl = avatarUrl) }
            }.launchIn(viewModelScope)
    }

    private fun setRecordingActive(active: Boolean) {
        uiState.update {
            val phraseDetails = it.phraseDetails
            it.copy(phraseDetails = phraseDetails.copy(isRecording = active))
        }
    }

    /**
     * This flag drives the rephrase practice loading indicator, and it is held for the whole of
     * playback as well as synthesis.
     */
    private fun setAudioPlaying(playing: Boolean) {
        uiState.update {
            val rephraseUiState = it.rephraseUiState
            it.copy(rephraseUiState = rephraseUiState.copy(isPracticeLoading = playing))
        }
    }

    /**
     * A null value means no playback is marked as loading; fetchStudentAudioUrlWithLoading and
     * resetAudio set it back to null.
     */
    private fun setPlaybackState(state: PlaybackState?) {
        uiState.update {
            val phraseDetails = it.phraseDetails
            it.copy(phraseDetails = phraseDetails.copy(playback = state))
        }
    }

    /**
     * A start still under way (its settings read, the microphone just allowed) is let finish, so
     * that a stop or cancel tapped meanwhile ends the recording it starts.
     */
    private suspend fun awaitStart() =
        (runningActions[FeedbackIntent.StartRecord.hashCode().toString()] as? RunningAction)?.job?.join()

    /**
     * A signed-out user gets a SignInRequired effect, and no recording is attempted.
     */
    private suspend fun startRecord() {
        if (!isSignedIn) {
            emitEffect(FeedbackEffect.SignInRequired)
            return
        }
        recordStartTime = System.currentTimeMillis()
        updateMicPermission()
        // Playback is stopped before recording begins, so the player does not keep playing while
        // the microphone records.
        audioPlayer.stop()
        recorder
            .startRecording()
            .onFailure {
                recordStartTime = null
                showErrorMessage("", it, false)
            }
    }

    private suspend fun synthesizeAndPlay(text: String) {
        synthesizeUseCase
            .convertTextToSpeech(text)
            .onFailure {
                showErrorMessage("", it, false)
            }.onSuccess { audio ->
                val temp = player.ofBase64(audio.data, TEMP_TRANSLATION_AUDIO_PATH)
                audioPlayer.play(PlaybackRequest(source = temp))
            }
    }

    /**
     * Choosing the selected comment again clears the selection, for example selected 2 and tapping
     * 2 gives null while tapping 3 gives 3. An index outside the comment list also clears it, and
     * the grammar text is collapsed in every case.
     */
    private fun toggleGrammarComment(index: Int) {
        val state = uiState.value
        val comments = state.grammarFeedback?.comments
        if (comments?.getOrNull(index) != null) {
            val currentIndex = state.grammarState.selectedCommentIndex
            val nextIndex = if (currentIndex == index) null else index
            uiState.update {
                it.copy(grammarState = GrammarUiState(nextIndex, false))
            }
        } else {
            uiState.update {
                it.copy(grammarState = GrammarUiState(null, false))
            }
        }
    }

    private fun togglePronunciationWord(index: Int?) {
        // A null index toggles the highlight of the selected phrase word and clears every word
        // highlight, so at most one of the two is highlighted.
        if (index == null) {
            uiState.update { state ->
                val phrase = state.phraseDetails
                phrase.selected?.let { word ->
                    state.copy(
                        phraseDetails = phrase.copy(
                            words = clearHighlights(phrase.words),
                            selectedIndex = null,
                            selected = word.copy(isHighlighted = !word.isHighlighted),
                        ),
                    )
                } ?: state
            }
        } else {
            val current = uiState.value
            // An index outside the word list clears all highlights and the selection.
            if (current.phraseDetails.words.getOrNull(index) == null) {
                uiState.update { state ->
                    val phrase = state.phraseDetails
                    state.copy(
                        phraseDetails = phrase.copy(
                            words = clearHighlights(phrase.words),
                            selectedIndex = null,
                        ),
                    )
                }
            } else {
                val selectedIndex = current.phraseDetails.selectedIndex
                // Tapping the selected word again deselects it; any other valid index highlights
                // only that word and removes the phrase word's highlight.
                val nextIndex = if (selectedIndex == index) null else index
                uiState.update { state ->
                    val phrase = state.phraseDetails
                    val words = phrase.words.mapIndexed { i, word ->
                        word.copy(isHighlighted = nextIndex != null && i == nextIndex)
                    }.toReadOnlyList()
                    state.copy(
                        phraseDetails = phrase.copy(
                            words = words,
                            selectedIndex = nextIndex,
                            selected = phrase.selected?.copy(isHighlighted = false),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no phrase word is selected, so a revert after that word is deselected
     * leaves the state unchanged.
     */
    private fun setGrammarSaved(saved: Boolean) {
        uiState.update { state ->
            state.phraseDetails.selected?.let { selected ->
                state.copy(phraseDetails = state.phraseDetails.copy(selected = selected.copy(saved = saved)))
            } ?: state
        }
    }

    private fun setWordSaved(
        index: Int,
        saved: Boolean,
    ) {
        uiState.update { state ->
            val words = state.phraseDetails.words
            // The bounds check runs inside update, against the list current at that moment, so a
            // word list that shrank meanwhile leaves the state unchanged.
            if (words.getOrNull(index) != null) {
                val updated = words.mapIndexed { i, word ->
                    if (i == index) word.copy(saved = saved) else word
                }.toReadOnlyList()
                state.copy(phraseDetails = state.phraseDetails.copy(words = updated))
            } else {
                state
            }
        }
    }

    companion object {
        private const val TEMP_TRANSLATION_AUDIO_PATH = "temp_audios/temp_audio.mp3"

        /**
         * Only highlighted entries are copied; the others keep their existing instances.
         */
        private fun clearHighlights(words: ReadOnlyList<WordState>): ReadOnlyList<WordState> =
            words.map { if (it.isHighlighted) it.copy(isHighlighted = false) else it }.toReadOnlyList()
    }

    /**
     * Clearing the playback marker is launched as an action, while stopping the player and
     * aborting the recorder happen directly on the calling thread.
     */
    fun resetAudio() {
        launchSingleAction {
            setPlaybackState(null)
        }
        audioPlayer.stop()
        recorder.abort()
    }
}
