/*
 * Shows the splash screen as a Compose fragment backed by SplashViewModel. Dependencies come from
 * the app's fragment component, and the screen route is tracked once the views are set up.
 * Lifecycle callbacks drive the view model: each resume starts the timer and a navigation attempt,
 * and each stop cancels only the timer. Content collects two state flows and passes them, together
 * with three remembered callbacks, into SplashLogo.
 */
package com.rentavo.presentation.ui.screens.onboarding.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.SplashLogo
import unnamed.SplashScreenRoute

class SplashFragment : ComposeFragment<SplashViewModel>() {
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // The registry entry is cast to AnalyticsImpl, so an object of any other runtime type
        // throws ClassCastException here.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): SplashViewModel =
        provider.get(SplashViewModel::class)

    override fun setupViews() {
        super.setupViews()

        analytics.trackEvent(SplashScreenRoute.INSTANCE, null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The view model restarts its tick timer if it is stopped and tries
        // to navigate again, but it leaves an attempt that is already running alone.
        viewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Cancels only the timer, so a navigation attempt that is in flight keeps running.
        viewModel.stopTimer()
    }

    @Composable
    override fun Content(modifier: Modifier) {

        // Both values start out false, so until the flows emit, the buttons stay hidden and no
        // progress is shown.
        val showLoader: Boolean by viewModel.showLoader.collectAsState(false)
        val isLoading: Boolean by viewModel.navigating.collectAsState(false)

        // Keying on viewModel keeps the same function reference across recompositions; a new view
        // model produces new references.
        val onRetryClick: () -> Unit = remember(viewModel) { viewModel::onRetryClick }

        val onLogout: () -> Unit = remember(viewModel) { viewModel::onClickLogout }

        val onDevOptionsClick: () -> Unit = remember(viewModel) { viewModel::onDevOptionsClick }

        // showButtons follows showLoader, which becomes true after the start lookup fails.
        SplashLogo(
            showButtons = showLoader,
            isLoading = isLoading,
            onRetryClick = onRetryClick,
            onClickLogout = onLogout,
            onDevOptionsClick = onDevOptionsClick
        )
    }

}
