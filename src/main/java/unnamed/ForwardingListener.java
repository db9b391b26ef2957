/*
 * Passes each target it is notified of to DataTarget.forward, together with the target it was
 * built with.
 */
package unnamed;

public final class ForwardingListener implements TargetListener {
    public final DataTarget target;

    public ForwardingListener(DataTarget target) {
        this.target = target;
    }

    @Override
    public final void onTarget(DataTarget source) {
        DataTarget.forward(this.target, source);
    }
}
