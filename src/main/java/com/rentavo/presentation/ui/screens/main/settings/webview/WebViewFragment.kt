package com.rentavo.presentation.ui.screens.main.settings.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider

import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.data.LanguageMapper
import com.rentavo.presentation.ui.screens.main.settings.applanguage.LanguageController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingLanguageHelper
import com.rentavo.presentation.ui.utils.repeatOnStarted

import di.SubcomponentProvider
import di.ViewModelFactory

import factories.ProviderSelector

import fragment.BaseComposeFragment

import inject.ValueProvider

import providers.SwitchingProvider

import viewmodel.BaseViewModel

import webviewscreen.WebViewConfig
import webviewscreen.WebViewFragmentArgs
import webviewscreen.WebViewViewModel

class WebViewFragment : BaseComposeFragment<WebViewViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // The factory creates the WebView once. The update block runs after creation and again
        // whenever it recomposes, calling loadUrl with the url from the fragment arguments each
        // time.
        AndroidView(
            factory = { context -> WebView(context) },
            update = { webView -> webView.loadUrl(WebViewFragmentArgs.fromBundle(requireArguments()).url) }
        )
    }

    override fun inject(subcomponentProvider: SubcomponentProvider) {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val url = WebViewFragmentArgs.fromBundle(requireArguments()).url
        // This cast throws ClassCastException when the provider is not App.
        val app = subcomponentProvider as App
        val component = app.component().singletonComponent
        // Provides the view model built from the page url and its configuration
        val viewModelProvider = SwitchingProvider(
            ProviderSelector(17),
            ValueProvider.of(url),
            ValueProvider.of(WebViewConfig()),
            1
        )
        // The factory maps only WebViewViewModel, so provideViewModel must request exactly that
        // class.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(WebViewViewModel::class.java, viewModelProvider), 0)
        analyticsTracker = component.analyticsTracker()
        resourceProvider = component.resourceProviderProvider.get()
        languageController = LanguageController(
            component.localStorageProvider.get(),
            component.languageRepository(),
            LanguageMapper(),
            component.coroutineScope,
            OnboardingLanguageHelper(component.localStorageProvider.get())
        )
    }

    override fun provideViewModel(viewModelProvider: ViewModelProvider): BaseViewModel {
        return viewModelProvider.get(WebViewViewModel::class.java)
    }

    override fun observeViewModel() {}

    override fun setup() {
        super.setup()
        repeatOnStarted { }
    }
}
