package unnamed;

import javax.inject.Provider;

/**
 * ViewModelFactoryComponent's offering providers: over the data store, the paywall's offering
 * source (SwitchingProvider #15), the RevenueCat offerings use case (SwitchingProvider #11) and the
 * dispatchers, each builds what its consumer takes first: #1 the trial plans store of
 * TrialPlansViewModel, #2 the offering of TrialViewModel; PaywallPresenterProvider's call passes
 * tag 0 and its inputs in another order: #0 PaywallViewModel's RevenueDependencies.
 */
public final class ProviderFactory22 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;

    public ProviderFactory22(Provider p1, Provider p2, Provider p3, Provider p4, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                // PaywallViewModel's revenue dependencies (inputs in reverse order; the class does not
                // take the offering source)
                return new unnamed.RevenueDependencies((unnamed.ChatConfig) p4.get(), (com.rentavo.data.manager.AppDataStore) p3.get(), (com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase) p1.get());
            case 1:
                // the trial plans screen's content (TrialPlansViewModel's first input)
                return new TrialPlansStore((com.rentavo.data.manager.AppDataStore) p1.get(), (unnamed.DependencyInjector) p2.get(), (com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase) p3.get(), (unnamed.ChatConfig) p4.get());
            case 2:
                // the trial screen's content (TrialViewModel's first input)
                return new unnamed.GetTrialScreenUiStateUseCase((com.rentavo.data.manager.AppDataStore) p1.get(), (unnamed.DependencyInjector) p2.get(), (com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase) p3.get(), (unnamed.ChatConfig) p4.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
