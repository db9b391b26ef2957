/*
 * Renders PlansUiState.subscriptionContent for a business plan in a plain ComponentActivity under
 * Robolectric, without a Compose test rule. It drives the UI through Compose semantics. root walks
 * the decor view depth-first to the first view that is a RootForTest, and node searches that
 * root's merged semantics tree for the one node whose text matches. The test checks that the admin
 * name is shown and that clicking Contact us hands the plan to contactUs, with the company name as
 * its description.
 */
package unnamed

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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plans screen: a business plan shows its company and admin, and its button asks support. */
@RunWith(RobolectricTestRunner::class)
class PlansScreenTest {

    /**
     * Returns the view itself if it is a RootForTest, else the first non-null result among its
     * children in order. A leaf that is not a root gives null.
     */
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    /**
     * single throws when no node or more than one node carries the text, so each lookup also
     * asserts that the text appears exactly once.
     */
    private fun ComponentActivity.node(text: String): SemanticsNode =
        window.decorView.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    @Test
    fun businessPlanContactsSupport() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val plan = BusinessPlan(adminName = "Ann Admin", companyName = "Acme")
        val asked = mutableListOf<BusinessPlan>()
        activity.setContent {
            PlansUiState(plan, "").subscriptionContent(
                navigateUp = {},
                openSubscriptions = {},
                contactUs = { asked += it },
                openLink = {},
            )
        }
        // Runs the pending main-looper work so that the composition exists before its semantics
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        activity.node("Ann Admin")
        // Invokes the button's click action directly. The node must expose OnClick with a non-null
        // action, or the !! throws.
        activity.node("Contact us").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(plan), asked)
        // The description of the plan passed back must equal the companyName given to
        // BusinessPlan.
        assertEquals("Acme", asked.single().description)
    }
}
