/*
 * Starts the marketing consent fragment in the feature host and drives it with semantics clicks
 * and Robolectric's activity permission shadow. The first accept asks for POST_NOTIFICATIONS. A
 * denial puts that permission into the view model delegate's messages and shows a dialog; Close
 * then empties the messages without navigating. Once the permission is granted on the application
 * shadow, accepting navigates and sends the consent as true.
 */
package com.rentavo.presentation.ui.screens.onboarding.marketingConsent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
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
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.OnboardingProgress

/**
 * The onboarding's marketing consent screen opens over the app's component; accepting asks for the
 * notification permission: a denial shows its dialog and accepts nothing; once allowed, it accepts and moves on.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarketingConsentFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    /**
     * Depth-first search for the first Compose root, checking the view itself before its children,
     * or null if there is none.
     */
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    /**
     * Clicks the single clickable node whose merged text equals label, then idles the main looper
     * so the click's effects have run on return. single throws on no match or more than one.
     */
    private fun tap(view: View, label: String) {
        view.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the activity's permission request (one a test: the activity asks once at a time). */
    private fun answer(fragment: MarketingConsentFragment, result: Int) {
        // The request is read from the activity shadow. It must ask for POST_NOTIFICATIONS alone.
        val activity = fragment.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Sends the result back under the same request code, with one grant result for the one
        // permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun acceptingAsksForNotificationsADenialShowsTheDialogAndOnceAllowedItAccepts() {
        val fragment = host.start(MarketingConsentFragment(), navigation = true)
        host.idleUntil { host.texts(fragment).contains("Yes, keep me posted") }
        // On this screen the progress bar stays at its default.
        assertEquals(OnboardingProgress.DEFAULT, fragment.viewModel.progressBarState.value)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("Stay in the loop", "Maybe later")))

        tap(fragment.requireView(), "Yes, keep me posted")
        answer(fragment, PackageManager.PERMISSION_DENIED)
        // Waits until the message is queued and the dialog is showing.
        host.idleUntil { fragment.viewModel.delegate.messages.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), fragment.viewModel.delegate.messages.toList())
        // Close lives in the dialog's own window, so the search starts from that window's decor
        // view.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Close")
        assertTrue(fragment.viewModel.delegate.messages.isEmpty())
        // A denial alone emits no navigation.
        assertTrue(fragment.viewModel.navigationEvents.replayCache.isEmpty())

        // Allowed later (in the settings the dialog opens): accepting goes on at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // answer is not called again: the view model must go on without any permission result.
        tap(fragment.requireView(), "Yes, keep me posted")
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() && host.requests.any { "marketing_notifications_consent" in it } }
        assertEquals(R.id.toCraftingExperienceGlobal, fragment.viewModel.navigationEvents.replayCache.single().content.actionId)
        // The consent is sent as a PUT with consent=true in its query.
        assertTrue(host.requests.toString(), host.requests.any { "PUT" in it && "marketing_notifications_consent?consent=true" in it })
    }
}

