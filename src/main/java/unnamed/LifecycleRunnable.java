/*
 * Runnable with two modes set by the constructor. Mode 0 hands a DispatchItem and the done flag to
 * the host's dispatcher; mode 1 forwards a Lifecycle.Event to its target.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleRunnable implements Runnable {
    // 0: hand the item to the host's dispatcher; 1: forward a lifecycle event once.
    public final byte kind;
    /**
     * In mode 0 this is only an argument to dispatch; in mode 1 it starts false and becomes true
     * after the first forward.
     */
    public boolean done;
    public final Object source;
    public final Object target;

    public LifecycleRunnable(DispatchHost host, DispatchItem item, boolean done) {
        this.kind = 0;
        this.source = host;
        this.target = item;
        this.done = done;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((DispatchHost) source).dispatcher.dispatch((DispatchItem) target, this.done);
                return;
            default:
                // Later runs on this instance see done set and return without forwarding.
                if (!this.done) {
                    ((LifecycleDispatchTarget) target).handleLifecycleEvent((Lifecycle.Event) source);
                    this.done = true;
                    return;
                }
                return;
        }
    }

    public LifecycleRunnable(LifecycleDispatchTarget registry, Lifecycle.Event event) {
        this.kind = 1;
        event.getClass();
        this.target = registry;
        this.source = event;
    }
}
