/*
 * Linked waiter node holding a thread and the next node, both volatile.
 */
package unnamed;

public final class WaiterNode {
    
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        AtomicSupport.helper.putThread(this, Thread.currentThread());
    }

    /**
     * This constructor leaves the thread unset.
     */
    public WaiterNode(int i) {
    }
}
