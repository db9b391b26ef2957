/*
 * Trial-screen callback that switches on its tag. Tags 0 and 1 both log the paywall error screen
 * through the view model's analytics tracker and then pass true to isLoading's j. Any other tag
 * navigates to the trial reminder destination.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrialFunnelCallback implements Function0 {
    public final byte tag;
    public final TrialViewModel viewModel;

    public TrialFunnelCallback(TrialViewModel trialViewModel, byte b) {
        this.tag = b;
        this.viewModel = trialViewModel;
    }

    @Override
    public final Object invoke() {
        byte b = this.tag;
        PaywallErrorScreen paywallErrorScreen = PaywallErrorScreen.INSTANCE;
        TrialViewModel trialViewModel = this.viewModel;
        switch (b) {
            case 0:
                {
                    trialViewModel.analyticsTracker.track(paywallErrorScreen, null);
                    kotlinx.coroutines.flow.t isLoading = trialViewModel.isLoading;
                    Boolean value = Boolean.TRUE;
                    isLoading.j(null, value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    trialViewModel.analyticsTracker.track(paywallErrorScreen, null);
                    kotlinx.coroutines.flow.t isLoading = trialViewModel.isLoading;
                    Boolean value = Boolean.TRUE;
                    isLoading.j(null, value);
                    return Unit.INSTANCE;
                }
            // Every tag other than 0 and 1 lands here.
            default:
                trialViewModel.navigate(new NavigateToDestination(com.rentavo.app.R.id.action_trialFragment_to_trialReminderFragment), null);
                return Unit.INSTANCE;
        }
    }
}
