/*
 * Shows the interest-selection screen in Compose, reading three state flows from
 * InterestsViewModel and handing them to areasOfInterestSection. Taps on items change the view
 * model's selectedInterestsState directly, while the back and next actions go to view-model
 * handlers. Dependencies come from the app's fragment component for the host activity, and the
 * view model comes from the provider passed to createViewModel.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import kotlinx.coroutines.flow.update
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.areasOfInterestSection

class InterestsFragment : ComposeFragment<InterestsViewModel>() {
    @Composable
    override fun Content(modifier: Modifier) {
        // canContinue is passed as areEnabled, so it decides whether the section's items accept
        // input.
        val canContinue by viewModel.canContinue.collectAsState()
        val selectedInterests =
            viewModel.selectedInterestsState.collectAsStateWithLifecycle().value
        val interests by viewModel.interestsState.collectAsStateWithLifecycle()

        areasOfInterestSection(
            interests = interests,
            selectedInterests = selectedInterests,
            areEnabled = canContinue,
            onClickBack = viewModel::onClickBack,
            onItemClick = { interest ->
                viewModel.selectedInterestsState.update {
                    // The set is copied so that update emits a new set and collectors see the
                    // change. For example, with four selected, tapping a selected one leaves
                    // three. With exactly three, the tap changes nothing. Adding has no upper
                    // limit.
                    it.toMutableSet().apply {
                        if (this.contains(interest)) {
                            // At least three interests must stay selected
                            if (this.size > 3) {
                                this.remove(interest)
                            }
                        } else {
                            this.add(interest)
                        }
                    }
                }
            },
            onNextButtonClicked = viewModel::onNextButtonClicked,
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
        )
    }

    /**
     * The bottom navigation stays hidden while this screen is shown.
     */
    override fun isBottomNavVisible(): Boolean = false

    /**
     * requireActivity throws if the fragment is not attached, so this only works once an activity
     * is present.
     */
    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): InterestsViewModel =
        viewModelProvider.get(InterestsViewModel::class)
}
