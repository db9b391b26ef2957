/*
 * Pairs a NativeSharedCounter with a long value. A null counter throws NullPointerException in the
 * constructor through the getClass call.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHandle implements ScreenDefaults {
    public final NativeSharedCounter counter;
    public final long value;

    public SharedCounterHandle(NativeSharedCounter counter, long value) {
        counter.getClass();
        this.counter = counter;
        this.value = value;
    }
}
