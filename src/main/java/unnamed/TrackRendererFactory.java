/*
 * Layout strategy for rows of items. Its methods arrange sizes into positions, build constraints
 * as a long, place items using offsets and index ranges, and measure an item's main-axis and
 * cross-axis size.
 */
package unnamed;

public interface TrackRendererFactory {
    void arrange(int totalSize, int[] sizes, int[] positions, LayoutScope scope);

    long createConstraints(int minMain, int minCross, int maxMain, boolean strict);

    LayoutResult place(
            LayoutItem[] items,
            LayoutScope scope,
            int alignmentOffset,
            int[] positions,
            int mainSize,
            int crossSize,
            int[] crossOffsets,
            int lineIndex,
            int startIndex,
            int endIndex);

    int mainAxisSize(LayoutItem item);

    int crossAxisSize(LayoutItem item);
}
