package com.rentavo.presentation.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.start.StartRunner
import com.rentavo.start.launchFirstScreen
import com.rentavo.start.settle
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import unnamed.SsoSignedIn
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * An SSO callback that opens MainActivity: a code the sign-in can't redeem shows the error dialog with a retry;
 * a sign-in leaves the start screens.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SsoCallbackTest {
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    private fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        val root = dialog.window?.decorView?.root() ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun aCodeWithoutAStartedSignInShowsTheRetryDialog() {
        val app = RuntimeEnvironment.getApplication()
        BackendStandIn(app.getString(R.string.backend_base_url)).use {
            // No sign-in was started on this phone, so no PKCE verifier is kept for the code.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("rentavo://auth/complete#code=c1")).setPackage(app.packageName)
            // Frames wait for the clock (the splash's loader animates without end), as the start runs.
            ShadowChoreographer.setPaused(true)
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end && "Try again" !in dialogTexts()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            val texts = dialogTexts()
            assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.sso_error_failed_msg), "Try again")))
        }
    }

    @Test
    fun aSignedInUserNotOnboardedGoesToOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        BackendStandIn(app.getString(R.string.backend_base_url)).use {
            val activity = launchFirstScreen().activity as MainActivity
            // The stand-in issues no SSO code (no identity provider here), so completeSsoSignIn's
            // answer to a sign-in is sent as it sends it.
            runBlocking { activity.viewModel!!.emitEvent(SsoSignedIn(isOnboarded = false)) }
            settle(Duration.ofSeconds(2))
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            assertTrue(host.navController.currentDestination!!.hierarchy.any { it.id == R.id.navOnboardingGraph })
        }
    }
}
