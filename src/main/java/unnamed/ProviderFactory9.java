package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory9 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;
    public final Provider p2;

    public ProviderFactory9(Provider p1, Provider p2, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 3:
                // the user gateway and the cache
                return new com.rentavo.domain.usecase.user.GetUserProfileUseCase((unnamed.DataGateway) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get());
            case 4:
                return new com.rentavo.domain.usecase.lesson.GetWordInfoUseCase((com.rentavo.data.gateway.LessonFlowGatewayImpl) p1.get(), (com.rentavo.domain.ConcurrentCacheImpl) p2.get());
            case 21:
                // the daily lesson intents (HomeViewModel's intentSender)
                return new com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender((android.content.Context) p1.get(), (unnamed.UriProvider) p2.get());
            case 22:
                return new com.rentavo.presentation.ui.screens.main.settings.interests.InterestsViewModel((unnamed.DataGateway) p1.get(), (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) p2.get());
            case 23:
                return new com.rentavo.domain.usecase.takeaway.IsLessonResetEnabledUseCase((com.rentavo.data.manager.AppDataStore) p1.get(), (com.rentavo.domain.usecase.IsTesterUseCase) p2.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
