package unnamed;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.GetUserConfigUseCase;

import javax.inject.Provider;

/**
 * One of AppComponent's switching providers over two inputs; the tag picks what get() builds.
 * (AppComponent named it ComposeLambda4, a name the build gives to a Compose lambda.) Tag 0 is
 * the user config use case over the data store and the user gateway (AppComponent's
 * lifecycleProvider, MainActivity's input of AppLanguagesManager).
 */
public final class PairedProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final byte tag;

    public PairedProvider(Provider first, Provider second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                return new GetUserConfigUseCase((AppDataStore) first.get(), (DataGateway) second.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
