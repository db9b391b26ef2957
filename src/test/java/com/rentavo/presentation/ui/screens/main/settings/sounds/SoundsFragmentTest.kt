package com.rentavo.presentation.ui.screens.main.settings.sounds

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The sounds screen opens over the app's component; its switch stores the lesson sound effects off and shows it. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SoundsFragmentTest {
    private val host = FeatureFragmentHost("""{"userId":"u8","userType":"free"}""")

    @After fun stop() = host.close()

    @Test
    fun theSwitchStoresTheSoundEffectsOff() {
        val fragment = host.start(SoundsFragment(), navigation = true)
        val label = fragment.getString(com.rentavo.app.R.string.settings_lesson_sound_effects)
        host.idleUntil { host.texts(fragment).contains(label) }
        host.tap(fragment.requireView(), label)
        host.idleUntil { !fragment.viewModel.lessonSoundsEffectsEnabled.value }
        assertFalse(fragment.viewModel.lessonSoundsEffectsEnabled.value)
        assertFalse(runBlocking { fragment.viewModel.settingsManager.getLessonSoundsEffects() })
    }
}
