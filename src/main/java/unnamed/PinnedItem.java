/*
 * A reference-counted pin for one keyed item in a PinnedItemRegistry. The first pin adds the item
 * to the registry's pinnedItems and pins its parent. The release that brings the count back to
 * zero removes the item and releases that same parent, so pins spread up a chain of parents.
 */
package unnamed;

public final class PinnedItem {
    public int index;
    public final Object key;
    public final PinnedItemRegistry owner;
    /**
     * The parent captured at the first pin; release uses this field rather than reading
     * parentState again, so if the parent changes in between, the one that was pinned is still the
     * one released.
     */
    public PinnedItem pinnedParent;
    public final StateHolder parentState;
    public boolean disposed;
    public int pinCount;

    public PinnedItem(Object key, PinnedItemRegistry owner) {
        this.key = key;
        this.owner = owner;
        this.index = -1;
        this.parentState = androidx.compose.runtime.l.g(null);
    }

    public final PinnedItem pin() {
        // After the error is reported, pinning still goes ahead.
        if (this.disposed) {
            ContentMetadata.reportError("Pin should not be called on an already disposed item ");
        }
        if (this.pinCount == 0) {
            this.owner.pinnedItems.add(this);
            PinnedItem pinnedItem = (PinnedItem) ((SnapshotStateHolder) this.parentState).getValue();
            if (pinnedItem != null) {
                pinnedItem.pin();
            }
            this.pinnedParent = pinnedItem;
        }
        this.pinCount++;
        return this;
    }

    public final void release() {
        if (this.disposed) {
            return;
        }
        int i = this.pinCount;
        if (!(i > 0)) {
            ContentMetadata.reportError("Release should only be called once");
        }
        int i2 = i - 1;
        this.pinCount = i2;
        if (i2 == 0) {
            this.owner.pinnedItems.remove(this);
            PinnedItem pinnedItem = this.pinnedParent;
            if (pinnedItem != null) {
                pinnedItem.release();
            }
            this.pinnedParent = null;
        }
    }
}
