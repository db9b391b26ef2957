/*
 * Keeps two FilterConfig slots built with the same argument. getCurrentHolder reads sharedStore,
 * and when it is empty creates an empty ObjectStore, stores it there and returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ThreadLocalStores {
    public static final FilterConfig currentHolder = new FilterConfig((byte) 14);
    public static final FilterConfig sharedStore = new FilterConfig((byte) 14);

    public static final ObjectStore getCurrentHolder() {
        ObjectStore objectStore = (ObjectStore) sharedStore.A();
        if (objectStore == null) {
            objectStore = new ObjectStore(new StoreEntry[0]);
            sharedStore.Y(objectStore);
        }
        return objectStore;
    }

    /**
     * Wraps the supplier in a ComputedValue with a null second argument.
     */
    public static final ComputedValue lazyValue(Function0 function0) {
        return new ComputedValue(function0, null);
    }
}
