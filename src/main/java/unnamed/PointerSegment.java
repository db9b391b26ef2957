/*
 * A segment base class that packs two counters into one volatile int. The high 16 bits count
 * pointers and the low 16 bits count cleaned slots. The segment is removable when the whole int
 * equals getSegmentSize(), meaning no pointers remain and every slot is cleaned, and it has a
 * predecessor. tryAddPointer and tryRelease add or subtract 65536 on the high half. addPointer
 * adds 1 to the low half and runs cleanup when that completes the count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public abstract class PointerSegment extends Segment implements SuspendedState {
  public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerSegment.class, "cleanedAndPointers$volatile");
  public static final long cleanedAndPointersOffset;
  public final long index;
  private volatile int cleanedAndPointers$volatile;

  static {
    try {
      // The raw offset lets isRemovable and tryAddPointer use Unsafe volatile reads and
      // compare-and-swap on the same field the updater changes.
      cleanedAndPointersOffset = UnsafeHolder.UNSAFE.objectFieldOffset(PointerSegment.class.getDeclaredField("cleanedAndPointers$volatile"));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public PointerSegment(long index, PointerSegment prev, int i) {
    super(prev);
    this.index = index;
    // The segment starts with i pointers and no cleaned slots. For example, i = 2 gives 131072,
    // and with a segment size of 32 it becomes removable after 32 cleanings and two releases,
    // leaving 32.
    cleanedAndPointers$volatile = i << 16;
  }

  @Override
  public final boolean isRemovable() {
    return UnsafeHolder.UNSAFE.getIntVolatile(this, cleanedAndPointersOffset) == getSegmentSize() && getPrev() != null;
  }

  public final boolean tryRelease() {
    return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSegmentSize() && getPrev() != null;
  }

  public final void addPointer() {
    if (cleanedAndPointersUpdater.incrementAndGet(this) == getSegmentSize()) {
      cleanup();
    }
  }

  public final boolean tryAddPointer() {
    Unsafe unsafe;
    long offset;
    int i;
    do {
      unsafe = UnsafeHolder.UNSAFE;
      offset = cleanedAndPointersOffset;
      i = unsafe.getIntVolatile(this, offset);
      // Once the segment is removable it refuses the pointer. If another thread changed the value
      // between this read and the swap, the loop retries.
      if (i == getSegmentSize() && getPrev() != null) {
        return false;
      }
    } while (!unsafe.compareAndSwapInt(this, offset, i, i + 65536));
    return true;
  }

  public abstract int getSegmentSize();

  public abstract void onCancellation(int i, CoroutineContext coroutineContext);

  /**
   * Rethrows the throwable unchanged, while the generic signature lets the static initializer
   * treat it as unchecked.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
