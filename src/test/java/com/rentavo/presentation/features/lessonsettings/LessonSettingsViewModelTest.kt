/*
 * Checks the lesson settings view model against a local backend and a test store. Each test sets
 * the backend's response body first, then builds the view model and sends it intents. It then
 * polls `graph.idleUntil` until the wanted state shows up, and asserts on `uiState` or on the
 * store. Dialect, speed and feedback frequency come from the backend body. Pronunciation feedback
 * and the sound-effects and visemes switches come from the store. Two features are stubbed: the
 * personalization feature is always on, and the sound-effects feature reads a mutable field.
 */
package com.rentavo.presentation.features.lessonsettings

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.R
import com.rentavo.data.LocalBackend
import com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature
import com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeedbackFrequencySelected
import unnamed.LoadLessonSettings
import unnamed.LoggerImpl
import unnamed.SoundEffectsToggleClicked
import unnamed.VisemesCacheCapacityOverrideChanged

/** The lesson settings screen: the learner's settings as shown, and the switches it writes. */
@RunWith(RobolectricTestRunner::class)
class LessonSettingsViewModelTest {
    /**
     * Serves `body` as the settings response and records each request. Every test must set `body`
     * before loading, or the load sees no settings.
     */
    private val backend = LocalBackend()
    /**
     * Built over the same backend, so `graph.settings` reads what this test put in `backend.body`.
     */
    private val graph = LessonSettingsTestGraph(backend)
    /**
     * Shared by the view model, its use cases and the assertions, so values written before
     * `viewModel()` are what the load reads back.
     */
    private val store = testStore()
    /**
     * The stubbed feature reads this on each `isEnabled` call, so a test must set it before
     * sending `LoadLessonSettings`.
     */
    private var soundEffectsOn = true

    /**
     * A test can pass another settings use case; without one, the view model uses the graph's use
     * case over `backend`.
     */
    private fun viewModel(settings: GetSettingsInfoUseCase = graph.settings) = LessonSettingsViewModel(
        store,
        object : ILessonSoundEffectsFeature { override suspend fun isEnabled() = soundEffectsOn },
        object : IRentavoPersonalizationFeature { override suspend fun isEnabled() = true },
        settings,
        GetVisemesCacheCapacityUseCase(store, LoggerImpl()),
        IsTesterUseCase(store),
    )

    /**
     * Signs in before each test so user requests can be made. `stop` signs out again, so tests do
     * not carry a user into one another.
     */
    init { FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c") }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun theLearnersSettingsAreShown() {
        // Written before the view model exists so the load picks up a stored pronunciation
        // feedback and sound effects turned off.
        runBlocking {
            store.storePronunciationFeedback("u8", "IPA")
            store.updateLessonSoundEffects(false)
        }
        // Lower-case ids from the backend; the state shows them mapped to display words, for
        // example british becomes British and relaxed becomes Relaxed.
        backend.body = """{"userId":"u8","userType":"free","englishDialect":"british","voiceSpeed":"relaxed",""" +
            """"feedbackFrequency":"few_times"}"""
        val vm = viewModel()
        vm.onIntent(LoadLessonSettings)
        // Waits for both the backend-derived dialect and the feature-gated switch. Either part
        // alone could satisfy a one-sided check before the other is in the state.
        graph.idleUntil { vm.uiState.value.englishType == "British" && vm.uiState.value.showSoundEffects }
        val state = vm.uiState.value
        assertEquals("British", state.englishType)
        assertEquals("Relaxed", state.speakingSpeed)
        // No voice stored: the classic voice of the British type.
        assertEquals(R.string.str_classic, state.rentavoVoiceTextId)
        // Comes from the store written above, not from the backend body.
        assertEquals("IPA", state.pronunciationFeedback)
        assertEquals(R.string.str_feedback_frequency_few_times, state.feedbackFrequencyShortLabelRes)
        assertTrue(state.isPersonalizationEnabled)
        // The switch is shown because the feature is on, but it reads off because the store holds
        // false.
        assertFalse(state.isSoundEffectOn)
    }

    @Test
    fun unknownSettingsFallBackAndAPickedFrequencyOutlivesLaterSettings() {
        // Neither scottish nor warp is a known value, so the state falls back to American and
        // Normal.
        backend.body = """{"userId":"u8","userType":"free","englishDialect":"scottish","voiceSpeed":"warp",""" +
            """"feedbackFrequency":"after_lesson"}"""
        val vm = viewModel()
        // Picked before the load runs: the later load carries after_lesson, yet the picked
        // immediately is what stays shown.
        vm.onIntent(FeedbackFrequencySelected("immediately"))
        vm.onIntent(LoadLessonSettings)
        // Waits on the fallback speed, which only appears once the load has finished.
        graph.idleUntil { vm.uiState.value.speakingSpeed == "Normal" }
        val state = vm.uiState.value
        assertEquals("American", state.englishType)
        // Nothing is stored in this fresh store, so pronunciation feedback falls back to ARPABET.
        assertEquals("ARPABET", state.pronunciationFeedback)
        assertEquals(R.string.str_feedback_frequency_immediately, state.feedbackFrequencyShortLabelRes)

        // An id with no matching frequency leaves the state with no short label.
        vm.onIntent(FeedbackFrequencySelected("weekly"))
        assertEquals(null, vm.uiState.value.feedbackFrequencyShortLabelRes)
    }

    @Test
    fun theSwitchesAreWrittenToTheStoreAndShownFromIt() {
        // A body with no settings at all; the switch state must then come from the store's
        // default.
        backend.body = """{"userId":"u8","userType":"free"}"""
        val vm = viewModel()
        vm.onIntent(LoadLessonSettings)
        graph.idleUntil { vm.uiState.value.showSoundEffects }
        // Nothing is stored, so sound effects read as on.
        assertTrue(vm.uiState.value.isSoundEffectOn)

        vm.onIntent(SoundEffectsToggleClicked)
        // Waits on the store write itself, then checks that the state followed it.
        graph.idleUntil { runBlocking { !store.getLessonSoundsEffects() } }
        assertFalse(vm.uiState.value.isSoundEffectOn)
        assertFalse(runBlocking { store.getLessonSoundsEffects() })

        // The override goes the same way: the intent writes the store and the state shows the new
        // value.
        vm.onIntent(VisemesCacheCapacityOverrideChanged(true))
        graph.idleUntil { vm.uiState.value.visemesCacheCapacityOverride }
        assertEquals(true, runBlocking { store.getVisemesCacheCapacityOverride() })
    }

    @Test
    fun theSoundEffectsSwitchIsIgnoredWhileItsFeatureIsOff() {
        // Turns the feature off before the view model first asks it.
        soundEffectsOn = false
        backend.body = """{"userId":"u8","userType":"free"}"""
        val vm = viewModel()
        vm.onIntent(LoadLessonSettings)
        // Waits on personalization instead, because `showSoundEffects` never becomes true with the
        // feature off.
        graph.idleUntil { vm.uiState.value.isPersonalizationEnabled }
        vm.onIntent(SoundEffectsToggleClicked)
        assertFalse(vm.uiState.value.showSoundEffects)
        // The click changed nothing: the store still holds its default of on.
        assertTrue(runBlocking { store.getLessonSoundsEffects() })
    }
}
