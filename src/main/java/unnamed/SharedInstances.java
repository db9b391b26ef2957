/*
 * Holds one EventLogger, created in the static initializer, next to a singleton INSTANCE.
 */
package unnamed;

public final class SharedInstances {
    public static final EventLogger instance;
    public static final SharedInstances INSTANCE = new SharedInstances();

    static {
        EventLogger eventLogger = new EventLogger();
        instance = eventLogger;
    }
}
