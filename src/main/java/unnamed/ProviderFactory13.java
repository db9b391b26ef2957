/*
 * Builds one of four objects, chosen by the byte tag, from twelve stored providers. Every case
 * reads all twelve once, in slot order, casts each result and returns a new object on each get().
 * The slots have no fixed meaning across tags: p1 is the daily-word use case for tag 0 but the
 * playback holder factory for tag 2. A caller must pass providers in its tag's order, or a cast
 * fails with ClassCastException when get() runs, not at construction.
 */
package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 * The four calls had no tag; they were given 0 to 3.
 */
public final class ProviderFactory13 implements Provider<Object> {
    /**
     * Fixed at construction; it selects which constructor get() calls and so how the twelve slots
     * are read.
     */
    public final byte tag;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    public final Provider p9;
    public final Provider p10;
    public final Provider p11;
    public final Provider p12;

    /**
     * Stores the providers without calling them, so nothing is resolved or type-checked until
     * get().
     */
    public ProviderFactory13(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so p1.get() runs first and p12.get() last; if one
        // provider throws, no later provider is called and nothing is built.
        switch (tag) {
            case 0:
                // Shares inputs with tag 1: the daily-word, challenges and content-library use
                // cases sit at p1, p2 and p7 here but at p4, p5 and p6 there, so the same
                // providers must be reordered between the two calls.
                return new com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCaseImpl((com.rentavo.domain.usecase.lesson.GetDailyWordUseCase) p1.get(), (com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase) p2.get(), (com.rentavo.domain.feature_toggles.ILessonGoalsFeature) p3.get(), (com.rentavo.domain.usecase.user.GetUserProfileUseCase) p4.get(), (com.rentavo.domain.usecase.league.GetLeagueUseCase) p5.get(), (com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase) p6.get(), (com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase) p7.get(), (com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase) p8.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p9.get(), (com.rentavo.domain.usecase.streak.StreakUseCase) p10.get(), (com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl) p11.get(), (unnamed.ChatConfig) p12.get());
            case 1:
                // p11 has the type ProviderFactory16 builds for tag 1 from the goals flag and the
                // home use case, while p12 is the goals flag itself.
                return new com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryViewModelImpl((com.rentavo.chat.core.usecase.GetLessonIdUseCase) p1.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p2.get(), (android.content.Context) p3.get(), (com.rentavo.domain.usecase.lesson.GetDailyWordUseCase) p4.get(), (com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase) p5.get(), (com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase) p6.get(), (unnamed.ChatSession) p7.get(), (com.rentavo.domain.usecase.streak.StreakUseCase) p8.get(), (com.rentavo.domain.usecase.streak.ShouldShowRepairStreakPopupUseCase) p9.get(), (com.rentavo.domain.usecase.user.GetUserProfileUseCase) p10.get(), (com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase) p11.get(), (com.rentavo.domain.feature_toggles.ILessonGoalsFeature) p12.get());
            case 2:
                // Like case 1 of ProviderFactory12, it takes the playback holder factory and the
                // audio sources in its first two slots.
                return new com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkViewModelImpl((com.rentavo.presentation.player.PlaybackSessionHolderFactory) p1.get(), (com.rentavo.presentation.player.AudioSources) p2.get(), (unnamed.ChatConfig) p3.get(), (com.rentavo.domain.usecase.lesson.GetWordInfoUseCase) p4.get(), (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) p5.get(), (com.rentavo.chat.core.usecase.GetLessonIdUseCase) p6.get(), (android.content.Context) p7.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p8.get(), (com.rentavo.data.manager.AppDataStore) p9.get(), (unnamed.ChatSession) p10.get(), (com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase) p11.get(), (com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase) p12.get());
            case 3:
                // p6 has the type ProviderFactory10 builds for tag 27, and p1 the gateway type
                // that tag takes first.
                return new com.rentavo.presentation.ui.screens.main.league.LeagueViewModelImpl((com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl) p1.get(), (com.rentavo.presentation.HomeUseCaseImpl) p2.get(), (com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender) p3.get(), (com.rentavo.presentation.RevenueHandler) p4.get(), (com.rentavo.app.ImagePreloader) p5.get(), (com.rentavo.domain.usecase.league.GetLeagueUseCase) p6.get(), (android.content.Context) p7.get(), (com.rentavo.chat.core.usecase.GetLessonIdUseCase) p8.get(), (unnamed.ChatDatabaseHolder) p9.get(), (unnamed.ChatSession) p10.get(), (unnamed.LoggedInSettings) p11.get(), (unnamed.ChatConfig) p12.get());
            default:
                // An unlisted tag such as 4 ends here with the message 4, the byte widened to int.
                throw new AssertionError(tag);
        }
    }
}
