/*
 * Shows ForceUpdateDialogFragment in a bare FragmentActivity and finds its Compose button by its
 * text through the semantics tree. It then invokes the button's click action and reads the intent
 * Robolectric recorded as started. root() walks the view tree depth first until it finds the
 * Compose RootForTest that owns the semantics.
 */
package com.rentavo.presentation.ui.screens

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's force-update dialog: it can't be dismissed, and its button opens the app's Play Store page. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateDialogTest {
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    @Test
    fun theUpdateButtonOpensThePlayStorePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ForceUpdateDialogFragment()
        dialog.show(activity.supportFragmentManager, dialog.dialogTag)
        // Runs the fragment transaction and the first composition, so the view and its semantics
        // exist.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isCancelable)

        // mergingEnabled = true merges the button's text into its clickable node, so single finds
        // exactly one node that has both.
        dialog.requireView().root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Update" } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The store page address is built from the activity's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", opened.dataString)
    }
}
