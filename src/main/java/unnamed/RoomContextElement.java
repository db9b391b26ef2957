/*
 * Coroutine context element that carries a transaction dispatcher under the key given at
 * construction, so it can be added to and looked up in a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class RoomContextElement implements CoroutineContext.Element {
    public final kotlin.coroutines.f key;
    public final androidx.room.coroutines.e transactionDispatcher;

    public RoomContextElement(kotlin.coroutines.f key, androidx.room.coroutines.e transactionDispatcher) {
        // Throws NullPointerException if no dispatcher is given; the key is not checked.
        transactionDispatcher.getClass();
        this.key = key;
        this.transactionDispatcher = transactionDispatcher;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // As a single element, fold applies the operation once, with this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.f getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.e.d(this, context);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.f searchKey) {
        return kotlin.coroutines.e.b(this, searchKey);
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.f searchKey) {
        return kotlin.coroutines.e.c(this, searchKey);
    }
}
