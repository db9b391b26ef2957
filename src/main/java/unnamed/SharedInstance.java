/*
 * Lazily creates one process-wide instance with double-checked locking: the volatile field lets
 * the unsynchronized first check see a fully built object, and the lock lets only one thread
 * construct it.
 */
package unnamed;

public final class SharedInstance extends ComposeScreenHelpers {
    public static volatile SharedInstance instance;
    public static final TaskLambda Companion = new TaskLambda((byte) 0);
    public final HandlerExecutor helper = new HandlerExecutor();

    public static SharedInstance getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SharedInstance.class) {
            if (instance == null) {
                instance = new SharedInstance();
            }
        }
        return instance;
    }
}
