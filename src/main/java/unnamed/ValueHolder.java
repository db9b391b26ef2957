/*
 * Holds one shared AtomicReference, starting at MediaHelpers.initialState.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ValueHolder {
    public static final AtomicReference<Object> current = new AtomicReference<>(MediaHelpers.initialState);
}
