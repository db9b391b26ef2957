/*
 * Hosts the onboarding dispatch screen, which draws nothing but a loading overlay while its view
 * model works out where the flow goes. The fragment component supplies the view model factory,
 * analytics, navigator and language manager, and the view model itself comes from the given
 * ViewModelProvider.
 */
package com.rentavo.presentation.ui.screens.onboarding.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.MainComposables
import unnamed.Navigator

class OnboardingDispatchFragment :
    ComposeFragment<OnboardingDispatchViewModel>() {

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Collecting the busy flow as state recomposes Content whenever the view model sets or
        // clears busy, so the overlay appears and disappears with it.
        val showLoading = viewModel.busy.collectAsState().value
        if (showLoading) MainComposables.LoadingOverlay()
    }

    override fun createViewModel(provider: ViewModelProvider): OnboardingDispatchViewModel =
        provider.get(OnboardingDispatchViewModel::class)
}
