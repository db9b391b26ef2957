/*
 * Deferred action bound to the onboarding feedback-frequency fragment. Action 0 asks the
 * fragment's view model to navigate back and returns Unit; any other value returns the fragment's
 * isRootDestination result.
 */
package unnamed;

import com.rentavo.presentation.ui.core.BaseComposeFragment;
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.OnboardingFeedbackFrequencyFragment;
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.OnboardingFeedbackFrequencyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedbackFrequencyAction implements Function0 {
    public final OnboardingFeedbackFrequencyFragment fragment;
    public final byte action;

    public FeedbackFrequencyAction(final OnboardingFeedbackFrequencyFragment fragment, final byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final BaseComposeFragment base = this.fragment;
        switch (this.action) {
            default: {
                return base.isRootDestination();
            }
            case 0: {
                final BaseViewModel viewModel = base.viewModel;
                // Fails with a NullPointerException here when the view model is not yet set,
                // before the cast to OnboardingFeedbackFrequencyViewModel.
                viewModel.getClass();
                ((OnboardingFeedbackFrequencyViewModel)viewModel).navigateBack(null);
                return Unit.INSTANCE;
            }
        }
    }
}
