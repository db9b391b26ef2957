/*
 * Coroutine context element that can save a thread state and later restore it from the saved
 * object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ThreadStateElement extends CoroutineContext.Element {
    void restoreThreadState(Object obj);

    Object saveThreadState();
}
