package unnamed;

/**
 * Adds no state or behaviour of its own to SourceTracker.
 */
public final class ObjectWrapper
extends SourceTracker {
    // The argument is not used.
    public ObjectWrapper(Object value) {
    }
}
