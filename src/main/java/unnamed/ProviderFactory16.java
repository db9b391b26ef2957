package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory16 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;
    public final Provider p2;

    public ProviderFactory16(Provider p1, Provider p2, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                // the logger is made here
                return new com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase((com.rentavo.data.manager.AppDataStore) p1.get(), new unnamed.LoggerImpl(), (com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase) p2.get());
            case 1:
                return new com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase((com.rentavo.domain.feature_toggles.ILessonGoalsFeature) p1.get(), (com.rentavo.presentation.HomeUseCaseImpl) p2.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
