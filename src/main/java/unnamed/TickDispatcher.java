package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TickDispatcher {

    public final ViewUtils2[] tickables;
    public final AtomicBoolean triggered;

    public TickDispatcher(ViewUtils2[] arr) {
        this.tickables = arr;
        this.triggered = new AtomicBoolean(false);
    }

    /**
     * Calls onStop on each element in array order. An empty array does nothing, and triggered is
     * not touched.
     */
    public final void dispatchTick(long tick) {
        ViewUtils2[] items = this.tickables;
        for (ViewUtils2 item : items) {
            item.onStop(tick);
        }
    }

    static {
        // An empty dispatcher is built once when the class loads and not kept.
        new TickDispatcher(new ViewUtils2[0]);
    }
}
