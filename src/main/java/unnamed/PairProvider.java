package unnamed;

import javax.inject.Provider;

/**
 * AppComponent's two-input switching provider of the onboarding consent flags: over the toggle
 * override store and the user config use
 * case, #0 the marketing consent flag (NotificationsViewModel's), #1 the parental consent flag. Both
 * flags read the user config only.
 */
public final class PairProvider implements Provider<Object> {
    public final byte tag;
    public final Provider p1;
    public final Provider p2;

    public PairProvider(Provider p1, Provider p2, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                return new com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl((com.rentavo.domain.usecase.GetUserConfigUseCase) p2.get());
            case 1:
                return new com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl((com.rentavo.domain.usecase.GetUserConfigUseCase) p2.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
