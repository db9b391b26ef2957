package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 * The two calls had no tag; they were given 0 and 1.
 */
public final class ProviderFactory17 implements Provider<Object> {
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

    public ProviderFactory17(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, byte tag) {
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
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                return new com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen.PracticeWordDetailsViewModelImpl((com.rentavo.presentation.recorder.RecordingDelegate) p1.get(), (com.rentavo.presentation.player.PlaybackSessionHolderFactory) p2.get(), (com.rentavo.presentation.player.AudioSources) p3.get(), (com.rentavo.domain.usecase.lesson.GetWordInfoUseCase) p4.get(), (com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase) p5.get(), (android.content.Context) p6.get(), (com.rentavo.data.manager.AppDataStore) p7.get(), (unnamed.PermissionsDelegate) p8.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p9.get(), (com.rentavo.presentation.common.usecase.LessonFeedbackUseCase) p10.get(), (com.rentavo.presentation.common.usecase.PhoneTranscriptionUseCase) p11.get());
            case 1:
                // The settings screen. p6 (the API client) and p11 (the personalization flag) are not read:
                // the screen's rows use neither.
                return new com.rentavo.presentation.ui.screens.main.settings.SettingsViewModel((unnamed.AuthRepository) p1.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p2.get(), (com.rentavo.domain.usecase.GetDeviceConfigUseCase) p3.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p4.get(), (com.rentavo.presentation.HomeUseCaseImpl) p5.get(), (com.rentavo.presentation.RevenueHandler) p7.get(), (android.content.Context) p8.get(), (com.rentavo.presentation.ui.screens.main.settings.AppLanguageContext) p9.get(), (com.rentavo.domain.usecase.CountryLogoutUseCase) p10.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
