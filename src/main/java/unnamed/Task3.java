/*
 * Single-method callback that takes no arguments and returns no result.
 */
package unnamed;

public interface Task3 {
    void run();
}
