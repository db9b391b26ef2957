package unnamed;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl;
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase;
import com.rentavo.media.playback.impl.PlaybackSessionManager;
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase;
import com.rentavo.presentation.revenue.paywall.PaywallDiscountInteractor;
import com.rentavo.presentation.revenue.paywall.PaywallDiscountWindowLogger;
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallViewModel;

/**
 * Every get() builds a new PaywallViewModel and pulls each dependency from its provider at that
 * moment; nothing is cached here.
 */
public final class PaywallPresenterProvider implements Provider3 {
    public final Provider4 analyticsProvider;
    public final Provider4 contextProvider;
    public final Provider4 dataManagerProvider;
    public final Provider4 mediaPlaybackProvider;
    public final InteractorProvider monthlyPlanProvider;
    public final InteractorProvider purchaseUseCaseProvider;
    public final Provider4 preferencesProvider;
    public final DependencyFactory2 paywallPlanProvider;
    public final Provider4 revenueProvider;
    public final Provider4 sessionProvider;
    public final Provider4 sessionHelperProvider;
    public final LanguageCodeStateHandlerProvider subscriptionProvider;
    public final Provider4 userStateProvider;
    public final Provider4 visemesProvider;
    public final InteractorProvider yearlyPlanProvider;

    /**
     * Parameters are stored as given. Several field names do not match the type they supply, so go
     * by the casts in get().
     */
    public PaywallPresenterProvider(Provider4 revenueProvider, Provider4 preferencesProvider, DependencyProvider analyticsProvider, NonNullHolder contextProvider, LanguageCodeStateHandlerProvider subscriptionProvider, SwitchingProvider2 visemesProvider, InteractorProvider monthlyPlanProvider, InteractorProvider yearlyPlanProvider, InteractorProvider purchaseUseCaseProvider, DependencyFactory2 paywallPlanProvider, Provider4 sessionProvider, Provider4 userStateProvider, Provider4 sessionHelperProvider, Provider4 dataManagerProvider, Provider4 mediaPlaybackProvider) {
        this.revenueProvider = revenueProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.visemesProvider = visemesProvider;
        this.monthlyPlanProvider = monthlyPlanProvider;
        this.yearlyPlanProvider = yearlyPlanProvider;
        this.purchaseUseCaseProvider = purchaseUseCaseProvider;
        this.paywallPlanProvider = paywallPlanProvider;
        this.sessionProvider = sessionProvider;
        this.userStateProvider = userStateProvider;
        this.sessionHelperProvider = sessionHelperProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.mediaPlaybackProvider = mediaPlaybackProvider;
    }

    @Override
    public final Object get() {
        // The arguments are positional. revenueProvider supplies the purchase use case,
        // preferencesProvider supplies RevenueDependencies, purchaseUseCaseProvider supplies
        // OnboardingAndSsoUseCase, paywallPlanProvider supplies the discount window logger and
        // sessionHelperProvider supplies ChatConfig. Monthly and yearly both yield
        // PaywallDiscountInteractor, so swapping them still compiles and casts. A provider that
        // yields another type throws ClassCastException here.
        return new PaywallViewModel((MakeRevenueCatPurchaseUseCase) this.revenueProvider.get(), (RevenueDependencies) this.preferencesProvider.get(), (AnalyticsImpl) this.analyticsProvider.get(), (Context) this.contextProvider.get(), (LanguageCodeStateHandler) this.subscriptionProvider.get(), (VisemesSynchronizerImpl) this.visemesProvider.get(), (PaywallDiscountInteractor) this.monthlyPlanProvider.get(), (PaywallDiscountInteractor) this.yearlyPlanProvider.get(), (OnboardingAndSsoUseCase) this.purchaseUseCaseProvider.get(), (PaywallDiscountWindowLogger) this.paywallPlanProvider.get(), (SessionState) this.sessionProvider.get(), (UserState) this.userStateProvider.get(), (ChatConfig) this.sessionHelperProvider.get(), (AppDataStore) this.dataManagerProvider.get(), (PlaybackSessionManager) this.mediaPlaybackProvider.get());
    }
}
