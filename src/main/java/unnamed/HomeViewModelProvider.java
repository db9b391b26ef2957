/*
 * On each get() it reads the 30 stored providers and builds a new HomeViewModel from them, casting
 * each value to the type its parameter slot expects. The SessionTracker and TextFormatter are
 * constructed inline, so each view model gets its own. Because of them, the provider field numbers
 * stop matching the constructor's parameter positions after p8.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds the home screen's view model for ViewModelFactoryComponent: its 30 inputs are
 * HomeViewModel's parameters in order, but for the
 * session tracker and the text formatter, which take nothing and are made here.
 */
public final class HomeViewModelProvider implements Provider<Object> {
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    /**
     * From here on the field number is one less than the parameter it feeds: p9 feeds parameter 10
     * (GetLessonStoriesUseCase), because parameter 9 is the SessionTracker made in get().
     */
    public final Provider p9;
    public final Provider p10;
    public final Provider p11;
    public final Provider p12;
    public final Provider p13;
    public final Provider p14;
    public final Provider p15;
    public final Provider p16;
    public final Provider p17;
    public final Provider p18;
    public final Provider p19;
    public final Provider p20;
    public final Provider p21;
    public final Provider p22;
    public final Provider p23;
    public final Provider p24;
    public final Provider p25;
    public final Provider p26;
    public final Provider p27;
    public final Provider p28;
    /**
     * p29 and p30 feed parameters 31 and 32 (ChatConfig and the personalization banner policy),
     * because the TextFormatter built in get() takes parameter 30.
     */
    public final Provider p29;
    public final Provider p30;

    /**
     * Only stores the providers and calls none of them, so a wrong binding shows up at the first
     * get() and not here.
     */
    public HomeViewModelProvider(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, Provider p17, Provider p18, Provider p19, Provider p20, Provider p21, Provider p22, Provider p23, Provider p24, Provider p25, Provider p26, Provider p27, Provider p28, Provider p29, Provider p30) {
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
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
        this.p19 = p19;
        this.p20 = p20;
        this.p21 = p21;
        this.p22 = p22;
        this.p23 = p23;
        this.p24 = p24;
        this.p25 = p25;
        this.p26 = p26;
        this.p27 = p27;
        this.p28 = p28;
        this.p29 = p29;
        this.p30 = p30;
    }

    @Override
    public Object get() {
        // A value of the wrong type fails with ClassCastException at its slot. The casts cannot
        // catch a swap among p2, p22 and p23, because all three are cast to AppDataStore. p1 is
        // cast to the concrete HomeUseCaseImpl, so its binding must yield that class and not
        // another implementation.
        return new com.rentavo.presentation.ui.screens.home.HomeViewModel((com.rentavo.presentation.HomeUseCaseImpl) p1.get(), (com.rentavo.data.manager.AppDataStore) p2.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p3.get(), (com.rentavo.presentation.notification.SyncNotificationsUseCase) p4.get(), (com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender) p5.get(), (com.rentavo.app.ImagePreloader) p6.get(), (android.content.Context) p7.get(), (com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase) p8.get(), new unnamed.SessionTracker(), (com.rentavo.domain.usecase.story.GetLessonStoriesUseCase) p9.get(), (unnamed.ChatDatabaseHolder) p10.get(), (com.rentavo.chat.core.usecase.GetLessonIdUseCase) p11.get(), (com.rentavo.presentation.RevenueHandler) p12.get(), (com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager) p13.get(), (unnamed.ChatSession) p14.get(), (unnamed.PermissionsDelegate) p15.get(), (com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase) p16.get(), (com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase) p17.get(), (com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase) p18.get(), (com.rentavo.domain.usecase.takeaway.LessonTakeawayUseCase) p19.get(), (com.rentavo.presentation.ui.screens.home.takeaways.TranscribeHomeTakeawayUseCase) p20.get(), (com.rentavo.presentation.ui.screens.home.ShouldShowHomeFreeLessonsGiftPopupUseCase) p21.get(), (com.rentavo.data.manager.AppDataStore) p22.get(), (com.rentavo.data.manager.AppDataStore) p23.get(), (com.rentavo.domain.usecase.takeaway.IsLessonResetEnabledUseCase) p24.get(), (unnamed.PaywallPolicy) p25.get(), (com.rentavo.domain.screen_recording.ScreenRecordingManager) p26.get(), (com.rentavo.domain.usecase.streak.StreakUseCase) p27.get(), (com.rentavo.presentation.revenue.paywall.PaywallEvents) p28.get(), new unnamed.TextFormatter(), (unnamed.ChatConfig) p29.get(), (com.rentavo.presentation.ui.screens.home.HomePersonalizationBannerPolicy) p30.get());
    }
}
