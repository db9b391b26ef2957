/*
 * Shows the onboarding follow-up screen for the chosen feedback frequency. Its text comes from the
 * view model's uiState and its progress bar from progressState. Nothing is drawn while uiState is
 * null. Back taps inside the screen go to the view model or pop the back stack quietly. A system
 * back press pops with a vibration, unless this fragment is the root destination.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment.Companion.onFragmentCreated
import com.rentavo.presentation.ui.utils.vibrate
import unnamed.ACTION_ONBOARDING_FEEDBACK_FREQUENCY_FOLLOW_UP_SHOWN
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.OnboardingFeedbackFrequencyFollowUpScreen

class FeedbackFrequencyFollowUpFragment : ComposeFragment<FeedbackFrequencyFollowUpViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        val frequency = viewModel.uiState.collectAsStateWithLifecycle().value
        // An empty composition stands in for a loading state until updateState puts a string
        // resource into uiState.
        if (frequency == null) {
            return
        }
        // The second back action pops without vibrating, unlike the system back press handled in
        // setupViews.
        OnboardingFeedbackFrequencyFollowUpScreen(
            null,
            viewModel::onClickBack,
            { navigateBack(vibrate = false) },
            viewModel.progressState.collectAsStateWithLifecycle(),
            frequency,
            viewModel::onNextButtonClick,
        )
    }

    override fun isBottomNavVisible() = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): FeedbackFrequencyFollowUpViewModel {
        return viewModelProvider.get(FeedbackFrequencyFollowUpViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()

        // Logged with no extra parameters each time setupViews runs.
        viewModel.analytics.trackEvent(ACTION_ONBOARDING_FEEDBACK_FREQUENCY_FOLLOW_UP_SHOWN, null)

        // A root destination has nothing below it on the back stack, so it runs the shared
        // creation hook instead of registering a popping back handler.
        if (isRootDestination()) {
            onFragmentCreated(this)
        } else {
            onBackPressed {
                navigateBack(vibrate = true)
            }
        }
    }

    /** Back to the screen below, with a vibration when asked. */
    private fun navigateBack(vibrate: Boolean) {
        if (vibrate) requireContext().vibrate()
        // popBackStack returns false when there is nothing to pop, and that result is ignored
        // here.
        findNavController().popBackStack()
    }
}
