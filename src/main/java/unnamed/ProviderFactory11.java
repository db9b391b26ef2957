package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory11 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;

    public ProviderFactory11(Provider p1, byte tag) {
        this.tag = tag;
        this.p1 = p1;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                // the native-language list's region source, over the device region gateway
                return new RegionPreferences((com.rentavo.data.gateway.DeviceRegionGatewayImpl) p1.get());
            case 2:
                return new com.rentavo.chat.core.usecase.GetLessonIdUseCase((com.rentavo.data.manager.AppDataStore) p1.get());
            case 4:
                return new com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase((com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl) p1.get());
            case 6:
                // the user name of the main flow host
                return new com.rentavo.presentation.ui.screens.main.GetUserNameUseCase((com.rentavo.data.manager.AppDataStore) p1.get());
            case 19:
                // over the device config use case (the trial funnel flag)
                return new com.rentavo.domain.usecase.SessionUseCase((com.rentavo.domain.usecase.GetDeviceConfigUseCase) p1.get());
            case 28:
                // the streak texts, shared by the streak screens
                return new com.rentavo.presentation.features.streak.MilestoneTextOptionProvider((com.rentavo.data.manager.AppDataStore) p1.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
