/*
 * Walks a chain of LinkedEntry nodes from a start node up to and including an end node. Direction
 * 0 follows next links, and any other value follows previous links. As an EntryRemovalListener it
 * is told when nodes are removed, and it moves end and nextNode so that a removed node is not
 * returned later.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends EntryRemovalListener implements Iterator {
    public final byte direction;
    public LinkedEntry end;
    public LinkedEntry nextNode;

    public NodeIterator(LinkedEntry linkedEntry, LinkedEntry endEntry, byte b) {
        this.direction = b;
        this.end = endEntry;
        this.nextNode = linkedEntry;
    }

    @Override // unnamed.EntryRemovalListener
    public final void onNodeRemoved(LinkedEntry linkedEntry) {
        LinkedEntry linkedEntry2 = this.end;
        // If the removed node is both the end and the next node to return, iteration is over, so
        // both become null.
        if (linkedEntry2 == linkedEntry && linkedEntry == this.nextNode) {
            this.nextNode = null;
            this.end = null;
            linkedEntry2 = null;
        }
        // A removed end moves one step back toward the start: to previous for direction 0, to next
        // otherwise.
        if (this.end == linkedEntry) {
            switch (this.direction) {
                case 0:
                    linkedEntry2 = linkedEntry2.previous;
                    break;
                default:
                    linkedEntry2 = linkedEntry2.next;
                    break;
            }
            this.end = linkedEntry2;
        }
        LinkedEntry linkedEntry3 = this.nextNode;
        if (linkedEntry3 == linkedEntry) {
            // A removed next node is replaced by its successor in walking order. The iterator
            // instead stops when the removed node was the new end or no end is left.
            this.nextNode = linkedEntry3 != linkedEntry2 ? linkedEntry2 != null ? stepFrom(linkedEntry3) : null : null;
        }
    }

    public final LinkedEntry stepFrom(LinkedEntry linkedEntry) {
        switch (this.direction) {
            case 0:
                return linkedEntry.next;
            default:
                return linkedEntry.previous;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        LinkedEntry linkedEntry = this.nextNode;
        LinkedEntry linkedEntry2 = this.end;
        // The returned node becomes the last one when it is the end. For example, start A, end C
        // and direction 0 return A, B, then C, after which hasNext is false.
        this.nextNode = linkedEntry != linkedEntry2 ? linkedEntry2 != null ? stepFrom(linkedEntry) : null : null;
        return linkedEntry;
    }
}
