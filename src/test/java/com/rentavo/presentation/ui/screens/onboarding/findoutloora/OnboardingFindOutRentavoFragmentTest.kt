/*
 * Starts the find-out screen in the feature host with navigation and reads the source labels from
 * its view model's data. It waits until every label is on screen, then clicks one source through
 * Compose semantics. That click must emit a navigation event and send a PUT to the acquisition
 * sources path. Only then does the test start the name screen in the same host.
 */
package com.rentavo.presentation.ui.screens.onboarding.findoutloora

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.onboarding.entername.EnterNameFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ValueState

/** The onboarding's find-out screen opens over the app's component with the sources it lists; the name screen follows. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingFindOutRentavoFragmentTest {
    private val host = FeatureFragmentHost("{}")

    /**
     * Each test builds its own host and closes it here.
     */
    @After fun stop() = host.close()

    /**
     * Walks the view tree depth-first, checking each view before its children and children in
     * index order. It returns the first Compose RootForTest it finds, or null if there is none.
     */
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    @Test
    fun theScreenListsTheSourcesAndAPickIsSentAndMovesOn() {
        val fragment = host.start(OnboardingFindOutRentavoFragment(), navigation = true)
        // Only ValueState items count as labels. Their count is compared below with the enum's
        // entries, so each source must give exactly one such item.
        val labels = fragment.viewModel.getData().filterIsInstance<ValueState>().map { it.describe() }
        // Polls until all labels are rendered before anything is asserted.
        host.idleUntil { host.texts(fragment).containsAll(labels) }
        assertEquals(NewAcquisitionSource.entries.size, labels.size)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(labels + "How did you find out about Rentavo?"))

        // Finds the one merged semantics node that shows this text and has a click action, and
        // invokes its click directly. single throws if no node or more than one node matches.
        fragment.requireView().root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "TikTok" } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The navigation event and the request may arrive in either order, so the wait needs both.
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() && host.requests.any { "acquisition_sources" in it } }
        // The default onboarding asks the name next.
        assertEquals(R.id.toEnterNameGlobal, fragment.viewModel.navigationEvents.replayCache.single().content.actionId)
        assertTrue(host.requests.toString(), host.requests.any { "PUT" in it && "/students/u8/acquisition_sources" in it })
        // The name screen shows its field's placeholder.
        val name = host.start(EnterNameFragment(), navigation = true)
        host.idleUntil { "Enter your name in English" in host.texts(name) }
        assertTrue(host.texts(name).toString(), host.texts(name).contains("Enter your name in English"))
    }
}
