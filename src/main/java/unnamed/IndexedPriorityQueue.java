/*
 * Keeps HeapEntry objects in a binary min-heap stored in an array. Each entry records its own slot
 * in index, and every swap updates it. The size lives in a volatile int that is read and written
 * through Unsafe at a field offset computed once in the static initializer. add and removeAt
 * change the size first and then restore heap order with siftUp, swap or a downward pass. Entries
 * are attached to this queue on insertion and detached with index -1 on removal.
 */
package unnamed;

import java.util.Arrays;

public abstract class IndexedPriorityQueue {
    /**
     * Offset of _size$volatile for the Unsafe volatile reads and writes; if the field lookup
     * fails, class initialization throws the original error unchanged.
     */
    public static final long sizeOffset;
    private volatile int _size$volatile;
    /**
     * Created lazily by add; removeAt and siftUp expect it to be non-null.
     */
    public HeapEntry[] heap;

    static {
        try {
            sizeOffset = UnsafeHolder.UNSAFE.objectFieldOffset(IndexedPriorityQueue.class.getDeclaredField("_size$volatile"));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast in attach means add only works when this object is a DelayedEntryQueue.
     */
    public final void add(HeapEntry heapEntry) {
        heapEntry.attach((DelayedEntryQueue) this);
        HeapEntry[] entries = this.heap;
        if (entries == null) {
            entries = new HeapEntry[4];
            this.heap = entries;
        } else if (size() >= entries.length) {
            // Doubles capacity when full: a full 4-slot array becomes 8 slots, then 16.
            entries = Arrays.copyOf(entries, size() * 2);
            this.heap = entries;
        }
        int size = size();
        UnsafeHolder.UNSAFE.putIntVolatile(this, sizeOffset, size + 1);
        entries[size] = heapEntry;
        heapEntry.index = size;
        siftUp(size);
    }

    public final int size() {
        return UnsafeHolder.UNSAFE.getIntVolatile(this, sizeOffset);
    }

    // Moves the last entry into the freed slot and restores the heap order around it
    public final HeapEntry removeAt(int i) {
        HeapEntry[] entries = this.heap;
        entries.getClass();
        // The size drops first, so size() below is the index of the last entry, which moves into
        // slot i.
        int newSize = size() - 1;
        UnsafeHolder.UNSAFE.putIntVolatile(this, sizeOffset, newSize);
        reorder: {
            if (i < size()) {
                // When i is already the last slot, nothing needs reordering and the entry is
                // simply cleared below.
                swap(i, size());
                int parent = (i - 1) / 2;
                if (i > 0) {
                    HeapEntry entry = entries[i];
                    entry.getClass();
                    HeapEntry parentEntry = entries[parent];
                    parentEntry.getClass();
                    // If the moved entry is smaller than its parent, it can only go up. Otherwise
                    // it falls through to the downward pass.
                    if (entry.compareTo(parentEntry) < 0) {
                        swap(i, parent);
                        siftUp(parent);
                        break reorder;
                    }
                }
                while (true) {
                    int child = i * 2;
                    int left = child + 1;
                    if (left >= size()) {
                        break;
                    }
                    HeapEntry[] current = this.heap;
                    current.getClass();
                    // left is 2i+1 and child becomes 2i+2, the right child. The right child is
                    // chosen only when it compares strictly smaller, so ties go left.
                    child += 2;
                    if (child < size()) {
                        HeapEntry rightEntry = current[child];
                        rightEntry.getClass();
                        HeapEntry leftEntry = current[left];
                        leftEntry.getClass();
                        if (rightEntry.compareTo(leftEntry) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }
                    HeapEntry entry = current[i];
                    entry.getClass();
                    HeapEntry childEntry = current[child];
                    childEntry.getClass();
                    // The downward pass stops once the entry is no larger than its smaller child.
                    if (entry.compareTo(childEntry) <= 0) {
                        break;
                    }
                    swap(i, child);
                    i = child;
                }
            }
        }
        // The removed entry now sits just past the new size. For example, with 3 entries,
        // removeAt(0) swaps slots 0 and 2, and the old root is taken from slot 2.
        HeapEntry removed = entries[size()];
        removed.getClass();
        removed.attach(null);
        removed.index = -1;
        entries[size()] = null;
        return removed;
    }

    /**
     * Parent of slot i is (i-1)/2, so slot 5 compares with slot 2. Equal entries stop the climb,
     * so they never trade places.
     */
    public final void siftUp(int i) {
        int parent;
        for (; i > 0; i = parent) {
            HeapEntry[] entries = this.heap;
            entries.getClass();
            parent = (i - 1) / 2;
            Comparable parentEntry = entries[parent];
            parentEntry.getClass();
            HeapEntry entry = entries[i];
            entry.getClass();
            if (parentEntry.compareTo(entry) <= 0) {
                break;
            }
            swap(i, parent);
        }
    }

    /**
     * Both entries' index fields are updated with the move, so each entry keeps knowing its own
     * slot for removeAt.
     */
    public final void swap(int i, int i2) {
        HeapEntry[] entries = this.heap;
        entries.getClass();
        HeapEntry second = entries[i2];
        second.getClass();
        HeapEntry first = entries[i];
        first.getClass();
        entries[i] = second;
        entries[i2] = first;
        second.index = i;
        first.index = i2;
    }

    /**
     * Throws any Throwable unchanged, checked or not, through an unchecked generic cast; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
