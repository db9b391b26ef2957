package unnamed;

import javax.inject.Provider;

/**
 * The onboarding avatar screen's dependency holder as SwitchingProvider case 13 reads it (through
 * ValueHolder2): the providers of the data store, the user gateway, analytics, the onboarding info
 * update, the onboarding flow (a SwitchingProvider of case 14) and the picture upload.
 */
public final class ChatCleanerDeps {
    public Provider appDataStoreProvider;
    public Provider dataGatewayProvider;
    public Provider analyticsProvider;
    public Provider onboardingInfoProvider;
    public Provider onboardingFlowProvider;
    public Provider sharedStateProvider;
}
