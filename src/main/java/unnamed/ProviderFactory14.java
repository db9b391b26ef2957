package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory14 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;

    public ProviderFactory14(Provider p1, byte tag) {
        this.tag = tag;
        this.p1 = p1;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 2:
                return new com.rentavo.presentation.ui.screens.home.ShouldShowHomeFreeLessonsGiftPopupUseCase((com.rentavo.data.manager.AppDataStore) p1.get());
            case 5:
                return new com.rentavo.domain.usecase.personalization.SubmitLessonPersonalizationTurnUseCase((com.rentavo.data.gateway.LessonPersonalizationGateway) p1.get());
            case 13:
                return new com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase((com.rentavo.data.manager.AppDataStore) p1.get());
            case 14:
                // The takeaway screen's recordings' upload (TakeawayViewModel takes it).
                return new com.rentavo.domain.usecase.takeaway.UploadTakeawayAudioRecordingUseCase((com.rentavo.data.gateway.TakeawayGateway) p1.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
