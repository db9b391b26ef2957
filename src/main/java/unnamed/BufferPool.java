/*
 * Keeps BufferEntry items in insertion order and a running total of their buffer capacities, with
 * every change made under this object's lock. addBuffer appends an entry, takeFirst removes from
 * the head, and trimTo removes head entries by sequence number. The methods cast buffers to
 * LinkedList, so it must hold one before any of them runs.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;

public final class BufferPool {
    public int limit;
    public Object buffers;
    public long totalBytes;

    public BufferPool(int i, URL url, long j) {
        this.limit = i;
        this.buffers = url;
        this.totalBytes = j;
    }

    public final BufferEntry takeFirst() {
        synchronized (this) {
            if (!((LinkedList) this.buffers).isEmpty()) {
                BufferEntry entry = (BufferEntry) ((LinkedList) this.buffers).removeFirst();
                // Subtracting here and adding in addBuffer keeps totalBytes equal to the sum of
                // the capacities of the entries still held.
                this.totalBytes -= entry.buffer.capacity();
                return entry;
            }
            return null;
        }
    }

    public final synchronized void trimTo(int i) {
        ArrayList list = new ArrayList<>();
        // Only a leading run is removed: the loop stops at the first entry whose sequence is above
        // i, even if later entries are lower. The nested takeFirst call re-enters the same lock,
        // which Java monitors allow.
        while (!((LinkedList) this.buffers).isEmpty() && ((BufferEntry) ((LinkedList) this.buffers).getFirst()).sequence <= i) {
            BufferEntry takeFirst = takeFirst();
            takeFirst.getClass();
            list.add(takeFirst);
        }
    }

    public synchronized void addBuffer(BufferEntry entry) {
        ((LinkedList) this.buffers).add(entry);
        this.totalBytes += entry.buffer.capacity();
    }

    public BufferPool() {
    }
}
