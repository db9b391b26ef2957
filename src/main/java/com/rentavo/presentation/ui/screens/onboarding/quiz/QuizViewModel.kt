/*
 * Runs an onboarding quiz in which an avatar speaks a loaded series of intro messages as cards,
 * then lets the learner pick an English type, a voice and a speaking speed, each with a spoken
 * sample. Every speech goes through launchSpeech, which cancels the running speech and makes the
 * new one wait until the old one has fully finished, so speeches never overlap. The cards list is
 * shared state: intro playback appends to it, tapping a card marks it playing, and stopping sets
 * every card idle. requestGeneration lets a back press make any intro load still in flight discard
 * its result. Nothing is spoken until ensureAvatarSession has created the avatar session.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.features.avatar.AvatarClipCache
import com.rentavo.presentation.features.avatar.AvatarHost
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.reportError
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AvatarHandleFactory
import unnamed.AvatarQuiz
import unnamed.AvatarQuizMessage
import unnamed.AvatarState
import unnamed.ByteArraySource
import unnamed.ByteSource
import unnamed.ChatConfig
import unnamed.Url
import unnamed.LogHolder
import unnamed.MediaItem
import unnamed.MessageCardUi
import unnamed.PlayerFactoryHolder

internal class QuizViewModel(
    private val introRepository: GetAvatarQuizUseCase,
    private val createMessagesUseCase: CreateAvatarQuizMessagesUseCase,
    internal val analyticsTracker: AnalyticsImpl,
    private val useCase: LessonFeedbackUseCase,
    playerFactory: PlaybackSessionHolderFactory,
    internal val dataManager: AppDataStore,
    internal val application: Application,
    internal val dataGateway: UserSettingsInfoGatewayImpl,
    internal val onboardingState: UpdateOnboardingInfoUseCase,
    internal val onboardingProgress: OnboardingFlowController,
    internal val cachedAudioUseCase: CachedAudioUseCase,
    private val avatarHandleFactory: AvatarHandleFactory,
    internal val avatarFactory: AvatarClipCache,
    private val playerFactoryHolder: PlayerFactoryHolder,
    private val chatConfig: ChatConfig,
    private val getDeviceConfigUseCase: GetDeviceConfigUseCase,
) : NavDirectionsViewModelImpl() {
    /**
     * Created in viewModelScope and handed to the avatar session as its playback holder in
     * ensureAvatarSession.
     */
    private val audioPlayer: PlaybackSessionHolder = playerFactory.createPlayer(viewModelScope)

    // region UI State
    // The text of the card whose translation sheet is open; null while none is.
    internal val introFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    internal val introState: StateFlow<String?> = introFlow.asStateFlow()

    /**
     * The cards shown so far. playIntro appends them one at a time, and resetIntro replaces them
     * with the whole queued list.
     */
    internal val cards: MutableStateFlow<List<MessageCardUi>> = MutableStateFlow(emptyList())
    internal val cardsState: StateFlow<List<MessageCardUi>> = cards.asStateFlow()
    /**
     * Set true when playIntro speaks its last card while its job is still the current speech, or
     * when resetIntro skips the intro. handleBack clears it when leaving the answering view.
     */
    internal val introFinished = MutableStateFlow(false)
    internal val introFinishedState: StateFlow<Boolean> = introFinished.asStateFlow()
    /**
     * Step index 0, 1 or 2. handleBack walks it back from 2 to 1 to 0, and it navigates away only
     * from 0.
     */
    internal val quizStep: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_INDEX)
    internal val quizStepState: StateFlow<Int> = quizStep.asStateFlow()
    internal val isAnswering: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val isAnsweringState: StateFlow<Boolean> = isAnswering.asStateFlow()

    internal val englishTypeOptions: MutableStateFlow<List<EnglishType>> =
        MutableStateFlow(
            EnglishType.entries.toList(),
        )
    internal val speakingSpeedOptions: MutableStateFlow<List<SpeakingSpeed>> =
        MutableStateFlow(
            SpeakingSpeed.entries.toList(),
        )
    // The voices of the chosen English type.
    internal val answers = MutableStateFlow(emptyList<SelectedVoice>())
    internal val voiceOptions: StateFlow<List<SelectedVoice>> = answers.asStateFlow()

    /**
     * Holds the chosen voice. It is set by onVoiceItemClick.
     */
    internal val selectedCard = MutableStateFlow<SelectedVoice?>(null)
    internal val selectedVoiceState: StateFlow<SelectedVoice?> = selectedCard.asStateFlow()
    /**
     * Holds the chosen English type, not a playing card. It is set by onDialectItemClick.
     */
    internal val playingCard = MutableStateFlow<EnglishType?>(null)
    internal val selectedEnglishTypeState: StateFlow<EnglishType?> = playingCard.asStateFlow()
    /**
     * Holds the chosen speaking speed. It is set by onSpeedItemClick.
     */
    internal val pendingCard =
        MutableStateFlow<SpeakingSpeed?>(
            null,
        )
    internal val speakingSpeedState: StateFlow<SpeakingSpeed?> = pendingCard.asStateFlow()

    // The option whose example is being prepared.
    internal var pendingEnum: Enum<*>? by mutableStateOf(null)

    private val isSpeaking = mutableStateOf(false)
    /**
     * True when the clicked voice is one of the voices in the answers list.
     */
    internal val isListening = MutableStateFlow(false)
    internal val isAvatarVisible = mutableStateOf(false)
    /**
     * Written once by ensureAvatarSession. avatarStateFlow follows it.
     */
    internal val avatarSessionFlow = MutableStateFlow<AvatarHost?>(null)

    /**
     * flatMapLatest switches to each new session's handle flow and maps every handle to its
     * renderer. It gives null while there is no session or no handle, and keeps the upstream alive
     * for 5 s after the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val avatarStateFlow: StateFlow<AvatarState?> =
        avatarSessionFlow
            .flatMapLatest { activeSession -> activeSession?.handleFlow?.map { it?.renderer } ?: flowOf(null) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    /**
     * The loaded quiz. playIntro and runForCard use it to map a card index to its message, and
     * handleBack clears it.
     */
    private var introContent: AvatarQuiz? = null
    internal var avatarSession: AvatarHost? = null
    /**
     * The most recent speech. playIntro compares it by identity with its own job to tell whether a
     * newer speech has replaced it.
     */
    private var speechJob: Job? = null

    // Completes once the previously launched speech has finished, so speeches run one after another.
    private var speechDeferred: CompletableDeferred<Unit>
    /**
     * Cards that are loaded but not yet shown. resetIntro shows them all at once, and playIntro
     * clears this when the list it played is this same list.
     */
    internal var queuedIntroCards: List<MessageCardUi>? = null
    /**
     * Incremented by each back press out of the answering view. loadIntroCards drops any result
     * whose generation no longer matches.
     */
    internal var requestGeneration = DEFAULT_INDEX
    /**
     * One download per audio URL, kept so that later lookups of the same URL reuse it.
     */
    private val audioDownloads = mutableMapOf<String, Deferred<ByteArray?>>()

    internal var hasStarted = false

    internal var isInterrupted = false

    private var isAvatarReady = false

    /**
     * The first deferred starts completed, so the first launchSpeech does not wait. The load and
     * the analytics collectors then start.
     */
    init {
        speechDeferred = CompletableDeferred<Unit>().also { it.complete(Unit) }
        updateData()
        trackScreenViews()
    }

    // endregion

    private fun updateData() {
        // The generation is captured when the load starts, so a back press during the load makes
        // it store null.
        launchSingleAction {
            queuedIntroCards = loadIntroCards(requestGeneration)
        }
    }

    /**
     * Each StateFlow emits its current value first, so step 0 is tracked on creation. Equal values
     * are not re-emitted. For answering, only switches to true are tracked.
     */
    private fun trackScreenViews() {
        viewModelScope.launch {
            quizStep.collect { step -> analyticsTracker.trackQuizStepViewed(step) }
        }
        viewModelScope.launch {
            isAnswering.collect { answering -> if (answering) analyticsTracker.trackQuizAnswersViewed() }
        }
    }

    /**
     * Does nothing when no cards are queued. Otherwise it cancels speech without pausing the
     * avatar, shows every queued card idle and marks the intro finished, skipping the spoken
     * intro.
     */
    fun resetIntro() {
        val queued = queuedIntroCards ?: return
        queuedIntroCards = null
        stopPlayback(pauseAvatar = false)
        cards.value = queued.map { MessageCardUi.withPlayingMode(it, PlaybackMode.Idle) }
        introFinished.value = true
    }

    /**
     * Returns true only when it creates the session. It returns false when one already exists, so
     * a second call creates nothing.
     */
    fun ensureAvatarSession(): Boolean {
        if (avatarSession != null) return false
        val scope = viewModelScope
        val surface = AvatarSurface.Quiz
        val session =
            AvatarHost(
                placeholderResolver = avatarHandleFactory,
                playbackHolder = audioPlayer,
                scope = scope,
                surface = surface,
            )
        avatarSessionFlow.value = session
        avatarSession = session
        return true
    }

    fun isIntroInProgress(): Boolean = !introFinished.value

    // The option whose example is being prepared, by step.
    internal val englishExampleLoading: EnglishType? get() = pendingEnum as? EnglishType
    internal val voiceExampleLoading: SelectedVoice? get() = pendingEnum as? SelectedVoice
    internal val speedExampleLoading: SpeakingSpeed? get() = pendingEnum as? SpeakingSpeed

    /** Picks the English type and plays its classic voice's sample. */
    fun onDialectItemClick(type: EnglishType) {
        playingCard.value = type
        // Every type other than British falls back to the American classic voice.
        val voice = if (type == EnglishType.British) SelectedVoice.Classic_British else SelectedVoice.Classic_American
        playExample(type) { voice.sampleRes }
    }

    /** Picks the voice and plays its sample. */
    fun onVoiceItemClick(voice: SelectedVoice) {
        selectedCard.value = voice
        isListening.value = voice in answers.value
        playExample(voice) { onVoiceItemClickResult(voice) }
    }

    /** Picks the speaking speed and plays the chosen voice's sample at it. */
    fun onSpeedItemClick(speed: SpeakingSpeed) {
        pendingCard.value = speed
        playExample(speed) { onSpeedItemClickResult(speed) }
    }

    /**
     * Marks the example as preparing before its speech is queued, so the UI can show loading at
     * once.
     */
    private fun playExample(example: Enum<*>, audioRes: (Enum<*>) -> Int) {
        pendingEnum = example
        launchSpeech {
            HandleExampleClickCoroutine(this@QuizViewModel, 0L, { audioRes(it) }, example, { R.raw.quiz_example_visemes })(coroutineContext.job)
            // The identity check clears the loading mark only if no newer click has replaced it
            // meanwhile. If the speech is cancelled, this line is not reached, and stopPlayback
            // clears the mark instead.
            if (pendingEnum === example) pendingEnum = null
        }
    }

    fun onTranslateSheetDismiss() {
        introFlow.value = null
    }

    /**
     * The job starts lazily so that speechJob, speechDeferred and the completion hook are all in
     * place before its body runs. This lets playIntro's identity checks see its own job. The new
     * deferred completes only after this job ends and the previous deferred has completed. For
     * example, if A is speaking and B is launched, A is cancelled and B waits for A's deferred. If
     * C then arrives before B runs, C waits for B's deferred, which completes only after both B
     * and A are done.
     */
    fun launchSpeech(block: suspend CoroutineScope.() -> Unit) {
        val previousJob = speechJob
        previousJob?.cancel()
        val previousDeferred = speechDeferred
        val deferred = CompletableDeferred<Unit>()
        val job =
            viewModelScope.launch(start = CoroutineStart.LAZY) {
                previousDeferred.await()
                block()
            }
        job.invokeOnCompletion { previousDeferred.invokeOnCompletion { deferred.complete(Unit) } }
        speechJob = job
        speechDeferred = deferred
        job.start()
    }

    /**
     * Returns null on a failure or when the generation changed during any suspension. Errors are
     * reported only while the generation is still current, so a load that was backed out of
     * reports nothing.
     */
    suspend fun loadIntroCards(generation: Int): List<MessageCardUi>? {
        val introResult = introRepository()
        val introError = introResult.exceptionOrNull()
        if (introError != null && generation == requestGeneration) {
            reportError(introError)
        }
        val intro = introResult.getOrNull()
        if (intro == null || generation != requestGeneration) return null
        introContent = intro
        preloadTranslations(intro)
        val messagesResult = createMessagesUseCase(intro)
        val messagesError = messagesResult.exceptionOrNull()
        if (messagesError != null && generation == requestGeneration) {
            reportError(messagesError)
        }
        if (generation != requestGeneration) return null
        return messagesResult.getOrNull()
    }

    /**
     * Runs separately, so message creation does not wait for the translations.
     */
    private fun preloadTranslations(quiz: AvatarQuiz) {
        launchSingleAction {
            // Each text is translated once into the learner's language, so the translation cache holds it.
            quiz.messages.forEach { useCase.translateText(it.text) }
        }
    }

    /**
     * The order of checks matters: step 0 leaves the screen first. The answering check comes
     * before the step checks, so a back press while answering always lands on step 2 with an empty
     * intro. It bumps the generation so that a pending load is discarded.
     */
    fun handleBack() {
        stopPlayback(pauseAvatar = true)
        when {
            quizStep.value == DEFAULT_INDEX -> navigateBack(null)
            isAnswering.value -> {
                requestGeneration += 1
                queuedIntroCards = null
                isAnswering.value = false
                cards.value = emptyList()
                introFinished.value = false
                introContent = null
                quizStep.value = 2
            }

            quizStep.value == 2 -> quizStep.value = 1
            quizStep.value == 1 -> quizStep.value = DEFAULT_INDEX
        }
    }

    /**
     * Cards that have no loaded quiz or no matching message are skipped. Each card is appended
     * before it is spoken, and its speech is capped at 10 s. The card is set idle only if this job
     * is still the current speech, so a newer speech keeps its own marks.
     */
    suspend fun playIntro(
        cards: List<MessageCardUi>,
        job: Job,
    ) {
        try {
            for (card in cards) {
                val intro = introContent ?: continue
                val message = intro.messages.firstOrNull { it.index == card.index } ?: continue
                this.cards.value = this.cards.value + card
                avatarSession?.awaitReady()
                val source = resolveIntroSource(message)
                withTimeoutOrNull(INTRO_CARD_TIMEOUT) {
                    speakLogged(MediaItem(source))
                }
                if (speechJob === job) {
                    setCardsPlaybackMode(card.index, PlaybackMode.Idle)
                }
            }
            if (speechJob === job) {
                introFinished.value = true
            }
        } finally {
            // This runs even on cancellation, so a cancelled intro is not later replayed in full
            // by resetIntro.
            if (queuedIntroCards === cards) {
                queuedIntroCards = null
            }
        }
    }

    /**
     * The download runs in viewModelScope and is shared per URL, so it survives the caller's
     * cancellation. It waits at most 3 s for cached bytes and otherwise streams from the URL. A
     * null audioUrl is looked up as an empty string. For example, if the first call times out, the
     * download keeps running and a later call for the same URL may get the bytes.
     */
    suspend fun resolveIntroSource(message: AvatarQuizMessage): ByteSource {
        val audioUrl = message.audioUrl.orEmpty()
        val cachedDownload =
            audioDownloads[audioUrl]
                ?: viewModelScope
                    .async { cachedAudioUseCase.getCachedAudio(audioUrl) }
                    .also { audioDownloads[audioUrl] = it }
        val cachedSource =
            withTimeoutOrNull(AUDIO_LOOKUP_TIMEOUT) {
                cachedDownload.await()
            }
        // The warning is logged only on a real timeout. A completed lookup that returned null
        // falls back silently.
        if (cachedSource == null && !cachedDownload.isCompleted) {
            LogHolder.logger.warn(
                "quiz audio cache lookup timed out after %s",
                AUDIO_LOOKUP_TIMEOUT,
            )
        }
        return cachedSource?.let(::ByteArraySource) ?: Url(audioUrl)
    }

    /**
     * runCatching also catches cancellation, so ensureActive rethrows it when this coroutine is
     * cancelled. Other failures are logged and swallowed, so the intro moves on to the next card.
     */
    suspend fun speakLogged(item: MediaItem) {
        runCatching { avatarSession?.speak(item) }
            .onFailure { error ->
                coroutineContext.ensureActive()
                LogHolder.logger.error(error, "quiz speech failed; continuing")
            }
    }

    /**
     * Tapping the card that is already playing in the same mode stops it and pauses the avatar.
     * Any other tap stops the current speech without pausing the avatar, marks the tapped card and
     * speaks it. All cards go idle once it finishes.
     */
    fun playMessage(
        message: AvatarQuizMessage,
        playingMode: PlaybackMode,
    ) {
        val current = cards.value.firstOrNull { it.playingMode != PlaybackMode.Idle }
        val isToggleStop =
            current != null && current.index == message.index && current.playingMode == playingMode
        stopPlayback(pauseAvatar = isToggleStop)
        if (isToggleStop) return
        setCardsPlaybackMode(message.index, playingMode)
        launchSpeech {
            speakLogged(MediaItem(resolveIntroSource(message)))
            setCardsPlaybackMode(null, PlaybackMode.Idle)
        }
    }

    /**
     * Cancels the current speech, clears the preparing example and sets every card idle. The
     * avatar is stopped only when pauseAvatar is true.
     */
    fun stopPlayback(pauseAvatar: Boolean) {
        if (pauseAvatar) avatarSession?.stopPlayback(true)
        pendingEnum = null
        speechJob?.cancel()
        setCardsPlaybackMode(null, PlaybackMode.Idle)
    }

    /**
     * A null index changes every card. The compare-and-set retries whenever cards changed between
     * the read and the write, so updates made at the same time are not lost.
     */
    fun setCardsPlaybackMode(
        index: Int?,
        playbackMode: PlaybackMode,
    ) {
        while (true) {
            val current = cards.value
            val updated =
                current.map { item ->
                    if (index == null || item.index == index) MessageCardUi.withPlayingMode(item, playbackMode) else item
                }
            if (cards.compareAndSet(current, updated)) return
        }
    }

    /**
     * Does nothing when the quiz is not loaded or no message matches the card's index.
     */
    suspend fun runForCard(
        card: MessageCardUi,
        block: suspend (AvatarQuizMessage) -> Unit,
    ) {
        val intro = introContent ?: return
        val message = intro.messages.firstOrNull { it.index == card.index } ?: return
        block(message)
    }

    /**
     * Cancels any speech before disposing of the avatar session it may be using.
     */
    override fun onCleared() {
        speechJob?.cancel()
        avatarSession?.dispose()
        avatarSession = null
    }

    private companion object {
        /**
         * The first quiz step, and also the starting request generation.
         */
        private const val DEFAULT_INDEX = 0
        private val INTRO_CARD_TIMEOUT = 10.toDuration(DurationUnit.SECONDS)
        private val AUDIO_LOOKUP_TIMEOUT = 3.toDuration(DurationUnit.SECONDS)
    }
}
