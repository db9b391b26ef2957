package com.rentavo.presentation.features.lessonsettings.feedbackfrequency

import androidx.core.os.bundleOf
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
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

/** The feedback frequency selector opens over the app's component with the current frequency marked. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackFrequencySelectorFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheFrequenciesWithTheCurrentOneSelected() {
        val fragment = host.start(FeedbackFrequencySelectorFragment(), bundleOf("currentFeedbackFrequency" to "few_times"))
        val labels = FeedbackFrequencyItem.entries.map { fragment.getString(it.shortLabelRes) }
        host.idleUntil { host.texts(fragment).containsAll(labels) }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(labels))
        assertEquals(listOf(FeedbackFrequencyItem.FewTimes), fragment.viewModel.items.value.options.filter { it.selected }.map { it.item })
    }
}
