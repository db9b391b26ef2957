package com.rentavo.presentation.features.lessonsettings

import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.RentavoPersonalizationFeatureImpl
import com.rentavo.domain.feature_toggles.SoundEffectsFeatureImpl
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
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
import unnamed.PersonalizationFeature
import unnamed.PronunciationFeedbackClicked
import unnamed.SoundEffectsFeature
import unnamed.SoundEffectsToggleClicked
import unnamed.SpeakingSpeedClicked
import unnamed.VisemesCacheCapacityChanged
import unnamed.VisemesCacheCapacityOverrideChanged

internal class LessonSettingsViewModel(
    private val dataManager: AppDataStore,
    private val soundEffectsFeature: SoundEffectsFeature,
    private val personalizationFeature: PersonalizationFeature,
    private val getSettingsInfo: GetSettingsInfoUseCase,
    visemesCacheCapacityUseCase: GetVisemesCacheCapacityUseCase,
    isTesterUseCase: IsTesterUseCase,
) : NavDirectionsViewModelImpl() {

    private var feedbackFrequency: String? = null

    private val _uiState = MutableStateFlow(
        LessonSettingsUiState(
            true, false, false, false, 0, false, "", "", null, "", false, null
        )
    )

    val uiState = _uiState.asStateFlow()

    init {
        // The tester flag directly drives visemesCacheCapacityOverride.
        isTesterUseCase.observe().onEach { isTester ->
            _uiState.update {
                it.copy(
                    visemesCacheCapacityOverride = isTester,
                )
            }
        }.launchIn(viewModelScope)

        visemesCacheCapacityUseCase.observe().onEach { capacity ->
            _uiState.update {
                it.copy(
                    visemesCacheCapacity = capacity,
                )
            }
        }.launchIn(viewModelScope)

        // Null data or null settings are skipped, so the state keeps its last applied values.
        dataManager.observeData().map { it?.settings }.onEach {
            if (it != null) {
                applySettingsToState(it)
            }
        }.launchIn(viewModelScope)

        // This is a separate collection of the same data. A null pronunciationFeedback leaves the
        // current value unchanged.
        dataManager.observeData().map { it?.pronunciationFeedback }
            .onEach { pronunciationFeedback ->
                if (pronunciationFeedback != null) {
                    _uiState.update { it.copy(pronunciationFeedback = pronunciationFeedback) }
                }
            }.launchIn(viewModelScope)

    }

    /**
     * Returns null for a missing or unrecognized token, logging which of the two happened. The UI
     * then has no short label to show.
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
        // An unknown or missing English type falls back to American.
        val englishType: EnglishType =
            EnglishType.findEnglishTypeByName(settings.englishType) ?: EnglishType.American
        // With no recognized voice, the fallback is the classic voice that matches the resolved
        // English type.
        val rentavoVoice = SelectedVoice.findVoiceByName(settings.rentavoVoice)
            ?: when (englishType) {
                EnglishType.American -> SelectedVoice.Classic_American
                EnglishType.British -> SelectedVoice.Classic_British
            }
        // Falls back to "ARPABET" when no stored value exists for this id.
        val pronunciationFeedback = dataManager.getPronunciationFeedback(
            settings.pronunciationFeedbackId
        ) ?: "ARPABET"

        // The value already held in memory takes precedence over the stored id, which in turn
        // takes precedence over the settings field. Because of this order, a later settings
        // emission cannot overwrite a frequency the user has just picked on this screen.
        val feedbackFrequency = this.feedbackFrequency ?: dataManager.getFeedbackFrequencyId()
            ?: settings.feedbackFrequency

        // The resolved token is cached here so that FeedbackFrequencyClicked can pass it along as
        // the current value.
        this.feedbackFrequency = feedbackFrequency
        _uiState.update {
            it.copy(
                englishType = englishType.name,
                speakingSpeed = SpeakingSpeed.findSpeedByName(settings.speakingSpeed)?.name
                    ?: "Normal",
                rentavoVoiceTextId = rentavoVoice.kind,
                pronunciationFeedback = pronunciationFeedback,
                feedbackFrequencyShortLabelRes = parseFeedbackFrequency(feedbackFrequency),
            )
        }
    }

    private suspend fun loadSettings() {

        // This cast throws ClassCastException if any other PersonalizationFeature implementation
        // is injected.
        val isPersonalizationEnabled =
            (personalizationFeature as RentavoPersonalizationFeatureImpl).isEnabled()

        _uiState.update { it.copy(isPersonalizationEnabled = isPersonalizationEnabled) }

        val result = getSettingsInfo(ignoreLocalData = false)
        result.onSuccess { applySettingsToState(it) }
        // A failed load leaves the existing state in place and reports the exception with an empty
        // message.
        result.exceptionOrNull()?.let { showErrorMessage("", it, false) }
    }


    private suspend fun loadSoundEffectsFeature() {
        // This cast throws ClassCastException if any other SoundEffectsFeature implementation is
        // injected.
        val isFeatureOn = (soundEffectsFeature as SoundEffectsFeatureImpl).isEnabled()

        _uiState.update { it.copy(showSoundEffects = isFeatureOn) }

        // When the feature is off, the stored flag is never read and isSoundEffectOn keeps its
        // previous value.
        if (!isFeatureOn) return

        _uiState.update {
            it.copy(
                isSoundEffectOn = dataManager.isUserSubmittedToBackend(),
            )
        }
    }

    override fun onIntent(intent: LessonSettingsIntent) {
        AppLogger.log("intent [lesson-settings]: $intent")
        when (intent) {

            LoadLessonSettings -> {
                // The two loads use different key suffixes so they are keyed apart. Only the sound
                // effects load supplies onError.
                doSingleAction(
                    singleActionKey = intent.toString() + ":settings",
                    action = { loadSettings() },
                )
                doSingleAction(
                    singleActionKey = intent.toString() + ":soundEffects",
                    onError = ::showError,
                    action = { loadSoundEffectsFeature() },
                )
            }

            LessonSettingsBackClicked -> {
                navigateBack(null)
            }

            EnglishTypeClicked -> {
                navigate(
                    NavigateToDestination(
                        directionId = R.id.action_lessonSettingsFragment_to_englishTypeFragment,
                    ),
                    null,
                )
            }

            SpeakingSpeedClicked -> {
                navigate(
                    NavigateToDestination(
                        directionId = R.id.action_lessonSettingsFragment_to_speakingSpeedFragment,
                    ),
                    null,
                )
            }
            RentavoVoiceClicked -> {
                navigate(
                    NavigateToDestination(
                        directionId = R.id.navRentavoVoiceFragment,
                    ),
                    null,
                )
            }
            PronunciationFeedbackClicked -> {
                navigate(
                    NavigateToDestination(
                        directionId = R.id.action_lessonSettingsFragment_to_pronunciationFeedbackFragment,
                    ),
                    null,
                )
            }
            FeedbackFrequencyClicked -> {
                val dir = LessonSettingsToFeedbackFrequencyAction().apply {
                    // This may be null if no frequency has been resolved or selected yet.
                    argumentMap.put("currentFeedbackFrequency", feedbackFrequency)
                }
                navigate(dir, null)
            }
            SoundEffectsToggleClicked -> {
                // Toggling is ignored while the sound effects row is hidden.
                if (!_uiState.value.showSoundEffects) return
                val enable = !_uiState.value.isSoundEffectOn
                // This is an optimistic toggle. onStart shows the new value at once, and onError
                // inverts whatever value is current, which undoes that flip if the write fails.
                doSingleAction(
                    singleActionKey = intent.toString(),
                    onError = { _, _ -> _uiState.update { it.copy(isSoundEffectOn = !it.isSoundEffectOn) } },
                    onStart = { _uiState.update { it.copy(isSoundEffectOn = enable) } },
                    action = { dataManager.setSoundEffectsEnabled(enable) },
                )
            }

            is FeedbackFrequencySelected -> {
                val rawToken = intent.rawToken
                // Storing the raw token makes later calls to applySettingsToState keep this
                // choice, because the in-memory value wins in the fallback chain.
                feedbackFrequency = rawToken
                _uiState.update { it.copy(feedbackFrequencyShortLabelRes = parseFeedbackFrequency(rawToken)) }
            }

            is CloseSyncToggle -> {
                doSingleAction(
                    singleActionKey = intent.toString(),
                    onError = ::showError,
                    action = { dataManager.setCloseSyncEnabled(intent.enabled) },
                )
            }

            is VisemesCacheCapacityChanged -> {
                doSingleAction(
                    singleActionKey = intent.toString(),
                    onError = ::showError,
                    action = { dataManager.setVisemesCacheCapacity(intent.capacityText) },
                )
            }

            is VisemesCacheCapacityOverrideChanged -> {
                doSingleAction(
                    singleActionKey = intent.toString(),
                    onError = ::showError,
                    action = { dataManager.setVisemesCacheCapacityOverride(intent.enabled) },
                )
            }
        }
    }

}
