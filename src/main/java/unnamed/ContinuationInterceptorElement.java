package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context made of a single element, which carries an interceptor object under one static
 * key shared by all instances. Lookup, removal and combination are handed to helpers in
 * kotlin.coroutines.e. fold needs no helper because the context holds just this element.
 */
public final class ContinuationInterceptorElement implements CoroutineContext.Element {
    public static final InterceptorKey KEY = new InterceptorKey((byte) 28);
    public final kotlin.coroutines.d interceptor;

    public ContinuationInterceptorElement(kotlin.coroutines.d interceptor) {
        this.interceptor = interceptor;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        // With one element there is exactly one call: the operation receives the initial value and
        // this element, and its result is returned.
        return operation.invoke(initial, this);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.b(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final kotlin.coroutines.f getKey() {
        // Every instance returns the same key object, so a lookup by that key matches any
        // instance.
        return KEY;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.c(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.e.d(this, context);
    }
}
