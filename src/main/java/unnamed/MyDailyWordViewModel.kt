/*
 * Looks up one word's details in the learner's native language and plays its pronunciation.
 * loadDailyWord fills dailyWord, audioBase64 follows dailyWord, and onWordAudioClicked reads it,
 * so a click before a successful load does nothing. The player is created on viewModelScope and
 * stopped in onCleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.lesson.GetWordInfoUseCase
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The card of one of the learner's owned daily words (MyDailyWordFragment). */
abstract class MyDailyWordViewModel : NavDirectionsViewModelImpl() {
    /**
     * Null until loadDailyWord succeeds; a failed load leaves the previous value in place.
     */
    abstract val dailyWord: StateFlow<WordInfo?>
    /**
     * Empty while no word is loaded.
     */
    abstract val audioBase64: Flow<String>

    abstract fun loadDailyWord(word: String)

    abstract fun onWordAudioClicked()

    /**
     * The word is looked up as the pronunciation practice looks words up (in the native language
     * of the onboarding answers); its audio plays as the daily word's does.
     */
    class Impl(
        private val getWordInfo: GetWordInfoUseCase,
        private val dataStore: AppDataStore,
        playbackFactory: PlaybackSessionHolderFactory,
        private val audioSources: AudioSources,
        private val analytics: AnalyticsImpl,
    ) : MyDailyWordViewModel() {
        override val dailyWord = MutableStateFlow<WordInfo?>(null)
        override val audioBase64 = dailyWord.map { it?.audioBase64?.data.orEmpty() }
        private val player = playbackFactory.createPlayer(viewModelScope)

        override fun loadDailyWord(word: String) {
            // Busy is raised before the launch; clearing it is left to onFinish.
            setBusy()
            launchSingleAction(onError = ::handleError, onFinish = ::clearBusy) {
                // Without onboarding info or a native language, an empty code is passed to the
                // lookup.
                val nativeLanguage = dataStore.getOnboardingInfo()?.nativeLanguage?.code.orEmpty()
                // getOrThrow turns a failed Result into an exception, which goes to onError
                // instead of being set on dailyWord.
                dailyWord.value = getWordInfo(word, nativeLanguage, false).getOrThrow()
            }
        }

        override fun onWordAudioClicked() {
            val word = dailyWord.value ?: return
            launchSingleAction(onError = ::handleError) {
                // The click is tracked before the audio check, so a word without audio still logs
                // the event.
                analytics.trackEvent(DailyWordAudioClickedEvent(word.word), null)
                // Blank audio ends the action with nothing played.
                val audio = word.audioBase64.data.takeIf { it.isNotBlank() } ?: return@launchSingleAction null
                player.playWithFallback(PlaybackRequest(audioSources.ofBase64(audio, "temp_audios/temp_audio.mp3")))
            }
        }

        override fun onCleared() {
            player.stop()
        }
    }
}
