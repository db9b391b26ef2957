/*
 * Hosts a paywall step that shows no content of its own, only a loading indicator while its view
 * model reports busy. injectDependencies takes the view model factory, analytics, the
 * bottom-navigation controller and the language controller from the activity's fragment component.
 * createViewModel supplies the UseCaseNavDirections view model. setupViews then asks that view
 * model to navigate to the paywall, using the opening context from the navigation arguments.
 */
package com.rentavo.presentation.ui.screens.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.MiddlePaywallFragmentArgs
import unnamed.Navigator
import unnamed.UseCaseNavDirections

class MiddlePaywallFragment : ComposeFragment<UseCaseNavDirections>() {

    private val args: MiddlePaywallFragmentArgs by navArgs()

    override fun injectDependencies(app: App) {
        // requireActivity throws when the fragment is not attached, so injection must run while it
        // is attached.
        app.getFragmentComponent(requireActivity())
            .also { fragmentComponent ->
                viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
                val appComponent = fragmentComponent.appComponent
                // Both casts throw ClassCastException if their providers return a different type.
                analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
                bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
                appLanguageController = fragmentComponent.createAppLanguagesManager()
            }
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): UseCaseNavDirections =
        viewModelProvider[UseCaseNavDirections::class]

    @Composable
    override fun Content(modifier: Modifier) {
        // Collected as Compose state, so the indicator appears and disappears as busy changes.
        val isBusy by viewModel.busy.collectAsState()
        if (isBusy) LoadingIndicator()
    }

    override fun setupViews() {
        super.setupViews()

        // The paywall navigation is started inside repeatOnLifecycleStarted, after the base
        // setupViews has run.
        repeatOnLifecycleStarted {
            viewModel.navigateToPaywall(args.openingContext)
        }
    }

}
