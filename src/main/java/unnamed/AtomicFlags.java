/*
 * Keeps a bit set of flags in an atomic integer so threads can test a mask and set bits without
 * locks.
 */
package unnamed;

import androidx.compose.runtime.internal.AtomicInt;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlags implements FlagHolder {
    public final AtomicInt flags = new AtomicInt(0);

    public final boolean hasFlag(int mask) {
        return (this.flags.get() & mask) != 0;
    }

    public final void addFlag(int flag) {
        AtomicInteger atomicFlags = this.flags;
        int oldFlags;
        // Retries the compare-and-set until it wins, but stops early if the bit is already set,
        // e.g. flags 0b0101 with flag 0b0100.
        do {
            oldFlags = atomicFlags.get();
            if ((oldFlags & flag) != 0) {
                break;
            }
        } while (!atomicFlags.compareAndSet(oldFlags, oldFlags | flag));
    }
}
