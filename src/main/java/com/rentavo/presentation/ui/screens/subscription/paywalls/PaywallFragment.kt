/*
 * Hosts the paywall in a fragment whose Compose content draws PaywallViewModel's uiState and sends
 * every screen intent back to onIntent. Setup hands the navigation argument's opening context to
 * the view model once, passes back presses to it as an intent, and, while the fragment is started,
 * turns each UiEvent into a web link it opens. The view model is the single owner of the screen's
 * state, so the fragment holds none beyond its arguments. When the fragment is removed, and not
 * merely recreated, onDestroy tells the view model that the screen closed.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.BackPress
import unnamed.ComposeFragment
import unnamed.InitPaywall
import unnamed.Navigator
import unnamed.PaywallFragmentArgs
import unnamed.PaywallScreenCloseClick
import unnamed.openWebLink

/** The paywall (`toPaywall`): the plans of the current offering, opened in the context its arguments name. */
internal class PaywallFragment : ComposeFragment<PaywallViewModel>() {

    /**
     * Read lazily from the fragment's arguments; setupViews uses it only while the view model has
     * no opening context yet.
     */
    private val args: PaywallFragmentArgs by navArgs()

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): PaywallViewModel =
        viewModelProvider[PaywallViewModel::class]

    @Composable
    override fun Content(modifier: Modifier) {
        // The state is collected only while the lifecycle is at least started, so the screen
        // recomposes only with states seen while it is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        RentavoPaywallScreen(uiState, viewModel::onIntent, modifier)
    }

    override fun setupViews() {
        super.setupViews()
        // Once per view model: the screen again after a configuration change keeps its context.
        if (viewModel.uiState.value.openingContext == null) viewModel.onIntent(InitPaywall(args.openingContext))
        // Back is not handled here; the view model decides what BackPress does.
        onBackPressed { viewModel.onIntent(BackPress) }
        // Collection restarts on each start and stops on each stop, so an event sent while stopped
        // waits for, or misses, the next collector, as uiEvents allows.
        repeatOnLifecycleStarted {
            viewModel.uiEvents.collect { event ->
                val link = when (event) {
                    // The when covers both UiEvent cases, so each event maps to one string
                    // resource holding the link that openWebLink receives.
                    UiEvent.OpenTermsOfUse -> R.string.onboarding_initial_privacy_terms_of_service_link
                    UiEvent.OpenPrivacyPolicy -> R.string.onboarding_initial_privacy_policy_link
                }
                requireActivity().openWebLink(getString(link))
            }
        }
    }

    override fun onDestroy() {
        // The screen is left for good (not only its view): the avatar and the video stop.
        if (isRemoving) viewModel.onIntent(PaywallScreenCloseClick)
        super.onDestroy()
    }
}
