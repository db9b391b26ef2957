/*
 * Checks that the feature toggles fragment, hosted in a plain FragmentActivity, builds its screen
 * from the application's component. The test application hands out that component. The fragment's
 * factory builds the view model from it, and the test polls the view model's uiState until the
 * stored toggles are listed.
 */
package com.rentavo.featuretoggles

import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import api.FeatureTogglesComponentProvider
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesFragment
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesViewModel
import di.FeatureTogglesComponent
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An application that hands out the feature toggles component, as the app's Application is to. */
class FeatureTogglesApp : Application(), FeatureTogglesComponentProvider {
    /**
     * The component is built on first access and then kept for the life of this application
     * instance, so every lookup gets the same one.
     */
    override val featureTogglesComponent: Any by lazy { FeatureTogglesComponent(this) }
}

/** The fragment takes its view model from the application's component and shows the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FeatureTogglesApp::class)
class FeatureTogglesFragmentTest {
    @Test
    fun fragmentShowsTheScreenOverTheApplicationsComponent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FeatureTogglesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Advancing the main looper runs the work posted by the commit before the view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertTrue(fragment.requireView() is ComposeView)
        // With the fragment as owner, the provider returns the instance already held in the
        // fragment's store for this class, or builds one through the same factory.
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment, fragment.viewModelFactory)[FeatureTogglesViewModel::class.java]
        val deadline = System.currentTimeMillis() + 20_000
        // The items load asynchronously. Each round advances the main looper by 10 ms, and after
        // 20 s of wall-clock time the final assertion decides.
        while (viewModel.uiState.value.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertTrue(viewModel.uiState.value.items.any { it.feature.key == "resume-chat-new-impl" })
    }
}
