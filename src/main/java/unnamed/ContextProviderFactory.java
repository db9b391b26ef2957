/*
 * Supplier that assembles a ServiceBundle from seven injected providers plus two helper objects it
 * builds itself. Each get call pulls a value from every provider, casts it to the type the bundle
 * needs, and passes all nine values with a trailing byte to the ServiceBundle constructor, so
 * every call yields a new bundle. A provider returning an object of another type makes get fail
 * with ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextProviderFactory implements Supplier {
    public final Supplier contextProvider;
    public final Supplier settingsProvider;
    public final Supplier repositoryProvider;
    public final InstanceHolder dispatcherHolder;
    public final Supplier executorProvider;
    public final Supplier secondRepositoryProvider;
    public final Supplier thirdRepositoryProvider;

    public ContextProviderFactory(Supplier contextProvider, Supplier settingsProvider,
                                 Supplier repositoryProvider, InstanceHolder dispatcherHolder,
                                 Supplier executorProvider, Supplier secondRepositoryProvider,
                                 Supplier thirdRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherHolder = dispatcherHolder;
        this.executorProvider = executorProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
        this.thirdRepositoryProvider = thirdRepositoryProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        SettingsStore settings = (SettingsStore) settingsProvider.get();
        EventStore accessToken = (EventStore) repositoryProvider.get();
        DataRepository repository = (DataRepository) dispatcherHolder.get();
        Executor executor = (Executor) executorProvider.get();
        EventStore secondRepository = (EventStore) secondRepositoryProvider.get();
        ResolverLambda resolver = new ResolverLambda((byte) 29);
        BorderStrokeFactory borderStroke = new BorderStrokeFactory((byte) 28);
        EventStore thirdRepository = (EventStore) thirdRepositoryProvider.get();
        return new ServiceBundle(context, settings, accessToken, repository, executor, secondRepository,
                resolver, borderStroke, thirdRepository, (byte) 2);
    }
}
