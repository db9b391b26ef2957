package unnamed;

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext;
import com.rentavo.domain.usecase.SessionUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.subscription.DismissPaywallReference;
import com.rentavo.presentation.ui.screens.subscription.OpenPaywallReference;
import com.rentavo.presentation.ui.screens.subscription.PaywallErrorHandler;
import com.rentavo.presentation.ui.screens.subscription.PaywallResultHandler;
import com.rentavo.presentation.ui.screens.subscription.TrialFunnelCheck;

/**
 * The middle paywall's view model: it asks the session use case whether the trial funnel is on and
 * opens the trial screen or the paywall with the opening context it was handed.
 */
public final class UseCaseNavDirections extends NavDirectionsViewModelImpl {
    public final SessionUseCase useCase;

    public UseCaseNavDirections(SessionUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Busy from the check's start to its end; a failed check is reported and the screen goes back.
     */
    public final void navigateToPaywall(OpeningContext openingContext) {
        launchSingleAction(new PaywallErrorHandler(this), new PaywallResultHandler(openingContext, this),
                new OpenPaywallReference(this), new DismissPaywallReference(this), new TrialFunnelCheck(this));
    }

    /** The check runs: the loading indicator shows. */
    public final void openPaywall() {
        setBusy();
    }

    /** The check is over: the loading indicator goes. */
    public final void dismiss() {
        clearBusy();
    }
}
