/*
 * Builds the pending-state text for a future that holds its completer only through a weak
 * reference. It reads that referent and formats the completer's field a as tag=[...]. If the
 * completer has already been collected, it instead warns that the future will fail.
 */
package unnamed;

public final class ResolvableFutureDescriptor extends FutureBase {
    public final WeakResolverFuture future;

    public ResolvableFutureDescriptor(WeakResolverFuture weakFuture) {
        future = weakFuture;
    }

    @Override
    public final String describePending() {
        androidx.concurrent.futures.b resolver = (androidx.concurrent.futures.b)future.completerRef.get();
        if(resolver == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return (new StringBuilder("tag=[")).append(resolver.a).append("]").toString();
    }
}
