/*
 * Backs the lesson settings screen: it keeps one UI state flow that is filled by several data
 * observers started in init and by the LoadLessonSettings intent. onIntent either navigates or
 * runs a write through doSingleAction. Most writes do not touch the state directly; the new value
 * comes back through the observers. The feedbackFrequency field is shared by settings application,
 * the frequency selection intent and navigation, so the token chosen on this screen is kept for
 * the ViewModel's lifetime.
 */
package com.rentavo.presentation.features.lessonsettings

import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature
import com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import unnamed.AppLogger
import unnamed.CloseSyncToggle
import unnamed.EnglishTypeClicked
import unnamed.FeedbackFrequencyClicked
import unnamed.FeedbackFrequencySelected
import unnamed.InterestsData
import unnamed.LessonSettingsBackClicked
import unnamed.LessonSettingsIntent
import unnamed.LessonSettingsToFeedbackFrequencyAction
import unnamed.LessonSettingsUiState
import unnamed.LoadLessonSettings
import unnamed.RentavoVoiceClicked
import unnamed.NavigateToDestination
import unnamed.PronunciationFeedbackClicked
import unnamed.SoundEffectsToggleClicked
import unnamed.SpeakingSpeedClicked
import unnamed.VisemesCacheCapacityChanged
import unnamed.VisemesCacheCapacityOverrideChanged

