package com.rentavo.presentation.ui.screens.main.settings.interests

import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.UserInterests2

/** The interests setting over the app's component and the backend's stand-in: three picked, saved on back and read back through the settings. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterestsFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    private fun opened(): InterestsFragment {
        val fragment = host.start(InterestsFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.interestsState.value.isNotEmpty() && host.texts(fragment).contains("Food") }
        return fragment
    }

    @Test
    fun pickedInterestsAreSavedOnBackAndReadBack() {
        val fragment = opened()
        for (name in listOf("Music", "Food", "Sports")) host.tap(fragment.requireView(), name)
        host.idleUntil { fragment.viewModel.canContinue.value }
        fragment.viewModel.onClickBack()
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        // Back on the settings (which fetch them again): the row tells of more than one pick, and the screen opens with the three.
        val settings = host.start(SettingsFragment(), navigation = true)
        host.idleUntil { settings.getString(R.string.settings_selected) in host.texts(settings) }
        val again = opened()
        host.idleUntil { again.viewModel.selectedInterestsState.value.size == 3 }
        assertEquals(setOf("music", "food", "sports"),
            again.viewModel.selectedInterestsState.value.map { (it.value as UserInterests2).interestId }.toSet())
    }
}
