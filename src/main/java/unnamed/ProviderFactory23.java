/*
 * Builds one of eleven classes from three stored providers, chosen by the byte tag; each get()
 * constructs a new instance and reads the three slots left to right. Several cases build use cases
 * over a gateway and a shared cache type. ProviderFactory13, 15 and 16 take these results as
 * inputs. Tags 18 and 20 build the same class and differ only in what p3 is cast to.
 */
package unnamed;

import javax.inject.Provider;

/**
 * ViewModelFactoryComponent's three-input switching provider. A tag's case builds the class its
 * inputs make, in that class's constructor order.
 */
public final class ProviderFactory23 implements Provider<Object> {
    /**
     * The cases are sparse, tags 8 to 26 with gaps, so a value such as 11, 16 or 19 falls to the
     * default branch.
     */
    public final byte tag;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;

    public ProviderFactory23(Provider p1, Provider p2, Provider p3, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    @Override
    public Object get() {
        // Each case calls p1, p2 and p3 once each, in that order, so the provider passed first
        // must yield the first constructor parameter's type for the chosen tag.
        switch (tag) {
            case 8:
                return new com.rentavo.presentation.features.lessonsettings.feedbackfrequency.FeedbackFrequencySelectorViewModel((unnamed.DataGateway) p1.get(), (com.rentavo.data.manager.AppDataStore) p2.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p3.get());
            case 9:
                // Same shape as tag 10: a gateway, the concurrent cache and the today checker.
                // ProviderFactory13 takes both results, at p1 and p2 for its tag 0.
                return new com.rentavo.domain.usecase.lesson.GetDailyWordUseCase((com.rentavo.data.gateway.LessonFlowGatewayImpl) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get(), (unnamed.TodayChecker) p3.get());
            case 10:
                return new com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase((com.rentavo.data.gateway.LessonChallengesGateway) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get(), (unnamed.TodayChecker) p3.get());
            case 12:
                return new com.rentavo.domain.usecase.takeaway.LessonTakeawayUseCase((com.rentavo.data.gateway.TakeawayGateway) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get(), (kotlinx.coroutines.CoroutineScope) p3.get());
            case 13:
                // The practice-info use case that ProviderFactory15 tag 5 and ProviderFactory16
                // tag 0 take as input.
                return new com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase((unnamed.DataGateway) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get(), (com.rentavo.data.manager.AppDataStore) p3.get());
            case 14:
                return new com.rentavo.presentation.ui.screens.home.HomePersonalizationBannerPolicy((com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature) p1.get(), (com.rentavo.data.manager.AppDataStore) p2.get(), (com.rentavo.chat.core.data.database.ChatLocalDataSource) p3.get());
            case 15:
                return new com.rentavo.presentation.ui.screens.main.settings.goal.LearningGoalViewModel((unnamed.DataGateway) p1.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p2.get(), (android.content.Context) p3.get());
            // Same class as tag 20; which form a caller gets depends only on whether p3 yields an
            // entitlement source or an entitlement status, and a mismatch fails as a
            // ClassCastException in get().
            case 18:
                // over the entitlement source
                return new com.rentavo.presentation.revenue.paywall.PaywallDiscountInteractor((com.rentavo.data.manager.AppDataStore) p1.get(), (unnamed.TimeProvider) p2.get(), (unnamed.EntitlementSource) p3.get());
            case 20:
                // the second discount interactor of PaywallViewModel, over the entitlement status
                return new com.rentavo.presentation.revenue.paywall.PaywallDiscountInteractor((com.rentavo.data.manager.AppDataStore) p1.get(), (unnamed.TimeProvider) p2.get(), (unnamed.EntitlementStatus) p3.get());
            // A new logger is created on each get(), so no two use cases built here share one.
            case 21:
                // the onboarding/SSO use case over the discount flags; the logger is made here
                return new com.rentavo.domain.usecase.OnboardingAndSsoUseCase((com.rentavo.data.manager.AppDataStore) p1.get(), (unnamed.TimeProvider) p2.get(), (unnamed.DiscountFlags) p3.get(), new unnamed.LoggerImpl());
            // The streak use case that ProviderFactory15 wraps for tag 10 and that
            // ProviderFactory13 takes at p10 for tag 0 and at p8 for tag 1.
            case 24:
                return new com.rentavo.domain.usecase.streak.StreakUseCase((com.rentavo.data.manager.AppDataStore) p1.get(), (com.rentavo.data.gateway.StreakGatewayImpl) p2.get(), (com.rentavo.domain.ConcurrentCacheImpl) p3.get());
            // ProviderFactory15 tag 11 takes this transcription use case.
            case 26:
                return new com.rentavo.domain.usecase.TranscriptionUseCase((com.rentavo.data.manager.AppDataStore) p1.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p2.get(), (unnamed.ChatConfig) p3.get());
            default:
                // The message is the tag widened to int, for example 11.
                throw new AssertionError(tag);
        }
    }
}
