/*
 * Bundles twelve injected providers and holders into one immutable object. The constructor only
 * copies each argument into the field at the same position.
 */
package unnamed;

public final class LiveKitDependencies {
    public final Provider4 contextProvider;
    public final Provider4 dispatcherProvider;
    public final NonNullHolder sessionHolder;
    public final Provider4 scopeProvider;
    public final NonNullHolder handlerHolder;
    public final DependencyProvider delegateProvider;
    public final NonNullHolder configHolder;
    public final Provider4 eventBusProvider;
    public final io.livekit.android.dagger.c transportFactory;
    public final DependencyProvider2 engineProvider;
    public final Provider4 moshiProvider;
    public final Provider4 loggerProvider;

    /**
     * Six arguments are Provider4 and three are NonNullHolder, so swapping two arguments of the
     * same type still compiles. Callers must keep this exact order.
     */
    public LiveKitDependencies(Provider4 contextProvider, Provider4 dispatcherProvider, NonNullHolder sessionHolder, Provider4 scopeProvider, NonNullHolder handlerHolder, DependencyProvider delegateProvider, NonNullHolder configHolder, Provider4 eventBusProvider, io.livekit.android.dagger.c transportFactory, DependencyProvider2 engineProvider, Provider4 moshiProvider, Provider4 loggerProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sessionHolder = sessionHolder;
        this.scopeProvider = scopeProvider;
        this.handlerHolder = handlerHolder;
        this.delegateProvider = delegateProvider;
        this.configHolder = configHolder;
        this.eventBusProvider = eventBusProvider;
        this.transportFactory = transportFactory;
        this.engineProvider = engineProvider;
        this.moshiProvider = moshiProvider;
        this.loggerProvider = loggerProvider;
    }
}