internal class LessonSettingsViewModel(
    private val dataManager: AppDataStore,
    private val soundEffectsFeature: ILessonSoundEffectsFeature,
    private val personalizationFeature: IRentavoPersonalizationFeature,
    private val getSettingsInfo: GetSettingsInfoUseCase,
    visemesCacheCapacityUseCase: GetVisemesCacheCapacityUseCase,
    isTesterUseCase: IsTesterUseCase,
) : NavDirectionsViewModelImpl() {

    /**
     * Raw token of the current feedback frequency. Once non-null, it takes precedence over stored
     * values in applySettingsToState, and it is passed as the argument when opening the frequency
     * screen.
     */
    private var feedbackFrequency: String? = null

    /**
     * Fixed defaults that stay in place until the observers or LoadLessonSettings replace them.
     */
    private val _uiState = MutableStateFlow(
        LessonSettingsUiState(
            true, false, false, false, 0, false, "", "", null, "", false, null
        )
    )

    val uiState = _uiState.asStateFlow()

    init {
        // Each emission overwrites only the tester flag. Like the other collections here, it runs
        // for as long as viewModelScope is active.
        isTesterUseCase.observe().onEach { isTester ->
            _uiState.update {
                it.copy(
                    isTester = isTester,
                )
            }
        }.launchIn(viewModelScope)

        // The developer switch shows the stored flag that CloseSyncToggle writes.
        dataManager.observeUseCloseSyncParamEnabled().onEach { enabled ->
            _uiState.update { it.copy(useClosestSyncParam = enabled) }
        }.launchIn(viewModelScope)

        // The capacity is copied as emitted, with no fallback when a value is missing.
        visemesCacheCapacityUseCase.observe().onEach { capacity ->
            _uiState.update {
                it.copy(
                    visemesCacheCapacity = capacity,
                )
            }
        }.launchIn(viewModelScope)

        // Each change of the stored data re-applies the settings as the settings cache holds them
        // (the stored pronunciation feedback is read there). A failed or empty read is skipped, so
        // the state keeps its last applied values.
        dataManager.observeData().map { getSettingsInfo(forceRefresh = false).getOrNull() }.onEach {
            if (it != null) {
                applySettingsToState(it)
            }
        }.launchIn(viewModelScope)

        // This is a separate collection of the same data. A never-set override leaves the current
        // value unchanged.
        dataManager.observeData().map { it.visemesCacheCapacityOverride }
            .onEach { override ->
                if (override != null) {
                    _uiState.update { it.copy(visemesCacheCapacityOverride = override) }
                }
            }.launchIn(viewModelScope)

    }

    /**
     * Returns the short label resource of the matching item, or null. It logs a missing token and
     * an unknown token with different messages. A null result clears the label in the state.
     */
    private fun parseFeedbackFrequency(rawToken: String?): Int? {
        val frequency = FeedbackFrequencyItem.findItemByToken(rawToken)
        when {
            rawToken == null -> AppLogger.log("Missing feedback frequency token")
            frequency == null -> AppLogger.log("Unrecognized feedback frequency token: $rawToken")
        }
        return frequency?.shortLabelRes
    }

    private suspend fun applySettingsToState(
        settings: InterestsData,
    ) {
        // A missing or unknown dialect becomes American. The voice fallback then follows that
        // dialect, so a British dialect with an unknown voice shows Classic_British.
        val englishType: EnglishType =
            EnglishType.findEnglishTypeByName(settings.englishDialect) ?: EnglishType.American
        val rentavoVoice = SelectedVoice.findVoiceByName(settings.selectedVoice)
            ?: when (englishType) {
                EnglishType.American -> SelectedVoice.Classic_American
                EnglishType.British -> SelectedVoice.Classic_British
            }
        // Falls back to "ARPABET" when no stored value exists for this user.
        val pronunciationFeedback = dataManager.getPronunciationFeedback(
            settings.userId
        ) ?: "ARPABET"

        // Precedence is the in-memory token, then the stored id, then the settings value. For
        // example, after the user selects token X, a later data emission still shows X even if the
        // store holds another id.
        val feedbackFrequency = this.feedbackFrequency ?: dataManager.getFeedbackFrequencyId()
            ?: settings.feedbackFrequency

        // Caching the resolved token makes it stick, so later settings emissions do not replace
        // it.
        this.feedbackFrequency = feedbackFrequency
        // An unknown voice speed is shown as "Normal".
        _uiState.update {
            it.copy(
                englishType = englishType.name,
                speakingSpeed = SpeakingSpeed.findSpeedByName(settings.voiceSpeed)?.name
                    ?: "Normal",
                rentavoVoiceTextId = rentavoVoice.nameRes,
                pronunciationFeedback = pronunciationFeedback,
                feedbackFrequencyShortLabelRes = parseFeedbackFrequency(feedbackFrequency),
            )
        }
    }

    /**
     * Sets the personalization flag before fetching, so the flag is applied even when the fetch
     * fails.
     */
    private suspend fun loadSettings() {

        val isPersonalizationEnabled = personalizationFeature.isEnabled()

        _uiState.update { it.copy(isPersonalizationEnabled = isPersonalizationEnabled) }

        // A success with null data leaves the state unchanged. A failure is reported through
        // showErrorMessage with an empty message string and the exception.
        val result = getSettingsInfo(forceRefresh = false)
        result.onSuccess { if (it != null) applySettingsToState(it) }
        result.exceptionOrNull()?.let { showErrorMessage("", it, false) }
    }


    /**
     * When the feature is off, the stored sound-effect value is not read and isSoundEffectOn keeps
     * its previous value. showSoundEffects also gates SoundEffectsToggleClicked.
     */
    private suspend fun loadSoundEffectsFeature() {
        val isFeatureOn = soundEffectsFeature.isEnabled()

        _uiState.update { it.copy(showSoundEffects = isFeatureOn) }

        if (!isFeatureOn) return

        _uiState.update {
            it.copy(
                isSoundEffectOn = dataManager.getLessonSoundsEffects(),
            )
        }
    }

    /**
     * Every intent is logged before it is dispatched.
     */
    fun onIntent(intent: LessonSettingsIntent) {
        AppLogger.log("intent [lesson-settings]: $intent")
        when (intent) {

            LoadLessonSettings -> {
                // The ":settings" and ":soundEffects" suffixes give the two load actions different
                // names. Only the second one passes onError, because loadSettings reports its own
                // failure.
                doSingleAction(
                    name = intent.toString() + ":settings",
                    action = { loadSettings() },
                )
                doSingleAction(
                    name = intent.toString() + ":soundEffects",
                    onError = ::showError,
                    action = { loadSoundEffectsFeature() },
                )
            }

            LessonSettingsBackClicked -> {
                navigateBack(null)
            }

            // Each of these click intents navigates by a fixed action id and passes no arguments.
            EnglishTypeClicked -> {
                navigate(
                    NavigateToDestination(
                        actionId = R.id.action_lessonSettingsFragment_to_englishTypeFragment,
                    ),
                    null,
                )
            }

            SpeakingSpeedClicked -> {
                navigate(
                    NavigateToDestination(
                        actionId = R.id.action_lessonSettingsFragment_to_speakingSpeedFragment,
                    ),
                    null,
                )
            }
            RentavoVoiceClicked -> {
                navigate(
                    NavigateToDestination(
                        actionId = R.id.navRentavoVoiceFragment,
                    ),
                    null,
                )
            }
            PronunciationFeedbackClicked -> {
                navigate(
                    NavigateToDestination(
                        actionId = R.id.action_lessonSettingsFragment_to_pronunciationFeedbackFragment,
                    ),
                    null,
                )
            }
            FeedbackFrequencyClicked -> {
                // The token may still be null if no settings have been applied yet.
                val dir = LessonSettingsToFeedbackFrequencyAction().apply {
                    argumentValues.put("currentFeedbackFrequency", feedbackFrequency)
                }
                navigate(dir, null)
            }
            SoundEffectsToggleClicked -> {
                // The toggle is ignored while the feature is hidden.
                if (!_uiState.value.showSoundEffects) return
                // The target value is taken before the write. onStart shows it at once and onError
                // flips the flag back. For example, if the toggle is off, onStart sets it on, and
                // a failed write flips it back to off.
                val enable = !_uiState.value.isSoundEffectOn
                doSingleAction(
                    name = intent.toString(),
                    onError = { _ -> _uiState.update { it.copy(isSoundEffectOn = !it.isSoundEffectOn) } },
                    onStart = { _uiState.update { it.copy(isSoundEffectOn = enable) } },
                    action = { dataManager.updateLessonSoundEffects(enable) },
                )
            }

            is FeedbackFrequencySelected -> {
                // The token is kept only in memory and in the state, not written to the data
                // store. Later settings emissions and the frequency screen argument still use it.
                val rawToken = intent.rawToken
                feedbackFrequency = rawToken
                _uiState.update { it.copy(feedbackFrequencyShortLabelRes = parseFeedbackFrequency(rawToken)) }
            }

            is CloseSyncToggle -> {
                // The state is not set here. The new flag reaches the switch through
                // observeUseCloseSyncParamEnabled in init.
                doSingleAction(
                    name = intent.toString(),
                    onError = ::showError,
                    action = { dataManager.updateUseCloseSyncParam(intent.enabled) },
                )
            }

            is VisemesCacheCapacityChanged -> {
                // The state changes only when the capacity observer set up in init emits a new
                // value.
                doSingleAction(
                    name = intent.toString(),
                    onError = ::showError,
                    action = { dataManager.updateVisemesCacheCapacity(intent.capacity) },
                )
            }

            is VisemesCacheCapacityOverrideChanged -> {
                // The override reaches the state through the observeData collection in init, and
                // only when it is non-null.
                doSingleAction(
                    name = intent.toString(),
                    onError = ::showError,
                    action = { dataManager.updateVisemesCacheCapacityOverride(intent.override) },
                )
            }
        }
    }

}
