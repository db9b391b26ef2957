/*
 * Supplies a CoroutineContext through its single getter.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextProvider {

    CoroutineContext getCoroutineContext();

}
