/*
 * Keeps a per-thread current context, reporting ROOT when none is set. Callers pair the calls:
 * prev = ctx.attach() stores ctx and returns the old one, and ctx.detach(prev) later restores it,
 * logging when ctx is no longer current.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ScopedContext {
    public static final Logger LOG = Logger.getLogger(ScopedContext.class.getName());
    public static final ScopedContext ROOT = new ScopedContext();

    public static ScopedContext current() {
        ((LocalContextStorage) ContextStorage.storage).getClass();
        ScopedContext ctx = (ScopedContext) LocalContextStorage.localContext.get();
        ScopedContext root = ScopedContext.ROOT;
        if (ctx == null) {
            ctx = root;
        }
        if (ctx == null) {
            return root;
        }
        return ctx;
    }

    public final ScopedContext attach() {
        ((LocalContextStorage) ContextStorage.storage).getClass();
        ThreadLocal localContext = LocalContextStorage.localContext;
        // An empty slot reads as ROOT, so the returned value can be handed straight to detach.
        ScopedContext prev = (ScopedContext) localContext.get();
        ScopedContext root = ScopedContext.ROOT;
        if (prev == null) {
            prev = root;
        }
        localContext.set(this);
        if (prev == null) {
            return root;
        }
        return prev;
    }

    public final void detach(ScopedContext toAttach) {
        if (toAttach != null) {
            LocalContextStorage storage = (LocalContextStorage) ContextStorage.storage;
            ThreadLocal localContext = LocalContextStorage.localContext;
            storage.getClass();
            ScopedContext current = (ScopedContext) localContext.get();
            ScopedContext root = ScopedContext.ROOT;
            // A mismatch is only logged with a stack trace; the restore below still happens.
            if ((current == null ? root : current) != this) {
                LocalContextStorage.LOGGER.log(Level.SEVERE,
                        "Context was not attached when detaching",
                        new Throwable().fillInStackTrace());
            }
            // Restoring ROOT clears the slot instead of storing ROOT, and current still reads an
            // empty slot as ROOT.
            if (toAttach != root) {
                localContext.set(toAttach);
                return;
            }
            localContext.set(null);
            return;
        }
        // A null toAttach leaves the slot unchanged and goes to Preconditions2.throwNullPointer
        // with the parameter name.
        Preconditions2.throwNullPointer("toAttach");
    }
}
