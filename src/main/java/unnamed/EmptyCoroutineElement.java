/*
 * Shared coroutine context key, reached through the single INSTANCE.
 */
package unnamed;

public final class EmptyCoroutineElement implements kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {
    public static final EmptyCoroutineElement INSTANCE = new EmptyCoroutineElement();
}
