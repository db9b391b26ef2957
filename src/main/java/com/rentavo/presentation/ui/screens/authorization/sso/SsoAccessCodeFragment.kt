/*
 * Builds its dependencies from the activity's fragment component, then takes the view model from
 * the provider, which uses that factory map. setupViews sends the navigation argument's flow
 * context as the first intent. Content renders the collected state, and user intents go to the
 * same handleIntent.
 */
package com.rentavo.presentation.ui.screens.authorization.sso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.SsoAccessCodeFragmentArgs
import unnamed.SsoAccessCodeIntent.SsoFlowContextChanged
import unnamed.SsoAccessCodeViewModel
import unnamed.SsoCollectAccessCode

/**
 * Hosts [SsoCollectAccessCode].
 */
class SsoAccessCodeFragment : ComposeFragment<SsoAccessCodeViewModel>() {
    /**
     * Read lazily from the fragment's arguments by navArgs, so it is only valid once those
     * arguments are set.
     */
    private val args: SsoAccessCodeFragmentArgs by navArgs()

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // A registry result of any other type throws ClassCastException here, as the cast on the
        // next line does too.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): SsoAccessCodeViewModel =
        provider[SsoAccessCodeViewModel::class]

    /**
     * args.context must be non-null, or the !! throws NullPointerException during setup.
     */
    override fun setupViews() {
        super.setupViews()
        // Relay the flow context from the navigation arguments to the view model.
        viewModel.handleIntent(SsoFlowContextChanged(args.context!!))
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Collects only while the lifecycle is at least STARTED, and each new state recomposes the
        // screen.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        SsoCollectAccessCode(
            uiState = uiState,
            onIntent = viewModel::handleIntent,
        )
    }
}
