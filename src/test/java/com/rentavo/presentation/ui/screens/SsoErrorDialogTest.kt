/*
 * Drives ErrorDialogContent inside a plain ComponentActivity under Robolectric and records every
 * MainIntent it sends in a list. The dialog reads its error from a mutable state, so assigning a
 * new SsoSignInError recomposes the open dialog without rebuilding the activity. Each tap finds
 * the latest dialog window, walks down to its Compose root and invokes the click action of the
 * node carrying the given label. Taps run in order, so the recorded list must match the button
 * order exactly.
 */
package com.rentavo.presentation.ui.screens

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.rentavo.presentation.ui.sso.SsoSignInError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DismissSsoError
import unnamed.ErrorDialogContent
import unnamed.MainIntent
import unnamed.RetryAfterSsoError

/** MainActivity's SSO error dialog: a failed sign-in offers a retry, a cancelled one only closes. */
@RunWith(RobolectricTestRunner::class)
class SsoErrorDialogTest {
    /**
     * Searches depth-first, checking the view itself before its children, and returns the first
     * Compose root found, or null when no view in the subtree is one.
     */
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    /** Taps the dialog's button with this label. */
    private fun tap(label: String) {
        // Runs pending main-looper work first, so the dialog for the current error state has been
        // shown and composed before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView.root()!!
        // The merged tree is used so a button's text and its click action sit on one node; single
        // fails the test if no node, or more than one, has both.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aFailureOffersARetryAndACancellationOnlyCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val error = mutableStateOf<SsoSignInError?>(SsoSignInError.from("sso_login_failed"))
        val sent = mutableListOf<MainIntent>()
        activity.setContent { ErrorDialogContent(error.value) { sent += it } }

        tap("Try again")
        // Changing the state recomposes the same dialog, so the next tap reads the buttons for the
        // cancellation error.
        error.value = SsoSignInError.from("access_denied")
        tap("OK")
        assertEquals(listOf(RetryAfterSsoError, DismissSsoError), sent)
    }
}
