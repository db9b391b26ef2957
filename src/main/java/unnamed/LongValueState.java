/*
 * Adds a single mutable long timestamp to IndexedPriorityQueue.
 */
package unnamed;

public final class LongValueState extends IndexedPriorityQueue {
    public long timestamp;
}
