/*
 * A contract for an object that is released through a single close call.
 */
package unnamed;

public interface ManagedResource {
    void close();
}
