package com.rentavo.presentation.ui.screens.main.userprofile

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The profile tab opens over the app's component and shows the learner's name and the achievements the backend marks shown. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserProfileFragmentTest {
    private val host = FeatureFragmentHost(
        """{"name":"Ann Lee","xp":120,"level":2,"achievements":[{"title":"Streaks","count":3,"isDisplayed":true},{"title":"Hidden","isDisplayed":false}]}"""
    )

    @After fun stop() = host.close()

    @Test
    fun theProfileShowsTheNameAndTheShownAchievements() {
        val fragment = host.start(UserProfileFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.userProfile.value.name == "Ann Lee" }
        assertEquals(listOf("Streaks"), fragment.viewModel.userProfile.value.achievements)
        host.idleUntil { host.texts(fragment).contains("Ann Lee") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Ann Lee"))
    }
}
