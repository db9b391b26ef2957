/*
 * Drives a screen where the student types text in their own language, has it translated with
 * target "en", and then sends the translation, plays it, or records audio for a turn handled by
 * transportHandler. Typed text lives in transcriptState, and translateMessage moves
 * translationState through loading to success or failure. Public handlers read the current state
 * and launch the matching suspend action in viewModelScope. Only a recording start is kept as
 * pendingJob. onCleared tears down the player, recorder and transport handler together.
 */
package com.rentavo.presentation.features.how_to_say

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.recorder.RecordingDelegate
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ErrorEvent
import unnamed.LoadingTranslation
import unnamed.LogHolder
import unnamed.PermissionsDelegate
import unnamed.TranslationFailure
import unnamed.TranslationIdle
import unnamed.TranslationSuccess
import unnamed.TranslatedMessage
import unnamed.HowToSayTurn
import unnamed.handleRecordingError

class HowToSayViewModel(
    internal val recorder: RecordingDelegate,
    contentScopeProvider: PlaybackSessionHolderFactory,
    internal val player: AudioSources,
    internal val startRecordingUseCase: PracticeFeedbackUseCase,
    private val translateUseCase: LessonFeedbackUseCase,
    internal val appLanguageSetting: AppLanguagesManager,
    internal val dataManager: AppDataStore,
    private val analytics: AnalyticsImpl,
    recordingDelegate: PermissionsDelegate,
    internal val application: Application,
    internal val transportHandler: HowToSayTurn,
) : NavDirectionsViewModelImpl(), PermissionsDelegate by recordingDelegate {

    /**
     * The player is created bound to viewModelScope, and onCleared stops it explicitly.
     */
    internal val messageScope = contentScopeProvider.createPlayer(viewModelScope)
    private val transcriptState = MutableStateFlow("")
    val transcriptFlow = transcriptState.asStateFlow()
    /**
     * Typed as Any so it can hold the idle, loading, success and failure objects. Readers cast
     * with as? and treat anything other than TranslationSuccess as having no translation.
     */
    internal val translationState = MutableStateFlow<Any>(TranslationIdle())
    val translationFlow = translationState.asStateFlow()

    /** The translated text to send as the student's turn, with the recording made for it if any. */
    internal val turnEvents = MutableSharedFlow<TranslatedMessage>()
    /**
     * Emits once for each transport turn that finishes successfully.
     */
    internal val sentEvents = MutableSharedFlow<Unit>()
    internal var wasRecordingStarted = false
    internal var isSendingTurn = false
    internal var pendingJob: Job? = null

    internal val isRecordingState = MutableStateFlow(false)
    val isRecordingFlow = isRecordingState.asStateFlow()

    /**
     * True while the transcript holds text. For example, "hola" gives true, and the empty string
     * set after a successful translation gives false. The map runs only while collected and starts
     * as false.
     */
    val isTranslatingFlow =
        transcriptFlow
            .map { it.isNotEmpty() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        // Runs once, at construction, and launches the setup without blocking the constructor.
        setupInitialState()
    }

    private fun setupInitialState() {
        viewModelScope.launch {
            setupInitialStateAction()
        }
    }

    /** The text the student types in their own language. */
    fun onTranscriptUpdate(text: String) {
        transcriptState.value = text
    }

    fun onSendInputClick() {
        // The transcript is read when the click happens, so edits made after the click do not
        // change the text sent.
        viewModelScope.launch { onSendInputClickAction(transcriptState.value) }
    }

    /** Sends the translation shown as the student's turn, without a recording. */
    fun onSendClick() {
        // Without a successful translation the click does nothing. The null second argument marks
        // a turn with no recording.
        val translation = (translationState.value as? TranslationSuccess)?.message ?: return
        viewModelScope.launch { onSendClickAction(TranslatedMessage(translation, null)) }
    }

    /** Plays the translation shown. */
    fun playTextAudio() {
        val translation = (translationState.value as? TranslationSuccess)?.message ?: return
        viewModelScope.launch { playTextAudioAction(translation) }
    }

    /** The start runs as [pendingJob], which a stop waits for. */
    fun onRecordStarted() {
        // Each start replaces pendingJob, so only the most recent start is kept.
        pendingJob = viewModelScope.launch { onRecordStartedAction() }
    }

    fun onRecordStopped() {
        viewModelScope.launch { onRecordStoppedAction() }
    }

    fun onRecordCancelled() {
        viewModelScope.launch { onRecordCancelledAction() }
    }

    suspend fun translateMessage(text: String) {
        translationState.value = LoadingTranslation()
        // translateText returns a Result. Exactly one of the two branches below runs.
        translateUseCase.translateText(text, "en")
            .onFailure { throwable ->
                analytics.trackEvent(ErrorEvent("Failed translating text", throwable), null)
                LogHolder.e(throwable, "Failed translating text")
                // The transcript is not cleared on failure, so the typed text stays available and
                // isTranslatingFlow stays true.
                translationState.value = TranslationFailure(text = text)
            }.onSuccess { translation ->
                transcriptState.value = ""
                translationState.value =
                    TranslationSuccess(sourceMessage = text, message = translation)
            }
    }

    // Without a translated message there is nothing to send, so the transport turn is cancelled.
    suspend fun sendTransportRecording() {
        // Despite its name, this holds the translated text, and that text is what finish receives.
        val sourceMessage = (translationState.value as? TranslationSuccess)?.message
        if (sourceMessage == null) {
            transportHandler.cancel()
            return
        }

        transportHandler.finish(sourceMessage)
            .onFailure { throwable ->
                handleRecordingError(
                    throwable,
                    application.getString(R.string.str_recording_too_short_hold_longer),
                    application.getString(R.string.str_recording_no_audio_check_microphone),
                )
            }.onSuccess {
                // emit suspends until subscribers receive the event.
                sentEvents.emit(Unit)
            }
    }

    override fun onCleared() {
        // Stops playback and aborts any recording in progress before the transport handler is
        // released.
        messageScope.stop()
        recorder.abort()
        transportHandler.release()
    }
}
