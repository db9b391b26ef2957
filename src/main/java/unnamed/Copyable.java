/*
 * Declares a single method that returns a copy as a plain Object.
 */
package unnamed;

public interface Copyable {
    Object copy();
}
