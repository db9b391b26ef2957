package com.rentavo.presentation.ui.screens.main.settings.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.InjectingViewModelFactory
import unnamed.Navigator
import javax.inject.Provider

/** A page of the app (its "url" argument) shown in a WebView. */
class WebViewFragment : ComposeFragment<WebViewViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // The factory creates the WebView once; the update block loads the view model's page.
        AndroidView(
            factory = { context -> WebView(context) },
            modifier = modifier,
            update = { webView -> if (webView.url != viewModel.url) webView.loadUrl(viewModel.url) }
        )
    }

    override fun injectDependencies(app: App) {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val url = WebViewFragmentArgs.fromBundle(requireArguments()).url
        val component = app.getFragmentComponent(requireActivity())
        // The factory maps only WebViewViewModel, built over the page's address.
        viewModelProviderFactory = InjectingViewModelFactory(mapOf(WebViewViewModel::class.java to Provider { WebViewViewModel(url) }))
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): WebViewViewModel =
        viewModelProvider.get(WebViewViewModel::class)
}
