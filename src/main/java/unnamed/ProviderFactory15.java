package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory15 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;

    public ProviderFactory15(Provider p1, byte tag) {
        this.tag = tag;
        this.p1 = p1;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 5:
                return new com.rentavo.domain.usecase.practice.GetSavedTakeawaysUseCase((com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase) p1.get());
            case 6:
                return new com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler((com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager) p1.get());
            case 8:
                return new unnamed.UseCaseNavDirections((com.rentavo.domain.usecase.SessionUseCase) p1.get());
            case 10:
                return new com.rentavo.domain.usecase.streak.ShouldShowRepairStreakPopupUseCase((com.rentavo.domain.usecase.streak.StreakUseCase) p1.get());
            case 12:
                return new unnamed.PlayerFactoryHolder((com.rentavo.presentation.player.PlaybackSessionHolderFactory) p1.get());
            case 11:
                return new com.rentavo.presentation.ui.screens.home.takeaways.TranscribeHomeTakeawayUseCase((com.rentavo.domain.usecase.TranscriptionUseCase) p1.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
