/*
 * Creates the Main coroutine dispatcher once, when the class is initialised. It picks a dispatcher
 * provider and wraps a handler on the Android main looper. Any failure happens inside the static
 * initialiser, so the first access to Main is where it surfaces.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final MainHandlerDispatcher Main;

    static {
        int config = LoaderConfig.value;
        Object provider = null;
        String str = null;
        // A SecurityException from reading the property is ignored, so loading continues in
        // environments that forbid property access.
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new MainDispatcherProvider[]{new MainDispatcherProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator providers = SequenceLists.toList(IteratorSequences.asSequence(iterator)).iterator();
        // The first provider in the list is the one used; any further providers are only walked
        // past.
        if (providers.hasNext()) {
            provider = providers.next();
            if (providers.hasNext()) {
                ((MainDispatcherProvider) provider).getClass();
                do {
                    ((MainDispatcherProvider) providers.next()).getClass();
                } while (providers.hasNext());
            }
        }
        if (((MainDispatcherProvider) provider) == null) {
            CoroutineErrors.illegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
        Looper mainLooper = Looper.getMainLooper();
        // Without a main looper no dispatcher can be built, and initialisation ends by throwing.
        if (mainLooper != null) {
            Main = new MainHandlerDispatcher(AsyncHandlers.create(mainLooper));
        } else {
            CoroutineErrors.illegalState("The main looper is not available");
            throw null;
        }
    }
}
