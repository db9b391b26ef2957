/*
 * Translates one chat message into the user's native language and plays the message aloud. At
 * creation it reads the onboarding info, publishes the language, then fetches the translation into
 * translationState. playTextAudio first tries audio already stored for the message, cached in
 * storedAudio after the first successful lookup, and otherwise converts sourceText to speech. Both
 * paths need sourceText set by the caller before they run. Playback state from the shared session
 * holder drives isLoading.
 */
package com.rentavo.presentation.features.chattranslate

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.repository.MessageAudioRepository
import com.rentavo.chat.model.Speaker
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.parcelable.MessageRefUi
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory as ScopeFactory
import com.rentavo.presentation.ui.core.ActionConflictPolicy
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield
import unnamed.AudioUrl
import unnamed.ChatTranslateScreenTranslatedText
import unnamed.LanguageCode
import unnamed.LessonLevel
import unnamed.Logger
import unnamed.NativeLanguageEvent
import unnamed.PlaybackRequest
import unnamed.toSource

class MessageTranslateViewModel(
    scopeFactory: ScopeFactory,
    private val audioSources: AudioSources,
    private val dataManager: AppDataStore,
    private val ttsUseCase: PracticeFeedbackUseCase,
    private val translateUseCase: LessonFeedbackUseCase,
    private val analytics: AnalyticsImpl,
    private val chatRepository: MessageAudioRepository,
) : NavDirectionsViewModelImpl() {
    /**
     * Must be non-null before translation or text-to-speech runs, because both read it through
     * requireNotNull and would throw IllegalArgumentException.
     */
    var sourceText: String? = null
    /**
     * When null, the stored-audio lookup is skipped and playback goes straight to text-to-speech.
     */
    var messageRef: MessageRefUi? = null
    /**
     * Caches the stored-audio lookup, so later taps skip the repository call.
     */
    var storedAudio: LessonLevel? = null
    /**
     * Both fields stay null until onboarding supplies a native language.
     */
    private val messageState = MutableStateFlow(LanguageCode(language = null, code = null))
    val playbackFlow = messageState.asStateFlow()
    /**
     * Stays null until a translation succeeds, and a failed translation leaves it unchanged.
     */
    val translationState = MutableStateFlow<String?>(null)
    val isLoading = mutableStateOf(false)

    private val playbackSessionHolder =
        scopeFactory
            .createPlayer(
                viewModelScope,
            )

    init {
        // isLoading mirrors whether the player is playing, not the translation work, which uses
        // setBusy and clearBusy.
        playbackSessionHolder.playingFlowReadOnly
            .onEach {
                isLoading.value = it
            }.launchIn(viewModelScope)
        launchSingleAction(onError = { showError(it) }, onFinish = { clearBusy() }) {
            setBusy()
            // The fragment hands in the text once it has the view model: the start goes on after that.
            yield()
            val onboarding = dataManager.getOnboardingInfo()
            // Kotlin's toString on a null receiver gives "null", so the event still fires without
            // onboarding info.
            analytics.trackEvent(NativeLanguageEvent(onboarding?.nativeLanguage.toString()), null)
            onboarding?.nativeLanguage?.let { nativeLanguage ->
                messageState.update { LanguageCode(language = nativeLanguage.name, code = nativeLanguage.code) }
                // A language with no code cannot be sent as a translation target, so the error
                // path is taken instead.
                if (nativeLanguage.code != null) {
                    launchSingleAction {
                        val result =
                            translateUseCase.translateText(
                                text = requireNotNull(sourceText),
                                targetLanguage = nativeLanguage.code,
                            )
                        // The error is reported, and translationState keeps its previous value.
                        result.exceptionOrNull()?.let {
                            handleErrorMessage("", it, false)
                        }
                        result.getOrNull()?.let { text ->
                            translationState.update { text }
                            analytics.trackEvent(ChatTranslateScreenTranslatedText(text), null)
                        }
                        result
                    }
                } else {
                    // Reached when the native language exists but has no code, while the branch at
                    // 90 covers missing onboarding info or language.
                    reportErrorWithMessage()
                }
            } ?: run {
                reportErrorWithMessage()
            }
        }
    }

    fun playTextAudio() {
        // Runs under the "play_text_audio" key with the Relaunch policy, so repeated taps go
        // through the same single-action slot.
        doSingleAction("play_text_audio", ActionConflictPolicy.Relaunch) {
            // Stops any current playback first so two clips never overlap.
            playbackSessionHolder.stop()
            // A cached value wins, and only an empty cache triggers the repository lookup.
            val audioUrl = storedAudio ?: resolveStoredAudio()
            if (audioUrl != null) {
                playbackSessionHolder.playWithFallback(PlaybackRequest(audioUrl.toSource()))
                return@doSingleAction Unit
            }
            val audioBase64 = ttsUseCase.convertTextToSpeech(requireNotNull(sourceText))
            audioBase64.exceptionOrNull()?.let {
                handleErrorMessage("", it, false)
            }
            // On failure the error was already reported above, so the action just ends without
            // playing.
            val audioData = audioBase64.getOrElse {
                return@doSingleAction Unit
            }
            val decodedAudio = audioData.data
            // Every text-to-speech playback passes the same TEMP_AUDIO_PATH.
            val audioSource = audioSources.ofBase64(decodedAudio, TEMP_AUDIO_PATH)
            playbackSessionHolder.playWithFallback(PlaybackRequest(audioSource))
        }
    }

    // Looks up audio already stored for the message; a failed lookup falls back to TTS.
    private suspend fun resolveStoredAudio(): LessonLevel? {
        // Without a message reference there is nothing to look up, so null sends the caller to
        // text-to-speech.
        val ref = messageRef ?: return null
        val storedResult =
            chatRepository.updateMessageAudioLocation(
                lessonId = ref.lessonUuid,
                messageId = ref.messageIndex,
                speaker = Speaker.Rentavo,
            )
        storedResult.exceptionOrNull()?.let { e ->
            Logger.error(e, "Stored audio lookup failed for msgId=%d, using TTS", ref.messageIndex)
        }
        val storedUrl = storedResult.getOrNull()
        // Only a successful non-null result is cached. After a failure storedAudio stays null and
        // the next tap repeats the lookup.
        return storedUrl?.let { AudioUrl(it) }?.also { storedAudio = it }
    }

    override fun onCleared() {
        // Stops playback when the view model is cleared.
        playbackSessionHolder.stop()
    }

    private companion object {
        const val TEMP_AUDIO_PATH = "temp_audios/temp_audio.mp3"
    }
}
