/*
 * Measured state of a lazy list: the visible items, an anchor item with its offset, and scroll
 * bookkeeping. Size, alignment lines, rulers and child placement are all forwarded to the wrapped
 * layoutResult. withScrollDelta tries to apply a small scroll by shifting the already-measured
 * items in place instead of measuring again. It returns null whenever one of its preconditions
 * fails, and callers must then measure fully. On success it changes item offsets, and optionally
 * animation targets, in place and returns a new result that shares the same item list.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LazyListMeasuredResult implements MeasureResult {
  public final boolean canScrollBackward;
  public final float consumedScroll;
  public final MeasuredItem firstItem;
  public final int firstItemIndex;
  public final int firstItemOffset;
  public final List items;
  public final Orientation orientation;
  /**
   * Stored as passed; getPackedSize does not read this field but recomputes the value from
   * layoutResult.
   */
  public final long packedSize;
  public final CoroutineContextProvider spacing;
  public final int totalItemCount;
  public final boolean reverseLayout;
  public final Density2 orientationInfo;
  public final MeasureResult layoutResult;
  public final int viewportStartOffset;
  public final int viewportEndPadding;
  public final float viewportEndOffset;
  public final int itemsCount;
  public final boolean isVertical;

  public LazyListMeasuredResult(
      MeasuredItem firstItem, int firstItemIndex, boolean canScrollBackward, float consumedScroll,
      MeasureResult layoutResult, float viewportEndOffset,
      boolean reverseLayout, CoroutineContextProvider spacing, Density2 orientationInfo, long packedSize,
      List items, int viewportStartOffset, int viewportEndPadding, int itemsCount, boolean isVertical,
      Orientation orientation, int firstItemOffset, int totalItemCount) {
    this.firstItem = firstItem;
    this.firstItemIndex = firstItemIndex;
    this.canScrollBackward = canScrollBackward;
    this.consumedScroll = consumedScroll;
    this.layoutResult = layoutResult;
    this.viewportEndOffset = viewportEndOffset;
    this.reverseLayout = reverseLayout;
    this.spacing = spacing;
    this.orientationInfo = orientationInfo;
    this.packedSize = packedSize;
    this.items = items;
    this.viewportStartOffset = viewportStartOffset;
    this.viewportEndPadding = viewportEndPadding;
    this.itemsCount = itemsCount;
    this.isVertical = isVertical;
    this.orientation = orientation;
    this.firstItemOffset = firstItemOffset;
    this.totalItemCount = totalItemCount;
  }

  @Override
  public final Map getAlignmentLines() {
    return this.layoutResult.getAlignmentLines();
  }

  @Override
  public final void placeChildren() {
    this.layoutResult.placeChildren();
  }

  @Override
  public final Function1 getRulers() {
    return this.layoutResult.getRulers();
  }

  public final LazyListMeasuredResult withScrollDelta(int delta, boolean updateAnimations) {
    boolean canScroll = false;
    // Reverse layout is never shifted in place.
    if (this.reverseLayout) {
      return null;
    }
    List<MeasuredItem> list = this.items;
    // An empty item list or a missing anchor item leaves nothing to shift from.
    if (list.isEmpty()) {
      return null;
    }
    MeasuredItem anchor = this.firstItem;
    if (anchor == null) {
      return null;
    }
    int current = this.firstItemIndex;
    // firstItemIndex minus delta must stay in [0, anchor.sizeWithSpacing); firstItemIndex 10,
    // delta 4 and size 30 give 6, which passes, while delta 12 gives -2 and returns null.
    int shifted = current - delta;
    int anchorSize = anchor.sizeWithSpacing;
    if (shifted < 0 || shifted >= anchorSize) {
      return null;
    }
    MeasuredItem head = (MeasuredItem) CollectionsKt.first(list);
    MeasuredItem tail = (MeasuredItem) CollectionsKt.last(list);
    // A nonScrollable item at either end blocks the in-place shift.
    if (head.nonScrollable || tail.nonScrollable) {
      return null;
    }
    int headOffset = head.offset;
    int endPadding = this.viewportEndPadding;
    int startOffset = this.viewportStartOffset;
    // For a negative delta, both the head's far edge beyond viewportStartOffset and the tail's far
    // edge beyond viewportEndPadding must exceed -delta; delta -5 with head 0+40-0 = 40 and tail
    // 300+50-320 = 30 gives min 30 > 5, so it proceeds. For a positive delta, the gaps startOffset
    // - head.offset and endPadding - tail.offset must both exceed delta.
    if (delta < 0
        ? Math.min(headOffset + head.sizeWithSpacing - startOffset, tail.offset + tail.sizeWithSpacing - endPadding) <= (-delta)
        : Math.min(startOffset - headOffset, endPadding - tail.offset) <= delta) {
      return null;
    }
    int size = list.size();
    for (int index = 0; index < size; index++) {
      MeasuredItem item = (MeasuredItem) list.get(index);
      boolean vertical = item.isVertical;
      int[] offsets = item.placeableOffsets;
      // nonScrollable items keep their offsets; every other item moves by delta.
      if (!item.nonScrollable) {
        item.offset += delta;
        int length = offsets.length;
        for (int k = 0; k < length; k++) {
          int parity = k & 1;
          // Vertical items shift odd slots and horizontal items even slots, the same axis the
          // animation update below changes.
          if (vertical && parity != 0 || !vertical && parity == 0) {
            offsets[k] = offsets[k] + delta;
          }
        }
        if (updateAnimations) {
          int placeableCount = item.placeables.size();
          for (int placeableIndex = 0; placeableIndex < placeableCount; placeableIndex++) {
            // Each placeable's animation, if it has one, is moved by the same delta along the main
            // axis.
            androidx.compose.foundation.lazy.layout.c animation = item.animator.getAnimation(placeableIndex, item.key);
            if (animation != null) {
              // l_2 holds x in the high 32 bits and y in the low 32; x 3, y 7 is (3L << 32) | 7,
              // and a vertical delta of 5 repacks it as x 3, y 12.
              long packed = animation.l_2;
              int x;
              int y;
              if (vertical) {
                x = (int) (packed >> 32);
                y = (int) (packed & 4294967295L) + delta;
              } else {
                x = (int) (packed >> 32) + delta;
                y = (int) (packed & 4294967295L);
              }
              // Masking y to 32 bits stops a negative y from filling the high half when it is ORed
              // with x.
              animation.l_2 = y & 4294967295L | (long) x << 32;
            }
          }
        }
      }
    }
    // Backward scrolling is possible if it already was, or if this delta is positive.
    if (this.canScrollBackward || delta > 0) {
      canScroll = true;
    }
    // The new result reuses the same, now shifted, item list, with shifted as firstItemIndex and
    // delta as consumedScroll.
    return new LazyListMeasuredResult(this.firstItem, shifted, canScroll, delta, this.layoutResult, this.viewportEndOffset,
        this.reverseLayout, this.spacing, this.orientationInfo, this.packedSize, this.items, this.viewportStartOffset,
        this.viewportEndPadding, this.itemsCount, this.isVertical, this.orientation, this.firstItemOffset, this.totalItemCount);
  }

  public final long getPackedSize() {
    MeasureResult measureResult = this.layoutResult;
    // Width goes in the high 32 bits and height in the low 32; width 1080 and height 1920 give
    // (1080L << 32) | 1920.
    return (measureResult.getHeight() & 4294967295L) | ((measureResult.getWidth() & 4294967295L) << 32);
  }

  @Override
  public final int getHeight() {
    return this.layoutResult.getHeight();
  }

  @Override
  public final int getWidth() {
    return this.layoutResult.getWidth();
  }
}
