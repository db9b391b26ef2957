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
public final class PaywallPresenterProvider implements javax.inject.Provider<Object> {
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider dataManagerProvider;
    public final javax.inject.Provider mediaPlaybackProvider;
    public final javax.inject.Provider monthlyPlanProvider;
    public final javax.inject.Provider purchaseUseCaseProvider;
    public final javax.inject.Provider preferencesProvider;
    public final javax.inject.Provider paywallPlanProvider;
    public final javax.inject.Provider revenueProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider sessionHelperProvider;
    public final javax.inject.Provider subscriptionProvider;
    public final javax.inject.Provider userStateProvider;
    public final javax.inject.Provider visemesProvider;
    public final javax.inject.Provider yearlyPlanProvider;

    /**
     * Parameters are stored as given. Several field names do not match the type they supply, so go
     * by the casts in get().
     */
    public PaywallPresenterProvider(javax.inject.Provider revenueProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider contextProvider, javax.inject.Provider subscriptionProvider, javax.inject.Provider visemesProvider, javax.inject.Provider monthlyPlanProvider, javax.inject.Provider yearlyPlanProvider, javax.inject.Provider purchaseUseCaseProvider, javax.inject.Provider paywallPlanProvider, javax.inject.Provider sessionProvider, javax.inject.Provider userStateProvider, javax.inject.Provider sessionHelperProvider, javax.inject.Provider dataManagerProvider, javax.inject.Provider mediaPlaybackProvider) {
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
