/*
 * Global mutable snapshot that can be disposed and can spawn nested snapshots but cannot be
 * applied or committed directly. Nested snapshots are created through SnapshotRegistry with the
 * given observers wrapped in lambdas. Apply notifications are forwarded to the registry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends MutableSnapshotBase {
    public GlobalSnapshot(long id, androidx.compose.runtime.snapshots.a idSet, Function1 readObserver, Function1 writeObserver) {
        super(id, idSet, readObserver, writeObserver);
    }

    /**
     * closeLocked runs only while SnapshotRegistry.lock is held, which keeps it in step with other
     * registry work guarded by that lock.
     */
    @Override
    public final void dispose() {
        synchronized (SnapshotRegistry.lock) {
            closeLocked();
        }
    }

    @Override
    public final MutableSnapshotBase takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        return (MutableSnapshotBase) SnapshotRegistry.createSnapshot(new ConsumerLambda(new MultiCallback(readObserver, writeObserver, (byte) 12), (byte) 11));
    }

    @Override
    public final void unsupportedApply() {
        CommonUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void unsupportedCommit() {
        CommonUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void sendApplyNotifications() {
        SnapshotRegistry.notifyApply();
    }

    @Override
    public final BaseSnapshot takeNestedSnapshot(Function1 readObserver) {
        return (NestedReadSnapshot) SnapshotRegistry.createSnapshot(new ConsumerLambda(new MultiplexFunction1(readObserver, (byte) 0), (byte) 11));
    }

    /**
     * Always throws, so callers must advance the global snapshot instead of applying it.
     */
    @Override
    public final MutexFactory getCurrentOrThrow() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
