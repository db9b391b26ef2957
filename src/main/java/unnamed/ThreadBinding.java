package unnamed;

/**
 * Node that records a thread, linked to further bindings through next.
 */
public final class ThreadBinding {
    /**
     * Shared marker with no thread attached.
     */
    public static final ThreadBinding SENTINEL = new ThreadBinding(0);
    public volatile Thread thread;
    public volatile ThreadBinding next;

    /**
     * Records the constructing thread.
     */
    public ThreadBinding() {
        AtomicSupport.helper.putThread(this, Thread.currentThread());
    }

    // Creates a binding without attaching the current thread.
    public ThreadBinding(int i) {
    }
}
