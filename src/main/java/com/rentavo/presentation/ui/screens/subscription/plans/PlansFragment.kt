/*
 * Draws the plans screen in Compose from PlansViewModel's state and hands it its actions: going
 * up, opening the store's subscription page, opening web links, and emailing support about a
 * business plan. injectDependencies fills the fragment's factory, analytics, navigation and
 * language fields from the app's fragment component. createViewModel takes PlansViewModel from the
 * given provider.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.BusinessPlan
import unnamed.Navigator
import unnamed.openPlayStoreSubscriptions
import unnamed.openWebLink
import unnamed.sendFeedbackEmail
import unnamed.subscriptionContent

class PlansFragment : ComposeFragment<PlansViewModel>() {
    @Composable
    override fun Content(modifier: Modifier) {
        // Collection follows the lifecycle, and the value stays null until the use case's single
        // state arrives, so nothing is drawn before then.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Navigation and activity handles are only resolved once a state is present
        uiState.value?.subscriptionContent(
            navigateUp = findNavController()::navigateUp,
            openSubscriptions = requireActivity()::openPlayStoreSubscriptions,
            contactUs = ::contactSupport,
            openLink = requireActivity()::openWebLink,
        )
    }

    override fun injectDependencies(app: App) {
        app
            .getFragmentComponent(activity = requireActivity())
            .apply {
                viewModelProviderFactory = buildViewModelFactoryMap()
                appComponent.apply {
                    analytics = listenerRegistry.get() as AnalyticsImpl
                    bottomNavVisibilityController = crashReporterProvider.get() as Navigator
                }
                appLanguageController = createAppLanguagesManager()
            }
    }

    override fun createViewModel(provider: ViewModelProvider) =
        provider[PlansViewModel::class]

    /**
     * The plans screen is shown without the bottom navigation bar.
     */
    override fun isBottomNavVisible() = false

    private fun contactSupport(plan: BusinessPlan) {
        // Runs in the fragment's lifecycleScope, so the user name lookup and the email are dropped
        // if the fragment is destroyed first. The email text is the inquiry string filled with the
        // user's name and the plan's description.
        lifecycleScope.launch {
            requireActivity().sendFeedbackEmail(
                getString(R.string.str_business_account_inquiry, viewModel.getUserNameUseCase(), plan.description)
            )
        }
    }
}
