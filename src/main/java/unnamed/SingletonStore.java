/*
 * Holds one process-wide instance with a mutable counter and one FrameQueue.
 */
package unnamed;

public final class SingletonStore {
    public static final SingletonStore INSTANCE = new SingletonStore();
    public int refCount;
    public final FrameQueue state = new FrameQueue();
}
