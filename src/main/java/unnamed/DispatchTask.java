/*
 * Runnable that hands its payload and DispatchResult to the owner's handler, cast to
 * DispatchHandler when the task runs. The kind byte is stored and switched on, but both branches
 * make the same dispatch call.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final PaintHolder owner;
    public final Object payload;
    public final DispatchResult result;

    public DispatchTask(PaintHolder owner, Object payload, DispatchResult result, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.result = result;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        DispatchResult result = this.result;
        Object payload = this.payload;
        PaintHolder owner = this.owner;

        switch (kind) {
            case 0:
                ((DispatchHandler) owner.handler).dispatch(payload, result);
                break;
            default:
                ((DispatchHandler) owner.handler).dispatch(payload, result);
        }
    }
}
