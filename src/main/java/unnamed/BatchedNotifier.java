/*
 * Coalesces notifications for the ContentCardAdapter kept in adapterRef.value, so that runs of
 * neighbouring range changes reach it as one call. A single pending operation lives in the four
 * pending fields. addRangeChanged widens that operation when the new range touches it; otherwise
 * it flushes the operation first. Any other notification must flush before it is sent, as addMove
 * does, so the adapter sees events in order. dispatchPendingUpdates must also run once at the end,
 * or the last pending change is never sent.
 */
package unnamed;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;

/** Batches adapter change notifications so consecutive range changes coalesce into one. */
public final class BatchedNotifier {
  public final MultiRoleHolder adapterRef;
  /**
   * 0 means nothing pending; 1, 2 and 3 select insert, remove and change in
   * dispatchPendingUpdates.
   */
  public byte pendingType = 0;
  public int pendingStart = -1;
  public int pendingCount = -1;
  public Object pendingPayload = null;

  public BatchedNotifier(MultiRoleHolder adapterRef) {
    this.adapterRef = adapterRef;
  }

  public final void dispatchPendingUpdates() {
    // The cast runs before the empty check, so adapterRef.value must hold a ContentCardAdapter
    // even when nothing is pending.
    ContentCardAdapter adapter = (ContentCardAdapter) this.adapterRef.value;

    if (this.pendingType == 0) return;

    switch (this.pendingType) {
      case 1 -> adapter.notifyItemRangeInserted(this.pendingStart, this.pendingCount);
      case 2 -> adapter.notifyItemRangeRemoved(this.pendingStart, this.pendingCount);
      case 3 -> adapter.notifyItemRangeChanged(this.pendingStart, this.pendingCount, this.pendingPayload);
    }

    // Only type and payload are reset; start and count keep old values, but they are never read
    // while the type is 0.
    this.pendingPayload = null;
    this.pendingType = 0;
  }

  public final void addMove(int fromPosition, int toPosition) {
    // Flushing first keeps the pending range change ahead of the move in the adapter's event
    // order.
    this.dispatchPendingUpdates();
    ((ContentCardAdapter) this.adapterRef.value).notifyItemMoved(fromPosition, toPosition);
  }

  public final void addRangeChanged(int start, int count, Object payload) {
    // Merge with existing pending range change if they overlap or are adjacent
    if (this.pendingType == 3) {
      int existingEnd = this.pendingStart + this.pendingCount;
      // Merges only when the ranges overlap or touch and the payload is the very same object;
      // pending start 2, count 3 (end 5) plus start 5, count 2 becomes start 2, count 7 - 2 = 5.
      if (start <= existingEnd && start + count >= this.pendingStart && this.pendingPayload == payload) {
        this.pendingStart = Math.min(start, this.pendingStart);
        this.pendingCount = Math.max(existingEnd, start + count) - this.pendingStart;
        return;
      }
    }

    // Not mergeable: the old change is sent, and this one becomes the pending change.
    this.dispatchPendingUpdates();
    this.pendingType = 3;
    this.pendingStart = start;
    this.pendingCount = count;
    this.pendingPayload = payload;
  }
}
