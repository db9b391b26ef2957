package com.rentavo.presentation.ui.screens.main.settings.englishlevel

import androidx.core.os.bundleOf
import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The English level selector opens over the app's component with the level the settings showed picked. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnglishLevelSelectorFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheLevelsWithTheOneHandedInPicked() {
        val fragment = host.start(EnglishLevelSelectorFragment(), bundleOf("currentEnglishLevel" to "advanced_lvl1"), navigation = true)
        host.idleUntil { fragment.viewModel.selectedLevel.value != null }
        assertEquals(NewUserLevel.ADVANCED_LVL1, fragment.viewModel.selectedLevel.value)
        host.idleUntil { host.texts(fragment).contains("Advanced, level 1") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("Beginner, level 1", "Advanced, level 3")))
    }
}
