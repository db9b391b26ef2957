/*
 * Provides a base coroutine context element registered under the key `kotlin.coroutines.d.U`, and
 * subclasses can override its dispatch hooks. `get` and `minusKey` accept either that exact key or
 * a key of type `kotlin.coroutines.b`. In the second case the element matches only if its own key
 * is that key or the key's `b` field, and `baseKey.a` applied to this element returns non-null. By
 * default, dispatch forwards every runnable to `IoDispatcher2.limitedDispatcher`, and
 * `limitedParallelism` wraps this dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CoroutineDispatcherBase extends kotlin.coroutines.a implements kotlin.coroutines.d {
    /**
     * Built once, from the `U` key and a `ModifierParams` with selector 23.
     */
    public static final CoroutineKeyHolder interceptorKey = new CoroutineKeyHolder(kotlin.coroutines.d.U, new ModifierParams((byte) 23));

    public CoroutineDispatcherBase() {
        super(kotlin.coroutines.d.U);
    }

    /**
     * The count is checked by `DispatcherUtils.checkParallelism` before wrapping, and each call
     * returns a new `LimitedParallelismDispatcher` around this instance.
     */
    public CoroutineDispatcherBase limitedParallelism(int parallelism) {
        DispatcherUtils.checkParallelism(parallelism);
        return new LimitedParallelismDispatcher(this, parallelism);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.f rawKey) {
        // For a key of type `b`, the result is whatever `baseKey.a` yields for this element, and a
        // null from it gives null. Any key whose identity matches neither this element's key nor
        // `baseKey.b` gives null.
        if (rawKey instanceof kotlin.coroutines.b) {
            kotlin.coroutines.b baseKey = (kotlin.coroutines.b) rawKey;
            kotlin.coroutines.f otherKey = getKey();
            if ((otherKey == baseKey || baseKey.b == otherKey)) {
                CoroutineContext.Element outerCastedElement = (CoroutineContext.Element) baseKey.a.invoke(this);
                if (outerCastedElement != null) {
                    return outerCastedElement;
                }
                return null;
            }
            return null;
        } else if (kotlin.coroutines.d.U == rawKey) {
            return this;
        } else {
            return null;
        }
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.f rawKey) {
        // Mirrors `get`. It returns `EmptyCoroutineContext.a` exactly where `get` would find this
        // element, and otherwise returns this context unchanged.
        if (rawKey instanceof kotlin.coroutines.b) {
            kotlin.coroutines.b baseKey = (kotlin.coroutines.b) rawKey;
            kotlin.coroutines.f otherKey = getKey();
            if (otherKey == baseKey || baseKey.b == otherKey) {
                if (((CoroutineContext.Element) baseKey.a.invoke(this)) != null) {
                    return EmptyCoroutineContext.a;
                }
            }
            return this;
        } else if (kotlin.coroutines.d.U == rawKey) {
            return EmptyCoroutineContext.a;
        } else {
            return this;
        }
    }

    /**
     * The context argument is not consulted, so every runnable goes to the same limited dispatcher
     * unless a subclass overrides this method.
     */
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        IoDispatcher2.limitedDispatcher.dispatch(coroutineContext, runnable);
    }

    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Yield dispatch is routed through `AbstractValueEncoder.dispatchSafely` with this
        // dispatcher, not straight through `dispatch`.
        AbstractValueEncoder.dispatchSafely(this, coroutineContext, runnable);
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // Returns true for every dispatcher except an `UnconfinedDispatcher` instance.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        // The result has the form `SimpleName@hash`, with the hash from
        // `GradientUtils.identityHash`.
        return new StringBuilder(getClass().getSimpleName()).append('@').append(GradientUtils.identityHash(this)).toString();
    }
}
