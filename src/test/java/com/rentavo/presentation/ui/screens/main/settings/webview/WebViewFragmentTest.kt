package com.rentavo.presentation.ui.screens.main.settings.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The web view opens over the app's component and loads the page its "url" argument names (the privacy policy). */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebViewFragmentTest {
    private val host = FeatureFragmentHost("""{}""")

    @After fun stop() = host.close()

    @Test
    fun theScreenLoadsItsPage() {
        val url = RuntimeEnvironment.getApplication().getString(R.string.onboarding_initial_privacy_policy_link)
        val shown = host.start(WebViewFragment(), bundleOf("url" to url), navigation = true)
        var webView: WebView? = null
        host.idleUntil { webView = shown.view?.find(); webView?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(url, shadowOf(webView!!).lastLoadedUrl)
    }

    private fun View.find(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() } }
}
