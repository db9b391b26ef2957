/*
 * Captures the fourteen arguments of UiHelpers2.supportContent (loaders, stores, a key, a config
 * and six callbacks) so they can be replayed as a Compose-style function of (composer, changed).
 * Each invoke passes the same captured values together with the Composer supplied at call time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRunnerInvoker implements Function2 {
    public final StateHolder6 cache;
    public final Modifier2 config;
    public final StateHolder6 fetcher;
    public final String key;
    public final StateHolder6 loader;
    public final Function1 onComplete;
    public final Function0 onStart;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final Function1 onProgress;
    public final Function0 onCancel;
    public final StateHolder6 reporter;
    public final StateHolder6 retryer;
    public final StateHolder6 store;

    /**
     * The parameter order here is the order invoke hands the values to supportContent, not the
     * order the fields are declared in; fields are matched by name.
     */
    public ComposeRunnerInvoker(StateHolder6 loader, StateHolder6 retryer, StateHolder6 cache, String key, StateHolder6 fetcher, StateHolder6 store, StateHolder6 reporter, Modifier2 config, Function1 onSuccess, Function0 onStart, Function1 onError, Function1 onProgress, Function1 onComplete, Function0 onCancel, int changed) {
        this.loader = loader;
        this.retryer = retryer;
        this.cache = cache;
        this.key = key;
        this.fetcher = fetcher;
        this.store = store;
        this.reporter = reporter;
        this.config = config;
        this.onSuccess = onSuccess;
        this.onStart = onStart;
        this.onError = onError;
        this.onProgress = onProgress;
        this.onComplete = onComplete;
        this.onCancel = onCancel;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object object, Object object1) {
        ((Integer)object1).intValue();
        // The changed flags passed on are always recomputed from 1 by updateChangedFlags rather
        // than taken from the caller's Integer.
        UiHelpers2.supportContent(this.loader, this.retryer, this.cache, this.key, this.fetcher, this.store, this.reporter, this.config, this.onSuccess, this.onStart, this.onError, this.onProgress, this.onComplete, this.onCancel, ((Composer)object), ComposeUtils2.updateChangedFlags(1));
        // Returns Unit because the composable content produces no value.
        return Unit.INSTANCE;
    }
}
