/*
 * Single-method callback that receives an Exception to handle.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
