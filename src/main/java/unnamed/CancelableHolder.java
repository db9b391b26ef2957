/*
 * Stores a cancel callback under this object's monitor and invokes it at once when it is
 * registered after started is set.
 */
package unnamed;

public final class CancelableHolder {
    public CancelCallback cancelCallback;
    public boolean busy;
    public boolean started;

    public final void setOnCancelListener(CancelCallback cancelCallback) {
        synchronized (this) {
            // Waits while busy is true; an interrupt is caught and the loop checks busy again.
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (this.cancelCallback == cancelCallback) {
                return;
            }
            this.cancelCallback = cancelCallback;
            if (!this.started || cancelCallback == null) {
                return;
            }
        }
        // The callback runs outside the lock.
        cancelCallback.onCancel();
    }
}
