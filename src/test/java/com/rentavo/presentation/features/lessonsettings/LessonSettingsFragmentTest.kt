package com.rentavo.presentation.features.lessonsettings

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import com.rentavo.presentation.features.lessonsettings.speakingSpeed.SpeakingSpeedFragment
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.CloseSyncToggle

/** The lesson settings open over the app's component and show the settings their view model loaded; a speaking speed is stored on back. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonSettingsFragmentTest {
    private val host = FeatureFragmentHost().apply {
        standIn!!.store.user("u8").settings.putAll(mapOf("english_dialect" to JsonPrimitive("british"), "voice_speed" to JsonPrimitive("relaxed")))
    }

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheLoadedSettings() {
        val fragment = host.start(LessonSettingsFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.uiState.value.speakingSpeed == "Relaxed" }
        val state = fragment.viewModel.uiState.value
        host.idleUntil { host.texts(fragment).contains("Relaxed") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf(state.englishType, "Relaxed")))
    }

    @Test
    fun theDeveloperSyncSwitchShowsWhatItStored() {
        val fragment = host.start(LessonSettingsFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.uiState.value.speakingSpeed == "Relaxed" }
        fragment.viewModel.onIntent(CloseSyncToggle(true))
        host.idleUntil { fragment.viewModel.uiState.value.useClosestSyncParam }
        assertTrue(fragment.viewModel.uiState.value.useClosestSyncParam)
    }

    @Test
    fun aSpeakingSpeedPickedIsStoredOnSystemBack() {
        val fragment = host.start(SpeakingSpeedFragment(), navigation = true)
        val slow = fragment.getString(SpeakingSpeed.Slow.displayNameResId)
        host.idleUntil { host.texts(fragment).contains(slow) }
        host.tap(fragment.requireView(), slow)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        host.idleUntil { host.standIn!!.store.user("u8").string("voice_speed") == "slow" }
        assertEquals("slow", host.standIn!!.store.user("u8").string("voice_speed"))
    }
}
