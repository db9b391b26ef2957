/*
 * Hosts the trial plans screen in a Compose fragment. Content collects the view model's UI state
 * and passes it, with the view model's intent handler, to TrialPlansScreen. injectDependencies
 * fills in the view model factory and other controllers from the fragment component. setupViews
 * collects view model events while the fragment is started, and navigates once for each event not
 * yet handled.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.NavigateToDestination
import unnamed.Navigator

class TrialPlansFragment : ComposeFragment<TrialPlansViewModel>() {
    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(modifier: Modifier) {
        // Collection follows the lifecycle, and each new state recomposes the screen with the
        // latest value.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        TrialPlansScreen(/* uiState= */ uiState,
            /* onIntent= */ viewModel::onIntent
        )
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): TrialPlansViewModel {
        // Looks up the view model by class through the provider given by the base class.
        return viewModelProvider[TrialPlansViewModel::class]
    }

    override fun injectDependencies(app: App) {
        val fragmentComponent =
            app.getFragmentComponent(requireActivity())
        val viewModelFactoryMap =
            fragmentComponent.buildViewModelFactoryMap()
        viewModelProviderFactory =
            viewModelFactoryMap
        val appComponent = fragmentComponent.appComponent
        analytics =
            appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun setupViews() {
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.eventsFlow.collect { event ->
                // A plan was bought: the paywall screens leave for the main host.
                if (!event.handled) {
                    // Marking the event before navigating keeps a re-collected event from
                    // navigating a second time.
                    event.handled = true
                    viewModel.navigate(NavigateToDestination(R.id.navMainGraph), null)
                }
            }
        }
    }
}
