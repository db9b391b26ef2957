package unnamed;

import javax.inject.Provider;

/**
 * The sound-effects transition with the data store, as the pair PersonalizationViewModel takes.
 */
public final class ProviderFactory21 implements Provider<Object> {
    public final Provider p1;
    public final Provider p2;

    public ProviderFactory21(Provider p1, Provider p2) {
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object get() {
        return new kotlin.Pair((com.rentavo.domain.usecase.SmoothTransitionUseCase) p1.get(), (com.rentavo.data.manager.AppDataStore) p2.get());
    }
}
