/*
 * Deferred call: run() casts holder.callback to MessageHandler and passes it the stored code and
 * payload.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte what;
    public final TextLayoutHolder holder;
    public final Object payload;

    public ActionRunnable(TextLayoutHolder holder, int what, Object payload) {
        this.holder = holder;
        // The int is narrowed to a byte, so 200 becomes -56.
        this.what = (byte)what;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ((MessageHandler)this.holder.callback).handleMessage(this.what, this.payload);
    }
}
