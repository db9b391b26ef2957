/*
 * Abstract component with a mutable timestamp and active flag, leaving start and stop to
 * subclasses.
 */
package unnamed;

public abstract class TimedComponent extends BaseComponent2 {
    public long timestamp;
    public boolean active;

    public abstract void start();

    public abstract void stop();
}
