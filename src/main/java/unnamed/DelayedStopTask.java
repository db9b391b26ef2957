/*
 * A Runnable that, when run, calls methods on its owner that are chosen by the kind byte; nothing
 * is called while owner.y is null.
 */
package unnamed;

public final class DelayedStopTask implements Runnable {
    public final byte kind;
    public final io.grpc.internal.g owner;

    public DelayedStopTask(io.grpc.internal.g owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        io.grpc.internal.g owner = this.owner;
        switch (kind) {
            case 0:
                // Kind 0 also needs owner.F to read false, and it calls j(false) before k().
                if (!owner.F.get() && owner.y != null) {
                    owner.j(false);
                    owner.k();
                    return;
                }
                return;
            // Any kind other than 0 calls only k().
            default:
                if (owner.y != null) {
                    owner.k();
                    return;
                }
                return;
        }
    }
}
