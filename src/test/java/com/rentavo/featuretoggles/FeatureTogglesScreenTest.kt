/*
 * Drives the feature toggles Compose screen inside a plain ComponentActivity through its semantics
 * tree. The helpers find the Compose root by walking the view hierarchy, match nodes by exact
 * text, and advance the main looper until a text appears or disappears. They then call the click
 * and set-text actions directly. After each run, the test checks the result in the component's
 * repository or storage.
 */
package com.rentavo.featuretoggles

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.rentavo.featuretoggles.impl.data.getFeatureToggles
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesScreen
import di.FeatureTogglesComponent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import model.EnabledFilter
import model.InputParam
import model.MultiChoiceFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feature toggles screen: a tap on a feature's state, then Save, stores the override. */
@RunWith(RobolectricTestRunner::class)
class FeatureTogglesScreenTest {

    /**
     * A depth-first search that returns the first view implementing RootForTest, or null when the
     * subtree has none.
     */
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    private fun ComponentActivity.nodes(text: String): List<SemanticsNode> {
        // The !! fails the test if no Compose root is attached to the window.
        val root = window.decorView.root()!!
        // Merged semantics fold the texts of merging descendants into one node, and a node matches
        // when any of its text entries equals the given text exactly.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    /**
     * Lists every node's texts, joined per node, so a failed wait can show what the screen did
     * show.
     */
    private fun ComponentActivity.texts() = window.decorView.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    private fun ComponentActivity.await(text: String, shown: Boolean = true): List<SemanticsNode> {
        val deadline = System.currentTimeMillis() + 20_000
        // Loops while the presence of the text differs from shown, advancing the looper 10 ms at a
        // time for up to 20 s, then asserts the wanted presence. When shown is false, the result
        // is an empty list.
        while (nodes(text).isEmpty() == shown && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        return nodes(text).also { assertTrue("\"$text\" shown: ${!shown} in ${texts()}", it.isEmpty() != shown) }
    }

    /**
     * Text fields are the nodes that expose a SetText action, returned in semantics tree order.
     */
    private fun ComponentActivity.editable(): List<SemanticsNode> =
        window.decorView.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun SemanticsNode.type(text: String) {
        // The action replaces the field's whole text, and !! throws if the node's action has no
        // lambda.
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun stateTapThenSaveStoresTheOverride() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = FeatureTogglesComponent(activity)
        val viewModel = component.featureTogglesViewModelProvider.get()
        // The view model comes from the same component as the storage read at the end, so both see
        // one DataStore.
        activity.setContent { FeatureTogglesScreen(viewModel) }

        activity.await("Base URL")
        // The first "Enabled" is the state filter above the list, the second the first feature's.
        activity.await("Enabled")[1].click()
        // The title with a trailing bullet shows that the change is pending.
        activity.await("Base URL •")
        activity.await("Save").single().click()
        activity.await("Base URL")

        // runBlocking is needed because getFeatureToggles suspends; the result is then searched by
        // key.
        val stored = runBlocking { component.storage.getFeatureToggles() }.first { it.key == "base-url" }
        assertEquals(EnabledFilter, stored.state)
    }

    @Test
    fun searchThenInputIsAppliedOnlyWhenValid() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = FeatureTogglesComponent(activity)
        val viewModel = component.featureTogglesViewModelProvider.get()
        activity.setContent { FeatureTogglesScreen(viewModel) }
        activity.await("Base URL")

        // The search matches the param's title; only its feature stays listed.
        activity.editable().first().type("Silence")
        activity.await("Base URL", shown = false)
        activity.await("Audio Recording Settings")

        // The field is looked up again on each call, matching its initial "1500" or the typed
        // "abc", since its node can change after recomposition.
        val threshold = { activity.editable().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text in setOf("1500", "abc") } }
        threshold().type("abc")
        activity.await("Apply").first().click()
        activity.await("Not a number")
        // Invalid input shows "Not a number", and Apply records no pending change.
        assertTrue(component.repository.stateFlow.value.isEmpty())

        threshold().type("900")
        activity.await("Apply").first().click()
        activity.await("Audio Recording Settings •")
        // getValue throws if the feature has no pending entry; the pending copy carries the typed
        // value.
        val pending = component.repository.stateFlow.value.getValue("audio-recording") as MultiChoiceFeature
        assertEquals("900", (pending.options.first() as InputParam).value)
    }
}
