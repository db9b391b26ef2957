/*
 * Throws IllegalStateException with the given message, so fail never returns normally.
 */
package unnamed;

public abstract class Checks {
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
