package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory24 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;

    public ProviderFactory24(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                return new com.rentavo.presentation.features.lessonsettings.looravoice.RentavoVoiceViewModel((com.rentavo.presentation.player.PlaybackSessionHolderFactory) p1.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p2.get(), (com.rentavo.data.gateway.UserSettingsInfoGatewayImpl) p3.get(), (android.app.Application) p4.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p5.get());
            case 1:
                return new com.rentavo.presentation.features.lessonsettings.speakingSpeed.SpeakingSpeedViewModel((com.rentavo.presentation.player.PlaybackSessionHolderFactory) p1.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p2.get(), (com.rentavo.data.gateway.UserSettingsInfoGatewayImpl) p3.get(), (android.app.Application) p4.get(), (com.rentavo.analytics.impl.AnalyticsImpl) p5.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
