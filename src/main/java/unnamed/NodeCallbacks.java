/*
 * Callback interface whose implementers must handle node updates; onReset does nothing by default.
 */
package unnamed;

public interface NodeCallbacks extends BaseInterface {
    default void onReset() {
    }

    void onNodeUpdated(androidx.compose.ui.node.i nodes);
}
