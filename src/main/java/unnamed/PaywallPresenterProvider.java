package unnamed;

import android.content.Context;

import javax.inject.Provider;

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
 * Injection provider that builds a new PaywallViewModel from fifteen stored providers. The
 * constructor only stores them. Nothing is resolved until get, which calls each provider once and
 * casts the result to the parameter type at its position.
 */
public final class PaywallPresenterProvider implements Provider<Object> {
    /**
     * Supplies the AnalyticsImpl, third argument.
     */
    public final Provider analyticsProvider;
    /**
     * Supplies the Context, fourth argument.
     */
    public final Provider contextProvider;
    /**
     * Supplies the AppDataStore, fourteenth argument.
     */
    public final Provider dataManagerProvider;
    /**
     * Supplies the PlaybackSessionManager, last argument.
     */
    public final Provider mediaPlaybackProvider;
    /**
     * Supplies the first PaywallDiscountInteractor, seventh argument.
     */
    public final Provider monthlyPlanProvider;
    public final Provider purchaseUseCaseProvider;
    public final Provider preferencesProvider;
    /**
     * Its value is passed tenth.
     */
    public final Provider paywallPlanProvider;
    public final Provider revenueProvider;
    /**
     * Supplies the SessionState, eleventh argument.
     */
    public final Provider sessionProvider;
    public final Provider sessionHelperProvider;
    /**
     * Supplies the LanguageCodeStateHandler, fifth argument.
     */
    public final Provider subscriptionProvider;
    public final Provider userStateProvider;
    /**
     * Supplies the VisemesSynchronizerImpl, sixth argument.
     */
    public final Provider visemesProvider;
    /**
     * Supplies the second PaywallDiscountInteractor, eighth argument.
     */
    public final Provider yearlyPlanProvider;

    /**
     * The parameter order, not the field declaration order, matches the argument order in get, so
     * a new dependency must be added in the same position in both.
     */
    public PaywallPresenterProvider(Provider revenueProvider, Provider preferencesProvider, Provider analyticsProvider, Provider contextProvider, Provider subscriptionProvider, Provider visemesProvider, Provider monthlyPlanProvider, Provider yearlyPlanProvider, Provider purchaseUseCaseProvider, Provider paywallPlanProvider, Provider sessionProvider, Provider userStateProvider, Provider sessionHelperProvider, Provider dataManagerProvider, Provider mediaPlaybackProvider) {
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

    /**
     * Every call asks all fifteen providers again and builds a fresh view model. Whether the
     * dependencies are shared between view models depends on how each provider is scoped.
     */
    @Override
    public final Object get() {
        // The arguments are positional. revenueProvider supplies the purchase use case,
        // preferencesProvider supplies RevenueDependencies, purchaseUseCaseProvider supplies
        // OnboardingAndSsoUseCase, paywallPlanProvider supplies the discount window logger and
        // sessionHelperProvider supplies ChatConfig, userStateProvider the clock (TimeProvider).
        // Monthly and yearly both yield PaywallDiscountInteractor, so swapping them still compiles
        // and casts. A provider that yields another type throws ClassCastException here.
        return new PaywallViewModel((MakeRevenueCatPurchaseUseCase) this.revenueProvider.get(), (RevenueDependencies) this.preferencesProvider.get(), (AnalyticsImpl) this.analyticsProvider.get(), (Context) this.contextProvider.get(), (LanguageCodeStateHandler) this.subscriptionProvider.get(), (VisemesSynchronizerImpl) this.visemesProvider.get(), (PaywallDiscountInteractor) this.monthlyPlanProvider.get(), (PaywallDiscountInteractor) this.yearlyPlanProvider.get(), (OnboardingAndSsoUseCase) this.purchaseUseCaseProvider.get(), (PaywallDiscountWindowLogger) this.paywallPlanProvider.get(), (SessionState) this.sessionProvider.get(), (TimeProvider) this.userStateProvider.get(), (ChatConfig) this.sessionHelperProvider.get(), (AppDataStore) this.dataManagerProvider.get(), (PlaybackSessionManager) this.mediaPlaybackProvider.get());
    }
}
