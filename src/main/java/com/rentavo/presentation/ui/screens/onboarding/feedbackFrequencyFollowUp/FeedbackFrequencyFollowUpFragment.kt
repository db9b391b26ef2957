package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.onFragmentCreated
import unnamed.ACTION_ONBOARDING_FEEDBACK_FREQUENCY_FOLLOW_UP_SHOWN
import unnamed.ComposeFragment
import unnamed.OnboardingFeedbackFrequencyFollowUpScreen
import unnamed.o76
import unnamed.qxa

class FeedbackFrequencyFollowUpFragment : ComposeFragment<FeedbackFrequencyFollowUpViewModel>() {

    @Composable
    override fun ComposeContent(modifier: o76) {
        val frequency = viewModel.frequencyFlow.collectAsStateWithLifecycle().value
        // Nothing is drawn until frequencyFlow emits a non-null value, so the screen stays blank
        // instead of showing a default frequency.
        if (frequency == null) {
            return
        }
        OnboardingFeedbackFrequencyFollowUpScreen(
            null,
            viewModel::onClickBack,
            { navigateBack() },
            viewModel.progressFlow.collectAsStateWithLifecycle(),
            frequency,
            viewModel::onNextButtonClick,
        )
    }

    override fun isBottomNavigationVisible() = false

    override fun injectDependencies(app: App) {
        app.appComponent.inject(this)
    }

    override fun createViewModel(viewModelProvider: qxa): FeedbackFrequencyFollowUpViewModel {
        return viewModelProvider.m(FeedbackFrequencyFollowUpViewModel::class) as FeedbackFrequencyFollowUpViewModel
    }

    override fun setupViews() {
        super.setupViews()

        viewModel.analytics.trackEvent(ACTION_ONBOARDING_FEEDBACK_FREQUENCY_FOLLOW_UP_SHOWN, null)

        // A root destination calls onFragmentCreated; any other screen instead registers a back
        // handler that returns to the previous screen with vibration.
        if (rootDestination) {
            onFragmentCreated()
        } else {
            onBackPressed {
                navigateBack(vibrate = true)
            }
        }
    }
}
