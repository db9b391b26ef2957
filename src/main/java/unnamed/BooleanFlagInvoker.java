/*
 * Consumer that casts each argument to PairReceiver and sets its flag to the value fixed at
 * construction.
 */
package unnamed;

public final class BooleanFlagInvoker implements Consumer {
    public final boolean enabled;

    public BooleanFlagInvoker(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((PairReceiver) obj).setFlag(this.enabled);
    }
}
