package unnamed;

import javax.inject.Provider;

/**
 * One of ViewModelFactoryComponent's switching providers. A tag's case builds the class that the
 * call site's inputs make, the inputs in that class's constructor order (the map key, or the
 * consumer that takes it, names it).
 */
public final class ProviderFactory18 implements Provider<Object> {
    public final byte tag;
    public final Provider p1;
    public final Provider p2;

    public ProviderFactory18(Provider p1, Provider p2, byte tag) {
        this.tag = tag;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                return new unnamed.ArticlesViewModel((com.rentavo.analytics.impl.AnalyticsImpl) p1.get(), (com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase) p2.get());
            case 1:
                // ViewModelFactoryComponent maps RolePlayViewModelImpl to this case.
                return new unnamed.RolePlayViewModelImpl((com.rentavo.analytics.impl.AnalyticsImpl) p1.get(), (com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase) p2.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
