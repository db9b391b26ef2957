/*
 * Contract to register a DiffCallback and test an old and a new item for equality.
 */
package unnamed;

public interface DiffDispatcher {
    void setCallback(DiffCallback callback);

    boolean areItemsEqual(Object oldItem, Object newItem);
}
