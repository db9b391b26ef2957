/*
 * A provider that builds one of three onboarding view models, chosen by which constructor created
 * it. Each get() call pulls dependencies from the four stored suppliers and constructs a new view
 * model. The constructors store their arguments in different orders, so what the first, second and
 * third provider hold depends on the variant, and the casts in get() must stay aligned with those
 * orders.
 */
package unnamed;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.notification.FcmTokenProviderImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.OnboardingFeedbackFrequencyViewModel;
import com.rentavo.presentation.ui.screens.onboarding.findoutloora.OnboardingFindOutRentavoViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.reminders.RemindsViewModelImpl;

public final class OnboardingScreenProvider implements Provider3 {
    /**
     * Set only by the constructors, to 0, 1 or 2; get() treats any value other than 0 and 1 as 2.
     */
    public final byte variant;
    public final SwitchingProvider onboardingProvider;
    public final Provider4 firstProvider;
    public final Provider4 secondProvider;
    public final Provider4 thirdProvider;

    public OnboardingScreenProvider(SwitchingProvider switchingProvider, ComponentFactory componentFactory, Provider4 provider4, DependencyProvider dependencyProvider) {
        this.variant = 0;
        this.onboardingProvider = switchingProvider;
        this.firstProvider = componentFactory;
        this.secondProvider = provider4;
        this.thirdProvider = dependencyProvider;
    }

    public OnboardingScreenProvider(ComponentFactory componentFactory, DependencyProvider dependencyProvider, NonNullHolder nonNullHolder, SwitchingProvider switchingProvider) {
        this.variant = 1;
        this.firstProvider = componentFactory;
        this.secondProvider = dependencyProvider;
        this.thirdProvider = nonNullHolder;
        this.onboardingProvider = switchingProvider;
    }

    /**
     * Variant 2: fields hold the AnalyticsImpl, DataGateway and PermissionsDelegate suppliers in that
     * order.
     */
    public OnboardingScreenProvider(DependencyProvider dependencyProvider, ComponentFactory componentFactory, SwitchingProvider switchingProvider, DependencyFactory2 dependencyFactory) {
        this.variant = 2;
        this.firstProvider = dependencyProvider;
        this.secondProvider = componentFactory;
        this.onboardingProvider = switchingProvider;
        this.thirdProvider = dependencyFactory;
    }

    @Override
    public final Object get() {
        byte variant = this.variant;
        Supplier thirdProvider = this.thirdProvider;
        SwitchingProvider onboardingProvider = this.onboardingProvider;
        Supplier secondProvider = this.secondProvider;
        Supplier firstProvider = this.firstProvider;

        switch (variant) {
            case 0:
                // Variant 0: the flow controller, then the first supplier as DataGateway, the
                // second as AppDataStore and the third as AnalyticsImpl; a supplier in the wrong
                // slot fails here with ClassCastException.
                return new OnboardingFeedbackFrequencyViewModel(
                        (OnboardingFlowController) onboardingProvider.get(),
                        (DataGateway) firstProvider.get(),
                        (AppDataStore) secondProvider.get(),
                        (AnalyticsImpl) thirdProvider.get());
            case 1:
                // Variant 1: the first supplier gives the DataGateway, the second the
                // AnalyticsImpl and the third, the NonNullHolder, the Context.
                return new OnboardingFindOutRentavoViewModelImpl(
                        (DataGateway) firstProvider.get(),
                        (AnalyticsImpl) secondProvider.get(),
                        (Context) thirdProvider.get(),
                        (OnboardingFlowController) onboardingProvider.get());
            default:
                // Variant 2: a new FcmTokenProviderImpl is created on each call rather than
                // supplied; the second supplier is cast to UserGatewayImpl and the third to
                // PermissionsDelegate.
                return new RemindsViewModelImpl(
                        new FcmTokenProviderImpl(),
                        (AnalyticsImpl) firstProvider.get(),
                        (com.rentavo.data.gateway.UserGatewayImpl) secondProvider.get(),
                        (OnboardingFlowController) onboardingProvider.get(),
                        (PermissionsDelegate) thirdProvider.get());
        }
    }
}
