package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import androidx.navigation.NavDirections
import com.rentavo.analytics.AnalyticsEvent.TextLookupContext
import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.parcelable.savedwords.WordUiState
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.PracticeWordToDetailsArgs

/** A looked-up word's details open over the app's component with the practice word screen's direction, and show the word and its meaning. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticeWordDetailsFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    @Test
    fun theLookedUpWordIsShown() {
        val word = WordUiState(word = "resilient", definition = "able to recover quickly", translation = "widerstandsfähig")
        val direction = PracticeWordToDetailsArgs(word, TextLookupContext.PronunciationPractice)
        val fragment = host.start(PracticeWordDetailsFragment(), (direction as NavDirections).arguments, navigation = true)
        host.idleUntil { host.texts(fragment).contains("resilient") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("resilient", "able to recover quickly", "widerstandsfähig")))
    }
}
