/*
 * Loads the native shared-counter library in a static block before NativeSharedCounter is created,
 * because static initializers run in textual order.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder {

    public static final SharedCounterHolder INSTANCE = new SharedCounterHolder();

    static {
        System.loadLibrary("datastore_shared_counter");
    }

    public static final NativeSharedCounter sharedCounter;

    static {
        sharedCounter = new NativeSharedCounter();
    }
}
