/*
 * Callback that receives a result for a source, or is cancelled.
 */
package unnamed;

public interface ItemCallback {
    void cancel();

    void deliver(ItemSource source, ItemResult result);
}
