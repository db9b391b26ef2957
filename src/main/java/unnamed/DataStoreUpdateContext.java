/*
 * Coroutine context element that links each active DataStore update to the update it is nested in,
 * forming a chain through parent. The standard context operations are delegated to library
 * helpers, and the element is stored under ContextKeys.DATA_STORE_UPDATE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DataStoreUpdateContext implements CoroutineContext.Element {
    /**
     * Null for the outermost update; otherwise the enclosing update's element.
     */
    public final DataStoreUpdateContext parent;
    public final androidx.datastore.core.e dataStore;

    public DataStoreUpdateContext(DataStoreUpdateContext dataStoreUpdateContext, androidx.datastore.core.e dataStore) {
        this.parent = dataStoreUpdateContext;
        this.dataStore = dataStore;
    }

    @Override
    public final Object fold(Object operation, Function2 operation2) {
        return operation2.invoke(operation, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return kotlin.coroutines.e.b(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return ContextKeys.DATA_STORE_UPDATE;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return kotlin.coroutines.e.c(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.e.d(this, context);
    }

    /**
     * Walks from this element up through each parent and fails as soon as one holds the same
     * DataStore, compared by reference. Reaching a null parent without a match returns normally.
     */
    public final void assertNotNested(androidx.datastore.core.e dataStore) {
        if (this.dataStore != dataStore) {
            DataStoreUpdateContext dataStoreUpdateContext = this.parent;
            if (dataStoreUpdateContext != null) {
                dataStoreUpdateContext.assertNotNested(dataStore);
                return;
            }
            return;
        }
        CoroutineErrors.fail("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }
}
