/*
 * Combines ResultSource with AutoCloseable, so implementers can be closed by try-with-resources.
 */
package unnamed;

public interface CloseableResource extends ResultSource, AutoCloseable {
}
