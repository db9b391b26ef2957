/*
 * Iterator over a SmallSortedMap's entries. It walks the entry list by position, then hands over
 * to an iterator on the overflow map that is created on first need. index holds the position of
 * the last entry returned, starting at -1. nextCalled allows at most one remove per next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Iterates the sorted entry list first, then the overflow map.
public final class MergedEntryIterator implements Iterator {
    @Override
    public final void remove() {
        if (!this.nextCalled) {
            CoroutineErrors.illegalState("remove() was called before next()");
            return;
        }
        this.nextCalled = false;
        int capacity = SmallSortedMap.capacity;
        SmallSortedMap smallSortedMap = this.owner;
        // The mutability check runs before either kind of removal.
        smallSortedMap.ensureMutable();
        int i = this.index;
        if (i < smallSortedMap.entryList.size()) {
            // Removing shifts later list entries down by one, so index steps back to revisit the
            // slot. For example, after returning index 2 and removing it, index becomes 1 and the
            // next call reads slot 2 again.
            this.index = i - 1;
            smallSortedMap.removeEntryAt(i);
        } else {
            getMapIterator().remove();
        }
    }

    public MergedEntryIterator(SmallSortedMap smallSortedMap) {
        this.owner = smallSortedMap;
        this.index = -1;
    }

    public boolean nextCalled;
    public Iterator mapIterator;
    public final SmallSortedMap owner;
    public int index;

    public final Iterator getMapIterator() {
        if (this.mapIterator == null) {
            this.mapIterator = this.owner.overflow.entrySet().iterator();
        }
        return this.mapIterator;
    }

    @Override
    public final boolean hasNext() {
        int i = this.index + 1;
        SmallSortedMap smallSortedMap = this.owner;
        if (i < smallSortedMap.entryList.size()) {
            return true;
        }
        // An empty overflow ends iteration without creating the map iterator.
        if (smallSortedMap.overflow.isEmpty()) {
            return false;
        }
        Iterator it = this.mapIterator;
        if (it == null) {
            it = smallSortedMap.overflow.entrySet().iterator();
            this.mapIterator = it;
        }
        return it.hasNext();
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int i = this.index + 1;
        this.index = i;
        SmallSortedMap smallSortedMap = this.owner;
        // Once index passes the list end, this and every later call read from the overflow
        // iterator.
        if (i >= smallSortedMap.entryList.size()) {
            return (Map.Entry) getMapIterator().next();
        }
        return (Map.Entry) smallSortedMap.entryList.get(this.index);
    }
}
